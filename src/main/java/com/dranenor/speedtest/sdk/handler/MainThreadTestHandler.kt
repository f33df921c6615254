/*
 * Forwards every TestHandler callback to a wrapped delegate on the Android main thread, so code
 * that reacts to test events can touch the UI without switching threads itself. Each override
 * wraps the matching delegate call in a lambda, posts it to one shared main-looper Handler, and
 * returns at once. The delegate runs later, once the main thread has handled the messages queued
 * ahead of it. Because every event goes through the same queue, events posted from one thread
 * reach the delegate in the order they were posted. Arguments are captured by reference and are
 * not copied.
 */
package com.dranenor.speedtest.sdk.handler

import android.os.Handler
import android.os.Looper

import com.dranenor.speedtest.sdk.model.LatencyResult
import com.dranenor.speedtest.sdk.model.PacketlossResult
import com.dranenor.speedtest.sdk.model.ThroughputResult
import com.dranenor.speedtest.sdk.model.ThroughputStage
import com.dranenor.speedtest.sdk.model.TransferResult
import com.dranenor.speedtest.sdk.video.VideoSuiteResult
import com.dranenor.speedtest.sdk.video.VideoTestError
import com.dranenor.speedtest.sdk.video.VideoTestState

import java.nio.ByteBuffer

/**
 * The delegate runs only on the main thread. Even when an event is raised on the main thread
 * itself, the delegate runs on a later loop turn, not inside the call.
 */
class MainThreadTestHandler(val delegate: TestHandler) : TestHandler {
    /**
     * This handler is bound to the main looper whichever thread constructs the wrapper. All
     * overrides share it, which keeps their posted calls in a single FIFO queue.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The ByteBuffer is handed over as the same object, so its contents, position and limit are
     * read only when the posted lambda runs. The sender must leave the buffer untouched until
     * then.
     */
    override fun onDeviceStateCaptureFailedBinary(error: ByteBuffer) {
        handler.post { delegate.onDeviceStateCaptureFailedBinary(error) }
    }

    override fun onDeviceStateCaptureFinishedBinary(data: ByteBuffer) {
        handler.post { delegate.onDeviceStateCaptureFinishedBinary(data) }
    }

    override fun onDownloadFinished(taskController: TaskManagerController?, result: TransferResult) {
        handler.post { delegate.onDownloadFinished(taskController, result) }
    }

    /**
     * Progress values are floats captured at post time, so each queued update keeps its own
     * percentage. If several pile up, none are merged or dropped here, and the delegate receives
     * every one of them in turn.
     */
    override fun onDownloadProgressUpdated(result: TransferResult, progressPercentage: Float) {
        handler.post { delegate.onDownloadProgressUpdated(result, progressPercentage) }
    }

    override fun onLatencyFinished(taskController: TaskManagerController?, result: LatencyResult) {
        handler.post { delegate.onLatencyFinished(taskController, result) }
    }

    override fun onLatencyProgressUpdated(result: LatencyResult, progressPercentage: Float) {
        handler.post { delegate.onLatencyProgressUpdated(result, progressPercentage) }
    }

    override fun onPacketlossFinished(taskController: TaskManagerController?, result: PacketlossResult) {
        handler.post { delegate.onPacketlossFinished(taskController, result) }
    }

    override fun onResultUploadFinishedBinary(json: ByteBuffer) {
        handler.post { delegate.onResultUploadFinishedBinary(json) }
    }

    /**
     * The cancellation is queued behind any progress or result events already posted. The delegate
     * can therefore still receive those before onTestCanceled arrives.
     */
    override fun onTestCanceled() {
        handler.post { delegate.onTestCanceled() }
    }

    override fun onTestFailedBinary(error: ByteBuffer, json: ByteBuffer) {
        handler.post { delegate.onTestFailedBinary(error, json) }
    }

    override fun onTestFinishedBinary(json: ByteBuffer) {
        handler.post { delegate.onTestFinishedBinary(json) }
    }

    override fun onTestStarted(taskController: TaskManagerController?) {
        handler.post { delegate.onTestStarted(taskController) }
    }

    override fun onThroughputStageFailed(stage: ThroughputStage, error: ByteBuffer, json: ByteBuffer) {
        handler.post { delegate.onThroughputStageFailed(stage, error, json) }
    }

    override fun onThroughputStageFinished(taskController: TaskManagerController?, stage: ThroughputStage) {
        handler.post { delegate.onThroughputStageFinished(taskController, stage) }
    }

    override fun onThroughputStageStarted(taskController: TaskManagerController?, stage: ThroughputStage) {
        handler.post { delegate.onThroughputStageStarted(taskController, stage) }
    }

    override fun onThroughputTaskFinished(taskController: TaskManagerController?, result: ThroughputResult) {
        handler.post { delegate.onThroughputTaskFinished(taskController, result) }
    }

    override fun onThroughputTaskStarted(taskController: TaskManagerController?, remoteIp: String, localIp: String) {
        handler.post { delegate.onThroughputTaskStarted(taskController, remoteIp, localIp) }
    }

    override fun onTracerouteCanceled(host: String) {
        handler.post { delegate.onTracerouteCanceled(host) }
    }

    /**
     * The host string is immutable, but both buffers follow the same hand-over rule as the other
     * binary callbacks.
     */
    override fun onTracerouteFailedBinary(error: ByteBuffer, host: String, tracerouteJson: ByteBuffer) {
        handler.post { delegate.onTracerouteFailedBinary(error, host, tracerouteJson) }
    }

    override fun onTracerouteFinishedBinary(taskController: TaskManagerController?, host: String, tracerouteJson: ByteBuffer) {
        handler.post { delegate.onTracerouteFinishedBinary(taskController, host, tracerouteJson) }
    }

    override fun onTracerouteHopBinary(host: String, hopJson: ByteBuffer) {
        handler.post { delegate.onTracerouteHopBinary(host, hopJson) }
    }

    override fun onTracerouteStarted(taskController: TaskManagerController?, host: String, ip: String) {
        handler.post { delegate.onTracerouteStarted(taskController, host, ip) }
    }

    override fun onUploadFinished(taskController: TaskManagerController?, result: TransferResult) {
        handler.post { delegate.onUploadFinished(taskController, result) }
    }

    override fun onUploadProgressUpdated(result: TransferResult, progressPercentage: Float) {
        handler.post { delegate.onUploadProgressUpdated(result, progressPercentage) }
    }

    /**
     * A null result is passed to the delegate as is.
     */
    override fun onVideoTestCancelled(result: VideoSuiteResult?) {
        handler.post { delegate.onVideoTestCancelled( result) }
    }

    override fun onVideoTestComplete(result: VideoSuiteResult?) {
        handler.post { delegate.onVideoTestComplete( result) }
    }

    override fun onVideoTestFailed(error: VideoTestError, result: VideoSuiteResult?) {
        handler.post { delegate.onVideoTestFailed( error,result) }
    }

    override fun onVideoTestStarted() {
        handler.post {
            delegate.onVideoTestStarted()
        }
    }

    /**
     * The state object is captured as is. If the caller changes that same instance after posting,
     * the delegate sees the later contents.
     */
    override fun onVideoTestUpdate(state: VideoTestState) {
        handler.post {
            delegate.onVideoTestUpdate(state)
        }
    }
}
