/*
 * Converts VideoSDKResolution to and from kotlinx.serialization formats as two required Int
 * elements, widthPx and heightPx. Decoding reads them either in order or by reported index and
 * records each one in a two-bit mask. It throws when either element is absent. Encoding writes
 * both elements in index order.
 */
package OKL

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VideoResolutionSerializer
    : GeneratedSerializer<VideoSDKResolution>
{
    // Indices 0 and 1 here match the bits 1 and 2 in the seen mask.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dranenor.speedtestmobilereports.model.VideoSDKResolution", this, 2
    ).apply {
        addElement("widthPx", false)
        addElement("heightPx", false)
    }

    // The two Int serializers match descriptor indices 0 and 1.
    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf(Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): VideoSDKResolution
    {
        val input = decoder.beginStructure(descriptor)
        var widthPx = 0
        var heightPx = 0
        // Bit 1 marks widthPx and bit 2 marks heightPx. A value of 3 means both were read.
        var seen = 0
        // In sequential mode both values come in index order, so the mask is set to 3 directly.
        if (input.decodeSequentially())
        {
            widthPx = input.decodeIntElement(descriptor, 0)
            heightPx = input.decodeIntElement(descriptor, 1)
            seen = 3
        }
        else
        {
            var reading = true
            while (reading)
            {
                // A repeated index overwrites the earlier value. Any index other than 0, 1 or
                // DECODE_DONE throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor))
                {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        widthPx = input.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        heightPx = input.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3)
        {
            // For example, input with only widthPx leaves seen at 1. Since 1 and 3 is 1, this
            // throws, and it is given both masks so it can name heightPx as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // A 0 in either dimension here can only come from the input, because missing values have
        // already thrown.
        return VideoSDKResolution(widthPx, heightPx)
    }

    // No element is optional, so both dimensions are always written, including zeros.
    override fun serialize(encoder: Encoder, value: VideoSDKResolution)
    {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.widthPx)
        output.encodeIntElement(descriptor, 1, value.heightPx)
        output.endStructure(descriptor)
    }
}
