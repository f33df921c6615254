package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Serializers module for reading video user results: their types need no contextual serializers.
 */
internal val JsonDecodeConfig1: SerializersModule = EmptySerializersModule()
