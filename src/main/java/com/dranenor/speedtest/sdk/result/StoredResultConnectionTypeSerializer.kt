/*
 * Converts StoredResultConnectionType to and from its bare integer code, so JSON holds 15 rather
 * than "LTE".
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StoredResultConnectionTypeSerializer : KSerializer<StoredResultConnectionType> {
    /**
     * Declared as a primitive INT so formats encode a plain number rather than an object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StoredResultConnectionType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: StoredResultConnectionType) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): StoredResultConnectionType {
        // An unknown code fails through the non-null assertion in enumValueOf.
        return StoredResultConnectionType.enumValueOf(decoder.decodeInt())
    }
}
