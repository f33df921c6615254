/*
 * Reads and writes StageEvent as a structure of five optional, nullable elements. Decoding
 * collects each element into a local and records which ones arrived in a bit mask. It then passes
 * the values and the mask to the StageEvent constructor, which decides what absent elements mean.
 * Encoding hands the element writing to StageEvent's own write method between beginStructure and
 * endStructure.
 */
package OKL

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
@InternalSerializationApi
object VideoStageEventSerializer : GeneratedSerializer<StageEvent> {
    /**
     * Every element is marked optional, so the input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dranenor.speedtestmobilereports.model.VideoStageEvent", this, 5).apply {
        addElement("type", true)
        addElement("elapsedMs", true)
        addElement("bitrate", true)
        addElement("rendition", true)
        addElement("startTimestamp", true)
    }
    /**
     * The order here must match element indices 0 to 4 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VideoStageEventTypeSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable)
    override fun deserialize(decoder: Decoder): StageEvent {
        var type: VideoStageEventType? = null
        var elapsedMs: Int? = null
        var bitrate: Int? = null
        var rendition: String? = null
        var startTimestamp: Long? = null
        // Bit n is set once element n has been read; for example, type and bitrate alone give 1 or
        // 4 = 5.
        var seenMask: Int = 0
        val input = decoder.beginStructure(descriptor)
        // In sequential mode the decoder supplies every element in order, so all five bits are set
        // at once: 31 is 1+2+4+8+16.
        if (input.decodeSequentially()) {
            type = input.decodeNullableSerializableElement(descriptor, 0, VideoStageEventTypeSerializer)
            elapsedMs = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer)
            bitrate = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer)
            rendition = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            startTimestamp = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer)
            seenMask = 31
        } else {
            while (true) {
                // Returns -1 once no elements remain, which ends the loop.
                val index = input.decodeElementIndex(descriptor)
                if (index == -1) break
                when (index) {
                    0 -> {
                        // The earlier value is passed in, so a key that appears twice is decoded
                        // against it; for these simple types the later occurrence replaces it.
                        type = input.decodeNullableSerializableElement(descriptor, 0, VideoStageEventTypeSerializer, type)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        elapsedMs = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, elapsedMs)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        bitrate = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, bitrate)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        rendition = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, rendition)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        startTimestamp = input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, startTimestamp)
                        seenMask = seenMask or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes the structure opened above and must run after every element has been
        // read.
        input.endStructure(descriptor)
        return StageEvent(seenMask, type, elapsedMs, bitrate, rendition, startTimestamp)
    }
    override fun serialize(encoder: Encoder, value: StageEvent) {
        val output = encoder.beginStructure(descriptor)
        // write$Self emits the fields into the structure that is already open, and closing it
        // stays here.
        StageEvent.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
