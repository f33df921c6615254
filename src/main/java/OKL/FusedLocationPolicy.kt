/*
 * Supplies device location from a fused location client, either as one last-known fix or as a
 * stream of updates. Both methods check location permission first and fail at once without it.
 * Next they fetch the client from fusedClientProvider, and a missing client gives an empty result
 * rather than an error. The last-location path wraps one task callback in a Single. The update
 * path ties a LocationUpdatesCallback to each subscription and unregisters it when that
 * subscription ends.
 */
package OKL

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider
import io.reactivex.Observable
import io.reactivex.Single

class FusedLocationPolicy(
    private val permissionsChecker: PermissionsChecker,
    private val fusedClientProvider: GMSFusedClientProvider
) : LocationProvider {

    override fun getLastLocation(): Single<LocationState> {
        // permissionsChecker must also be a PermissionsMonitor, or this cast throws
        // ClassCastException before any permission check runs.
        val permissionsMonitor = permissionsChecker as PermissionsMonitor
        if (!permissionsMonitor.hasLocationPermission()) {
            return Single.error(Exception("Location permission not granted"))
        }

        return Single.create { emitter ->
            val client = fusedClientProvider.get().valueOrNull
            if (client == null) {
                DevMetrics.info("BGR:Policy:GoogleFusedLocationProvider:getLastKnownLocation fusedClientProvider is null")
                emitter.onSuccess(LocationState.createEmpty())
            } else {
                client.getLastLocation()
                    .addOnSuccessListener { location: Location ->
                        emitter.onSuccess(LocationState.create(location))
                    }
                    .addOnFailureListener { exception: Exception ->
                        DevMetrics.info(
                            "BGR:Policy:GoogleFusedLocationProvider:getLastKnownLocation failed",
                            Logger.causeChain(exception, "null")
                        )
                        // tryOnError is used rather than onError, so a failure that arrives after
                        // the subscriber has disposed is dropped instead of going to the global
                        // RxJava error handler.
                        emitter.tryOnError(exception)
                    }
            }
        }
    }

    override fun observeLocation(priority: Int, interval: Long): Observable<Location> {
        val permissionsMonitor = permissionsChecker as PermissionsMonitor
        if (!permissionsMonitor.hasLocationPermission()) {
            return Observable.error(Exception("Location permission not granted"))
        }

        val client = fusedClientProvider.get().valueOrNull
        val result = if (client == null) {
            null
        } else {
            // One request is built per observeLocation call and shared by every subscription to
            // the returned Observable. The interval is in milliseconds.
            val request = LocationRequest.create()
                .setInterval(interval)
                .setPriority(priority)
            
            // using creates a fresh callback for each subscriber and runs the third lambda on
            // dispose or termination, so the updates registered for that callback are removed with
            // it.
            Observable.using(
                { LocationUpdatesCallback() },
                { callback ->
                    Observable.create<Location> { emitter ->
                        callback.setEmitter(emitter)
                        // Updates are delivered on the main looper. A failed registration is only
                        // logged and never reaches the emitter.
                        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                            .addOnFailureListener { exception: Exception ->
                                DevMetrics.info(
                                    "BGR:Policy:GoogleFusedLocationProvider:requestLocationUpdates failed",
                                    Logger.causeChain(exception, "null")
                                )
                            }
                    }
                },
                { callback ->
                    client.removeLocationUpdates(callback)
                }
            )
        }

        return if (result == null) {
            DevMetrics.info("BGR:Policy:GoogleFusedLocationProvider:requestLocationUpdates fusedClientProvider is null")
            Observable.empty()
        } else {
            result
        }
    }
}
