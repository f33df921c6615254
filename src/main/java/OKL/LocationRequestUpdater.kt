package OKL

import android.location.Location
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester
import io.reactivex.Single
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException

/**
 * Requests one fresh location from the fused provider at the config's priority. The wait is bounded
 * by a safe timer, which also fires while the device idles; when it fires first the request fails
 * with a TimeoutException.
 */
class LocationRequestUpdater(
    private val mainThreadExecutor: Executor,
    private val timerManager: SafeTimerManager,
    private val fusedLocationProvider: LocationProvider
) : LocationRequester {

    /**
     * create runs once per subscriber, so each subscription starts its own updates and timer.
     * firstOrError takes the first update only.
     */
    override fun requestLocation(config: LocationRequester.PolicyConfigBase): Single<Location> =
        Single.create { emitter ->
            val updates = fusedLocationProvider
                .observeLocation(config.locationSourcePriority, UPDATE_INTERVAL_MS)
                .firstOrError()
                .subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
            val timer = timerManager.schedule(config.maxLocationWaitMillis, mainThreadExecutor) {
                // tryOnError does nothing once a location is in, so a late timeout is dropped
                // instead of going to the global error handler.
                emitter.tryOnError(TimeoutException("No location within ${config.maxLocationWaitMillis} ms"))
            }
            // Runs after a success, an error or a dispose, so both the updates and the timer stop.
            emitter.setCancellable {
                updates.dispose()
                timer.cancel()
            }
        }

    private companion object {
        /**
         * Updates are asked for every 1,000 ms; only the first one is used.
         */
        const val UPDATE_INTERVAL_MS = 1000L
    }
}
