package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for encoding result JSON: the SDK's common configuration.
 */
internal object JsonEncodeConfig {
    /**
     * Same arguments as the decode config, so encoded JSON reads back with the same settings.
     */
    val jsonConfig: JsonBuilder.() -> Unit = { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
}
