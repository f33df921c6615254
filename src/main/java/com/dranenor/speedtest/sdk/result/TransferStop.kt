/*
 * Holds one transfer measurement and converts it to and from JSON, as a String or a UTF-8 byte
 * buffer; the buffer paths wrap the String ones.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * JSON keys are speed, elapsed and bytes, not the property names.
 */
@Serializable
data class TransferStop(
    @SerialName("speed") var speedKbps: Long,
    @SerialName("elapsed") var elapsedMillis: Long,
    @SerialName("bytes") var bytesTransferred: Long
) {
    fun toJson(): ByteBuffer {
        val encoded = StandardCharsets.UTF_8.encode(toJsonString())
        val buffer = ByteBuffer.allocateDirect(encoded.limit())
        // Fills the direct buffer with the encoded JSON bytes
        BufferCopier.copy(encoded, buffer, encoded.array(), 0)
        return buffer
    }

    fun toJsonString(): String = Json { encodeDefaults = true }.encodeToString(serializer(), this)

    companion object {
        fun parse(json: ByteBuffer): TransferStop {
            // Rewinding sets position to zero so decoding starts at the first byte even if the
            // buffer was read before; the limit is kept.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): TransferStop {
            // Extra JSON keys are skipped instead of failing the parse.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
