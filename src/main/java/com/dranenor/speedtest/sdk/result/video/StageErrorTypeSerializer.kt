/*
 * Encodes a StageErrorType as a plain JSON string holding its value field and decodes it back
 * through StageErrorType.enumValueOf.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StageErrorTypeSerializer : KSerializer<StageErrorType> {
    /**
     * Declares a string primitive named StageErrorType, built anew on each access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StageErrorType",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): StageErrorType {
        // The constant name "USER_CANCEL" fails here; only values like "userCancel" map.
        return StageErrorType.enumValueOf(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: StageErrorType) {
        encoder.encodeString(value.value)
    }
}
