package OKL

import android.location.Location
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig
import io.reactivex.Single

/**
 * Where the background report policies get locations: a fresh one requested as the config says,
 * or the last known one.
 */
interface LocationEndpoint {
    /**
     * A Single gives one location or an error, never a stream of locations.
     */
    fun requestLocation(config: BgReportConfig): Single<Location>

    fun getLastLocation(): Single<LocationState>
}
