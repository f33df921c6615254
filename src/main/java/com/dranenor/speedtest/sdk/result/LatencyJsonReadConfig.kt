package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for reading latency JSON: the SDK's common configuration.
 */
internal object LatencyJsonReadConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // The escaped dollar signs make this a literal string, not a template.
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }
}
