/*
 * Converts a result-upload record to and from JSON, either as a UTF-8 string or as a byte buffer.
 * The buffer parser decodes the bytes to a string and hands it to the string parser, and toJson
 * builds its buffer from toJsonString.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ResultUpload(
    var response: ResultUploadResponse? = null,
    var errors: Array<@Serializable(with = ErrorTypeSerializer::class) ErrorType>,
    var httpStatusCode: Int,
    var didSucceed: Boolean
) {
    companion object {
        fun parse(json: ByteBuffer): ResultUpload
        {
            // Rewind sets the position to zero without moving the limit, so a buffer that was
            // already read is still decoded from its start.
            json.rewind()
            val str = StandardCharsets.UTF_8.decode(json).toString()
            return parse(str)
        }

        fun parse(json: String): ResultUpload
        {
            // Unknown keys are skipped. Errors, httpStatusCode and didSucceed have no defaults, so
            // input that lacks any of them fails to decode.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer
    {
        val jsonString = toJsonString()
        val encoded = StandardCharsets.UTF_8.encode(jsonString)
        // The direct buffer's size comes from the encoded limit, which is the count of UTF-8
        // bytes.
        val buffer = ByteBuffer.allocateDirect(encoded.limit())
        BufferCopier.copy(encoded, buffer, encoded.array(), 0)
        return buffer
    }

    fun toJsonString(): String
    {
        // encodeDefaults writes response even when it is still null.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }


    override fun toString(): String {
        var str = "ResultUpload("
        str += "response=${response}, "
        // contentToString prints the array's elements rather than the array's identity.
        str += "errors=${errors.contentToString()}, "
        str += "httpStatusCode=${httpStatusCode}, "
        str += "didSucceed=${didSucceed}"
        str += ")"
        return str
    }
}
