/*
 * Config is a serializable record of a speed test's settings, server, transfers and error. Its
 * network, test method, timestamp and provider-source fields use custom serializers. It is read
 * from a String or a UTF-8 ByteBuffer and written back as text or as a direct buffer.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import com.dranenor.speedtest.sdk.config.ProviderDisplaySource
import com.dranenor.speedtest.sdk.config.ProviderDisplaySourceSerializer
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.ZonedDateTime

@Serializable
data class Config(
    var name: String,
    var type: String,
    @Serializable(with = ServerNetworkSerializer::class)
    var serverNetwork: ServerNetwork,
    var tag: String? = null,
    @Serializable(with = TestMethodSerializer::class)
    var testMethod: TestMethod,
    var externalIp: String,
    @Serializable(with = ZonedDateTimeSerializer::class)
    var retrievedAt: ZonedDateTime? = null,
    var isp: String,
    var error: DranenorError? = null,
    var download: ConfigTransfer,
    var upload: ConfigTransfer,
    var stop: ConfigStop,
    var server: Server,
    var connections: Connections,
    var initiation: String? = null,
    var trigger: String? = null,
    var providerDisplayName: String? = null,
    @Serializable(with = ProviderDisplaySourceSerializer::class)
    var providerDisplaySource: ProviderDisplaySource,
) {
    companion object {
        fun parse(json: ByteBuffer): Config {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): Config {
            // Lenient mode also accepts loosely formatted JSON such as unquoted strings.
            return Json { isLenient = true }.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val byteBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // The direct output buffer is sized to the encoded byte count.
        val outBuffer = ByteBuffer.allocateDirect(byteBuffer.limit())
        BufferCopier.copy(byteBuffer, outBuffer, byteBuffer.array(), 0)
        return outBuffer
    }

    fun toJsonString(): String {
        // The default Json omits properties still equal to their defaults, so a null tag is left
        // out.
        return Json.encodeToString(serializer(), this)
    }
}
