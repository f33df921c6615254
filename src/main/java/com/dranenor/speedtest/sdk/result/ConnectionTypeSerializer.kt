/*
 * Serializes ConnectionType as a bare integer, so WIFI is written as 2, and turns a decoded
 * integer back into a constant through the enum's lookup.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConnectionTypeSerializer: KSerializer<ConnectionType> {
    /**
     * The INT primitive kind tells formats to expect a plain number rather than the constant's
     * name.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ConnectionType", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): ConnectionType =
        ConnectionType.enumValueOf(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: ConnectionType) {
        encoder.encodeInt(value.value)
    }
}
