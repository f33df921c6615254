package OKL

import android.Manifest.permission
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider
import io.reactivex.Single

/**
 * The last known locations for a report's lastKnownLocations section, read from the fused
 * provider. Without a location permission the state is empty, and the provider is not asked.
 */
class FusedLocationReport(
    private val fusedLocationProvider: LocationProvider,
    private val clock: Clock,
    private val permissionsChecker: PermissionsChecker
) {

    /**
     * Either fine or coarse permission is enough; with neither, the Single still succeeds with an
     * empty state, so the report can be built.
     */
    fun getLocations(): Single<LocationState> =
        if (permissionsChecker.isGranted(permission.ACCESS_FINE_LOCATION) ||
            permissionsChecker.isGranted(permission.ACCESS_COARSE_LOCATION)
        ) {
            fusedLocationProvider.getLastLocation()
        } else {
            Single.just(LocationState.createEmpty())
        }
}
