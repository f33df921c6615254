/*
 * Holds packet-loss counters and a lost figure, and turns them into JSON and back, either as a
 * String or as UTF-8 bytes in a ByteBuffer.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class PacketLoss(
    var sent: Short,
    var received: Short,
    var maxIdReceived: Short,
    var duplicatePackets: Short,
    var lost: Double
)
    {

    fun toJson(): ByteBuffer {
        val jsonBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized to the encoded byte count, so the direct buffer holds exactly the JSON bytes.
        val byteBuffer = ByteBuffer.allocateDirect(jsonBuffer.limit())
        BufferCopier.copy(jsonBuffer, byteBuffer, jsonBuffer.array(), 0)
        return byteBuffer
    }

    fun toJsonString(): String =
        Json(builderAction = ResultJsonConfigurer.jsonConfig).encodeToString(serializer(), this)

    companion object {
        fun parse(json: ByteBuffer): PacketLoss {
            // Rewind so decoding starts at position zero even if the buffer was already read.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String) : PacketLoss =
            Json(builderAction = JsonBuilderConfig.defaultConfig).decodeFromString(serializer(), json)
    }
}
