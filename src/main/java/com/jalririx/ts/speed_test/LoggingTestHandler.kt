/*
 * Receives the speed test SDK's test and config callbacks, logs each one and gathers the results
 * of one run into a SpeedTestOutput for a single subscribed SpeedTestLogListener. onTestStarted
 * creates the output. Latency, download and upload callbacks fill it and forward progress and
 * stage completion, while packet loss counts and throughput stage failures are only recorded. A
 * run ends when onTestFinished, onTestCanceled or onTestFailed hands that output to the listener's
 * onTestFinished; the last two first mark it failed. Config fetch, server selection and traceroute
 * callbacks only log or do nothing.
 */
package com.jalririx.ts.speed_test

import com.dranenor.speedtest.sdk.SpeedtestResult
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.handler.TaskManagerController
import com.dranenor.speedtest.sdk.handler.TestHandlerBase
import com.dranenor.speedtest.sdk.model.LatencyResult
import com.dranenor.speedtest.sdk.model.PacketlossResult
import com.dranenor.speedtest.sdk.model.ServerSelection
import com.dranenor.speedtest.sdk.model.ThroughputResult
import com.dranenor.speedtest.sdk.model.ThroughputStage
import com.dranenor.speedtest.sdk.model.TransferResult
import com.dranenor.speedtest.sdk.result.DranenorError
import com.dranenor.speedtest.sdk.result.Traceroute
import com.dranenor.speedtest.sdk.result.TracerouteHop
import com.jalririx.ts.core.logging.Log

import java.nio.ByteBuffer

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injector supplies one shared instance, so every holder of it sees the same listener and
 * current output.
 */
@Singleton
open class LoggingTestHandler @Inject constructor() : TestHandlerBase(),
    com.dranenor.speedtest.sdk.config.ConfigHandler {

    val TAG = "LoggingTestHandler"

    /**
     * Replaced on each onTestStarted. Any callback that reads or writes it before the first
     * onTestStarted throws UninitializedPropertyAccessException.
     */
    lateinit var speedTestOutput: SpeedTestOutput
    /**
     * At most one listener at a time: subscribing replaces the previous one, and unsubscribing
     * sets it to null. After that, results are still gathered but not delivered.
     */
    var speedTestListener: SpeedTestLogListener? = null

    fun subscribeToLogChanges(speedTestListener: SpeedTestLogListener) {
        this.speedTestListener = speedTestListener
    }

    fun unSubscribeFromLogChanges() {
        this.speedTestListener = null
    }

    override fun onConfigFetchFinished(config: ValidatedConfig?) {
        Log.d(TAG, "onConfigFetchFinished()")
    }

    override fun onConfigFetchFailedBinary(error: ByteBuffer) {
    }

    override fun onServerSelectionStarted() {
        Log.d(TAG, "onServerSelectionStarted()")
    }

    override fun onTracerouteStarted(
        taskController: TaskManagerController?,
        host: String,
        ip: String
    ) {
        Log.d(TAG, "onTracerouteStarted")
    }

    override fun onTracerouteHop(host: String, hop: TracerouteHop) {

    }

    override fun onTracerouteFinished(
        taskController: TaskManagerController?,
        host: String,
        traceroute: Traceroute
    ) {
        Log.d(TAG, "onTracerouteFinished")
    }

    override fun onTracerouteFailed(error: DranenorError, host: String, traceroute: Traceroute?) {
        Log.d(TAG, "onTracerouteFailed error: $error")
    }

    override fun onTracerouteCanceled(host: String) {
        Log.d(TAG, "onTracerouteCanceled")
    }

    override fun onSelectionFinished(result: ArrayList<ServerSelection>) {
        // Each server gets one line of id, hostname and latency. %.2f follows the default locale,
        // so the decimal mark can differ between devices.
        Log.d(TAG, "onSelectionFinished(")
        for (it in result) {
            Log.d(
                TAG, String.format(
                    "    %2d: %s => %.2f ms",
                    it.server.id,
                    it.server.hostname,
                    it.latencyMillis
                )
            )
        }
    }

    override fun onSelectionFailed(result: ArrayList<ServerSelection>) {
        Log.d(TAG, "onSelectionFailed(")

        // If the error or its message is missing, the line shows [No error cause] instead.
        for (it in result) {
            Log.d(
                TAG,
                String.format(
                    "    %2d: %s: %s",
                    it.server.id,
                    it.server.sponsor,
                    it.error?.message ?: "[No error cause]"
                )
            )
        }
        Log.d(TAG, ")")
    }

    override fun onConfigFetchStarted() {
        Log.d(TAG, "onConfigFetchStarted()")
    }

    override fun onTestStarted(taskController: TaskManagerController?) {
        // A new output for each run keeps lists and flags from an earlier run out of this one. It
        // must exist before any later callback writes to it.
        speedTestOutput = SpeedTestOutput()
        speedTestListener?.onTestStarted()
        Log.d(TAG, "onTestStarted")
    }


    override fun onTestFinished(speedtestResult: SpeedtestResult) {
        Log.d(TAG, "onTestFinished")
        // The SDK's speedtestResult is not read. The listener gets the output built up from the
        // earlier callbacks.
        speedTestListener?.onTestFinished(speedTestOutput)
    }

    override fun onTestCanceled() {
        Log.d(TAG, "onTestCanceled")
        // reportError tells the listener of the finish once, with testFailed set.
        reportError("onTestCanceled")
    }

    override fun onTestFailed(error: DranenorError, speedtestResult: SpeedtestResult?) {
        Log.d(TAG, "onTestFailed error: ${error.message}")
        // error.message may be null; the output's error is then null while isTestFailed is still
        // true.
        reportError(error.message)
    }

    override fun onThroughputStageStarted(
        taskController: TaskManagerController?,
        stage: ThroughputStage
    ) {
        Log.d(TAG, "onThroughputStageStarted: $stage")
    }

    override fun onThroughputStageFailed(stage: ThroughputStage, error: DranenorError) {
        Log.d(TAG, "onThroughputStageFailed error: ${error.message}")
        // Only recorded here; the listener learns of it from the output it receives when the run
        // ends.
        speedTestOutput.throughputStageError = error.message
        speedTestOutput.isThroughputStageFailed = true
    }

    override fun onThroughputStageFinished(
        taskController: TaskManagerController?,
        stage: ThroughputStage
    ) {
        Log.d(TAG, "onStageFinished")
    }

    override fun onThroughputTaskStarted(
        taskController: TaskManagerController?,
        remoteIp: String,
        localIp: String
    ) {
        Log.d(TAG, "onThroughputTaskStarted")
    }

    override fun onThroughputTaskFinished(
        taskController: TaskManagerController?,
        result: ThroughputResult
    ) {
        Log.d(TAG, "onThroughputTaskFinished")
        speedTestOutput.isThroughputTaskFinished = true
    }

    override fun onPacketlossFinished(
        taskController: TaskManagerController?,
        result: PacketlossResult
    ) {
        Log.d(TAG, "onPacketlossFinished")
        Log.d(TAG, "packetSentValue:${result.packetsSent}")
        Log.d(TAG, "packetRecvValue:${result.packetsReceived}")
        // Only the raw counts are stored; no loss ratio is computed here.
        speedTestOutput.packetsSent = result.packetsSent
        speedTestOutput.packetsReceived = result.packetsReceived
    }

    override fun onLatencyProgressUpdated(result: LatencyResult, progressPercentage: Float) {
        // Every update appends, so latencyMillisChanges holds the readings in arrival order.
        speedTestOutput.latencyMillisChanges.add(result.latencyMillis)
        speedTestListener?.onLatencyUpdated(progressPercentage)
        // Logged in seconds with three decimals, so 45 ms logs as 0.045.
        Log.d(
            TAG, "onLatencyProgressUpdated " +
                    String.format("%.3f", result.latencyMillis / 1000.0)
        )
    }

    override fun onLatencyFinished(taskController: TaskManagerController?, result: LatencyResult) {
        Log.d(TAG, "onLatencyFinished")
        val jitterMillis = result.jitterMillis
        val latencyMillis: Long = result.latencyMillis
        Log.d(TAG, "onLatencyFinished")
        Log.d(TAG, "jitterMillis:" + jitterMillis);
        Log.d(TAG, "latencyMillis:" + latencyMillis);
        // These final values sit beside the progress readings in latencyMillisChanges and do not
        // replace them.
        speedTestOutput.jitterMillis = jitterMillis
        speedTestOutput.latencyMillis = latencyMillis
        speedTestListener?.onLatencyFinished()


    }

    override fun onDownloadProgressUpdated(result: TransferResult, progressPercentage: Float) {
        // Only the first update stamps the time, while the field still holds 0. Later updates
        // leave it as it is, so it marks when download progress began.
        if (speedTestOutput.downloadStartTime == 0L) {
            speedTestOutput.downloadStartTime = System.currentTimeMillis()
        }
        speedTestOutput.downloadSpeedChanges.add(result.speedMbps)
        speedTestListener?.onDownloadProgressUpdated(result, progressPercentage)
        Log.d(TAG, "onDownloadProgressUpdated " + result.speedMbps + " Mbps")
    }

    override fun onDownloadFinished(taskController: TaskManagerController?, result: TransferResult) {
        val downloadTput: Double = result.speedMbps
        val downloadBytes: Long = result.bytes
        val downloadDuration: Double = result.durationMillis

        // The final figures leave downloadSpeedChanges untouched. The flag tells whoever reads the
        // output that the download stage completed.
        speedTestOutput.downloadSpeed = downloadTput
        speedTestOutput.downloadBytes = downloadBytes
        speedTestOutput.downloadDuration = downloadDuration
        speedTestOutput.isDownloadStageFinished = true
        speedTestListener?.onDownloadFinished()
        Log.d(TAG, "onDownloadFinished")
        Log.d(TAG, "downloadBytes:" + downloadBytes)
        Log.d(TAG, "downloadTput:" + downloadTput)
        Log.d(TAG, "downloadDuration:" + downloadDuration)


    }

    override fun onUploadProgressUpdated(result: TransferResult, progressPercentage: Float) {
        // As with download, only the first update stamps the start time, while the field still
        // holds 0.
        if (speedTestOutput.uploadStartTime == 0L) {
            speedTestOutput.uploadStartTime = System.currentTimeMillis()
        }
        // Here the listener is called before the value is appended, so during that call
        // uploadSpeedChanges does not yet include it.
        speedTestListener?.onUploadProgressUpdated(result, progressPercentage)
        speedTestOutput.uploadSpeedChanges.add((result.speedMbps))
        Log.d(TAG, "onUploadProgressUpdated " + result.speedMbps + " Mbps")
    }

    override fun onUploadFinished(taskController: TaskManagerController?, result: TransferResult) {
        val uploadTput: Double = result.speedMbps
        val uploadBytes: Long = result.bytes
        val uploadDuration: Double = result.durationMillis

        speedTestOutput.uploadSpeed = uploadTput
        speedTestOutput.uploadBytes = uploadBytes
        speedTestOutput.uploadDuration = uploadDuration
        // Marks the upload stage as complete for whoever reads the output when the run ends.
        speedTestOutput.isUploadStageFinished = true
        speedTestListener?.onUploadFinished()

        Log.d(TAG, "onUploadFinished")
        Log.d(TAG, "uploadBytes:" + uploadBytes)
        Log.d(TAG, "uploadTput:" + uploadTput)
        Log.d(TAG, "uploadDuration:" + uploadDuration)


    }

    /**
     * Stores the message, which may be null, on the output and then hands that same object to the
     * listener. With no listener, the failure is only logged and recorded.
     */
    private fun reportError(message: String?) {
        Log.d(TAG, "reportError: $message")
        speedTestOutput.isTestFailed = true
        speedTestOutput.error = message
        speedTestListener?.onTestFinished(speedTestOutput)
    }
}
