/*
 * Maps a JSON object with an optional androidId and required deviceGuid and advertisingId to and
 * from String and UTF-8 ByteBuffer forms. Both parse overloads end in the String one, and toJson
 * builds on toJsonString, so each direction uses the same lenient Json setup.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class DSARBody(
    var androidId: String? = null,
    var deviceGuid: String,
    var advertisingId: String,
) {
    companion object {
        /**
         * Decoding throws if the JSON has a key not declared here or lacks deviceGuid or
         * advertisingId, because only isLenient is set and ignoreUnknownKeys is left off.
         */
        fun parse(json: String): DSARBody =
            Json { isLenient = true }.decodeFromString<DSARBody>(json)
        fun parse(json: ByteBuffer): DSARBody {
            // Rewinding makes decoding start at index 0 and run to the limit, whatever position
            // the caller left.
            json.rewind()
            val data = StandardCharsets.UTF_8.decode(json).toString()
            return this.parse(data)
        }
    }

    fun toJson(): ByteBuffer {
        val str = this.toJsonString()
        val encodedWithBuffer = StandardCharsets.UTF_8.encode(
            str
        )
        val retBuffer: ByteBuffer = ByteBuffer.allocateDirect(
            encodedWithBuffer.limit()
        )
        // Copy the encoded bytes into the direct buffer
        BufferCopier.copy(
            encodedWithBuffer,
            retBuffer,
            encodedWithBuffer.array(),
            0
        )
        return retBuffer
    }
    fun toJsonString(): String {
        val serialiser = Json{isLenient = true }
        return  serialiser.encodeToString(this)
    }
}
