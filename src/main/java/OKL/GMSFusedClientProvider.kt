package OKL

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * Gives the Google Play services fused location client, or nothing where Play services is not
 * available on the device (the fused location policy then reports no location).
 */
class GMSFusedClientProvider(context: Context) {
    /**
     * The application context keeps the client from holding an activity; the given context is used
     * when it has none.
     */
    private val appContext: Context = context.applicationContext ?: context

    fun get(): DeviceIdSource<FusedLocationProviderClient> {
        val availability = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)
        } catch (e: RuntimeException) {
            recordBreadcrumb(e)
            ConnectionResult.SERVICE_MISSING
        }
        // Any result other than SUCCESS, including an update being required, gives an empty
        // source.
        if (availability != ConnectionResult.SUCCESS) {
            return DeviceIdSource.empty()
        }
        return DeviceIdSource.of(LocationServices.getFusedLocationProviderClient(appContext))
    }
}
