/*
 * Holds a background scan result as a serializable record and converts it to and from JSON text or
 * a UTF-8 byte buffer, using the same serializer module both ways so toJson output parses back
 * with parse.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
data class ResultBackgroundScan (
    var guid: String,
    var schemaRevision: Int,
    var app: AppData,
    var device: JsonObject,
    var config: JsonObject,
    var user: JsonObject,
    var start: JsonObject,
    var events: Array<JsonObject>,
    var supplementalData: JsonObject? = null,
    @SerialName("save")
    var resultUpload: ResultUpload? = null,
){

    fun toJson() : ByteBuffer
    {
        val byteBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized by limit, the encoded byte count, not by the capacity of the encoder's buffer,
        // which can be larger.
        val returnByteBuffer = ByteBuffer.allocateDirect(byteBuffer.limit())
        BufferCopier.copy(byteBuffer, returnByteBuffer, byteBuffer.array(), 0)
        return returnByteBuffer
    }

    fun toJsonString() : String
    {
        val jsonKotlinVersion = Json {this.serializersModule = JsonSerializersModule}
        return jsonKotlinVersion.encodeToString(this)
    }

    companion object{
        fun parse(json: ByteBuffer) : ResultBackgroundScan
        {
            // Rewinding sets position to zero so decoding covers the whole buffer up to its limit,
            // even if it was read before.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
        fun parse(json: String) : ResultBackgroundScan
        {
            val jsonKotlinVersion = Json {this.serializersModule = JsonSerializersModule}
            return jsonKotlinVersion.decodeFromString(json)
        }
    }
}
