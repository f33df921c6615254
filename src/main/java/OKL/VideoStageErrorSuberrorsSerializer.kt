/*
 * Serializes CauseException with kotlinx.serialization as a single optional, nullable message
 * element. Writing opens a structure, hands the work to CauseException.write and closes the
 * structure. Reading decodes the message either sequentially or through an index loop. The loop
 * sets bit 0 of a mask when the message appears and passes that mask to the CauseException
 * constructor with the message.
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
import kotlinx.serialization.internal.StringSerializer

object VideoStageErrorSuberrorsSerializer : GeneratedSerializer<CauseException> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dranenor.speedtestmobilereports.model.VideoStageErrorSuberrors", this, 1)

        init {
            // Marked optional, so input with no message is accepted and the message stays null.
            descriptor.addElement("message", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): CauseException {
        val descriptor = descriptor
        var message: String? = null
        val composite = decoder.beginStructure(descriptor)
        if (!composite.decodeSequentially()) {
            // bit n is set once element n has been decoded
            var bitmask = 0
            var decoding = true
            while (decoding) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // Only index 0 is known; any other index ends decoding with
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        message = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, message)
                        bitmask = bitmask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // The mask is 1 if a message element was read and 0 if it was absent.
            return CauseException(bitmask, message)
        }
        message = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
        composite.endStructure(descriptor)
        // The sequential path always reads the message, so its single bit is set.
        return CauseException(1, message)
    }

    override fun serialize(encoder: Encoder, value: CauseException) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        CauseException.write(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
