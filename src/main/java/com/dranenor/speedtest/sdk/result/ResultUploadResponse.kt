/*
 * Models the JSON reply to a result upload and converts it between UTF-8 bytes, strings and
 * objects through kotlinx serialization, with unknown keys ignored when decoding.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
data class ResultUploadResponse(
    var guid: String? = null,
    var error: Array<String>? = null,
    var save: JsonObject? = null,
    var status: ResultUploadStatusCode
) {
    companion object {
        /**
         * Rewinds first so decoding covers the whole buffer from position 0 to its limit, even if
         * it was read before; decoding leaves the position at the limit.
         */
        fun parse(json: ByteBuffer): ResultUploadResponse {
            (json as java.nio.Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        /**
         * Fails when status is absent, since it has no default; extra keys in the input are
         * skipped.
         */
        fun parse(json: String): ResultUploadResponse {
            return Json {
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), json)
        }
    }

    override fun toString() =
        "ResultUploadResponse(guid=${guid}, error=${Arrays.toString(error)}, save=${save}, status=${status})"

    fun toJson(): ByteBuffer {
        // kotlinx encodes to a String, so its UTF-8 bytes are copied into a direct buffer
        val jsonString = toJsonString()
        val utf8Buffer = StandardCharsets.UTF_8.encode(jsonString)
        val jsonBuffer = ByteBuffer.allocateDirect(utf8Buffer.limit())
        BufferCopier.copy(utf8Buffer, jsonBuffer, utf8Buffer.array(), 0)
        return jsonBuffer
    }

    fun toJsonString(): String {
        return Json {
            ignoreUnknownKeys = true
        }.encodeToString(ResultUploadResponse.serializer(), this)
    }
}
