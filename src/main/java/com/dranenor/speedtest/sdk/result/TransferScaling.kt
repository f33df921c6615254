/*
 * Holds the final connection count from transfer scaling and converts it to and from JSON, where
 * the field is named finalConns. toJson encodes the text from toJsonString as UTF-8 into a new
 * direct buffer. parse(ByteBuffer) rewinds its input, decodes it as UTF-8 and passes the text to
 * parse(String).
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Thread transfer scaling results from a Speedtest.
 */
@Serializable
public data class TransferScaling internal constructor(
    @SerialName("finalConns")
    public var finalConnections: Long
) {
    fun toJson(): ByteBuffer {
        val dataBb: ByteBuffer = UTF_8.encode(toJsonString())
        // The direct buffer is sized to dataBb.limit(), the count of encoded bytes, so it holds
        // exactly the JSON text.
        val data = ByteBuffer.allocateDirect(dataBb.limit())
        BufferCopier.copy(dataBb, data, dataBb.array(), 0)
        return data
    }

    fun toJsonString(): String {
        return Json {
            // finalConnections has no default value, so this setting never drops it and the output
            // always carries the finalConns field.
            encodeDefaults = false
            prettyPrint = false
            ignoreUnknownKeys = true
        }.encodeToString(serializer(), this)
    }

    override fun toString(): String {
        return "TransferScaling(" +
                "finalConnections=$finalConnections)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferScaling) return false

        if (finalConnections != other.finalConnections) return false

        return true
    }

    override fun hashCode(): Int {
        return finalConnections.hashCode()
    }

    companion object {
        /**
         * Parse a serialized representation of a [TransferScaling] into deserialized data object
         */
        fun parse(json: ByteBuffer): TransferScaling {
            // Called through Buffer so the call binds to Buffer.rewind() on every JVM version
            (json as Buffer).rewind()
            return parse(UTF_8.decode(json).toString())
        }

        fun parse(json: String): TransferScaling {
            // Keys other than finalConns are skipped, but JSON without finalConns fails to decode
            // because the property has no default.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
