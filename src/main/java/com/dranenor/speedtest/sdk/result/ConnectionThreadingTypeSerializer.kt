/*
 * Writes ConnectionThreadingType as its string value, so SINGLE becomes "single", and reads it
 * back by handing the decoded string to the enum's reverse lookup.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConnectionThreadingTypeSerializer : KSerializer<ConnectionThreadingType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ConnectionThreadingType", PrimitiveKind.STRING)

    /**
     * Any string other than "multi" or "single" fails with the lookup's exception.
     */
    override fun deserialize(decoder: Decoder): ConnectionThreadingType =
        ConnectionThreadingType.enumValueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: ConnectionThreadingType) {
        encoder.encodeString(value.value)
    }
}
