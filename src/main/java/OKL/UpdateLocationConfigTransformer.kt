package OKL

import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester

/**
 * Turns a background report config into the request policy for a fresh location: its source
 * priority and the longest time to wait.
 */
class UpdateLocationConfigTransformer {

    /**
     * Only the source priority and the maximum wait are copied; other config fields do not reach
     * the policy.
     */
    fun transform(config: BgReportConfig): LocationRequester.PolicyConfigBase =
        LocationRequester.PolicyConfigBase.newBuilder()
            .setLocationSourcePriority(config.locationSourcePriority)
            .setMaxLocationWaitMillis(config.maxLocationWaitMillis)
            .build()
}
