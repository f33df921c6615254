/*
 * Does the same as JsonConfigPrimary and JsonConfigSecondary: a singleton function value that
 * calls JsonConfigs.configure on the given builder.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigTertiary : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = JsonConfigs.configure(json, "\$this\$Json", true, true)
}
