package com.dranenor.speedtest.sdk.internal

import kotlinx.serialization.json.JsonBuilder

/**
 * Configures Json so that default values are not encoded.
 */
internal object JsonConfigAction : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Fields equal to their defaults are omitted, so readers must supply the same defaults.
        builder.encodeDefaults = false
    }
}
