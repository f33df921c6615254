/*
 * Serializes VideoErrorSdk with kotlinx.serialization as three optional elements: an error type, a
 * message and an array of suberrors. Each element is nullable and uses its own child serializer.
 * The suberrors use an array serializer wrapped around VideoErrorSdkSuberrorsSerializer. Writing
 * opens a structure and delegates to VideoErrorSdk.write. Reading either decodes sequentially or
 * loops over element indices. In the loop, each element it meets sets one bit in a mask that goes
 * to the VideoErrorSdk constructor. Indices 0, 1 and 2 in the descriptor, childSerializers and
 * both decode paths must stay in step.
 */
package OKL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.StringSerializer

object VideoErrorSdkSerializer : GeneratedSerializer<VideoErrorSdk> {
    /**
     * Declares three elements, so the decoder only yields the indices 0–2 for known names.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dranenor.speedtestmobilereports.model.VideoErrorSdk", this, 3)

        init {
            // The second argument marks each element as optional, so input may leave out any of
            // them.
            descriptor.addElement("type", true)
            descriptor.addElement("message", true)
            descriptor.addElement("suberrors", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array serializer needs the element class to build a typed Array from the decoded
        // items.
        val suberrorsSerializer = ReferenceArraySerializer(VideoErrorSdkSuberrors::class, VideoErrorSdkSuberrorsSerializer)
        return arrayOf(VideoErrorSdkTypeSerializer.nullable, StringSerializer.nullable, suberrorsSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): VideoErrorSdk {
        val descriptor = descriptor
        var type: ErrorKind? = null
        var message: String? = null
        var suberrors: Array<VideoErrorSdkSuberrors>? = null
        val composite = decoder.beginStructure(descriptor)
        // Built on every call; the same kind of serializer is used for element 2 on both decode
        // paths.
        val suberrorsSerializer = ReferenceArraySerializer(VideoErrorSdkSuberrors::class, VideoErrorSdkSuberrorsSerializer)
        if (!composite.decodeSequentially()) {
            // bit n is set once element n has been decoded
            var bitmask = 0
            var decoding = true
            while (decoding) {
                // An index other than 0–2 or DECODE_DONE ends decoding with UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        type = composite.decodeNullableSerializableElement(descriptor, 0, VideoErrorSdkTypeSerializer, type)
                        bitmask = bitmask or 1
                    }
                    1 -> {
                        message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                        bitmask = bitmask or 2
                    }
                    2 -> {
                        suberrors = composite.decodeNullableSerializableElement(descriptor, 2, suberrorsSerializer, suberrors)
                        bitmask = bitmask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // For example, input with only a message gives mask 2, while type and suberrors stay
            // null.
            return VideoErrorSdk(bitmask, type, message, suberrors)
        }
        type = composite.decodeNullableSerializableElement(descriptor, 0, VideoErrorSdkTypeSerializer, null)
        message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
        suberrors = composite.decodeNullableSerializableElement(descriptor, 2, suberrorsSerializer, null)
        composite.endStructure(descriptor)
        // The sequential path reads every element, so all three bits are set: 1 or 2 or 4, which
        // is 7.
        return VideoErrorSdk(7, type, message, suberrors)
    }

    override fun serialize(encoder: Encoder, value: VideoErrorSdk) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        VideoErrorSdk.write(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
