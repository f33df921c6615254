/*
 * Writes each VideoErrorType as its value string instead of its constant name, and reads it back
 * the same way, so USER_CANCEL travels as "userCancel".
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VideoErrorTypeSerializer : KSerializer<VideoErrorType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("VideoErrorType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): VideoErrorType {
        // A string that matches no value makes enumValueOf throw a NullPointerException, so the
        // whole parse fails.
        return VideoErrorType.enumValueOf(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: VideoErrorType) {
        encoder.encodeString(value.value)
    }
}
