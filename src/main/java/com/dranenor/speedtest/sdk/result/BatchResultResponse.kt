/*
 * Converts a batch result entry (guid, status and an optional error list) between JSON and this
 * class. Parsing reads either UTF-8 bytes or a string and uses JsonBuilderConfig. Writing builds
 * the string with JsonBuilderConfigAlt, then copies its UTF-8 bytes into a new direct buffer.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class BatchResultResponse(
  var guid: String,
  var status: String,
  var error: Array<String>? = null
) {

  companion object {

    fun parse(json: ByteBuffer): BatchResultResponse {
      (json as Buffer).rewind()
      // The rewind above sets position to 0, so decoding covers everything up to the limit even if
      // the caller already read part of the buffer.
      val string = StandardCharsets.UTF_8.decode(json).toString()
      return parse(string)
    }

    fun parse(json: String): BatchResultResponse {
      return Json(builderAction = JsonBuilderConfig.instance).decodeFromString(serializer(), json)
    }
  }

  fun toJson(): ByteBuffer {
    val buffer = StandardCharsets.UTF_8.encode(toJsonString())
    // Encoding starts at position 0, so the limit equals the byte count and the direct buffer
    // holds exactly the encoded JSON.
    val result = ByteBuffer.allocateDirect(buffer.limit())
    BufferCopier.copyArray(buffer, result, buffer.array(), 0)
    return result
  }

  fun toJsonString(): String {
    return Json(builderAction = JsonBuilderConfigAlt.instance).encodeToString(serializer(), this)
  }
}
