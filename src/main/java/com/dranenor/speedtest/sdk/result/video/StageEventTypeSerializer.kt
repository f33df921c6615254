/*
 * Encodes StageEventType as a plain JSON string of its value field rather than its constant name,
 * so RENDITION_SHIFT is written as "renditionShift"; decoding maps the string back through
 * StageEventType.enumValueOf.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StageEventTypeSerializer : KSerializer<StageEventType> {

    /**
     * The getter builds a new STRING-kind descriptor on each access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StageEventType", PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): StageEventType =
        StageEventType.enumValueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: StageEventType) = encoder.encodeString(value.value)
}
