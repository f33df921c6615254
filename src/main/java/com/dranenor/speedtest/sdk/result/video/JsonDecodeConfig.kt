package com.dranenor.speedtest.sdk.result.video

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for decoding video result JSON: the SDK's common configuration.
 */
internal object JsonDecodeConfig {
    fun config(builder: JsonBuilder) {
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }
}
