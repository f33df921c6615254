package com.elvevia.datumandroid.tasks.services;

import android.content.Intent;
import android.os.Bundle;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.TaskResult;
import java.io.Serializable;
import java.util.Vector;

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase
    implements MediaServerSelector.MediaServerSelectorEventListener,
        DataUploaderServer.DataUploaderEventListener,
        DatumLabController.DatumLabControllerListener
{

    /**
     * Used to pass test Task events of interest to the Activity representing the UI.
     */
    public interface TaskRunnerEventListener {
        /**
         * Called on entry to the first test cycle
         * @param automatic true if testing if to be resumed at the next cycle, otherwise testing is a one-shot
         */
        public void onTestingStart(boolean automatic);

        /**
         * Called upon exit from the last test cycle
         */
        public void onTestingEnd();

        /**
         * Called upon entry to each test cycle
         */
        public void onCycleStart();

        public void onCycleComplete();

        /**
         * Called upon entering the testing pause state
         */
        public void onTestingPaused(String message, int cyclesCompleted, String message2);

        /**
         * Called upon entering the testing resume state
         */
        public void onTestingResumed();

        /**
         * Called upon entry to each task
         */
        public void onTaskStart();

        /**
         * Called upon each task completion
         */
        public void onTaskComplete();

        public void onCallStart();

        public void onCallEnd();

        public void onCallRinging();

        public void onFetchDeviceIpAddressStart();

        public void onFetchDeviceIpAddressComplete(int ipVersion, String ipAddress);

        public void onSwapHostIpAddressStart(boolean forTesting);

        public void onSwapHostIpAddressComplete(int ipVersion, String ipAddress);

        public void onMediaServerRequestStart();

        public void onMediaServerRequestProgress(int progressCount);

        public void onMediaServerRequestComplete(int serverCount);

        public void onDataUploadStart(boolean automatic);

        public void onDataUploadComplete();

        void onTestConfigurationChanged();

    }

    private TaskRunnerEventListener mListener;
    private int            mTaskStatus;
    private boolean        mSynchronizing;
    private String         mTracingTag;    // tag for tracing; no tracing if null
    private MtaTestExecutor currentMtaTask;
    Vector<Bundle>  supportedTaskQueue;
    Task          currentTask;
    int           currentQueueIndex;

    /**
     * Returns the metrics to display for the current task, or null if no task is running.
     */
    private Bundle getCurrentDisplayableMetrics(boolean start) {
        Bundle ret = null;

        // While the runner is busy waiting, no task object is consulted; a placeholder is built
        // from the queued parameters at currentQueueIndex, which must be a valid index into
        // supportedTaskQueue.
        if (mRunnerState == RunnerState.BUSY_WAITING) {
            Bundle bundle = new Bundle();
            Bundle task_params = supportedTaskQueue.get(currentQueueIndex);
            bundle.putString("task_name", task_params.getString("name"));
            bundle.putString("task_type", task_params.getString("type"));
            bundle.putInt("task_progress", 0);
            // Progress and elapsed time are zero because the queued task has not started yet.
            bundle.putFloat("_elapsed_seconds_", 0.0f);
            bundle.putString("task_status_message", "Waiting...");
            ret = bundle;
        } else if (currentTask != null) {
            // The task's own metrics bundle is modified in place by the puts and the remove below.
            ret = currentTask.getDisplayableMetrics();
            ret.putFloat("_elapsed_seconds_", currentTask.getElapsedSeconds());
            // While synchronizing, the task's own status message is overridden.
            if (mSynchronizing) {
                ret.putString("task_status_message", "Synchronizing ...");
            }
            // The trace uses the cycle in progress, one more than the completed count: after 2
            // completed cycles, the trace is for cycle 3.
            tracingInstantaneousResults(DataModel.cyclesCompleted+1, ret, start);
            // The task result is removed only after tracing has read it, so the caller receives
            // displayable metrics without the serialized result object.
            ret.remove(Task.KEY_TASK_RESULT);
        } else if (currentMtaTask != null) {
            ret = currentMtaTask.getDisplayableMetrics();
            ret.putFloat("_elapsed_seconds_", currentMtaTask.getElapsedSeconds());
            if (mSynchronizing) {
                ret.putString("task_status_message", "Synchronizing ...");
            }
            tracingInstantaneousResults(DataModel.cyclesCompleted+1, ret, start);
            ret.remove(Task.KEY_TASK_RESULT);
        }

        // Null when no task is current and the runner is not busy waiting.
        return ret;
    }

    @Override
    public void onMediaServerSelectorFinished(int serverCount) {
        if (null != mListener) {
            // The listener is told of completion before the next cycle is broadcast or the queue
            // is ended.
            mListener.onMediaServerRequestComplete(serverCount);
        }
        // A test cycle is started only if at least one media server was found; otherwise the queue
        // is finished without running.
        if (serverCount > 0) {
            broadcast(new Intent("action_start_test_cycle"));
        } else {
            onAllTasksFinished(); // empty the queue
        }
    }

    @Override
    public void onMediaServerSelectorStarted() {
        if (null != mListener) {
            mListener.onMediaServerRequestStart();
        }
    }

    @Override
    public void onMediaServerProgress(int serverCount) {
        if (null != mListener) {
            mListener.onMediaServerRequestProgress(serverCount);
        }
    }

    /**
     * Output instantaneous statistics to the tracer.
     * If the task result does not provide an instantaneousResult method,
     * a generic "#instantaneousResult" line is built from the displayable metrics.
     */
    private void tracingInstantaneousResults(int statsCycle, Bundle displayableMetrics, boolean start) {
        // A null tracing tag turns tracing off completely.
        if (mTracingTag == null)
            return;
        // Instantaneous tracing is skipped while the task status equals 1.
        if (mTaskStatus == 1)
            return;
        String msg;
        Serializable tr = displayableMetrics.getSerializable(Task.KEY_TASK_RESULT);
        long elapsed = 0;
        if (currentTask != null) {
            elapsed = (long)currentTask.getElapsedMillis();
        }
        else if (currentMtaTask != null) {
            // MTA tasks report seconds; they are converted to milliseconds so elapsed has the same
            // unit for both task kinds, e.g. 2.5 s becomes 2500.
            elapsed = (long)(currentMtaTask.getElapsedSeconds() * 1000);
        }

        // Result objects that format their own line take precedence over the generic line built
        // below.
        if (tr instanceof BaseTaskResult) {
            msg = ((BaseTaskResult)tr).instantaneousResult(statsCycle, elapsed, start);
        }
        else if (tr instanceof TaskResult) {
            msg = ((TaskResult)tr).instantaneousResult(statsCycle, elapsed, start, displayableMetrics);
        }
        else {
            String taskName = displayableMetrics.getString("task_name");
            // Only reached when the result is neither BaseTaskResult nor TaskResult; this branch
            // dereferences currentTask without a null check, so an MTA task whose result is of
            // another type would reach it with currentTask null.
            String taskId = currentTask.getTaskId();
            String taskType = currentTask.getType();

            // The line is keyed by cycle and task id, e.g. cycle 3 and id "t1" give
            // "#instantaneousResult3_t1|taskId=t1;...".
            msg = "#instantaneousResult" + statsCycle + "_" + taskId +
                  "|taskId=" + taskId + ";taskName=" + taskName + ";taskType="+taskType;
            // An explicit duration parameter wins over a computed one.
            if (currentTask.getTaskParameters().containsKey("duration")){
                msg += ";taskDuration="+currentTask.getTaskParameters().getString("duration");
            }else if (currentTask.getTaskParameters().containsKey("repeats") && currentTask.getTaskParameters().containsKey("packetInterval")){
                // With no explicit duration, the traced duration is repeats times packetInterval,
                // e.g. 10 repeats at 200 gives 2000. Both values must parse as longs or parseLong
                // throws and no line is traced.
                msg += ";taskDuration="+ (Long.parseLong(currentTask.getTaskParameters().getString("repeats"))*Long.parseLong(currentTask.getTaskParameters().getString("packetInterval")));
            }

            if (currentTask.getTaskParameters().containsKey("timeout")){
                msg += ";taskTimeout="+currentTask.getTaskParameters().getString("timeout");
            }
            if (start) {
                msg += ";start=1";
            }
            msg += ";elapsed=" + elapsed;
            // transferred bytes
            if (displayableMetrics.containsKey("bytes_transferred"))
                msg += ";" + qualifiedResultName(taskType, "bytes") + "=" + displayableMetrics.getLong("bytes_transferred");
            else {
                if (displayableMetrics.containsKey("bytes_transferred_uplink"))
                    msg += ";bytesUL=" + displayableMetrics.getLong("bytes_transferred_uplink");
                if (displayableMetrics.containsKey("bytes_transferred_downlink"))
                    msg += ";bytesDL=" + displayableMetrics.getLong("bytes_transferred_downlink");
            }
            // instantaneous throughput
            if (displayableMetrics.containsKey("instantaneous_throughput"))
                msg += ";measured=" + displayableMetrics.getDouble("instantaneous_throughput");
            else if (displayableMetrics.containsKey("instantaneous_throughput_ex"))
                msg += ";measured=" + displayableMetrics.getString("instantaneous_throughput_ex");
            // The target is omitted when the task has none.
            String taskTarget = currentTask.getTaskTarget();
            if (taskTarget != null)
                msg += ";target=" + taskTarget;
            // Packet number
            if (displayableMetrics.containsKey("udp_packet_number"))
                msg += ";packet=" + displayableMetrics.getInt("udp_packet_number");


            // Task types are matched case-insensitively here but case-sensitively in
            // tracingResults.
            if ("PING".equalsIgnoreCase(taskType)) {
                // Missing ping keys fall back to Bundle defaults of 0, so they are logged as zero
                // rather than left out.
                msg += ";rtt=" + (float)displayableMetrics.getDouble("ping_rtt");
                msg += ";packetsSent=" + displayableMetrics.getInt("packet_number");
                msg += ";packetsReceived=" + displayableMetrics.getInt("packet_received");
                msg += ";packetsLost=" + displayableMetrics.getInt("packet_lost");
                msg += ";packetsLostPtg=" + displayableMetrics.getDouble("packet_lost_ptg");
            } else if ("UDP_DOWNLOAD".equalsIgnoreCase(taskType)) {
                msg += ";jitter=" + StringUtils.formatDouble(displayableMetrics.getDouble(Task.SummaryDataElement.Jitter.name()));
                // Optional UDP statistics are read as strings and are logged only when present.
                String minJitter = displayableMetrics.getString(Task.SummaryDataElement.MinJitter.name());
                if (minJitter != null)
                    msg += ";minJitter=" + minJitter;
                String maxJitter = displayableMetrics.getString(Task.SummaryDataElement.MaxJitter.name());
                if (maxJitter != null)
                    msg += ";maxJitter=" + maxJitter;
                String meanLatency = displayableMetrics.getString(Task.SummaryDataElement.Latency.name());
                if (meanLatency != null)
                    msg += ";latency=" + meanLatency;
                String minLatency = displayableMetrics.getString(Task.SummaryDataElement.MinLatency.name());
                if (minLatency != null)
                    msg += ";minLatency=" + minLatency;
                String maxLatency = displayableMetrics.getString(Task.SummaryDataElement.MaxLatency.name());
                if (maxLatency != null)
                    msg += ";maxLatency=" + maxLatency;
                String latencyStdDev = displayableMetrics.getString(Task.SummaryDataElement.LatencyStdDev.name());
                if (latencyStdDev != null)
                    msg += ";latencyStdDev=" + latencyStdDev;

            }
            else if ("UDP_SIM_DU".equalsIgnoreCase(taskType)) {
                msg += ";jitterDL=" + displayableMetrics.getDouble("downlink" + Task.SummaryDataElement.Jitter.name());
            }
            else if ("TRACEROUTE".equalsIgnoreCase(taskType)) {
                msg += ";hop=" + displayableMetrics.getInt("Hop");
            }

            if (displayableMetrics.containsKey("web_elapsed_time")) {
                msg += ";webElapsedTime=" + (float)displayableMetrics.getDouble("web_elapsed_time");
            }
        }

        // Newlines are replaced with ", " so each trace record stays on a single log line.
        UmxLogger.i(mTracingTag, msg.replaceAll("\n", ", "));
    }

	/**
	 * Builds the "#testResult" line for a finished task. Results that format themselves are used
	 * first; otherwise the line is assembled from the stats bundle according to the task type.
	 */
	private void tracingResults(int statsCycle, Bundle statsBundle) {
        if (mTracingTag == null)
            return;
        String msg = null;
        Serializable trobj = statsBundle.getSerializable(Task.KEY_TASK_RESULT);
        if ((trobj instanceof BaseTaskResult)) {
            BaseTaskResult tr = (BaseTaskResult)trobj;
            msg = tr.tracingResult(statsCycle);
        }
        else if (trobj instanceof TaskResult) {
            TaskResult tr = (TaskResult)trobj;
            msg = tr.tracingResult(statsCycle);
        }
        else {
            String taskId = statsBundle.getString(Task.BookKeepingDataElement.TaskId.name());
            String taskName = statsBundle.getString(Task.BookKeepingDataElement.TaskName.name());
            String taskType = statsBundle.getString(Task.BookKeepingDataElement.Type.name());
            // Result code and pass are written as empty strings when missing, so the keys always
            // appear in the line.
            msg = "#testResult" + statsCycle + "_" + taskId +
                  "|cycle=" + statsCycle + ";taskId=" + taskId + ";taskName=" + taskName +
                  ";taskType=" + taskType +
                  ";resultCode=" + emptyIfNull(statsBundle.getString(Task.BookKeepingDataElement.ResultCode.name())) +
                  ";pass=" + emptyIfNull(statsBundle.getString(Task.BookKeepingDataElement.Pass.name()));

            if ("HTTP_DOWNLOAD".equals(taskType) || "HTTPS_DOWNLOAD".equals(taskType))
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()); // log performance
            else if ("HTTP_UPLOAD".equals(taskType) || "HTTPS_UPLOAD".equals(taskType))
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()); // log performance
            else if ("FTP_SIM_DU".equals(taskType)) {
                msg += ";actualDL=" + statsBundle.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()); // log performance
                msg += ";actualUL=" + statsBundle.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()); // log performance
            }
            else if ("FTP_DOWNLOAD".equals(taskType))
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()); // log performance
            else if ("FTP_UPLOAD".equals(taskType))
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()); // log performance
            else if ("UDP_DOWNLOAD".equals(taskType)) {
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()); // log performance
                msg += ";packetsLost=" + formatUdpPacketLossPtg(statsBundle, null); // log performance
                msg += ";outOfOrderPtg=" + formatUdpPacketOutOfOrderPtg(statsBundle, null); // log performance

                msg += ";jitter=" + statsBundle.getString(Task.SummaryDataElement.Jitter.name());
                msg += ";minJitter=" + statsBundle.getString(Task.SummaryDataElement.MinJitter.name());
                msg += ";maxJitter=" + statsBundle.getString(Task.SummaryDataElement.MaxJitter.name());
                String latency = statsBundle.getString(Task.SummaryDataElement.Latency.name());
                // Latency and its min, max and standard deviation appear together only when a
                // non-empty mean latency exists.
                if ( latency != null && !latency.isEmpty()) {
                    msg += ";latency=" + latency;
                    msg += ";minLatency=" + statsBundle.getString(Task.SummaryDataElement.MinLatency.name());
                    msg += ";maxLatency=" + statsBundle.getString(Task.SummaryDataElement.MaxLatency.name());
                    msg += ";latencyStdDev=" + statsBundle.getString(Task.SummaryDataElement.LatencyStdDev.name());
                }
            }
            else if ("UDP_UPLOAD".equals(taskType)) {
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()); // log performance
                msg += ";packetsLost=" + formatUdpPacketLossPtg(statsBundle, null); // log performance
                msg += ";outOfOrderPtg=" + formatUdpPacketOutOfOrderPtg(statsBundle, null); // log performance
                msg += ";jitter=" + statsBundle.getString(Task.SummaryDataElement.Jitter.name());
                String minJitter = statsBundle.getString(Task.SummaryDataElement.MinJitter.name());
                // For uplink, min and max jitter are optional and left out when null or empty.
                if (minJitter != null && !minJitter.isEmpty()) {
                    msg += ";minJitter=" + minJitter;
                }
                String maxJitter = statsBundle.getString(Task.SummaryDataElement.MaxJitter.name());
                if (maxJitter != null && !maxJitter.isEmpty()) {
                    msg += ";maxJitter=" + maxJitter;
                }
                String latency = statsBundle.getString(Task.SummaryDataElement.Latency.name());
                if (latency != null && !latency.isEmpty()) {
                    msg += ";latency=" + latency;
                    msg += ";minLatency=" + statsBundle.getString(Task.SummaryDataElement.MinLatency.name());
                    msg += ";maxLatency=" + statsBundle.getString(Task.SummaryDataElement.MaxLatency.name());
                    msg += ";latencyStdDev=" + statsBundle.getString(Task.SummaryDataElement.LatencyStdDev.name());
                }
            }
            else if ("UDP_SIM_DU".equals(taskType)) {
                msg += ";actualDL=" + statsBundle.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()); // log performance
                msg += ";actualUL=" + statsBundle.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()); // log performance
            }
            else if ("PING".equals(taskType)) {
                msg += ";meanRTT=" + statsBundle.getString(Task.SummaryDataElement.MeanRTT.name());
                msg += ";packetsSent=" + statsBundle.getString(Task.SummaryDataElement.PacketsSent.name());
                msg += ";packetsReceived=" + statsBundle.getString(Task.SummaryDataElement.PacketsReceived.name());
                msg += ";packetsLost=" + statsBundle.getString(Task.SummaryDataElement.PacketsLost.name());
                msg += ";packetsLostPtg=" + statsBundle.getString(Task.SummaryDataElement.PercentPacketsLost.name());
            }
            else if ("WEBBROWSER_TASK".equals(taskType)) {
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.ElapsedTime.name()); // log performance
                // Log the URL without its query string
                String rawUrl = statsBundle.getString(Task.SummaryDataElement.URL.name());
                // A missing URL gives -1, so a null URL is logged as "null".
                int separatorPos = (null == rawUrl? -1 : rawUrl.indexOf("?"));
                // A '?' at position 0 is not treated as a query separator; the whole URL is kept.
                String urlToLog = (separatorPos > 0 ? rawUrl.substring(0, separatorPos) : rawUrl);
                msg += ";url=" + urlToLog;
            }
            else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskType) || "BANDWIDTH_UPLINK_HTTP".equals(taskType) ||
                     "BANDWIDTH_DOWNLINK_HTTPS".equals(taskType) || "BANDWIDTH_UPLINK_HTTPS".equals(taskType)) {
                // For HTTP and HTTPS bandwidth tasks, throughput and score are converted to kbps
                // before logging; the FTP and UDP variants log the raw strings.
                double actual = toKbps(statsBundle.getString(Task.SummaryDataElement.MeanThroughput.name()));
                double score = toKbps(statsBundle.getString(Task.SummaryDataElement.BandwidthScore.name()));
                msg += ";actual=" + actual;
                msg += ";score=" + score;
            }
            else if ("BANDWIDTH_DOWNLINK_FTP".equals(taskType) || "BANDWIDTH_UPLINK_FTP".equals(taskType)) {
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.MeanThroughput.name()); // log performance
                msg += ";score=" + statsBundle.getString(Task.SummaryDataElement.BandwidthScore.name());
            }
            else if ("BANDWIDTH_DOWNLINK_UDP".equals(taskType) || "BANDWIDTH_UPLINK_UDP".equals(taskType)) {
                msg += ";actual=" + statsBundle.getString(Task.SummaryDataElement.MeanThroughput.name()); // log performance
                msg += ";score=" + statsBundle.getString(Task.SummaryDataElement.BandwidthScore.name());
                msg += ";packetsLost=" + formatUdpPacketLossPtg(statsBundle, null); // log performance
                msg += ";jitter=" + statsBundle.getString(Task.SummaryDataElement.Jitter.name());
            }
            else if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskType) || "BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskType)) {
                // Simultaneous tasks store per-direction values under keys prefixed with
                // "downlink" or "uplink".
                msg += ";actualDL=" + statsBundle.getString("downlink" + Task.SummaryDataElement.MeanThroughput.name()); // log performance
                msg += ";scoreDL=" + statsBundle.getString("downlink" + Task.SummaryDataElement.BandwidthScore.name());
                msg += ";actualUL=" + statsBundle.getString("uplink" + Task.SummaryDataElement.MeanThroughput.name()); // log performance
                msg += ";scoreUL=" + statsBundle.getString("uplink" + Task.SummaryDataElement.BandwidthScore.name());
            }

            // This is not part of the else-if chain, so UDP_SIM_DU and simultaneous UDP also get
            // per-direction loss and jitter.
            if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskType) || "UDP_SIM_DU".equals(taskType)) {
                msg += ";packetsLostDL=" + formatUdpPacketLossPtg(statsBundle, "downlink"); // log performance
                msg += ";jitterDL=" + statsBundle.getString("downlink" + Task.SummaryDataElement.Jitter.name());
                msg += ";packetsLostUL=" + formatUdpPacketLossPtg(statsBundle, "uplink"); // log performance
                msg += ";jitterUL=" + statsBundle.getString("uplink" + Task.SummaryDataElement.Jitter.name());
            }

            // A total byte count takes precedence over the separate per-direction counts.
            if (statsBundle.containsKey(Task.SummaryDataElement.TotalBytes.name())) {
                msg += ";" + qualifiedResultName(taskType, "bytes") + "=" + statsBundle.getString(Task.SummaryDataElement.TotalBytes.name()); // log performance
            }
            else {
                if (statsBundle.containsKey(Task.SummaryDataElement.DownstreamTransferredBytes.name()))
                    msg += ";bytesDL=" + statsBundle.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()); // log performance
                if (statsBundle.containsKey(Task.SummaryDataElement.UpstreamTransferredBytes.name()))
                    msg += ";bytesUL=" + statsBundle.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()); // log performance
            }

            // A call duration is added for any task type that reports one.
            if (statsBundle.containsKey(Task.SummaryDataElement.MeasuredCallDuration.name())) {
                msg += ";measuredCallDuration=" + statsBundle.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
            }
        }
        // Assumes msg has been set; a self-formatting result that returns null would be logged
        // as-is.
        UmxLogger.i(mTracingTag, msg);
    }

}
