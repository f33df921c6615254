/*
 * Carries connection snapshots and an optional service state taken during a test, and converts
 * them to and from JSON text or UTF-8 bytes. The ByteBuffer parse decodes to a String and hands
 * off to the String parse. toJson encodes the output of toJsonString and copies it into a direct
 * buffer sized to the byte count.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Contains device data captured during a test.
 */
@Serializable
data class DeviceQueryMidTestResult(
    /**
     * Connection snapshots taken during the test
     */
    var connectionTicks: Array<ConnectionSnapshot>,

    /**
     * Service state captured mid-test, if any
     */
    var midTestServiceState: ServiceStateReport? = null,
) {
    companion object {
        /**
         * Decoding fails on any key not declared here, since ignoreUnknownKeys is left off, and
         * connectionTicks must be present because it has no default.
         */
        fun parse(json: String): DeviceQueryMidTestResult =
            Json { isLenient = true }.decodeFromString<DeviceQueryMidTestResult>(json)

        fun parse(json: ByteBuffer): DeviceQueryMidTestResult {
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
        // The limit of the encoded buffer is the UTF-8 byte count, not the character count, so a
        // string holding one é plus one digit gives a limit of 3.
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
        // With default settings, a null midTestServiceState equals its default and is left out of
        // the output.
        val serialiser = Json{isLenient = true }
        return  serialiser.encodeToString(this)
    }
}
