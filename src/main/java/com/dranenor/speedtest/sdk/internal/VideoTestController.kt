package com.dranenor.speedtest.sdk.internal

/**
 * The video test as the engine drives it: it hands a handler, asks for a test with a config
 * (JSON; null runs the default config) and may cancel it.
 */
interface VideoTestController {
    fun initialize(videoTestHandler: VideoTestHandler?)

    fun cleanup()

    /**
     * The flag keeps adaptive video resolution from exceeding the view's size.
     */
    fun requestVideoTestStart(config: String?, limitAdaptiveVideoResolutionToViewSize: Boolean)

    fun requestVideoTestCancel()
}
