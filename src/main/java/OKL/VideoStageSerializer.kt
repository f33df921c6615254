/*
 * Converts VideoStage values to and from kotlinx.serialization formats under a fixed 20-element
 * schema in which only type is required. When the format allows, decoding reads every element in
 * index order. Otherwise it loops over the element indices the input yields, records each one in a
 * bit mask, and passes that mask to the VideoStage constructor with the values. Encoding is handed
 * to VideoStage.writeSelf inside one structure. The descriptor's element order, the
 * childSerializers order and the decode indices must stay aligned, because an element is
 * identified only by its position.
 */
package OKL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer, so besides serialize and deserialize it exposes childSerializers
 * for the element types.
 */
object VideoStageSerializer : GeneratedSerializer<VideoStage> {
    /**
     * The element count of 20 must match the addElement calls below. The second argument of each
     * call marks whether that element may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dranenor.speedtestmobilereports.model.VideoStage", this, 20).apply {
            // type, at index 0, is the one element declared non-optional.
            addElement("type", false)
            // Every element from url onward is optional, so an input holding only type yields seen
            // = 0x1 and leaves the other 19 to the constructor.
            addElement("url", true)
            addElement("colo", true)
            addElement("elapsedMs", true)
            addElement("timeToFirstFrameMs", true)
            addElement("stallMs", true)
            addElement("stallRatio", true)
            addElement("stallPercentage", true)
            addElement("advanceCriteriaMet", true)
            addElement("meanBitrate", true)
            addElement("events", true)
            addElement("avPlayerAccessLog", true)
            addElement("error", true)
            addElement("video", true)
            addElement("rendition", true)
            addElement("meanIndicatedBitrate", true)
            addElement("renditionShifts", true)
            addElement("startRendition", true)
            addElement("endRendition", true)
            addElement("majorityRendition", true)
        }

    /**
     * Serializers are listed in element index order. Index 0 is not wrapped in nullable, which
     * matches type being decoded as a non-null element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VideoStageTypeSerializer,
        StageUrlSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        FloatSerializer.nullable,
        FloatSerializer.nullable,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        ReferenceArraySerializer(StageEvent::class, VideoStageEventSerializer).nullable,
        ReferenceArraySerializer(AvPlayerLogEntry::class, AvPlayerLogEntrySerializer).nullable,
        VideoErrorSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): VideoStage {
        val descriptor = descriptor
        // Each beginStructure is paired with an endStructure on both return paths.
        val beginStructure = decoder.beginStructure(descriptor)

        // Fast path for formats that guarantee every element in order. decodeElementIndex is never
        // called here, and null is passed as each previous value.
        if (beginStructure.decodeSequentially()) {
            // Only type uses decodeSerializableElement; the other nineteen elements use the
            // nullable variant.
            val type = beginStructure.decodeSerializableElement(descriptor, 0, VideoStageTypeSerializer, null)
            val url = beginStructure.decodeNullableSerializableElement(descriptor, 1, StageUrlSerializer, null)
            val colo = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            val elapsedMs = beginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer, null)
            val timeToFirstFrameMs = beginStructure.decodeNullableSerializableElement(descriptor, 4, IntSerializer, null)
            val stallMs = beginStructure.decodeNullableSerializableElement(descriptor, 5, IntSerializer, null)
            val stallRatio = beginStructure.decodeNullableSerializableElement(descriptor, 6, FloatSerializer, null)
            val stallPercentage = beginStructure.decodeNullableSerializableElement(descriptor, 7, FloatSerializer, null)
            val advanceCriteriaMet = beginStructure.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, null)
            val meanBitrate = beginStructure.decodeNullableSerializableElement(descriptor, 9, IntSerializer, null)
            // A new ReferenceArraySerializer is built for each array element decoded, here and in
            // the loop below.
            val events = beginStructure.decodeNullableSerializableElement(descriptor, 10, ReferenceArraySerializer(StageEvent::class, VideoStageEventSerializer), null)
            val avPlayerAccessLog = beginStructure.decodeNullableSerializableElement(descriptor, 11, ReferenceArraySerializer(AvPlayerLogEntry::class, AvPlayerLogEntrySerializer), null)
            val error = beginStructure.decodeNullableSerializableElement(descriptor, 12, VideoErrorSerializer, null)
            val video = beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer, null)
            val rendition = beginStructure.decodeNullableSerializableElement(descriptor, 14, StringSerializer, null)
            val meanIndicatedBitrate = beginStructure.decodeNullableSerializableElement(descriptor, 15, IntSerializer, null)
            val renditionShifts = beginStructure.decodeNullableSerializableElement(descriptor, 16, IntSerializer, null)
            val startRendition = beginStructure.decodeNullableSerializableElement(descriptor, 17, StringSerializer, null)
            val endRendition = beginStructure.decodeNullableSerializableElement(descriptor, 18, StringSerializer, null)
            val majorityRendition = beginStructure.decodeNullableSerializableElement(descriptor, 19, StringSerializer, null)

            // 0xFFFFF is 2^20 - 1, which has bits 0 through 19 set, so the mask marks every
            // element as present.
            beginStructure.endStructure(descriptor)
            // all 20 elements were read
            return VideoStage(
                0xFFFFF,
                type,
                url,
                colo,
                elapsedMs,
                timeToFirstFrameMs,
                stallMs,
                stallRatio,
                stallPercentage,
                advanceCriteriaMet,
                meanBitrate,
                events,
                avPlayerAccessLog,
                error,
                video,
                rendition,
                meanIndicatedBitrate,
                renditionShifts,
                startRendition,
                endRendition,
                majorityRendition
            )
        }

        // bit i is set once element i has been read; the constructor fills in the rest
        var seen = 0
        // Each variable starts as null and is passed back as previousValue if its index appears
        // again, so a repeated key is decoded with the earlier value supplied.
        var type: VideoStageType? = null
        var url: StageUrl? = null
        var colo: String? = null
        var elapsedMs: Int? = null
        var timeToFirstFrameMs: Int? = null
        var stallMs: Int? = null
        var stallRatio: Float? = null
        var stallPercentage: Float? = null
        var advanceCriteriaMet: Boolean? = null
        var meanBitrate: Int? = null
        var events: Array<StageEvent>? = null
        var avPlayerAccessLog: Array<AvPlayerLogEntry>? = null
        var error: ErrorReport? = null
        var video: String? = null
        var rendition: String? = null
        var meanIndicatedBitrate: Int? = null
        var renditionShifts: Int? = null
        var startRendition: String? = null
        var endRendition: String? = null
        var majorityRendition: String? = null

        // decodeElementIndex yields -1 when the structure is finished. Any other index outside 0
        // to 19 reaches the else branch and throws UnknownFieldException.
        while (true) {
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // type is decoded as non-null, but if the input omits it, the variable stays
                    // null and bit 0 stays clear. What happens then is decided by the VideoStage
                    // constructor.
                    type = beginStructure.decodeSerializableElement(descriptor, index, VideoStageTypeSerializer, type)
                    // Each case sets bit 1 shl index; for example, index 10 sets 0x400. Input
                    // carrying only type, url and elapsedMs ends with seen = 0x1 or 0x2 or 0x8 =
                    // 0xB.
                    seen = seen or 0x1
                }
                1 -> {
                    url = beginStructure.decodeNullableSerializableElement(descriptor, index, StageUrlSerializer, url)
                    seen = seen or 0x2
                }
                2 -> {
                    colo = beginStructure.decodeNullableSerializableElement(descriptor, index, StringSerializer, colo)
                    // As with every nullable element, an explicit null in the input still sets its
                    // bit. Only an absent element leaves its bit clear.
                    seen = seen or 0x4
                }
                3 -> {
                    elapsedMs = beginStructure.decodeNullableSerializableElement(descriptor, index, IntSerializer, elapsedMs)
                    seen = seen or 0x8
                }
                4 -> {
                    timeToFirstFrameMs = beginStructure.decodeNullableSerializableElement(descriptor, index, IntSerializer, timeToFirstFrameMs)
                    seen = seen or 0x10
                }
                5 -> {
                    stallMs = beginStructure.decodeNullableSerializableElement(descriptor, index, IntSerializer, stallMs)
                    seen = seen or 0x20
                }
                6 -> {
                    stallRatio = beginStructure.decodeNullableSerializableElement(descriptor, index, FloatSerializer, stallRatio)
                    seen = seen or 0x40
                }
                7 -> {
                    stallPercentage = beginStructure.decodeNullableSerializableElement(descriptor, index, FloatSerializer, stallPercentage)
                    seen = seen or 0x80
                }
                8 -> {
                    advanceCriteriaMet = beginStructure.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, advanceCriteriaMet)
                    seen = seen or 0x100
                }
                9 -> {
                    meanBitrate = beginStructure.decodeNullableSerializableElement(descriptor, index, IntSerializer, meanBitrate)
                    seen = seen or 0x200
                }
                10 -> {
                    events = beginStructure.decodeNullableSerializableElement(descriptor, index, ReferenceArraySerializer(StageEvent::class, VideoStageEventSerializer), events)
                    seen = seen or 0x400
                }
                11 -> {
                    avPlayerAccessLog = beginStructure.decodeNullableSerializableElement(descriptor, index, ReferenceArraySerializer(AvPlayerLogEntry::class, AvPlayerLogEntrySerializer), avPlayerAccessLog)
                    seen = seen or 0x800
                }
                12 -> {
                    error = beginStructure.decodeNullableSerializableElement(descriptor, index, VideoErrorSerializer, error)
                    seen = seen or 0x1000
                }
                13 -> {
                    video = beginStructure.decodeNullableSerializableElement(descriptor, index, StringSerializer, video)
                    seen = seen or 0x2000
                }
                14 -> {
                    rendition = beginStructure.decodeNullableSerializableElement(descriptor, index, StringSerializer, rendition)
                    seen = seen or 0x4000
                }
                15 -> {
                    meanIndicatedBitrate = beginStructure.decodeNullableSerializableElement(descriptor, index, IntSerializer, meanIndicatedBitrate)
                    seen = seen or 0x8000
                }
                16 -> {
                    renditionShifts = beginStructure.decodeNullableSerializableElement(descriptor, index, IntSerializer, renditionShifts)
                    // Indices 16 to 19 use bits 0x10000 to 0x80000, the top four bits of the
                    // 20-bit mask.
                    seen = seen or 0x10000
                }
                17 -> {
                    startRendition = beginStructure.decodeNullableSerializableElement(descriptor, index, StringSerializer, startRendition)
                    seen = seen or 0x20000
                }
                18 -> {
                    endRendition = beginStructure.decodeNullableSerializableElement(descriptor, index, StringSerializer, endRendition)
                    seen = seen or 0x40000
                }
                19 -> {
                    majorityRendition = beginStructure.decodeNullableSerializableElement(descriptor, index, StringSerializer, majorityRendition)
                    seen = seen or 0x80000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is ended only after the loop sees -1, and before the VideoStage is built.
        beginStructure.endStructure(descriptor)
        // The mask comes first, then the values in descriptor order. A present null and an absent
        // element both leave a variable null, so seen is the only record of which elements the
        // input actually held.
        return VideoStage(
            seen,
            type,
            url,
            colo,
            elapsedMs,
            timeToFirstFrameMs,
            stallMs,
            stallRatio,
            stallPercentage,
            advanceCriteriaMet,
            meanBitrate,
            events,
            avPlayerAccessLog,
            error,
            video,
            rendition,
            meanIndicatedBitrate,
            renditionShifts,
            startRendition,
            endRendition,
            majorityRendition
        )
    }

    /**
     * Opens one structure, lets VideoStage.writeSelf write the elements, and then closes it.
     * writeSelf receives the same descriptor that deserialize uses for its indices.
     */
    override fun serialize(encoder: Encoder, value: VideoStage) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)

        VideoStage.writeSelf(value, beginStructure, descriptor)

        beginStructure.endStructure(descriptor)
    }
}
