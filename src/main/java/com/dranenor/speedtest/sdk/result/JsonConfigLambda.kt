package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigLambda : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        // The string argument and both flags go to JsonConfigs unchanged.
        JsonConfigs.configure(builder, "\$this\$Json", true, true)
    }
}
