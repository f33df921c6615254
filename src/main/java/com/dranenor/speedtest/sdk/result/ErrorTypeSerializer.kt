/*
 * Writes each ErrorType as its value string and reads it back by looking that string up. JSON
 * therefore carries names like "latencyFailed" rather than enum constant names.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for ErrorType
 */
internal object ErrorTypeSerializer: KSerializer<ErrorType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ErrorType",PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder):ErrorType {
        // A string matching no value throws a NullPointerException inside enumValueOf.
        return ErrorType.enumValueOf(decoder.decodeString())
    }

    override fun serialize(encoder:Encoder,value:ErrorType) {
        encoder.encodeString(value.value)
    }
}
