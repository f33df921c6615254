package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal class JsonBuilderConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        JsonConfigs.configureJson(builder, "\$this\$Json", defaultEncodeDefault = true, defaultExplicitNulls = true)
    }

    companion object {
        /**
         * One shared instance suffices because invoke keeps no state between calls.
         */
        val defaultConfig = JsonBuilderConfig()
    }
}
