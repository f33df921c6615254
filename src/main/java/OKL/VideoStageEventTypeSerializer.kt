/*
 * Converts VideoStageEventType to and from a format's enum encoding. Serialize writes the
 * constant's ordinal against a nine-name descriptor, and deserialize reads an index back and picks
 * the constant at that position from copyValues, so the same position links both directions.
 */
package OKL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Encodes VideoStageEventType by ordinal, so the element order here must match the enum constant order
 * exactly.
 */
internal object VideoStageEventTypeSerializer : GeneratedSerializer<VideoStageEventType> {
    override val descriptor: SerialDescriptor =
        EnumDescriptor("com.dranenor.speedtestmobilereports.model.VideoStageEvent.Type", 9).apply {
            // The false flag marks each name as not optional.
            addElement("cancel", false)
            addElement("complete", false)
            addElement("failure", false)
            addElement("firstFrame", false)
            addElement("preplayBuffer", false)
            addElement("renditionShift", false)
            addElement("resume", false)
            addElement("stalling", false)
            addElement("start", false)
        }

    override fun deserialize(decoder: Decoder): VideoStageEventType {
        // An index outside the enum range makes get throw.
        return VideoStageEventType.copyValues().get(decoder.decodeEnum(descriptor))
    }

    override fun serialize(encoder: Encoder, value: VideoStageEventType) {
        // The first constant, ordinal 0, is written as element 0, which this descriptor names
        // cancel.
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // An enum has no child elements, so there are no child serializers to list.
        return emptyArray()
    }
}
