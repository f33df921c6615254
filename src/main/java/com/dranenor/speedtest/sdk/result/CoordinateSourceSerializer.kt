/*
 * Writes CoordinateSource as its bare integer code instead of its name, under a primitive INT
 * descriptor, and reads it back through enumValueOf.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoordinateSourceSerializer : KSerializer<CoordinateSource> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("CoordinateSource", PrimitiveKind.INT)

    /**
     * An integer with no matching constant, such as 3, makes enumValueOf throw, so decoding fails.
     */
    override fun deserialize(decoder: Decoder): CoordinateSource =
        CoordinateSource.enumValueOf(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: CoordinateSource) =
        encoder.encodeInt(value.value)
}
