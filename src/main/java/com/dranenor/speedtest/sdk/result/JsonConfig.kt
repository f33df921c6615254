/*
 * Passes a JsonBuilder to JsonConfigs.configureJson with fixed arguments, so one shared instance
 * can serve as a Json builder function.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal class JsonConfig : Function1<JsonBuilder, Unit> {

    override operator fun invoke(builder: JsonBuilder) {
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }

    companion object {
        val instance = JsonConfig()
    }
}
