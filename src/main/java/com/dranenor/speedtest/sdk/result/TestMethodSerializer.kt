/*
 * Encodes TestMethod as its lowercase string value, so HTTP becomes "http", and decodes that
 * string back through TestMethod.enumValueOf.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TestMethodSerializer : KSerializer<TestMethod> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("TestMethod", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TestMethod) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): TestMethod {
        // The lookup is exact, so an unrecognized string throws.
        return TestMethod.enumValueOf(decoder.decodeString())
    }
}
