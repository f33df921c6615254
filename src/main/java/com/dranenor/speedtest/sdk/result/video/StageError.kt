/*
 * Describes a failed stage by its type, a message and optional nested sub-errors, and converts it
 * to and from JSON as a String or as UTF-8 bytes; the ByteBuffer methods wrap the String ones.
 */
package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class StageError(
    var type: StageErrorType,
    var message: String,
    var subErrors: Array<SubError>? = null
) {
    companion object {
        fun parse(json: ByteBuffer): StageError {
            json.rewind()
            val jsonStr = StandardCharsets.UTF_8.decode(json).toString()
            return parse(jsonStr)
        }

        fun parse(json: String): StageError {
            return Json { isLenient = true }.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val jsonStrBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        val buffer = ByteBuffer.allocateDirect(jsonStrBuffer.limit())
        BufferCopier.copy(jsonStrBuffer, buffer, jsonStrBuffer.array(), 0)
        return buffer
    }

    fun toJsonString(): String {
        return Json { isLenient = true }.encodeToString(StageError.serializer(), this)
    }

}
