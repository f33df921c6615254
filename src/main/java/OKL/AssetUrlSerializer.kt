/*
 * Converts AssetUrl to and from a structure of three required strings: name, displayName and url
 * at element indexes 0, 1 and 2. The descriptor fixes those indexes, and both deserialize and
 * serialize address elements by them, so all three must stay in the same order. Reading uses a
 * direct in-order path when the decoder allows it. Otherwise it loops over indexes, records each
 * field in a bitmask and rejects any absent field.
 */
package OKL

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AssetUrlSerializer : GeneratedSerializer<AssetUrl> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dranenor.speedtest.videosdk.core.config.AssetUrl",
        this,
        3
    ).apply {
        // Passing false marks each element as not optional, so every format treats all three as
        // required.
        addElement("name", false)
        addElement("displayName", false)
        addElement("url", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AssetUrl {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        val str: String
        // Formats that promise complete, in-order input skip the index loop and read elements 0, 1
        // and 2 directly.
        if (compositeDecoder.decodeSequentially()) {
            str = compositeDecoder.decodeStringElement(desc, 0)
            val str1: String = compositeDecoder.decodeStringElement(desc, 1)
            val str2: String = compositeDecoder.decodeStringElement(desc, 2)
            compositeDecoder.endStructure(desc)
            return AssetUrl(str, str1, str2)
        }
        var z: Boolean = true
        // Bit flags for the fields read: 1 for name, 2 for displayName, 4 for url, so all three
        // together give 7.
        var seen = 0
        var str4: String? = null
        var str3: String? = null
        var str2: String? = null
        while (z) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(desc)
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // A repeated index overwrites the earlier value.
                str2 = compositeDecoder.decodeStringElement(desc, 0)
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                str3 = compositeDecoder.decodeStringElement(desc, 1)
                seen = seen or 2
            } else if (decodeElementIndex != 2) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                str4 = compositeDecoder.decodeStringElement(desc, 2)
                seen = seen or 4
            }
        }
        compositeDecoder.endStructure(desc)
        // All three elements are required
        if (seen != 7) {
            // For example, seen of 5 means displayName is missing. This call throws, so the
            // non-null assertions below never see a null.
            throwMissingFieldException(seen, 7, desc)
        }
        return AssetUrl(str2!!, str3!!, str4!!)
    }

    override fun serialize(encoder: Encoder, value: AssetUrl) {
        val desc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        // Writes in descriptor index order, matching the sequential read path.
        compositeEncoder.encodeStringElement(desc, 0, value.name)
        compositeEncoder.encodeStringElement(desc, 1, value.displayName)
        compositeEncoder.encodeStringElement(desc, 2, value.url)
        compositeEncoder.endStructure(desc)
    }
}
