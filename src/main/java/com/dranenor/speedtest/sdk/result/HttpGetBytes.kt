/*
 * Holds the header and body byte counts of an HTTP GET and converts them to and from UTF-8 JSON,
 * by the same steps as HttpGet.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class HttpGetBytes(
    var headers : Long,
    var body : Long
){
    companion object {

        fun parse(json: String): HttpGetBytes {
            // Both counts have no default, so JSON missing either key fails to decode.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }

        fun parse(json: ByteBuffer): HttpGetBytes {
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
        return Json { encodeDefaults = true }.encodeToString(Companion.serializer(), this)
    }
}
