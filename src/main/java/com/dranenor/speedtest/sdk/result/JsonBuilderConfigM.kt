/*
 * Applies JsonConfigs.configure, with a fixed label and two true flags, to a given JSON builder.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonBuilderConfigM : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        JsonConfigs.configure(builder, "\$this\$Json", true, true)
    }
}
