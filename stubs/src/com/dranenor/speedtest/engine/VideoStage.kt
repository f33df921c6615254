// Part of the stand-in for the speed-test SDK's native engine (SpeedtestEngine.kt): the video stage
// of a config's task list. As the native engine does, it runs the video test through the SDK's
// VideoTestController, which SpeedtestSDK hands the engine at init:
// it gives the controller a VideoTestHandler, asks it for a test with the task's video test config
// (JSON; null runs the controller's default config), passes the test's course on to the app's
// TestHandler, and waits for its end (complete, cancelled or failed). The report the controller
// builds from the suite (JSON of a VideoResult) becomes the video part of the test's result.
package com.dranenor.speedtest.engine

import com.dranenor.speedtest.sdk.handler.TestHandler
import com.dranenor.speedtest.sdk.internal.VideoTestController
import com.dranenor.speedtest.sdk.internal.VideoTestHandler
import com.dranenor.speedtest.sdk.result.video.VideoResult
import com.dranenor.speedtest.sdk.video.VideoSuiteResult
import com.dranenor.speedtest.sdk.video.VideoTestError
import com.dranenor.speedtest.sdk.video.VideoTestState

import java.util.concurrent.CountDownLatch

internal class VideoStage(
    private val handler: TestHandler,
    private val controller: VideoTestController
) : VideoTestHandler {
    private val ended = CountDownLatch(1)
    @Volatile
    private var report: String? = null

    /** Runs the video test on the calling (engine) thread; returns its report, if it made one. */
    fun run(config: String?): VideoResult? {
        controller.initialize(this)
        try {
            controller.requestVideoTestStart(config, false)
            ended.await()
        } finally {
            controller.cleanup()
        }
        return report?.let { VideoResult.parse(it) }
    }

    private fun end(report: String?) {
        this.report = report
        ended.countDown()
    }

    override fun onVideoTestStart() = handler.onVideoTestStarted()

    override fun onVideoTestUpdate(state: VideoTestState) = handler.onVideoTestUpdate(state)

    override fun onVideoTestComplete(result: VideoSuiteResult, report: String?) {
        handler.onVideoTestComplete(result)
        end(report)
    }

    override fun onVideoTestCancelled(result: VideoSuiteResult, report: String?) {
        handler.onVideoTestCancelled(result)
        end(report)
    }

    override fun onVideoTestFailed(error: VideoTestError, result: VideoSuiteResult, report: String?) {
        handler.onVideoTestFailed(error, result)
        end(report)
    }
}
