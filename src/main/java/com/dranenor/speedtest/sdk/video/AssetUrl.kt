package com.dranenor.speedtest.sdk.video

/**
 * A URL a stage can play, with its names.
 */
data class AssetUrl(
    val name: String,
    val displayName: String,
    val url: String
)
