/*
 * Serializes LocationStatus as a plain JSON string holding its value field, and reads it back
 * through LocationStatus.enumValueOf.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationStatusSerializer : KSerializer<LocationStatus> {
    /**
     * The descriptor is created anew on each access and declares a primitive string kind.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocationStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = LocationStatus.enumValueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LocationStatus) = encoder.encodeString(value.value)
}
