/*
 * Declares the callbacks a test run reports to, covering progress and finish for each test phase,
 * traceroute steps, video tests, and the final, failed or canceled outcome. Callbacks that pass a
 * TaskManagerController let the receiver steer the still-running task, while most final and
 * failure results arrive as raw ByteBuffer payloads rather than model objects.
 */
package com.dranenor.speedtest.sdk.handler;

import com.dranenor.speedtest.sdk.model.LatencyResult;
import com.dranenor.speedtest.sdk.model.PacketlossResult;
import com.dranenor.speedtest.sdk.model.ThroughputResult;
import com.dranenor.speedtest.sdk.model.ThroughputStage;
import com.dranenor.speedtest.sdk.model.TransferResult;
import com.dranenor.speedtest.sdk.video.VideoSuiteResult;
import com.dranenor.speedtest.sdk.video.VideoTestError;
import com.dranenor.speedtest.sdk.video.VideoTestState;

import java.nio.ByteBuffer;

/**
 * Generic interface for test callbacks
 */
public interface TestHandler {
    void onTestStarted(TaskManagerController controller);

    void onVideoTestStarted();

    void onLatencyProgressUpdated(LatencyResult progressUpdate, float progress);

    void onLatencyFinished(TaskManagerController controller, LatencyResult result);

    void onDownloadProgressUpdated(TransferResult progressUpdate, float progress);

    void onDownloadFinished(TaskManagerController controller, TransferResult result);

    void onUploadProgressUpdated(TransferResult progressUpdate, float progress);

    void onUploadFinished(TaskManagerController controller, TransferResult result);

    void onPacketlossFinished(TaskManagerController controller, PacketlossResult result);

    /**
     * Supplies the test id and configuration URL of a throughput task, together with the
     * controller for that task.
     */
    void onThroughputTaskStarted(TaskManagerController controller, String clientTestId, String cfgUrl);

    void onThroughputTaskFinished(TaskManagerController controller, ThroughputResult result);

    void onThroughputStageStarted(TaskManagerController controller, ThroughputStage stage);

    void onThroughputStageFinished(TaskManagerController controller, ThroughputStage stage);

    /**
     * Failure details and device JSON come as separate buffers, and no controller is passed,
     * unlike the stage started and finished callbacks.
     */
    void onThroughputStageFailed(ThroughputStage stage, ByteBuffer failureDetails, ByteBuffer deviceJson);

    void onTestCanceled();

    /**
     * The Binary-suffixed callbacks deliver raw ByteBuffer payloads, and decoding them is left to
     * the implementer.
     */
    void onTestFailedBinary(ByteBuffer failureDetails, ByteBuffer deviceJson);

    void onTestFinishedBinary(ByteBuffer data);

    void onResultUploadFinishedBinary(ByteBuffer data);

    void onDeviceStateCaptureFinishedBinary(ByteBuffer data);

    void onDeviceStateCaptureFailedBinary(ByteBuffer data);

    /**
     * Each traceroute callback carries the host string, so an implementer can match hops, results
     * and failures to the trace they belong to.
     */
    void onTracerouteFinishedBinary(TaskManagerController controller, String host, ByteBuffer data);

    void onTracerouteHopBinary(String host, ByteBuffer hop);

    void onTracerouteCanceled(String host);

    void onTracerouteStarted(TaskManagerController controller, String host, String ip);

    void onTracerouteFailedBinary(ByteBuffer failureDetails, String host, ByteBuffer deviceJson);

    void onVideoTestUpdate(VideoTestState state);

    void onVideoTestComplete(VideoSuiteResult result);

    void onVideoTestCancelled(VideoSuiteResult result);

    /**
     * A failed video test still carries a VideoSuiteResult alongside the error, as the cancelled
     * callback does.
     */
    void onVideoTestFailed(VideoTestError error, VideoSuiteResult result);
}
