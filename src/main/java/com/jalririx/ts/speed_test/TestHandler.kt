/*
 * Turns the speed test SDK's callbacks into values on a shared SpeedTestOutput and into a single
 * RxJava result. The SDK calls each override, which first runs the base implementation and then
 * either copies numbers into speedTestOutput or only logs. When latency or download finishes, the
 * test is pushed to its next stage through the weakly held TaskManager. Three callbacks end the
 * run: onTestFinished emits true, while onTestFailed and onTestCanceled emit false. All three
 * clear taskManager and check isDisposed before emitting. The isFinished flag stops a late failure
 * or cancel from overwriting a finished result.
 */
package com.jalririx.ts.speed_test

import OKL.VideoTestEvent2

import com.dranenor.speedtest.sdk.BackgroundScanResult
import com.dranenor.speedtest.sdk.SpeedtestResult
import com.dranenor.speedtest.sdk.TaskManager
import com.dranenor.speedtest.sdk.handler.TaskManagerController
import com.dranenor.speedtest.sdk.handler.TestHandlerBase
import com.dranenor.speedtest.sdk.model.LatencyResult
import com.dranenor.speedtest.sdk.model.PacketlossResult
import com.dranenor.speedtest.sdk.model.ThroughputResult
import com.dranenor.speedtest.sdk.model.ThroughputStage
import com.dranenor.speedtest.sdk.model.TransferResult
import com.dranenor.speedtest.sdk.result.DranenorError
import com.dranenor.speedtest.sdk.result.ResultUpload
import com.dranenor.speedtest.sdk.result.Traceroute
import com.dranenor.speedtest.sdk.result.TracerouteHop
import com.dranenor.speedtest.sdk.video.VideoSuiteResult
import com.dranenor.speedtest.sdk.video.VideoTestError
import com.dranenor.speedtest.sdk.video.VideoTestState
import com.jalririx.ts.core.logging.MLog

import io.reactivex.SingleEmitter

import java.lang.ref.WeakReference
import java.nio.ByteBuffer

/**
 * Top-level constant, so the same tag is visible to every file in this package.
 */
const val TAG = "TestHandler"

/**
 * The emitter gets at most one delivered value: in RxJava 2 a Single emitter reports disposed
 * after its first onSuccess, so the later terminal callbacks skip their emit.
 */
class TestHandler(
    val emitter: SingleEmitter<Boolean>,
    private val speedTestOutput: SpeedTestOutput
) : TestHandlerBase() {

    /**
     * Assigned by the caller after construction. While it is null or its referent has been
     * collected, the startNextStage calls are skipped without error. The weak reference means this
     * handler does not keep the manager alive.
     */
    var taskManager: WeakReference<TaskManager>? = null
    /**
     * Set only by onTestFinished and never reset, so one handler instance serves one run.
     */
    var isFinished = false

    override fun onLatencyFinished(taskController: TaskManagerController?, result: LatencyResult) {
        super.onLatencyFinished(taskController, result)

        // Advances the run right away, before the latency values are copied below.
        taskManager?.get()?.startNextStage()

        val jitterMillis = result.jitterMillis
        val latencyMillis = result.latencyMillis

        MLog.d(TAG, "onLatencyFinished")
        MLog.d(TAG, "jitterMillis:$jitterMillis")
        MLog.d(TAG, "latencyMillis:$latencyMillis")

        // Overwrites any earlier value, so the final latency result wins over the progress samples
        // kept in latencyMillisChanges.
        speedTestOutput.jitterMillis = jitterMillis
        speedTestOutput.latencyMillis = latencyMillis

        MLog.d(
            TAG,
            "onLatencyFinished() called with: taskManagerController = [$taskController], latencyResult = [$result]"
        )
    }

    override fun onTestStarted(taskController: TaskManagerController?) {
        super.onTestStarted(taskController)
        MLog.d(TAG, "onTestStarted() called with: taskManagerController = [$taskController]")
    }

    /**
     * Logs only; an upload error here does not change speedTestOutput or the emitted result.
     */
    override fun onResultUploadFinished(resultUpload: ResultUpload?, error: DranenorError?) {
        super.onResultUploadFinished(resultUpload, error)
        MLog.d(TAG, "onResultUploadFinished() called with: resultUpload = [$resultUpload], dranenorError = [$error]")
    }

    override fun onTestFinished(speedtestResult: SpeedtestResult) {
        super.onTestFinished(speedtestResult)
        MLog.d(TAG, "onTestFinished() called with: speedtestResult = [$speedtestResult]")

        // Set before emitting so a failure or cancel that arrives afterwards leaves isTestFailed
        // and error untouched.
        isFinished = true

        // Dropping the reference stops any later latency or download callback from advancing the
        // stage.
        taskManager = null
        if (!emitter.isDisposed) {
            emitter.onSuccess(true)
        }
    }

    /**
     * Logs only; failure state and the false result are handled in onTestFailed.
     */
    override fun onTestFailedBinary(error: ByteBuffer, json: ByteBuffer) {
        super.onTestFailedBinary(error, json)
        MLog.d(TAG, "onTestFailedBinary() called with: byteBuffer = [$error], byteBuffer1 = [$json]")
    }

    override fun onTestFailed(error: DranenorError, speedtestResult: SpeedtestResult?) {
        super.onTestFailed(error, speedtestResult)
        MLog.d(TAG, "onTestFailed() called with: dranenorError = [$error], speedtestResult = [$speedtestResult]")

        // Example: if onTestFinished already ran, this failure records nothing, and its emit is
        // skipped because the emitter is already disposed.
        if (!isFinished) {
            speedTestOutput.isTestFailed = true
            speedTestOutput.error = normalizeErrorMsg(error)
        }

        // Cleared even when isFinished is true, matching the other terminal callbacks.
        taskManager = null
        if (!emitter.isDisposed) {
            emitter.onSuccess(false)
        }
    }

    override fun onThroughputTaskStarted(taskController: TaskManagerController?, remoteIp: String, localIp: String) {
        super.onThroughputTaskStarted(taskController, remoteIp, localIp)
        MLog.d(
            TAG,
            "onThroughputTaskStarted() called with: taskManagerController = [$taskController], s = [$remoteIp], s1 = [$localIp]"
        )
    }

    override fun onThroughputTaskFinished(taskController: TaskManagerController?, result: ThroughputResult) {
        super.onThroughputTaskFinished(taskController, result)
        // Only a flag is kept; the ThroughputResult itself is logged, not stored.
        speedTestOutput.isThroughputTaskFinished = true
        MLog.d(
            TAG,
            "onThroughputTaskFinished() called with: taskManagerController = [$taskController], throughputResult = [$result]"
        )
    }

    override fun onTracerouteStarted(taskController: TaskManagerController?, host: String, ip: String) {
        super.onTracerouteStarted(taskController, host, ip)
        MLog.d(
            TAG,
            "onTracerouteStarted() called with: taskManagerController = [$taskController], s = [$host], s1 = [$ip]"
        )
    }

    override fun onThroughputStageFinished(taskController: TaskManagerController?, stage: ThroughputStage) {
        super.onThroughputStageFinished(taskController, stage)
        MLog.d(
            TAG,
            "onThroughputStageFinished() called with: taskManagerController = [$taskController], throughputStage = [$stage]"
        )
    }

    override fun onUploadFinished(taskController: TaskManagerController?, result: TransferResult) {
        super.onUploadFinished(taskController, result)

        val uploadTput = result.speedMbps
        val uploadBytes = result.bytes
        val uploadDuration = result.durationMillis

        // Speed is the SDK's Mbps value, bytes the transferred count and duration in milliseconds,
        // copied as-is without conversion.
        speedTestOutput.uploadSpeed = uploadTput
        speedTestOutput.uploadBytes = uploadBytes
        speedTestOutput.uploadDuration = uploadDuration
        // Unlike onDownloadFinished, this does not call startNextStage.
        speedTestOutput.isUploadStageFinished = true

        MLog.d(TAG, "onUploadFinished")
        MLog.d(TAG, "uploadBytes:$uploadBytes")
        MLog.d(TAG, "uploadTput:$uploadTput")
        MLog.d(TAG, "uploadDuration:$uploadDuration")

        MLog.d(
            TAG,
            "onUploadFinished() called with: taskManagerController = [$taskController], transferResult = [$result]"
        )
    }

    override fun onDownloadFinished(taskController: TaskManagerController?, result: TransferResult) {
        super.onDownloadFinished(taskController, result)

        // Download completion advances the run; the download numbers are copied after the next
        // stage has been requested.
        taskManager?.get()?.startNextStage()

        val downloadTput = result.speedMbps
        val downloadBytes = result.bytes
        val downloadDuration = result.durationMillis

        speedTestOutput.downloadSpeed = downloadTput
        speedTestOutput.downloadBytes = downloadBytes
        speedTestOutput.downloadDuration = downloadDuration
        speedTestOutput.isDownloadStageFinished = true

        MLog.d(TAG, "onDownloadFinished")
        MLog.d(TAG, "downloadBytes:$downloadBytes")
        MLog.d(TAG, "downloadTput:$downloadTput")
        MLog.d(TAG, "downloadDuration:$downloadDuration")

        MLog.d(
            TAG,
            "onDownloadFinished() called with: taskManagerController = [$taskController], transferResult = [$result]"
        )
    }

    override fun onThroughputStageStarted(taskController: TaskManagerController?, stage: ThroughputStage) {
        super.onThroughputStageStarted(taskController, stage)
        MLog.d(
            TAG,
            "onThroughputStageStarted() called with: taskManagerController = [$taskController], throughputStage = [$stage]"
        )
    }

    override fun onLatencyProgressUpdated(result: LatencyResult, progressPercentage: Float) {
        // Appended before super runs, so the list grows by one sample per progress update, in
        // arrival order.
        speedTestOutput.latencyMillisChanges.add(result.latencyMillis)
        super.onLatencyProgressUpdated(result, progressPercentage)
        MLog.d(TAG, "onLatencyProgressUpdated() called with: latencyResult = [$result], v = [$progressPercentage]")
    }

    /**
     * The error is the fixed text "onTestCanceled", not a normalized DranenorError message.
     */
    override fun onTestCanceled() {
        super.onTestCanceled()

        if (!isFinished) {
            speedTestOutput.isTestFailed = true
            speedTestOutput.error = "onTestCanceled"
        }

        taskManager = null
        if (!emitter.isDisposed) {
            emitter.onSuccess(false)
        }

        MLog.d(TAG, "onTestCanceled() called")
    }

    override fun onPacketlossFinished(taskController: TaskManagerController?, result: PacketlossResult) {
        super.onPacketlossFinished(taskController, result)

        // Stored as raw counts; no loss ratio is computed here.
        speedTestOutput.packetsSent = result.packetsSent
        speedTestOutput.packetsReceived = result.packetsReceived

        MLog.d(
            TAG,
            "onPacketlossFinished() called with: taskManagerController = [$taskController], packetlossResult = [$result]"
        )
    }

    override fun onUploadProgressUpdated(result: TransferResult, progressPercentage: Float) {
        super.onUploadProgressUpdated(result, progressPercentage)
        // Zero means unset, so only the first progress update stamps the wall-clock time. Example:
        // updates at 1000 and 1500 ms leave uploadStartTime at 1000.
        if (speedTestOutput.uploadStartTime == 0L) {
            speedTestOutput.uploadStartTime = System.currentTimeMillis()
        }

        // One Mbps sample per update; the final value comes from onUploadFinished.
        speedTestOutput.uploadSpeedChanges.add(result.speedMbps)

        MLog.v(TAG, "onUploadProgressUpdated() called with: transferResult = [$result], v = [$progressPercentage]")
    }

    override fun onDownloadProgressUpdated(result: TransferResult, progressPercentage: Float) {
        // Same first-sample rule as upload, but here it runs before super rather than after.
        if (speedTestOutput.downloadStartTime == 0L) {
            speedTestOutput.downloadStartTime = System.currentTimeMillis()
        }

        speedTestOutput.downloadSpeedChanges.add(result.speedMbps)

        super.onDownloadProgressUpdated(result, progressPercentage)

        MLog.v(TAG, "onDownloadProgressUpdated() called with: transferResult = [$result], v = [$progressPercentage]")
    }

    /**
     * Marks only the failed stage: isTestFailed and the emitter are left alone, so the run still
     * ends through a terminal callback.
     */
    override fun onThroughputStageFailed(stage: ThroughputStage, error: DranenorError) {
        super.onThroughputStageFailed(stage, error)

        // Uses the same formatting as onTestFailed, but a stage error lands in its own field.
        speedTestOutput.throughputStageError = normalizeErrorMsg(error)
        speedTestOutput.isThroughputStageFailed = true

        MLog.d(
            TAG,
            "onThroughputStageFailed() called with: throughputStage = [$stage], dranenorError = [$error]"
        )
    }

    /**
     * Traceroute, device-capture and video callbacks from here down only call super and log; none
     * of them touch speedTestOutput or the emitter.
     */
    override fun onTracerouteHop(host: String, hop: TracerouteHop) {
        super.onTracerouteHop(host, hop)
        MLog.d(TAG, "onTracerouteHop() called with: s = [$host], tracerouteHop = [$hop]")
    }

    override fun onTracerouteFinished(
        taskController: TaskManagerController?,
        host: String,
        traceroute: Traceroute
    ) {
        super.onTracerouteFinished(taskController, host, traceroute)
        MLog.d(
            TAG,
            "onTracerouteFinished() called with: taskManagerController = [$taskController], s = [$host], traceroute = [$traceroute]"
        )
    }

    override fun onTracerouteFailed(error: DranenorError, host: String, traceroute: Traceroute?) {
        super.onTracerouteFailed(error, host, traceroute)
        MLog.d(
            TAG,
            "onTracerouteFailed() called with: dranenorError = [$error], s = [$host], traceroute = [$traceroute]"
        )
    }

    override fun onTracerouteCanceled(host: String) {
        super.onTracerouteCanceled(host)
        MLog.d(TAG, "onTracerouteCanceled() called with: s = [$host]")
    }

    override fun onDeviceStateCaptureFinished(result: BackgroundScanResult) {
        super.onDeviceStateCaptureFinished(result)
        MLog.d(
            TAG,
            "onDeviceStateCaptureFinished() called with: backgroundScanResult = [$result]"
        )
    }

    override fun onDeviceStateCaptureFailed(error: DranenorError) {
        super.onDeviceStateCaptureFailed(error)
        MLog.d(TAG, "onDeviceStateCaptureFailed() called with: dranenorError = [$error]")
    }

    /**
     * Video results are not copied into speedTestOutput.
     */
    override fun onVideoTestResult(event: VideoTestEvent2) {
        super.onVideoTestResult(event)
        MLog.d(TAG, "onVideoTestResult() called with: videoTestEvent = [$event]")
    }

    override fun onVideoTestStarted() {
        super.onVideoTestStarted()
        MLog.d(TAG, "onVideoTestStarted() called")
    }

    override fun onVideoTestUpdate(state: VideoTestState) {
        super.onVideoTestUpdate(state)
        MLog.d(TAG, "onVideoTestUpdate() called with: videoTestState = [$state]")
    }

    override fun onVideoTestCancelled(result: VideoSuiteResult?) {
        super.onVideoTestCancelled(result)
        MLog.d(TAG, "onVideoTestCancelled() called with: videoSuiteResult = [$result]")
    }

    override fun onVideoTestFailed(error: VideoTestError, result: VideoSuiteResult?) {
        super.onVideoTestFailed(error, result)
        MLog.d(
            TAG,
            "onVideoTestFailed() called with: videoTestError = [$error], videoSuiteResult = [$result]"
        )
    }

    override fun onVideoTestComplete(result: VideoSuiteResult?) {
        super.onVideoTestComplete(result)
        MLog.d(TAG, "onVideoTestComplete() called with: videoSuiteResult = [$result]")
    }

    /**
     * Joins the message with toString() in parentheses and turns every comma into a period, so the
     * result contains no commas. Example: message "m" and toString "a,b" give "m(a.b)".
     */
    private fun normalizeErrorMsg(error: DranenorError): String {
        return error.message + "(" + error.toString().replace(',', '.') + ")"
    }
}
