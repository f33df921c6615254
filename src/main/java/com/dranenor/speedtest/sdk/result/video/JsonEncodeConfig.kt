package com.dranenor.speedtest.sdk.result.video

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for encoding video result JSON: the SDK's common configuration.
 */
internal object JsonEncodeConfig {
    fun config(builder: JsonBuilder) {
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }
}
