package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import com.dranenor.speedtest.sdk.result.video.VideoResult
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

@Serializable
data class Result(
    /** Generated unique identifier for the test */
    var guid: String,

    /** App related information */
    var app: AppData,

    /** Information about the device */
    var device: JsonObject,

    /** Config information */
    var config: Config,

    /** User information */
    var user: JsonObject,

    /** Upload throughput test results */
    var upload: Upload? = null,

    /** Download throughput test results */
    var download: Transfer? = null,

    /** Latency test results */
    var latency: Latency? = null,

    /** Packet loss test results */
    var packetLoss: PacketLoss? = null,

    /** HTTP GET test results */
    var httpGet: HttpGet? = null,

    /** Server selection data */
    var serverSelection: ServerSelection? = null,

    /** Traceroute data */
    var traceroute: Traceroutes? = null,

    /** Any supplemental data. */
    var supplementalData: JsonObject? = null,

    /** Information about the testing starting event */
    var start: JsonObject,

    /** Information about the testing ending event */
    var end: JsonObject? = null,

    /** Result upload information, serialized under the name "save" */
    @SerialName("save")
    var resultUpload: ResultUpload? = null,

    /** List of events. */
    var events: JsonArray? = null,

    /** Video test results */
    var video: VideoResult? = null,
)
{
    companion object
    {
        /**
         * Parse the json into a Result class.
         * @param json - json representation of a Result
         * @return [Result] object*
         */
        fun parse(json: String): Result {
            // Parsing and serializing use different Json configurations, so a round trip through
            // toJsonString and parse can differ in its settings.
            return Json(builderAction = DefaultJsonConfig).decodeFromString(serializer(), json)
        }

        /**
         * Parse the json into a Result class.
         * @param json - json byte buffer representation of a Result
         * @return [Result] object
         */
        fun parse(json: ByteBuffer): Result {
            (json as Buffer).rewind()
            // Rewinding first makes the whole buffer decode from position 0, regardless of how far
            // earlier reads advanced it. The cast to Buffer calls the base rewind() method
            // directly.
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
    }

    /**
     * Serialize a [Result] object to a json string
     *
     * @return json string
     */
    fun toJsonString(): String {
        // Serializes with the JsonConfigLambda settings, while parse reads with DefaultJsonConfig.
        return Json(builderAction = JsonConfigLambda).encodeToString(serializer(), this)
    }

    /**
     * Serialize a [Result] object to a json byte buffer
     *
     * @return json byte buffer
     */
    fun toJson(): ByteBuffer {
        // The encoded buffer's limit marks the end of the valid bytes. Its backing array can be
        // longer, so the limit, not the array length, sizes the copy.
        val part = StandardCharsets.UTF_8.encode(toJsonString())
        // A direct buffer is allocated at exactly the encoded length, giving the caller a buffer
        // with no spare capacity.
        val buffer =  ByteBuffer.allocateDirect(part.limit())
        // The source's backing array is passed as well. This relies on
        // StandardCharsets.UTF_8.encode returning a heap buffer.
        BufferCopier.copyBuffer(part, buffer, part.array(), 0)
        return buffer
    }
}
