/*
 * Writes StageType as its value string, so FIXED becomes "fixed", and reads it back through
 * StageType.enumValueOf, matching how StageEventTypeSerializer handles event types.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StageTypeSerializer : KSerializer<StageType> {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StageType", PrimitiveKind.STRING
        )

    /**
     * Throws NullPointerException for any string other than "adaptive" or "fixed".
     */
    override fun deserialize(decoder: Decoder): StageType = StageType.enumValueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: StageType) = encoder.encodeString(value.value)
}
