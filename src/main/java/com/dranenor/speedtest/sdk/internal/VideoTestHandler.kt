package com.dranenor.speedtest.sdk.internal

import com.dranenor.speedtest.sdk.video.VideoSuiteResult
import com.dranenor.speedtest.sdk.video.VideoTestError
import com.dranenor.speedtest.sdk.video.VideoTestState

/**
 * Receives the course of a video test from the [VideoTestController]: its start, its state while
 * it runs, and its end with the suite result and the report (JSON) built from it.
 */
interface VideoTestHandler {
    fun onVideoTestStart()

    fun onVideoTestUpdate(state: VideoTestState)

    /**
     * Complete, cancelled and failed each end a test and each carry a suite result; report may be
     * null in all three.
     */
    fun onVideoTestComplete(result: VideoSuiteResult, report: String?)

    fun onVideoTestCancelled(result: VideoSuiteResult, report: String?)

    fun onVideoTestFailed(error: VideoTestError, result: VideoSuiteResult, report: String?)
}
