/*
 * Adapts a native test-event interface: every typed callback gets an empty default, so a subclass
 * overrides only the events it cares about, and the ByteBuffer entry points parse JSON payloads
 * into model objects before forwarding them to those typed callbacks. A parse failure (any
 * RuntimeException) becomes a DranenorError with code -1 and NATIVE_JSON_PARSE_FAILED. Most entry
 * points report that error through onTestFailed with a null result. Device-state failure and
 * result upload instead report it through their own callbacks. All of these binary entry points
 * except onTestFailedBinary are final, so subclasses cannot skip the parsing step.
 */
package com.dranenor.speedtest.sdk.handler

import OKL.VideoTestEvent2

import com.dranenor.speedtest.sdk.BackgroundScanResult
import com.dranenor.speedtest.sdk.SpeedtestResult
import com.dranenor.speedtest.sdk.model.LatencyResult
import com.dranenor.speedtest.sdk.model.PacketlossResult
import com.dranenor.speedtest.sdk.model.ThroughputResult
import com.dranenor.speedtest.sdk.model.ThroughputStage
import com.dranenor.speedtest.sdk.model.TransferResult
import com.dranenor.speedtest.sdk.result.ErrorType
import com.dranenor.speedtest.sdk.result.DranenorError
import com.dranenor.speedtest.sdk.result.Result
import com.dranenor.speedtest.sdk.result.ResultBackgroundScan
import com.dranenor.speedtest.sdk.result.ResultUpload
import com.dranenor.speedtest.sdk.result.Traceroute
import com.dranenor.speedtest.sdk.result.TracerouteHop
import com.dranenor.speedtest.sdk.video.VideoSuiteResult
import com.dranenor.speedtest.sdk.video.VideoTestError
import com.dranenor.speedtest.sdk.video.VideoTestState

import java.nio.ByteBuffer

/**
 * Suppresses the empty-function warning that every no-op default callback below would otherwise
 * raise.
 */
@SuppressWarnings("EmptyFunctionBlock")
abstract class TestHandlerBase : TestHandler {

    /**
     * Not part of the interface: only onDeviceStateCaptureFailedBinary calls it, on both its parse
     * success and parse failure.
     */
    open fun onDeviceStateCaptureFailed(error: DranenorError) {}

    open fun onDeviceStateCaptureFinished(result: BackgroundScanResult) {}

    override fun onDownloadFinished(taskController: TaskManagerController?, result: TransferResult) {}

    override fun onDownloadProgressUpdated(result: TransferResult, progressPercentage: Float) {}

    override fun onLatencyFinished(taskController: TaskManagerController?, result: LatencyResult) {}

    override fun onLatencyProgressUpdated(result: LatencyResult, progressPercentage: Float) {}

    override fun onPacketlossFinished(taskController: TaskManagerController?, result: PacketlossResult) {}

    /**
     * From onResultUploadFinishedBinary exactly one argument is non-null: the parsed upload on
     * success, or the parse error with a null upload.
     */
    open fun onResultUploadFinished(resultUpload: ResultUpload?, error: DranenorError?) {}

    override fun onTestCanceled() {}

    /**
     * Several binary entry points use this as the sink for their own JSON parse failures, so a
     * subclass that does not override it silently loses those errors.
     */
    open fun onTestFailed(error: DranenorError, speedtestResult: SpeedtestResult?) {}

    open fun onTestFinished(speedtestResult: SpeedtestResult) {}

    override fun onTestStarted(taskController: TaskManagerController?) {}

    /**
     * On a stage failure this runs first, and onTestFailed follows for the same error.
     */
    open fun onThroughputStageFailed(stage: ThroughputStage, error: DranenorError) {}

    override fun onThroughputStageFinished(taskController: TaskManagerController?, stage: ThroughputStage) {}

    override fun onThroughputStageStarted(taskController: TaskManagerController?, stage: ThroughputStage) {}

    override fun onThroughputTaskFinished(taskController: TaskManagerController?, result: ThroughputResult) {}

    override fun onThroughputTaskStarted(taskController: TaskManagerController?, remoteIp: String, localIp: String) {}

    override fun onTracerouteCanceled(host: String) {}

    open fun onTracerouteFailed(error: DranenorError, host: String, traceroute: Traceroute?) {}

    open fun onTracerouteFinished(taskController: TaskManagerController?, host: String, traceroute: Traceroute) {}

    open fun onTracerouteHop(host: String, hop: TracerouteHop) {}

    override fun onTracerouteStarted(taskController: TaskManagerController?, host: String, ip: String) {}

    override fun onUploadFinished(taskController: TaskManagerController?, result: TransferResult) {}

    override fun onUploadProgressUpdated(result: TransferResult, progressPercentage: Float) {}

    override fun onVideoTestCancelled(result: VideoSuiteResult?) {}

    override fun onVideoTestComplete(result: VideoSuiteResult?) {}

    override fun onVideoTestFailed(error: VideoTestError, result: VideoSuiteResult?) {}

    open fun onVideoTestResult(event: VideoTestEvent2) {}

    override fun onVideoTestStarted() {}

    override fun onVideoTestUpdate(state: VideoTestState) {}

    /*
     * Binary/native callbacks
     * Parse the JSON data sent from native and delegate to callbacks defined with other
     * SDK classes
     */
    final override fun onDeviceStateCaptureFailedBinary(error: ByteBuffer) {
        // Both outcomes report through the same callback: a parse failure becomes an DranenorError
        // with code -1 and NATIVE_JSON_PARSE_FAILED.
        try {
            onDeviceStateCaptureFailed(DranenorError.parse(error))
        } catch (jsonException: RuntimeException) {
            onDeviceStateCaptureFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                )
            )
        }
    }

    /**
     * A parse failure here is reported as a test failure, not through onDeviceStateCaptureFailed.
     */
    final override fun onDeviceStateCaptureFinishedBinary(data: ByteBuffer) {
        try {
            val resultBackgroundScan = ResultBackgroundScan.parse(data)
            onDeviceStateCaptureFinished(BackgroundScanResult(resultBackgroundScan))
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
        }
    }

    /**
     * On a parse failure the callback still fires, so callers get one notification per upload
     * either way.
     */
    final override fun onResultUploadFinishedBinary(json: ByteBuffer) {
        try {
            val resultUpload = ResultUpload.parse(json)
            onResultUploadFinished(resultUpload, null)
        } catch (jsonException: RuntimeException) {
            onResultUploadFinished(
                null,
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                )
            )
        }
    }

    /**
     * The error buffer is parsed first; the result JSON is parsed only if that succeeds. This
     * method is left overridable, unlike its siblings.
     */
    override fun onTestFailedBinary(error: ByteBuffer, json: ByteBuffer) {
        val err = try {
            DranenorError.parse(error)
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
            // Returning here means the result JSON is never examined once the error itself cannot
            // be read, and it lets err be a non-null val.
            return
        }
        // A broken result payload does not discard the already-parsed native error; the parse
        // failure is attached to it as an extra cause instead.
        try {
            val result = Result.parse(json)
            onTestFailed(err, SpeedtestResult(result))
        } catch (jsonException: RuntimeException) {
            val parseError = DranenorError(
                -1L,
                ErrorType.NATIVE_JSON_PARSE_FAILED,
                "Failed to parse JSON: $jsonException"
            )
            // A null causes array is first replaced by an empty one, so the append below always
            // has an array to extend.
            if (err.causes == null) {
                err.causes = arrayOf()
            }
            // Array plus element builds a new array, which is then assigned back. For example,
            // null causes become [parseError], and [a] becomes [a, parseError].
            err.causes = err.causes!! + parseError
            onTestFailed(err, null)
        }
    }

    final override fun onTestFinishedBinary(json: ByteBuffer) {
        try {
            val result = Result.parse(json)
            onTestFinished(SpeedtestResult(result))
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
        }
    }

    /**
     * A successful parse triggers two callbacks: the stage-level one, then onTestFailed with the
     * same error. The stage callback runs inside the try, so a RuntimeException thrown from a
     * subclass override is also caught. It is then reported as a JSON parse failure, and
     * onTestFailed receives only that generic error.
     */
    final override fun onThroughputStageFailed(
        stage: ThroughputStage,
        error: ByteBuffer,
        json: ByteBuffer
    ) {
        val err = try {
            val parsed = DranenorError.parse(error)
            onThroughputStageFailed(stage, parsed)
            parsed
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
            return
        }
        // The result JSON is handled exactly as in onTestFailedBinary. If it parses, the test
        // failure carries a SpeedtestResult. If not, the parse error is appended to err's causes
        // and the result is null.
        try {
            val speedtestResult = SpeedtestResult(Result.parse(json))
            onTestFailed(err, speedtestResult)
        } catch (jsonException: RuntimeException) {
            val parseError = DranenorError(
                -1L,
                ErrorType.NATIVE_JSON_PARSE_FAILED,
                "Failed to parse JSON: $jsonException"
            )
            if (err.causes == null) {
                err.causes = arrayOf()
            }
            err.causes = err.causes!! + parseError
            onTestFailed(err, null)
        }
    }

    /**
     * Both payloads are parsed inside a single try, so if either one fails, onTracerouteFailed is
     * never called. Instead, onTestFailed receives only the parse error, and the native traceroute
     * error is dropped.
     */
    final override fun onTracerouteFailedBinary(
        error: ByteBuffer,
        host: String,
        tracerouteJson: ByteBuffer
    ) {
        try {
            val err = DranenorError.parse(error)
            val traceroute = Traceroute.parse(tracerouteJson)
            onTracerouteFailed(err, host, traceroute)
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
        }
    }

    /**
     * A bad traceroute payload is escalated to a test-level failure rather than to
     * onTracerouteFailed, and onTracerouteFinished is not called.
     */
    final override fun onTracerouteFinishedBinary(
        taskController: TaskManagerController?,
        host: String,
        tracerouteJson: ByteBuffer
    ) {
        try {
            val traceroute = Traceroute.parse(tracerouteJson)
            onTracerouteFinished(taskController, host, traceroute)
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
        }
    }

    /**
     * Hops arrive one at a time. A hop that fails to parse produces an onTestFailed call and no
     * hop callback, but later hops are still parsed independently.
     */
    final override fun onTracerouteHopBinary(host: String, hopJson: ByteBuffer) {
        try {
            val hop = TracerouteHop.parse(hopJson)
            onTracerouteHop(host, hop)
        } catch (jsonException: RuntimeException) {
            onTestFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $jsonException"
                ),
                null
            )
        }
    }
}
