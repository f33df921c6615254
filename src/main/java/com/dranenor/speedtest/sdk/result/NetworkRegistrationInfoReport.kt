/*
 * Holds one network registration snapshot and converts it to and from UTF-8 JSON. Encoding
 * serializes with JsonEncodeConfig settings and copies the bytes into a direct buffer; decoding
 * reads a buffer as UTF-8 text and parses it with JsonDecodeConfig settings.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class NetworkRegistrationInfoReport(
    var domain: Int? = null,
    var transportType: Int? = null,
    var registrationState: Int? = null,
    var roamingType: Int? = null,
    var accessNetworkTechnology: Int? = null,
    var rejectCause: Int? = null,
    var nrState: Int? = null,
    var emergencyOnly: Boolean? = null,
    var availableServices: Array<Int>,
)
{
    fun toJson(): ByteBuffer {
        val src = StandardCharsets.UTF_8.encode(this.toJsonString())
        // Sized to the encoded byte count, so the result holds exactly the JSON bytes.
        val dst = ByteBuffer.allocateDirect(src.limit())
        BufferCopier.copy(src, dst, src.array(), 0)
        return dst
    }

    fun toJsonString(): String
    {
        val json = Json(builderAction = JsonEncodeConfig.jsonConfig)
        return json.encodeToString(serializer(), this)
    }

    companion object {
        fun parse (json: ByteBuffer): NetworkRegistrationInfoReport? {
            // Resets position to zero so the whole buffer up to its limit is decoded, even after
            // earlier reads.
            json.rewind()
            val str: String = StandardCharsets.UTF_8.decode(json).toString()
            return parse(str)
        }

        fun parse(json: String): NetworkRegistrationInfoReport?
        {
            val decoder = Json(builderAction = JsonDecodeConfig.jsonConfig)
            return decoder.decodeFromString(serializer(), json)
        }
    }
}
