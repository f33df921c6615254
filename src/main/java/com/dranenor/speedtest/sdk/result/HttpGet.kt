/*
 * Converts an HTTP GET result to and from UTF-8 JSON; the ByteBuffer parse decodes text then
 * defers to the string parse, and toJson encodes the output of toJsonString.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.ZonedDateTime

@Serializable
data class HttpGet(
    @Serializable(with=ZonedDateTimeSerializer::class)
    var timestamp : ZonedDateTime,
    var bytes : HttpGetBytes? = null,
    var durationMs : HttpGetDuration? = null,
    var error : DranenorError? = null
) {
    companion object {

        fun parse(json: String): HttpGet {
            // Unknown keys are skipped, but a missing timestamp makes decoding throw, as it has no
            // default.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }

        fun parse(json: ByteBuffer): HttpGet {
            (json as Buffer).rewind()
            val text = StandardCharsets.UTF_8.decode(json).toString()
            return parse(text)
        }
    }

    fun toJson() : ByteBuffer {
        val encoded = StandardCharsets.UTF_8.encode(toJsonString())
        // Copy the encoded JSON into a direct buffer
        val direct = ByteBuffer.allocateDirect(encoded.limit())
        BufferCopier.copy(encoded, direct, encoded.array(), 0)
        return direct
    }

    fun toJsonString() : String {
        // encodeDefaults writes null bytes, durationMs and error explicitly instead of omitting
        // them.
        return Json { encodeDefaults = true }.encodeToString(Companion.serializer(), this)
    }
}
