/*
 * Serializes ResultUploadStatusCode as a plain JSON string holding its value, such as "ok",
 * instead of the enum constant name such as "OK".
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ResultUploadStatusCodeSerializer : KSerializer<ResultUploadStatusCode> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ResultUploadStatusCode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ResultUploadStatusCode {
        // An unknown string such as "pending" makes enumValueOf throw, which fails the whole
        // ResultUploadResponse parse.
        return ResultUploadStatusCode.enumValueOf(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ResultUploadStatusCode) {
        encoder.encodeString(value.value)
    }
}
