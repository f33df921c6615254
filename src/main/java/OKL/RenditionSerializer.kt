/*
 * Reads and writes Rendition2 with kotlinx.serialization under a fixed serial name and six indexed
 * elements. The element indices in the descriptor, the order of childSerializers and the bit
 * positions in seen1 must all line up. Decoding takes the sequential path when the format allows
 * it, and otherwise reads elements by index in any order. Writing is handed to Rendition2.write.
 */
package OKL

import com.dranenor.speedtest.sdk.result.video.Resolution

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("NestedBlockDepth", "StringLiteralDuplication")
internal object RenditionSerializer : GeneratedSerializer<Rendition2> {
    /**
     * The element count passed here, 6, must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dranenor.speedtest.videosdk.core.config.Rendition", this, 6).also {
            it.addElement("name", isOptional = false)
            it.addElement("displayName", isOptional = false)
            // commonName is the only element marked optional, which matters to formats that check
            // for missing required elements.
            it.addElement("commonName", isOptional = true)
            it.addElement("resolution", isOptional = false)
            it.addElement("bitrate", isOptional = false)
            it.addElement("urls", isOptional = false)
        }

    /**
     * Positions 0 to 5 follow the descriptor indices: name, displayName, commonName, resolution,
     * bitrate, urls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        ResolutionSerializer,
        Int.serializer(),
        ListSerializer(AssetUrlSerializer),
    )

    @Suppress("ComplexMethod", "LongMethod", "ReturnCount")
    override fun deserialize(decoder: Decoder): Rendition2 = decoder.decodeStructure(descriptor) {
        // When the decoder reports sequential decoding, every element is read exactly once in
        // index order. No DECODE_DONE loop is needed, and all six bits can be set at once.
        if (decodeSequentially()) {
            return@decodeStructure Rendition2(
                seen1 = 0b111111, // one bit per property, all six properties were read
                name = decodeStringElement(descriptor, 0),
                displayName = decodeStringElement(descriptor, 1),
                commonName = decodeStringElement(descriptor, 2),
                resolution = decodeSerializableElement(descriptor, 3, ResolutionSerializer, null),
                bitrate = decodeIntElement(descriptor, 4),
                urls = decodeSerializableElement(descriptor, 5, ListSerializer(AssetUrlSerializer), null),
                serializationConstructorMarker = null,
            )
        }
        // if not decoding sequentially, the order of the elements is not guaranteed, so decode non-sequentially
        // keep track of the properties that were set to generate the final model object
        var seen1 = 0
        // Unread properties stay null, and bitrate stays 0, until their index appears.
        var name: String? = null
        var displayName: String? = null
        var commonName: String? = null
        var resolution: Resolution? = null
        var bitrate = 0
        var urls: List<AssetUrl>? = null
        while (true) {
            // Each index read sets its own bit. Reading only name and bitrate gives seen1 =
            // 0b10001, which is 17.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    name = decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0b1
                }
                1 -> {
                    displayName = decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0b10
                }
                2 -> {
                    commonName = decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 0b100
                }
                3 -> {
                    // The previous value is passed in, so a repeated key hands the earlier result
                    // to the decoder.
                    resolution = decodeSerializableElement(descriptor, 3, ResolutionSerializer, resolution)
                    seen1 = seen1 or 0b1000
                }
                4 -> {
                    bitrate = decodeIntElement(descriptor, 4)
                    seen1 = seen1 or 0b10000
                }
                5 -> {
                    urls = decodeSerializableElement(descriptor, 5, ListSerializer(AssetUrlSerializer), urls)
                    seen1 = seen1 or 0b100000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Missing fields are passed as null or 0 together with seen1, which records which of them
        // were actually present.
        Rendition2(
            seen1,
            name,
            displayName,
            commonName,
            resolution,
            bitrate,
            urls,
            null,
        )
    }

    /**
     * The structure is opened with the same descriptor used for decoding, so element indices match
     * in both directions.
     */
    override fun serialize(encoder: Encoder, value: Rendition2) = encoder.encodeStructure(descriptor) {
        Rendition2.write(value, this, descriptor)
    }
}
