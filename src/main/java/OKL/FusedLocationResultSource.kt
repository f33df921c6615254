package OKL

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider
import io.reactivex.Single

/**
 * The last known location, read from the fused location provider.
 */
class FusedLocationResultSource(private val fusedLocationProvider: LocationProvider) : ResultSource {
    /**
     * No permission check is made here, unlike FusedLocationReport.
     */
    override fun load(): Single<LocationState> = fusedLocationProvider.getLastLocation()
}
