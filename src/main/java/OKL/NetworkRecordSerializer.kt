package OKL

import com.dranenor.speedtestengine.reporting.models.ReportingJson
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

/**
 * Writes a service state record (NetworkRecord) inside a kotlinx JSON event as the same object the
 * reporting Gson (ReportingJson) writes, and reads it back through ReportingJson. JSON formats only.
 */
object NetworkRecordSerializer : KSerializer<NetworkRecord> {
    /**
     * Uses JsonElement's descriptor, so only a JSON encoder or decoder can use this serializer.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: NetworkRecord) {
        // ReportingJson writes the record as text, which is parsed into a tree and embedded as an
        // object, not as a string.
        encoder.encodeSerializableValue(JsonElement.serializer(), Json.parseToJsonElement(ReportingJson.toJson(value)))
    }

    override fun deserialize(decoder: Decoder): NetworkRecord {
        val json = decoder.decodeSerializableValue(JsonElement.serializer()).toString()
        // The tree is printed back to text for org.json, so the field names must be the ones
        // ReportingJson reads.
        return ReportingJson.fromJson(JSONObject(json), NetworkRecord::class.java)
    }
}
