/*
 * Applies JsonConfigs.configure with fixed arguments to a builder, and can be passed wherever a
 * JsonBuilder lambda is expected.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigSecondary : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = JsonConfigs.configure(json, "\$this\$Json", true, true)
}
