/*
 * Holds a video width and height in pixels and converts it to and from JSON as a String or as
 * UTF-8 bytes; the ByteBuffer methods wrap the String ones.
 */
package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class Resolution(
    var widthPx: Int,
    var heightPx: Int,
) {
    companion object {
        fun parse(json: ByteBuffer): Resolution {
            // Rewinding makes decoding start at index 0 whatever position the caller left.
            json.rewind()
            val jsonStr = StandardCharsets.UTF_8.decode(json).toString()
            return parse(jsonStr)
        }

        fun parse(json: String): Resolution {
            return Json { isLenient = true }.decodeFromString(serializer(), json)
        }

    }

    fun toJson(): ByteBuffer {
        val jsonStrBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized to the encoded byte count, e.g. 32 bytes for {"widthPx":1920,"heightPx":1080}.
        val buffer = ByteBuffer.allocateDirect(jsonStrBuffer.limit())
        BufferCopier.copy(jsonStrBuffer, buffer, jsonStrBuffer.array(), 0)
        return buffer
    }

    fun toJsonString(): String {
        return Json { isLenient = true }.encodeToString(Resolution.serializer(), this)
    }

}
