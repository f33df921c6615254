package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/** Json builder settings used when encoding an [DranenorError]. */
internal object JsonLenientConfig {
    /**
     * Runs with the JsonBuilder as receiver, once for each Json instance that toJsonString
     * creates.
     */
    val LENIENT_JSON: JsonBuilder.() -> Unit = {
        JsonConfigs.configureJson(this, "\$this\$Json", true, true)
    }
}
