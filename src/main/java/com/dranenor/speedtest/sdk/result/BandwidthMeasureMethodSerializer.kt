/*
 * Maps BandwidthMeasureMethod to and from its lowercase string value, so JSON carries "server" or
 * "client" instead of the constant name.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/* This is a (de)serializer for the BandwidthMeasureMethod enum.
 * It writes and reads the enum's string value.
 */
object BandwidthMeasureMethodSerializer : KSerializer<BandwidthMeasureMethod> {
    /**
     * Declared as a primitive string, so formats treat the enum as a plain string field.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("BandwidthMeasureMethod", PrimitiveKind.STRING)

    /**
     * Looks the decoded string up through enumValueOf: "client" gives CLIENT, while "Client"
     * throws.
     */
    override fun deserialize(decoder: Decoder) =
        BandwidthMeasureMethod.enumValueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: BandwidthMeasureMethod) {
        encoder.encodeString(value.value)
    }
}
