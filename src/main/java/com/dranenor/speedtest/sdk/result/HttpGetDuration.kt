/*
 * Holds an HTTP GET's total duration plus optional per-stage durations, and converts it to and
 * from JSON; byte-buffer input is rewound and UTF-8 decoded, then handed to the string parser.
 */
package com.dranenor.speedtest.sdk.result

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class HttpGetDuration(
    var total: Long,
    var dnsResolution: Long? = null,
    var proxySelect: Long? = null,
    var socketConnect: Long? = null,
    var secureSocketConnect: Long? = null,
    var requestHeader: Long? = null,
    var responseHeader: Long? = null,
    var responseBody: Long? = null,
) {

    companion object {

        fun parse(json: ByteBuffer): HttpGetDuration {
            (json as Buffer).rewind()
            val jsonString = StandardCharsets.UTF_8.decode(json).toString()
            return parse(jsonString)
        }

        fun parse(json: String): HttpGetDuration {
            // Unknown keys are skipped; a missing total makes decoding throw.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }

    // Copies the UTF-8 encoded JSON into a direct buffer.
    fun toJson(): ByteBuffer {
        val encoded: ByteBuffer = StandardCharsets.UTF_8.encode(this.toJsonString())
        val json = ByteBuffer.allocateDirect(encoded.limit())
        json.put(encoded.array(), 0, encoded.limit())
        return json
    }

    fun toJsonString(): String {
        // With encodeDefaults, null stages are still written, so every key appears.
        return Json { encodeDefaults = true }.encodeToString(HttpGetDuration.serializer(), this)
    }
}
