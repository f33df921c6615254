package OKL

import android.location.Location
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester
import io.reactivex.Single

/**
 * Asks the last-known source for the last location, and the requester for a fresh one, with the
 * config turned into the requester's policy.
 */
class LocationEndpointImpl(
    private val getLastKnownLocation: ResultSource,
    private val updateCurrentLocation: LocationRequester,
    private val updateLocationConfigTransformer: UpdateLocationConfigTransformer
) : LocationEndpoint {

    /**
     * The config is transformed on every call, so each request uses the config it was given.
     */
    override fun requestLocation(config: BgReportConfig): Single<Location> =
        updateCurrentLocation.requestLocation(updateLocationConfigTransformer.transform(config))

    /**
     * Hands the call straight to the source; nothing is cached here.
     */
    override fun getLastLocation(): Single<LocationState> = getLastKnownLocation.load()
}
