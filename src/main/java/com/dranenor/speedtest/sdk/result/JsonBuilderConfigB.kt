/*
 * Passes a JSON builder to JsonConfigs.configureJson together with a fixed label and two true
 * flags.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonBuilderConfigB : Function1<JsonBuilder?, Unit> {
    override fun invoke(builder: JsonBuilder?) {
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }
}
