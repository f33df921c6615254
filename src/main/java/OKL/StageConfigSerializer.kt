/*
 * Converts StageConfig values to and from any kotlinx.serialization format, using a descriptor of
 * nine named elements in a fixed index order. Decoding either reads all nine elements in order,
 * when the format allows it, or loops over whatever element indices the format reports, recording
 * each one in a bit mask. After the structure is closed, the mask is checked against the required
 * elements before a StageConfig is built. Encoding writes the elements in the same index order,
 * and only the rendition name can be skipped.
 */
package OKL

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StageConfigSerializer
    : GeneratedSerializer<StageConfig>
{
    // The order of elements here fixes the indices used in deserialize and serialize. Adding or
    // reordering elements means changing both, plus the bit masks.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dranenor.speedtest.videosdk.core.config.StageConfig", this, 9
    ).apply {
        addElement("type", false)
        addElement("name", false)
        addElement("displayName", false)
        addElement("videoName", false)
        // This is the only optional element, so a missing renditionName decodes as null.
        addElement("renditionName", true)
        addElement("advancePercentage", false)
        addElement("durationMs", false)
        addElement("startTimeoutMs", false)
        addElement("timeoutMs", false)
    }

    // The entries line up with descriptor indices 0 to 8, so index 4 is the nullable string for
    // renditionName and indices 6 to 8 are the three Long fields.
    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): StageConfig
    {
        val input = decoder.beginStructure(descriptor)
        // The string fields start as null and the numbers start as zero, but a required field left
        // unset never reaches the constructor, because the mask check below throws first.
        var type: String? = null
        var name: String? = null
        var displayName: String? = null
        var videoName: String? = null
        var renditionName: String? = null
        var advancePercentage = 0
        var durationMs = 0L
        var startTimeoutMs = 0L
        var timeoutMs = 0L
        // Bit n of seen is set when element n is read. For example, index 4 is bit 0x10.
        var seen = 0
        // When the format reports sequential decoding, every element arrives in index order, so no
        // index lookup is needed.
        if (input.decodeSequentially())
        {
            type = input.decodeStringElement(descriptor, 0)
            name = input.decodeStringElement(descriptor, 1)
            displayName = input.decodeStringElement(descriptor, 2)
            videoName = input.decodeStringElement(descriptor, 3)
            // Null is passed as the previous value, since nothing has been read for this element
            // yet.
            renditionName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            advancePercentage = input.decodeIntElement(descriptor, 5)
            durationMs = input.decodeLongElement(descriptor, 6)
            startTimeoutMs = input.decodeLongElement(descriptor, 7)
            timeoutMs = input.decodeLongElement(descriptor, 8)
            // The value 0x1ff has all nine bits set, because sequential decoding reads every
            // element.
            seen = 0x1ff
        }
        else
        {
            var reading = true
            while (reading)
            {
                // Elements can arrive in any order or repeat, and a later value for the same index
                // overwrites the earlier one. Any index other than 0 to 8 or DECODE_DONE throws
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor))
                {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        type = input.decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        name = input.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        displayName = input.decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        videoName = input.decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        // The current value is passed in, so a repeated key is decoded against the
                        // value read before.
                        renditionName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), renditionName)
                        seen = seen or 0x10
                    }
                    5 -> {
                        advancePercentage = input.decodeIntElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        durationMs = input.decodeLongElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        startTimeoutMs = input.decodeLongElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        timeoutMs = input.decodeLongElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so a missing field is reported only after all
        // present elements have been consumed.
        input.endStructure(descriptor)
        // Every element except renditionName (bit 0x10) is required
        if ((seen and 0x1ef) != 0x1ef)
        {
            // Both the seen mask and the required mask are passed, so the missing elements can be
            // named. For example, input that lacks only name gives seen 0x1fd, and 0x1fd and 0x1ef
            // is 0x1ed, not 0x1ef, so this throws.
            throwMissingFieldException(seen, 0x1ef, descriptor)
        }
        // The non-null assertions on the four strings cannot fail here, since the bits for indices
        // 0 to 3 were confirmed set and decodeStringElement returns a non-null String.
        return StageConfig(
            type!!,
            name!!,
            displayName!!,
            videoName!!,
            renditionName,
            advancePercentage,
            durationMs,
            startTimeoutMs,
            timeoutMs
        )
    }

    // Writes the elements in the same index order that the descriptor defines.
    override fun serialize(encoder: Encoder, value: StageConfig)
    {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.displayName)
        output.encodeStringElement(descriptor, 3, value.videoName)
        // The optional rendition name is left out while it is null
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.renditionName != null)
        {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.renditionName)
        }
        output.encodeIntElement(descriptor, 5, value.advancePercentage)
        output.encodeLongElement(descriptor, 6, value.durationMs)
        output.encodeLongElement(descriptor, 7, value.startTimeoutMs)
        output.encodeLongElement(descriptor, 8, value.timeoutMs)
        output.endStructure(descriptor)
    }
}
