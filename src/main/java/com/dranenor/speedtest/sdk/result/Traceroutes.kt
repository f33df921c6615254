package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Represents all Traceroutes performed during a Speedtest.
 *
 * @property timeoutMillis Total time spent traversing the route to the test server.
 */
@Serializable
public data class Traceroutes internal constructor(
    public var routes: Array<Traceroute>,
    @SerialName("timeout")
    public var timeoutMillis: Long
) {
    /**
     * Returns a direct buffer holding the UTF-8 bytes of toJsonString, sized to the encoded
     * length, so a 40-byte string gives a 40-byte buffer.
     */
    fun toJson(): ByteBuffer {
        val dataBb: ByteBuffer = UTF_8.encode(toJsonString())
        val data = ByteBuffer.allocateDirect(dataBb.limit())
        // Relies on the buffer from UTF_8.encode being array-backed; array() throws on a buffer
        // without an accessible array.
        BufferCopier.copy(dataBb, data, dataBb.array(), 0)
        return data
    }

    fun toJsonString(): String {
        return Json {
            encodeDefaults = false
            prettyPrint = false
            ignoreUnknownKeys = true
        }.encodeToString(serializer(), this)
    }

    override fun toString(): String {
        return "Traceroutes(" +
                "routes=${routes.contentToString()}, " +
                "timeoutMillis=$timeoutMillis)"
    }

    /**
     * Routes are compared by content with contentEquals, matching hashCode's use of
     * contentHashCode. Two instances with equal route contents in separate arrays are equal
     * here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Traceroutes) return false

        if (!routes.contentEquals(other.routes)) return false
        if (timeoutMillis != other.timeoutMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = routes.contentHashCode()
        result = 31 * result + timeoutMillis.hashCode()
        return result
    }

    companion object {
        /**
         * Parse a serialized representation of a [Traceroutes] into deserailzied data object
         */
        fun parse(json: ByteBuffer): Traceroutes {
            // Called through Buffer so the call binds to Buffer.rewind() on every JVM version
            (json as Buffer).rewind()
            // Decodes from position zero up to the current limit, so a buffer must be passed with
            // its limit set to the end of the JSON.
            return parse(UTF_8.decode(json).toString())
        }

        /**
         * Unknown keys in the input are ignored, but a missing routes or timeout key makes
         * decoding throw because neither property has a default.
         */
        fun parse(json: String): Traceroutes {
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }

}
