/*
 * Shared lenient JSON configuration that skips unknown keys when decoding.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.json.Json

internal val JsonSettings = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
