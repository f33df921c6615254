/*
 * Lists test methods with the lowercase string each serializes to; enumValueOf throws on any other
 * string, including "TCP".
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = TestMethodSerializer::class)
enum class TestMethod(val value: String) {
    TCP("tcp"),
    HTTP("http"),
    ;
    internal companion object {
        private val reverseValues = values().associateBy { it.value }
        internal fun enumValueOf(value: String) = reverseValues[value]!!
    }
}
