// The library's built-in String/Int serializers and UnknownFieldException are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OKL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes Rendition as a four-element structure of name, commonName, resolution and
 * bitrate, in that index order, which the descriptor, childSerializers and deserialize must keep
 * aligned.
 */
object VideoSDKRenditionsSerializer : GeneratedSerializer<Rendition> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dranenor.speedtestmobilereports.model.VideoSDKRenditions", this, 4).apply {
            addElement("name", false)
            addElement("commonName", false)
            addElement("resolution", false)
            addElement("bitrate", false)
        }

    /**
     * Entries follow descriptor indices 0 to 3, and resolution is handled by
     * VideoResolutionSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        VideoResolutionSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): Rendition {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        var commonName: String? = null
        var resolution: VideoSDKResolution? = null
        var bitrate = 0
        // Bit i is set once element i has been read, so a stream holding only name and bitrate
        // gives 0x1 or 0x8 = 0x9.
        var bitMask0 = 0
        // In sequential mode the format supplies every element in index order, so each is read
        // once and all four bits are set.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            commonName = dec.decodeStringElement(descriptor, 1)
            // resolution is still null here, so there is no earlier value to merge with.
            resolution = dec.decodeSerializableElement(descriptor, 2, VideoResolutionSerializer, resolution)
            bitrate = dec.decodeIntElement(descriptor, 3)
            bitMask0 = 0xf
        } else {
            while (true) {
                // Elements may arrive in any order or be missing, and any index outside 0..3 stops
                // decoding with UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }

                    1 -> {
                        commonName = dec.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }

                    2 -> {
                        resolution = dec.decodeSerializableElement(descriptor, 2, VideoResolutionSerializer, resolution)
                        bitMask0 = bitMask0 or 0x4
                    }

                    3 -> {
                        bitrate = dec.decodeIntElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0x8
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Fields that were never read stay null or 0, and only their unset bit shows that they
        // were absent.
        dec.endStructure(descriptor)
        return Rendition(bitMask0, name, commonName, resolution, bitrate)
    }

    override fun serialize(encoder: Encoder, value: Rendition) {
        val enc = encoder.beginStructure(descriptor)
        // Rendition.write encodes the elements between the begin and end calls for the same
        // descriptor.
        Rendition.write(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
