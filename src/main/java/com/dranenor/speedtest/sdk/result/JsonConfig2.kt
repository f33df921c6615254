/*
 * Supplies a reusable JsonBuilder lambda whose settings come from JsonConfigs.configureJson, given
 * the builder itself and fixed arguments.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

// Json builder setup
internal object JsonConfig2 {
    val jsonConfig: JsonBuilder.() -> Unit = {
        JsonConfigs.configureJson(
            this,
            "\$this\$Json",
            true,
            true
        )
    }
}
