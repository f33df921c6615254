package OKL

import com.dranenor.speedtestengine.reporting.models.telephony.SimSlotRecord
import com.google.gson.Gson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Writes a telephony display info record (SimSlotRecord) inside a kotlinx JSON event as the same
 * object its own Gson type adapter writes ("class", "networkType", "overrideNetworkType"), and
 * reads it back through that adapter. JSON formats only.
 */
object TelephonyDisplayInfoSerializer : KSerializer<SimSlotRecord> {
    /**
     * One adapter is built once and used in both directions, so writing and reading agree on the
     * field names.
     */
    private val adapter = SimSlotRecord.createTypeAdapter(Gson())

    /**
     * Described as a JsonElement, so only JSON encoders and decoders can use this serializer.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SimSlotRecord) {
        // The Gson text is parsed into a JsonElement so the record nests as an object, not as a
        // quoted string.
        encoder.encodeSerializableValue(JsonElement.serializer(), Json.parseToJsonElement(adapter.toJson(value)))
    }

    override fun deserialize(decoder: Decoder): SimSlotRecord {
        // The element is turned back into JSON text because the Gson adapter reads text.
        return adapter.fromJson(decoder.decodeSerializableValue(JsonElement.serializer()).toString())
    }
}
