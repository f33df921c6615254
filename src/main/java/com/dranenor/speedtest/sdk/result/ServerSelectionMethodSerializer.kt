/*
 * Encodes a ServerSelectionMethod as its lowercase string value rather than the constant name, so
 * MANUAL becomes "manual".
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServerSelectionMethodSerializer : KSerializer<ServerSelectionMethod> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ServerSelectionMethod", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ServerSelectionMethod) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ServerSelectionMethod {
        // Decoding is case-sensitive: any string other than "auto" or "manual" throws
        // NullPointerException in enumValueOf.
        return ServerSelectionMethod.enumValueOf(decoder.decodeString())
    }
}
