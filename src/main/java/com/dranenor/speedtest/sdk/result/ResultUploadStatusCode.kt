/*
 * Lists the upload status codes with their JSON strings, and looks codes up by string, throwing
 * NullPointerException for any other string.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = ResultUploadStatusCodeSerializer::class)
enum class ResultUploadStatusCode(val value: String) {
    OK("ok"),
    ERROR("error");

    companion object {
        private val reverseValues = values().associateBy { it.value }
        internal fun enumValueOf(value: String): ResultUploadStatusCode {
            return reverseValues[value]!!
        }
    }
}
