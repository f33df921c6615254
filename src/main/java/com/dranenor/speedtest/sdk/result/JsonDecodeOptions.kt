package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for decoding native error JSON: the SDK's common configuration.
 */
internal object JsonDecodeOptions {
    /**
     * Same arguments as the other JSON configs; change them all together.
     */
    val DECODE_JSON: JsonBuilder.() -> Unit = { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
}
