package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes SDKServerNetwork as its bare integer value, not the constant name.
 */
object SDKServerNetworkSerializer : KSerializer<SDKServerNetwork> {
    /**
     * Declared INT so formats write a number, not a string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("SDKServerNetwork", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: SDKServerNetwork) {
        // The value is written, not the name: renaming constants keeps the JSON, but changing a
        // value changes stored and sent data.
        encoder.encodeInt(value.value)
    }

    /**
     * An unknown integer throws from enumValueOf rather than falling back to UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): SDKServerNetwork {
        return SDKServerNetwork.enumValueOf(decoder.decodeInt())
    }
}
