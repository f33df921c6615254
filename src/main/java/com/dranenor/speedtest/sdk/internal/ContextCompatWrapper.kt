package com.dranenor.speedtest.sdk.internal

/**
 * Stands between the SDK and androidx ContextCompat, so the graph can hand it out as a binding.
 * Nothing reads it through the graph yet.
 */
class ContextCompatWrapper
