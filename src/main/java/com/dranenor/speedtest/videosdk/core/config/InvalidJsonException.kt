package com.dranenor.speedtest.videosdk.core.config

/**
 * A video test config that could not be decoded.
 */
class InvalidJsonException(cause: Throwable) : Exception("Invalid video test config: ${cause.message}", cause)
