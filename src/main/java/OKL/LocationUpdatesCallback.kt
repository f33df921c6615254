package OKL

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.ObservableEmitter

/**
 * The fused client's location callback behind FusedLocationPolicy.observeLocation: hands every
 * location of each result to the stream's emitter (none before the emitter is set or after the
 * stream is disposed).
 */
class LocationUpdatesCallback : LocationCallback() {
    /**
     * Volatile so that an emitter set on one thread is seen by callbacks that run on another.
     */
    @Volatile
    private var emitter: ObservableEmitter<Location>? = null

    fun setEmitter(emitter: ObservableEmitter<Location>) {
        this.emitter = emitter
    }

    override fun onLocationResult(result: LocationResult) {
        val target = emitter ?: return
        for (location in result.locations) {
            // Checked before each location, so a disposal partway through a result stops the rest.
            if (target.isDisposed) return
            target.onNext(location)
        }
    }
}
