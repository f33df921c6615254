package OKL

import android.location.Location
import android.location.LocationManager
import java.util.concurrent.Executor

/**
 * Keeps the device's current location for the SDK: fixes the SDK observes are handed in with
 * updateLocation, and the background refresher (a LocationProvider over the best last-known fix of
 * the platform's providers) resolves the best one for reports. When the refresher finds a better
 * fix it tells this manager, on the given executor, and the manager passes it to its location
 * callbacks.
 */
class CurrentLocationManager(
    executor: Executor,
    locationManager: LocationManager,
    permissionsChecker: PermissionsChecker
) {
    /**
     * Each better fix the refresher reports goes to the callbacks registered here.
     */
    private val locationCallbacks = LocationCallbackDispatcher()

    val backgroundLocationRefresher: LocationProvider =
        LocationProvider(executor, BestLocationProvider(locationManager, permissionsChecker))

    init {
        // This must follow the refresher's declaration: Kotlin runs initializers and init blocks
        // in source order, so an earlier init would find the refresher null.
        backgroundLocationRefresher.setListener(this)
    }

    /**
     * A fix the SDK observed becomes the current one; the refresher still replaces it when a
     * provider later has a better one. The location is copied, as the refresher keeps its own.
     */
    fun updateLocation(location: Location, source: LocationProvider2) {
        backgroundLocationRefresher.setCurrent(LocationSnapshot(Location(location), source))
    }

    /** Registers a callback told each time the refresher finds a better fix. */
    fun addLocationCallback(callback: Callback2) {
        locationCallbacks.addListener(callback)
    }

    /**
     * Called by the refresher (through ResultDispatch) with its new best snapshot; an empty
     * snapshot is not passed on.
     */
    fun onLocationChanged(location: Location?, provider: LocationProvider2?) {
        // A location without its provider, or a provider without a location, is dropped as well.
        if (location != null && provider != null) {
            locationCallbacks.dispatchLocation(location, provider)
        }
    }
}
