/*
 * Holds one video stage's measurements and converts them to and from JSON, either as a string or
 * as UTF-8 bytes in a ByteBuffer. Byte parsing decodes to a string and delegates to string
 * parsing, while toJson encodes the string form and copies it into a direct buffer.
 */
package com.dranenor.speedtest.sdk.result.video

import OKL.AssetUrl
import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class StageResult(
    @Serializable(with = StageTypeSerializer::class)
    var type: StageType,
    var url: AssetUrl,
    var colo: String? = null,
    var elapsedMs: Int? = null,
    var timeToFirstFrameMs: Int? = null,
    var stallMs: Int? = null,
    var stallRatio: Float? = null,
    var stallPercentage: Float? = null,
    var advanceCriteriaMet: Boolean? = null,
    var events: Array<StageEvent>,
    var error: StageError? = null,
    var video: String,
    var rendition: String? = null,
    var meanIndicatedBitrate: Int? = null,
    var renditionShifts: Int? = null,
    var startRendition: String? = null,
    var endRendition: String? = null,
    var majorityRendition: String? = null,
) {
    companion object {
        /**
         * Rewinds first so decoding starts at position zero whatever was read before; decoding
         * then leaves the caller's buffer position at its limit.
         */
        fun parse(json: ByteBuffer): StageResult {
            (json as Buffer).rewind()

            val string = StandardCharsets.UTF_8.decode(json).toString()
            return parse(string)
        }

        fun parse(json: String): StageResult {
            // A new Json instance, set up by JsonDecodeConfig, is built on every call.
            return Json { JsonDecodeConfig.config(this) }.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val jsonString = toJsonString()
        // The encoded buffer's limit is its byte count, while its backing array can be longer, so
        // the allocation below is sized by limit.
        val jsonBuffer = StandardCharsets.UTF_8.encode(jsonString)

        // Copy the encoded bytes into a direct buffer
        val buffer = ByteBuffer.allocateDirect(jsonBuffer.limit())
        BufferCopier.copy(jsonBuffer, buffer, jsonBuffer.array(), 0)

        return buffer
    }

    fun toJsonString(): String {
        // Output format is set by JsonEncodeConfig.
        return Json { JsonEncodeConfig.config(this) }.encodeToString(serializer(), this)
    }

}
