package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for writing latency JSON: the SDK's common configuration.
 */
internal object LatencyJsonWriteConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Mirrors the latency read config; keep both in step so written JSON reads back.
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }
}
