/*
 * Serializes NetworkSpecifierJson with kotlinx.serialization as three elements: the specifier
 * class name, a nullable subscription id and a nullable band. Serializing opens a structure, hands
 * the writing to NetworkSpecifierJson.write and closes the structure. Deserializing takes one of
 * two paths. If the decoder reports sequential input, it reads elements 0 to 2 in order. Otherwise
 * it loops over decoded indices until DECODE_DONE and records which elements it saw in a bitmask.
 * That mask goes to the NetworkSpecifierJson constructor along with the values. The element order
 * in the descriptor, childSerializers and both decode paths has to stay the same.
 */
package OKL

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object NetworkSpecifierToJsonSerializer : GeneratedSerializer<NetworkSpecifierJson> {
    private val IntSerializer = Int.serializer()
    private val StringSerializer = String.serializer()

    /**
     * The element order here fixes the indices 0, 1 and 2 that deserialize relies on; reordering
     * these lines without changing the matching index checks would put values into the wrong
     * fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dranenor.speedtestengine.server.NetworkSpecifierToJson") {
            element("class", StringSerializer.descriptor, isOptional = false)
            element("subscriptionId", IntSerializer.nullable.descriptor, isOptional = false)
            element("band", IntSerializer.nullable.descriptor, isOptional = false)
        }

    /**
     * Must list the serializers in the same order as the descriptor's elements: class name,
     * subscription id, band.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, IntSerializer.nullable, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): NetworkSpecifierJson {
        val descriptor = descriptor
        var className: String? = null
        var subscriptionId: Int? = null
        var band: Int? = null
        val composite = decoder.beginStructure(descriptor)
        // Formats that promise elements in declaration order skip the index loop and use the
        // straight reads further down.
        if (!composite.decodeSequentially()) {
            // bit n is set once element n has been decoded
            var bitmask = 0
            var decoding = true
            while (decoding) {
                // Any index outside 0–2 ends decoding with a SerializationException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        className = composite.decodeStringElement(descriptor, 0)
                        bitmask = bitmask or 1
                    }
                    1 -> {
                        // The value decoded so far is passed in as the old value, so if an index
                        // repeats, the decoder decides what the later occurrence does with it.
                        subscriptionId = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, subscriptionId)
                        bitmask = bitmask or 2
                    }
                    2 -> {
                        band = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer, band)
                        bitmask = bitmask or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            composite.endStructure(descriptor)
            // For example, input that holds only class and band gives a mask of 1 or 4, which is
            // 5; subscriptionId stays null.
            return NetworkSpecifierJson(bitmask, className, subscriptionId, band)
        }
        className = composite.decodeStringElement(descriptor, 0)
        subscriptionId = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
        band = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
        composite.endStructure(descriptor)
        // The sequential path reads all three elements, so the mask is 1 or 2 or 4, which is 7.
        return NetworkSpecifierJson(7, className, subscriptionId, band)
    }

    override fun serialize(encoder: Encoder, value: NetworkSpecifierJson) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        NetworkSpecifierJson.write(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
