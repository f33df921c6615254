/*
 * Turns VideoResolutionSdk into a two-field structure of nullable integers, widthPx at index 0 and
 * heightPx at index 1, and back. Decoding reads both fields in order when the decoder supports
 * sequential reads, and otherwise asks for each element index until DECODE_DONE. Either way, it
 * builds a bitmask of the fields present and passes it with the values to the constructor.
 * Encoding hands field writing to VideoResolutionSdk.writeSelf between beginStructure and
 * endStructure.
 */
package OKL

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VideoResolutionSdkSerializer : GeneratedSerializer<VideoResolutionSdk> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dranenor.speedtestmobilereports.model.VideoResolutionSdk", this, 2
    ).apply {
        // Passing true marks each element optional, so input may leave it out.
        addElement("widthPx", true)
        addElement("heightPx", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): VideoResolutionSdk {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var heightPx: Int? = null
        var widthPx: Int?
        var seen: Int
        // In sequential mode the decoder does not report indices, so both elements are read in
        // order and both count as present.
        if (composite.decodeSequentially()) {
            widthPx = composite.decodeNullableSerializableElement(desc, 0, Int.serializer(), null)
            heightPx = composite.decodeNullableSerializableElement(desc, 1, Int.serializer(), null)
            // Bit 1 stands for widthPx and bit 2 for heightPx, so 3 means both.
            seen = 3
        } else {
            widthPx = null
            seen = 0
            var reading = true
            while (reading) {
                when (val index = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // Passing the value read so far means a repeated key is decoded with the
                        // earlier value as its previous value.
                        widthPx = composite.decodeNullableSerializableElement(desc, 0, Int.serializer(), widthPx)
                        seen = seen or 1
                    }
                    1 -> {
                        heightPx = composite.decodeNullableSerializableElement(desc, 1, Int.serializer(), heightPx)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // For input holding only heightPx 720, seen is 2, widthPx stays null and heightPx is 720.
        return VideoResolutionSdk(seen, widthPx, heightPx)
    }

    override fun serialize(encoder: Encoder, value: VideoResolutionSdk) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        VideoResolutionSdk.writeSelf(value, composite, desc)
        composite.endStructure(desc)
    }
}
