package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * Error reported by the SDK.
 *
 * DranenorErrors may encapsulate additional errors in which case they are found in the [causes]
 * property.
 */
@Serializable
public data class DranenorError constructor(
    @SerialName("errorCode")
    public var code: Long,

    @Serializable(with = ErrorTypeSerializer::class)
    public var type: ErrorType,

    public var message: String,

    public var causes: Array<DranenorError>? = null,
) {
    companion object {
        /**
         * Parse an [DranenorError] object from the provided [json] string.
         *
         * @throws SerializationException If parsing the error fails.
         */
        public fun parse(json: String): DranenorError =
            Json(builderAction = JsonDecodeOptions.DECODE_JSON).decodeFromString(serializer(), json)

        /**
         * Parse an [DranenorError] object from the provided [json] buffer.
         *
         * @throws SerializationException If parsing the error fails.
         */
        public fun parse(json: ByteBuffer): DranenorError {
            // Read the buffer from its start.
            json.rewind()
            // Rewinding ignores any position the caller left, so decoding always starts at index 0
            // and runs to the limit. Afterwards the buffer's position sits at its limit, and
            // malformed UTF-8 bytes become replacement characters.
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
    }

    /**
     * Encode this [DranenorError] into JSON.
     *
     * @return JSON string representing this error.
     */
    public fun toJsonString(): String {
        // A new Json instance is built on every call, using the lenient builder rather than the
        // decode options that parse uses.
        return Json(builderAction = JsonLenientConfig.LENIENT_JSON).encodeToString(serializer(), this)
    }

    /**
     * Encode this [DranenorError] into a JSON [ByteBuffer].
     *
     * @return A direct buffer containing the bytes of the encoded JSON string.
     */
    public fun toJson(): ByteBuffer {
        // The encoder's heap buffer can have spare capacity past its content, so the direct buffer
        // is sized by limit, not capacity.
        return StandardCharsets.UTF_8.encode(toJsonString()).let { input ->
            ByteBuffer.allocateDirect(input.limit()).also { direct ->
                BufferCopier.copyBytes(
                    input,
                    direct,
                    input.array(),
                    0
                )
            }
        }
    }
}
