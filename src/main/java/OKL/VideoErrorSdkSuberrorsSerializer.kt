/*
 * Reads and writes VideoErrorSdkSuberrors as a structure with one optional, nullable message
 * element. deserialize records which elements were read in a bitmask that goes to the constructor
 * with the value. serialize leaves out a null message unless the format asks for defaults.
 */
package OKL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VideoErrorSdkSuberrorsSerializer :
    GeneratedSerializer<VideoErrorSdkSuberrors> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dranenor.speedtestmobilereports.model.VideoErrorSdkSuberrors",
            this,
            1
        ).apply {
            // The true flag marks message as optional, so input without it still decodes.
            addElement("message", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.Companion.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): VideoErrorSdkSuberrors {
        val desc: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        // Bit 0 is set once message has been read, so 0 means it was absent from the input.
        var bitMask0 = 0
        var local0: String? = null
        // Sequential formats give elements in order without indexes, so the single element is read
        // exactly once.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(desc, 0, String.Companion.serializer(), null)
            bitMask0 = 0x00000001
        } else {
            var done1 = false
            while (!done1) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> done1 = true
                    0 -> {
                        // A repeated message key is decoded again, with the earlier value passed
                        // in as the old value.
                        local0 = input.decodeNullableSerializableElement(desc, 0, String.Companion.serializer(), local0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        return VideoErrorSdkSuberrors(
            bitMask0,
            local0
        )
    }

    override fun serialize(encoder: Encoder, value: VideoErrorSdkSuberrors) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // For example, message = null is omitted unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.message != null) {
            output.encodeNullableSerializableElement(desc, 0, String.Companion.serializer(), value.message)
        }
        output.endStructure(desc)
    }
}
