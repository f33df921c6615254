package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.ZonedDateTime

@Serializable
data class Transfer(
    /**
     * When this transfer result was recorded
     */
    @Serializable(with = ZonedDateTimeSerializer::class)
    var timestamp: ZonedDateTime? = null,

    /**
     * Time in microseconds the transfer took
     */
    @SerialName("duration")
    var durationMicros: Long,

    /**
     * Sum of all connections' end speeds in Kbps
     */
    @SerialName("speed")
    var speedKbps: Long,

    /**
     * Sum of all completed bytes for all connections for the transfer
     */
    @SerialName("bytes")
    var bytesTransferred: Long,

    /**
     * Count of connections that resulted with an error
     */
    var failedConnections: Long,

    /**
     * Sum of all end speeds at the halfway point in Kbps
     */
    @SerialName("incompleteSpeed")
    var incompleteSpeedKbps: Long? = null,

    /**
     * Sum of all byte results at half-way for each of the connections
     */
    var incompleteBytes: Long? = null,

    /**
     * Portion of the connections that met the progress mark used for the test
     */
    var incompleteProgress: Double? = null,

    /**
     * Scaling info for the transfer
     */
    var scaling: TransferScaling? = null,

    /**
     * Details about why the transfer was stopped early
     */
    var stop: TransferStop? = null,

    /**
     * If the transfer encountered an error this is the error report
     */
    var error: DranenorError? = null,

    /**
     * Tick results for each connection during the transfer
     */
    var connectionTicks: Array<ConnectionSnapshot>,

    /**
     * Service state reported during the test
     */
    var midTestServiceState: ServiceStateReport? = null
) {

    fun toJson(): ByteBuffer {
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        // A direct buffer is sized to the encoded byte count (limit), not the backing array's
        // capacity, so any spare bytes left by the encoder are not copied out.
        val jsonBuffer = ByteBuffer.allocateDirect(buffer.limit())
        BufferCopier.copy(buffer, jsonBuffer, buffer.array(), 0)
        return jsonBuffer
    }

    fun toJsonString(): String {
        // Default Json settings, so fields left at their default values are omitted from the
        // output.
        return Json { }.encodeToString(serializer(), this)
    }

    companion object {
        fun parse(json: ByteBuffer): Transfer {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        /**
         * Unknown keys are ignored so JSON carrying extra fields still parses; missing required
         * fields such as duration, speed, bytes, failedConnections or connectionTicks still fail.
         */
        fun parse(json: String): Transfer {
            return Json {
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), json)
        }
    }
}
