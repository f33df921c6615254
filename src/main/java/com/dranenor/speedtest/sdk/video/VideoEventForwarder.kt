package com.dranenor.speedtest.sdk.video

import OKL.CombinedResult
import OKL.CombinedResultUpdate
import OKL.ProgressUpdate
import OKL.VideoStartingEvent
import OKL.VideoTestEvent
import OKL.VideoTestFailed
import com.dranenor.speedtest.sdk.internal.VideoTestHandler

/**
 * Tells the handler of the start and of the end of a test: complete, cancelled or failed, with
 * the suite result and its report. Other events go through the state stream instead.
 */
internal class VideoEventForwarder(
    private val videoTestHandler: VideoTestHandler?,
    private val controller: VideoTestControllerImpl
) : (VideoTestEvent) -> Unit {
    override fun invoke(event: VideoTestEvent) {
        // With no handler set, every event is dropped.
        val handler = videoTestHandler ?: return
        // This mapping is the contract: ProgressUpdate reports completion, CombinedResultUpdate
        // cancellation, and events not listed here are ignored.
        when (event) {
            is VideoStartingEvent -> handler.onVideoTestStart()
            is ProgressUpdate -> handler.onVideoTestComplete(event.combinedResult.toSdkResult(), report(event.combinedResult))
            is CombinedResultUpdate -> handler.onVideoTestCancelled(event.combinedResult.toSdkResult(), report(event.combinedResult))
            is VideoTestFailed -> handler.onVideoTestFailed(
                event.error.toSdkError(),
                event.combinedResult.toSdkResult(),
                report(event.combinedResult)
            )
            else -> {}
        }
    }

    /**
     * Null when the controller gives no serialized report; the handler then receives null.
     */
    private fun report(combinedResult: CombinedResult): String? = controller.serializeVideoReport(combinedResult.report)
}

/**
 * Both lists are copied into new ArrayLists, so the result does not share them with the engine's
 * result.
 */
internal fun CombinedResult.toSdkResult(): VideoSuiteResult =
    VideoSuiteResult(
        ArrayList(result.results.map { it.toSdkStageResult() }),
        VideoTestEndState.from(result.phase),
        result.message,
        ArrayList(result.percentages)
    )
