/*
 * Holds a server configuration that is read from and written to JSON with kotlinx.serialization.
 * The ByteBuffer overload of parse decodes UTF-8 text and hands it to the strict String overload,
 * while toJson encodes the pretty-printed text from toJsonString.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import com.dranenor.speedtest.sdk.result.ServerNetwork
import com.dranenor.speedtest.sdk.result.ServerNetworkSerializer
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerConfig(
    var name: String,
    var type: String,
    var tag: String? = null,
    @Serializable(with = ServerNetworkSerializer::class)
    var serverNetwork: ServerNetwork? = null,
    var refresh: ServerTrigger? = null,
    var job: ServerJob,
    var app: ServerApp,
    var servers: Array<ServerEntry>? = null
) {

    companion object {
        fun parse(json: String): ServerConfig {
            // Lenient mode is off, so loosely formatted JSON throws instead of being accepted.
            return Json { isLenient = false }.decodeFromString(serializer(), json)
        }

        /**
         * Parse the given json config. The given json buffer will be advanced to the end of the input.
         */
        fun parse(json: ByteBuffer): ServerConfig {
            (json as Buffer).rewind()
            // Because of the rewind, decoding starts at position 0 whatever was read before, and
            // runs to the limit.
            val jsonString = StandardCharsets.UTF_8.decode(json).toString()
            return parse(jsonString)
        }
    }

    fun toJson(): ByteBuffer {
        val jsonBytes = StandardCharsets.UTF_8.encode(toJsonString())
        // The direct buffer is sized to the encoded byte count, the limit of the encoder's buffer.
        val copiedBuffer = ByteBuffer.allocateDirect(jsonBytes.limit())
        // Copies the encoded bytes into the direct buffer
        BufferCopier.putWithoutChecks(jsonBytes, copiedBuffer, jsonBytes.array(), 0)
        return copiedBuffer
    }

    fun toJsonString(): String {
        return Json { prettyPrint = true }.encodeToString(serializer(), this)
    }

    /**
     * contentToString lists the array's entries, or prints null when it is absent, instead of the
     * array reference.
     */
    override fun toString(): String {
        return "ServerConfig(" +
                "name=$name, " +
                "type=$type, " +
                "tag=$tag, " +
                "serverNetwork=$serverNetwork, " +
                "refresh=$refresh, " +
                "job=$job, " +
                "app=$app, " +
                "servers=${servers.contentToString()})"
    }
}
