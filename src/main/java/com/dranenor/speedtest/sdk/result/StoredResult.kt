/*
 * Holds one stored speed-test result and converts it to and from JSON with kotlinx.serialization.
 * Writing goes from toJsonString through UTF-8 encoding into a direct ByteBuffer. Reading goes
 * from a ByteBuffer through UTF-8 decoding into the string parser, so both directions share one
 * text format.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.threeten.bp.ZonedDateTime
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * Fields without defaults must be present in parsed JSON or decoding fails. Nullable fields
 * default to null, and five fields use custom serializers for the date, the coordinate sources and
 * the connection types.
 */
@Serializable
data class StoredResult(
    var apiVersion: Short,
    var appName: String,
    var appVersion: String,
    var countryName: String,
    var device: String,
    var downloadMbps: Double? = null,
    var endLatitude: Float,
    @Serializable(with = CoordinateSourceSerializer::class)
    var endLocationType: CoordinateSource,
    var endLongitude: Float,
    var guid: String,
    var ipAddress: String,
    var ispName: String,
    var jitter: Float? = null,
    var latency: Float? = null,
    var manufacturer: String,
    var mcc: Int? = null,
    var mnc: Int? = null,
    var model: String,
    var networkOperatorName: String? = null,
    var plossRecv: Short? = null,
    var plossSent: Short? = null,
    var ploss: Float? = null,
    @Serializable(with = StoredResultConnectionTypeSerializer::class)
    var postConnectionType: StoredResultConnectionType,
    @Serializable(with = StoredResultConnectionTypeSerializer::class)
    var preConnectionType: StoredResultConnectionType,
    var regionName: String,
    @Serializable(with = ZonedDateTimeSerializer::class)
    var resultDate: ZonedDateTime,
    var sdkVersion: String,
    var serverId: Int,
    var serverName: String,
    var serverSponsorName: String,
    var simMcc: Int? = null,
    var simMnc: Int? = null,
    var simOperatorName: String? = null,
    var startLatitude: Float,
    @Serializable(with = CoordinateSourceSerializer::class)
    var startLocationType: CoordinateSource,
    var startLongitude: Float,
    var supplementalData: JsonObject? = null,
    var uploadMbps: Double? = null,
    var formattedAddress: String? = null,
    var placeName: String? = null,
    var placeType: String? = null,
    var subregion: String? = null,
    var subSubregion: String? = null,
    var postalCode: String? = null
) {
    fun toJson(): ByteBuffer {
        val source = StandardCharsets.UTF_8.encode(toJsonString())
        // The direct buffer is sized to the limit of the encoded buffer, so it has room for
        // exactly the UTF-8 bytes of the JSON text.
        val dest = ByteBuffer.allocateDirect(source.limit())

        // copy the encoded bytes into the direct buffer
        BufferCopier.copy(source, dest, source.array(), 0)

        return dest
    }

    fun toJsonString(): String {
        // encodeDefaults writes null-defaulted fields as explicit nulls instead of dropping them,
        // so every key appears in the output.
        return Json { encodeDefaults = true }.encodeToString(
            StoredResult.serializer(), this)
    }

    companion object {
        fun parse(json: String): StoredResult {
            // Unknown keys are skipped, so JSON that carries extra fields still parses.
            return Json { ignoreUnknownKeys = true }.decodeFromString(StoredResult.serializer(), json)
        }

        fun parse(json: ByteBuffer): StoredResult {
            // Rewinding sets the position to zero, so the whole buffer up to its limit is decoded
            // even if it was read before.
            json.rewind()
            val decoded = StandardCharsets.UTF_8.decode(json)
            return parse(decoded.toString())
        }
    }

}
