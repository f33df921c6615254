/*
 * Supplies a reusable JsonBuilder lambda that hands each builder to JsonConfigs.configureJson with
 * fixed arguments.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

private val DefaultJsonConfig_default: Function1<JsonBuilder, Unit> = { builder ->
    JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
}

internal val DefaultJsonConfig: Function1<JsonBuilder, Unit>
    internal get() = DefaultJsonConfig_default
