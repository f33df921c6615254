package com.jalririx.ts.speed_test

import com.dranenor.speedtest.sdk.model.TransferResult

/**
 * Callbacks from LoggingTestHandler; onTestFinished also arrives after a cancel or failure, with
 * testFailed set.
 */
interface SpeedTestLogListener {
    fun onTestStarted()
    /**
     * Receives the handler's live output object, which the handler's own callbacks may still write
     * to until the next test starts.
     */
    fun onTestFinished(speedTestOutput: SpeedTestOutput)

    fun onLatencyUpdated(progressPercentage: Float)
    fun onLatencyFinished()

    fun onDownloadProgressUpdated(result: TransferResult, progressPercentage: Float)
    fun onDownloadFinished()
    fun onUploadProgressUpdated(result: TransferResult, progressPercentage: Float)
    fun onUploadFinished()
}
