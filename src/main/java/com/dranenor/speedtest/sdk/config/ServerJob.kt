/*
 * Converts a server job configuration to and from JSON text with kotlinx.serialization, and also
 * carries that text as UTF-8 bytes in a direct ByteBuffer. Parsing a ByteBuffer decodes its bytes
 * to a string and hands it to the string parser, so both input paths share one decoder setup.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class ServerJob (
    var background          : Boolean? = null,
    var trigger             : ServerTrigger? = null,
    var isPaused            : Boolean,
    var save                : ServerJobSave? = null,
    var speedtest           : JsonObject? = null,
    var videotest           : JsonObject? = null,
    var signalScan          : ServerJobSignalScan? = null
) {
    // Convert Object to JSON String
    fun toJsonString() : String {
        // The default Json instance leaves out properties still equal to their defaults, so null
        // fields are omitted from the output.
        return Json.encodeToString(this)
    }

    // Convert Object to JSON ByteBuffer
    fun toJson() : ByteBuffer {
        val srcByteBuffer = StandardCharsets.UTF_8.encode(this.toJsonString())
        // Sized from the encoded byte limit rather than the string length, because multibyte UTF-8
        // characters take more than one byte.
        val dstByteBuffer = ByteBuffer.allocateDirect(srcByteBuffer.limit())
        BufferCopier.copy(srcByteBuffer,dstByteBuffer, srcByteBuffer.array(), 0)
        return dstByteBuffer
    }

    companion object {
        // Convert JSON String to Object
        fun parse(json: String): ServerJob {
            return Json{
                // isPaused has no default, so JSON without it fails to decode.
                explicitNulls = true
            }.decodeFromString(json)
        }

        // Convert JSON Byte Buffer to Object
        fun parse(json: ByteBuffer): ServerJob {
            // Resets the position to zero so the whole buffer up to its limit is decoded, even
            // after earlier reads.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        } 
    }
}
