/*
 * Singleton builder callback that calls JsonConfigs.configure with fixed arguments on the builder
 * it receives.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigPrimary : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = JsonConfigs.configure(json, "\$this\$Json", true, true)
}
