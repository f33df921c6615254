package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * JSON builder configuration for Result models.
 */
internal val ResultJsonConfig: JsonBuilder.() -> Unit = {
    JsonConfigs.configureJson(this, "\$this\$Json", true, true)
}
