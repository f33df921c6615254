package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Serializers module of the background-scan JSON: its types need no contextual serializers.
 */
internal val JsonSerializersModule: SerializersModule = EmptySerializersModule()
