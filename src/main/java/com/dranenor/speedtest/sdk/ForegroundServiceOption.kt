/*
 * Serializable foreground-service settings; the one-argument constructor sets the activity name
 * and notification text to empty strings.
 */
package com.dranenor.speedtest.sdk

import kotlinx.serialization.Serializable

@Serializable
data class ForegroundServiceOption(
    val enabled: Boolean,
    val appActivityName: String,
    val notificationTitle: String,
    val notificationBody: String
) {
    constructor(enabled: Boolean) : this(enabled, "", "", "")
}
