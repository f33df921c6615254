/*
 * Runs a UDP download test and a UDP upload test at the same time as one combined task and merges
 * their results. startTesting splits the parent parameters into two bundles by key prefix, builds
 * one sub-task per direction with the parent's media server settings, then hands off to a
 * background thread. runTestingNow starts each sub-task on its own thread and blocks on the shared
 * SimultaneousTaskHelper singleton until both end. wrapUpTesting then merges the two result
 * bundles, decides pass and abort, and broadcasts a completion intent. The helper is reset before
 * either sub-task exists, so the join waits only on this run.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

public class UdpSimTask extends Task {

    /**
     * Both sub-tasks stay null until startTesting builds them, which is why getDisplayableMetrics
     * and userCancelTask check for null; wrapUpTesting does not check, so it needs startTesting to
     * have run first.
     */
    private UdpDownloadTask downloadTask;
    private UdpUploadTask uploadTask;

    public UdpSimTask(Bundle params) {
        super(params);
    }

    @Override
    public void startTesting() {
        super.startTesting();

        // Initialize the SimultaneousTaskHelper
        SimultaneousTaskHelper.getInstance().reset();

        // [1]. Load Up the Bundle for the UDP Download Task
        Bundle downloadParams = new Bundle();
        // Keys with neither prefix are copied unchanged into both sub-bundles, while "upload" keys
        // are left out here. If a stripped key equals an unprefixed key, whichever is put later in
        // keySet order overwrites the other.
        for (String key : this.taskParameters.keySet()) {
            // copy over all the parameters from the parent task, skipping the upload-only ones
            if (key.startsWith("upload")) {
                continue;
            }
            String value = this.taskParameters.getString(key);
            // strip the "download" prefix and lower-case the first letter of the remaining key
            if (key.startsWith("download")) {
                // Example: "downloadTarget" becomes "Target" and then "target", the plain name the
                // download sub-task reads.
                key = key.substring("download".length());
                key = key.substring(0, 1).toLowerCase() + key.substring(1);
            }

            downloadParams.putString(key, value);
        }

        // indicate that the UdpDownload Task is to be bidirectional and is being controlled by the UdpSimTask
        downloadParams.putString("type", "UDP_DOWNLOAD");
        downloadParams.putString("bidirectional", "true");

        // The sub-task reuses the parent's stream id, server addresses, remote paths and version
        // info, so both directions talk to the same media server the parent resolved.
        this.downloadTask = new UdpDownloadTask(downloadParams);
        this.downloadTask.setStreamId(getStreamID());
        this.downloadTask.setMediaserverDns(getMediaserverDns());
        this.downloadTask.setMediaserverIpAddress(getMediaServerIpAddress());
        this.downloadTask.setMediaserverInetAddress(getMediaserverInetAddress());
        this.downloadTask.modifiedRemotePath = this.modifiedRemotePath;
        this.downloadTask.defaultRemotePath = this.defaultRemotePath;
        this.downloadTask.setMediaserverVersionInfo(this.mediaserverVersionInfo);
        this.downloadTask.setOneSecondBinEnabled(isOneSecondBinEnabled());

        // [2]. Load Up the Bundle for the UDP Upload Task
        Bundle uploadParams = new Bundle();
        // Mirrors the download loop: "download" keys are skipped, "uploadTarget" becomes "target",
        // and unprefixed keys are copied as they are.
        for (String key : this.taskParameters.keySet()) {
            // copy over all the parametes from the parent task, skipping the download-only ones
            if (key.startsWith("download")) {
                continue;
            }
            String value = this.taskParameters.getString(key);

            // strip the "upload" prefix and lower-case the first letter of the remaining key
            if (key.startsWith("upload")) {
                key = key.substring("upload".length());
                key = key.substring(0, 1).toLowerCase() + key.substring(1);
            }

            uploadParams.putString(key, value);
        }

        // indicate that the UdpUpload Task is to be bidirectional and is being controlled by the UdpSimTask
        uploadParams.putString("type", "UDP_UPLOAD");
        uploadParams.putString("bidirectional", "true");

        this.uploadTask = new UdpUploadTask(uploadParams);
        this.uploadTask.setStreamId(getStreamID());
        this.uploadTask.setMediaserverDns(getMediaserverDns());
        this.uploadTask.setMediaserverIpAddress(getMediaServerIpAddress());
        this.uploadTask.setMediaserverInetAddress(getMediaserverInetAddress());
        this.uploadTask.modifiedRemotePath = this.modifiedRemotePath;
        this.uploadTask.defaultRemotePath = this.defaultRemotePath;
        this.uploadTask.setMediaserverVersionInfo(this.mediaserverVersionInfo);
        this.uploadTask.setOneSecondBinEnabled(isOneSecondBinEnabled());

        // [3]. Update the taskInitiated indicator and start the testing....
        this.taskInitiated = true;

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // runTestingNow blocks until both sub-tasks finish, so it runs off the calling
                // thread and startTesting returns at once.
                runTestingNow();
            }
        })).start();

    }

    /**
     * Steps run in a fixed order: restart the clock, launch both sub-task threads, block in join,
     * stop the clock, then wrap up. Restarting here measures time from the launch of the
     * sub-tasks, not from the parameter setup in startTesting.
     */
    private void runTestingNow() {
        // Restart Time Tracking - start based on the UdpSimTask start
        startTrackingElapsedTime();

        // now run the download & upload tests simultaneously, but wait for them to complete before completing the
        // UdpSimTask
        (new Thread(new Runnable() {

            @Override
            public void run() {
                // Each sub-task is prepared and started on its own thread, so the upload and
                // download streams overlap instead of running one after the other.
                uploadTask.prepare2StartTest();
                uploadTask.startTesting();
            }
        })).start();

        (new Thread(new Runnable() {

            @Override
            public void run() {
                downloadTask.prepare2StartTest();
                downloadTask.startTesting();
            }
        })).start();

        // now, block while waiting on both UDP tasks to finish
        SimultaneousTaskHelper.getInstance().join();

        // Stopped only after join returns, so the parent's elapsed time covers the longer of the
        // two streams.
        stopTrackingElapsedTime();
        wrapUpTesting();
    }

    @Override
    public Bundle getDisplayableMetrics() {
        // An empty Bundle returns 0 for missing int, long and double keys, so before the sub-tasks
        // exist every figure below reads as zero instead of failing.
        Bundle uploadMetrics = this.uploadTask == null ? new Bundle() : this.uploadTask.getDisplayableMetrics();
        Bundle downloadMetrics = this.downloadTask == null ? new Bundle() : this.downloadTask.getDisplayableMetrics();

        int uploadNumPackets = uploadMetrics.getInt("udp_packet_number");
        double downloadMeanThroughput = downloadMetrics.getDouble("mean_throughput");

        // Integer average of the two progress values, e.g. upload 60 and download 81 give 141 / 2
        // = 70.
        int progress = (uploadMetrics.getInt("task_progress") + downloadMetrics.getInt("task_progress")) / 2;
        // Each line shows ABORTED for an aborted stream, otherwise that stream's own progress
        // percentage.
        String statusMessage = "Upload Stream: " + (uploadTask != null && uploadTask.isAborted() ? "ABORTED" : uploadMetrics.getInt("task_progress") + "%")
                + "\nDownload Stream: " + (downloadTask != null && downloadTask.isAborted() ? "ABORTED" : downloadMetrics.getInt("task_progress") + "%");

        Bundle metricsBundle = new Bundle();
        metricsBundle.putString("task_type", this.taskParameters.getString("type"));
        metricsBundle.putString("task_name", this.taskParameters.getString("name"));
        metricsBundle.putInt("task_progress", progress);
        metricsBundle.putString("task_status_message", statusMessage);
        // The uplink side shows a packet count while the downlink side shows its formatted mean
        // throughput.
        metricsBundle.putString("instantaneous_throughput_ex", "UL: packets sent " + uploadNumPackets + "  DL: " + MetricUtils.formatThroughput(downloadMeanThroughput));
        metricsBundle.putDouble("downlink" + SummaryDataElement.Jitter.name(), downloadMetrics.getDouble((Task.SummaryDataElement.Jitter.name())));
        metricsBundle.putLong("bytes_transferred_uplink", uploadMetrics.getLong("bytes_transferred"));
        metricsBundle.putLong("bytes_transferred_downlink", downloadMetrics.getLong("bytes_transferred"));
        return metricsBundle;
    }


    @Override
    public void wrapUpTesting() {
        // Called from runTestingNow once join has returned, so both sub-tasks have finished and
        // can produce their final result bundles.
        super.wrapUpTesting();

        // pull the bundles from the two UDP subTasks
        Bundle uploadResultsBundle = uploadTask.generateResultsBundle();
        // add a special key "MeanThroughput" - this way the common methods used to calculate those cumulative values for the
        // parent Task continue to work for UdpUploadTask.
        uploadResultsBundle.putString(SummaryDataElement.MeanThroughput.name(), uploadResultsBundle.getString(SummaryDataElement.UpstreamMeanThroughput.name()));
        // Copying the direction-specific values under the generic names lets the code below,
        // including the CSV loop, read both bundles with the same keys.
        uploadResultsBundle.putString(SummaryDataElement.TransferredBytes.name(), uploadResultsBundle.getString(SummaryDataElement.UpstreamTransferredBytes.name()));

        Bundle downloadResultsBundle = downloadTask.generateResultsBundle();
        // add a special key "MeanThroughput" - this way the common methods used to calculate those cumulative values for the
        // parent Task continue to work for UdpDownloadTask.
        downloadResultsBundle.putString(SummaryDataElement.MeanThroughput.name(), downloadResultsBundle.getString(SummaryDataElement.DownstreamMeanThroughput.name()));
        downloadResultsBundle.putString(SummaryDataElement.TransferredBytes.name(), downloadResultsBundle.getString(SummaryDataElement.DownstreamTransferredBytes.name()));

        // Float.parseFloat throws if a sub-task left this value missing or non-numeric.
        float downloadElapsedTime = Float.parseFloat(downloadResultsBundle.getString(SummaryDataElement.ElapsedTime.name()));
        float uploadElapsedTime = Float.parseFloat(uploadResultsBundle.getString(SummaryDataElement.ElapsedTime.name()));

        // sum the DL & UL throughput measurements for the overall throughint
        float downloadMeanThroughput = Float.parseFloat(downloadResultsBundle.getString(SummaryDataElement.MeanThroughput.name()));
        // Targets come from the parent's prefixed keys, not from the rewritten sub-bundles.
        float downloadTarget = Float.parseFloat(this.taskParameters.getString("downloadTarget"));
        float uploadMeanThroughput = Float.parseFloat(uploadResultsBundle.getString(SummaryDataElement.MeanThroughput.name()));
        float uploadTarget = Float.parseFloat(this.taskParameters.getString("uploadTarget"));
        // calculate "overall" elapsed time (which will be the largest value of the UDP Tasks
        float maxElapsedTime = Math.max(downloadElapsedTime, uploadElapsedTime);

        // calculate "pass" based on both subtests passing
        if (downloadMeanThroughput >= downloadTarget && uploadMeanThroughput >= uploadTarget) {
            // Each direction must meet its own target: DL 900 against 800 but UL 40 against 50
            // gives false, even though 940 exceeds the combined 850.
            pass = true;
        } else {
            pass = false;
        }


        // A user cancel is never reported as an abort. Otherwise either sub-task aborting aborts
        // the parent, and the message gives both result codes with "OK" shown for the side that
        // did not abort.
        if (!this.canceledByUser && (uploadTask.isAborted() || downloadTask.isAborted())) {
            // aborted
            setAborted(true);
            setAbortedReason("80");
            setAbortedLocation("020");
            // detail the sub-task results
            setTaskResultMessage("Upload [" + uploadTask.getAbortedResultCode() + "]: " + (uploadTask.isAborted() ? uploadTask.getTaskResultMessage() : "OK")
                    + " | Download [" + downloadTask.getAbortedResultCode() + "]: " + (downloadTask.isAborted() ? downloadTask.getTaskResultMessage() : "OK"));
        }

        // ensure that there is not an issue with the metrics captured
        if (!this.aborted
                && (uploadMeanThroughput <= 0 || downloadMeanThroughput <= 0 || maxElapsedTime <=0)) {
            // Skipped once aborted, so an abort keeps its own reason. Otherwise zero or negative
            // throughput in either direction, or no elapsed time, fails the task.
            super.failedWithLocationReasonResult("020", "80", "No measured throughput");
        }

        Bundle generalResults = super.generateResultsBundle();
        // ElapsedTime is the longer of the two streams, while Target and Measured add both
        // directions, e.g. targets 800 and 50 give 850.
        generalResults.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(maxElapsedTime));
        generalResults.putString(BookKeepingDataElement.Target.name(), StringUtils.formatFloat(downloadTarget + uploadTarget));
        generalResults.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatFloat(downloadMeanThroughput + uploadMeanThroughput));
        generalResults.putString("uplink" + SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(uploadElapsedTime));
        generalResults.putString("downlink" + SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(downloadElapsedTime));

        // Per-direction values are kept under "uplink" and "downlink" prefixed keys so neither
        // side's figures are lost in the combined bundle.
        generalResults.putString("uplink" + SummaryDataElement.PacketsExpected.name(), uploadResultsBundle.getString(SummaryDataElement.PacketsExpected.name()));
        generalResults.putString("downlink" + SummaryDataElement.PacketsExpected.name(), downloadResultsBundle.getString(SummaryDataElement.PacketsExpected.name()));
        generalResults.putString("uplink" + SummaryDataElement.PacketsLost.name(), uploadResultsBundle.getString(SummaryDataElement.PacketsLost.name()));
        generalResults.putString("uplink" + SummaryDataElement.Jitter.name(), uploadResultsBundle.getString(SummaryDataElement.Jitter.name()));
        generalResults.putString("downlink" + SummaryDataElement.PacketsLost.name(), downloadResultsBundle.getString(SummaryDataElement.PacketsLost.name()));
        generalResults.putString("downlink" + SummaryDataElement.Jitter.name(), downloadResultsBundle.getString(SummaryDataElement.Jitter.name()));

        generalResults.putString(SummaryDataElement.UpstreamTransferredBytes.name(), uploadResultsBundle.getString(SummaryDataElement.UpstreamTransferredBytes.name()));
        generalResults.putString(SummaryDataElement.DownstreamTransferredBytes.name(), downloadResultsBundle.getString(SummaryDataElement.DownstreamTransferredBytes.name()));



        // combine the download and upload sub results using ","
        String[] serverCsvNames = {SummaryDataElement.PacketsExpected.name(),
                SummaryDataElement.PacketsReceived.name(), SummaryDataElement.PacketsTimedOut.name(),
                SummaryDataElement.PacketsLost.name(), SummaryDataElement.PacketsOutOfOrder.name(),
                SummaryDataElement.TransferredBytes.name(), SummaryDataElement.MeanThroughput.name(),
                SummaryDataElement.IdealThroughput.name(), SummaryDataElement.PercentIdealThroughput.name(),
                SummaryDataElement.Jitter.name(), SummaryDataElement.MinJitter.name(),
                SummaryDataElement.MaxJitter.name(), SummaryDataElement.Latency.name(),
                SummaryDataElement.MinLatency.name(), SummaryDataElement.MaxLatency.name(), SummaryDataElement.LatencyStdDev.name()};
        // The summary starts with the marker and the maximum elapsed time, then has two fields for
        // each of the 16 names, 32 in all.
        StringBuffer udpsimSummary = new StringBuffer();
        udpsimSummary.append("UDP_SIM_TASK_END").append(",").append(StringUtils.formatFloat(maxElapsedTime));
        // The CSV puts the download value before the upload value, but each per-name entry in
        // generalResults is upload then ", " then download. Missing values become empty:
        // PacketsLost of "3" down and "0" up gives ",3,0" in the CSV and "0, 3" under the key.
        for( int i=0; i<serverCsvNames.length; i++ ){
            Object downsideRet = downloadResultsBundle.get(serverCsvNames[i]);
            downsideRet = downsideRet==null? "" : downsideRet;
            Object upsideRet = uploadResultsBundle.get(serverCsvNames[i]);
            upsideRet = upsideRet==null? "" : upsideRet;
            udpsimSummary.append(",").append(downsideRet).append(",").append(upsideRet);
            // This replaces any value the base results already held under the same name, such as
            // MeanThroughput.
            generalResults.putString(serverCsvNames[i], upsideRet+", "+downsideRet);
        }

        generalResults.putString("UDP_SIM_TASK_END", udpsimSummary.toString());

        // Copy over the throughputs in the manner expected by the Analysis Component
        generalResults.putString(SummaryDataElement.DownstreamMeanThroughput.name(), downloadResultsBundle.getString(SummaryDataElement.MeanThroughput.name()));
        generalResults.putString(SummaryDataElement.UpstreamMeanThroughput.name(), uploadResultsBundle.getString(SummaryDataElement.MeanThroughput.name()));

        StringBuffer mediaServerInfo = new StringBuffer();
        // Field order is DL DNS, DL IP, UL DNS, UL IP; StringBuffer.append(Object) writes "null"
        // for a missing value.
        mediaServerInfo.append("MEDIA_SERVER").append(",") //prefix + delimiter
                .append(downloadResultsBundle.get(SummaryDataElement.MediaServerDNS.name())).append(",")
                .append(downloadResultsBundle.get(SummaryDataElement.MediaServerIPAddress.name())).append(",")
                .append(uploadResultsBundle.get(SummaryDataElement.MediaServerDNS.name())).append(",")
                .append(uploadResultsBundle.get(SummaryDataElement.MediaServerIPAddress.name()));
        // Version and clock-changed fields are added only when the data model reports support, in
        // the same download-then-upload order.
        if (DataModel.isDMSVerSupportedByUds()) {
            mediaServerInfo.append(",");
            mediaServerInfo.append(downloadResultsBundle.get(SummaryDataElement.MediaServerVersion.name())).append(",").
                    append(uploadResultsBundle.get(SummaryDataElement.MediaServerVersion.name())).append(",").
                    append(downloadResultsBundle.get(SummaryDataElement.MediaServerClockChanged.name())).append(",").
                    append(uploadResultsBundle.get(SummaryDataElement.MediaServerClockChanged.name()));
        }
        generalResults.putString("MEDIA_SERVER", mediaServerInfo.toString()); //add key & value to generalResults


        // Simple_Result uses plain float text and becomes "--" when aborted, while Advanced_Result
        // is always formatted, even for an aborted task.
        generalResults.putString("Simple_Result", isAborted() ? "--" : "UL: " + uploadMeanThroughput + "  DL: " + downloadMeanThroughput);
        generalResults.putString("Result_Type", isAborted() ? "aborted" : "kbps");
        generalResults.putString("Advanced_Result", "UL: " + MetricUtils.formatThroughput(uploadMeanThroughput) + "  DL: " + MetricUtils.formatThroughput(downloadMeanThroughput));

        // Unlike Target and Measured, which sum both directions, this averages the two
        // per-direction percentages: values of 100 and 80 give 90.
        double measuredVsTargetPercentage = (getTaskPercentage(downloadMeanThroughput, downloadTarget)
                + getTaskPercentage(uploadMeanThroughput, uploadTarget))/2.0;
        generalResults.putDouble("measured_over_target", measuredVsTargetPercentage);

        // Collect, massage, and save the Task Statistics
        super.setTaskStatistics(downloadTask.getTaskStatistics());
        taskStatistics.setUlThroughputHistogram(uploadTask.getTaskStatistics().getNormalizedThroughputHistogram());
        taskStatistics.setUlOneSecondBinnedValues(uploadTask.getTaskStatistics().getOneSecondBinnedValues());
        taskStatistics.setUlLatencyHistogram(uploadTask.getTaskStatistics().getNormalizedLatencyHistogram());

        // notify the UI that this Task has completed....
        Intent intent = new Intent("!3_action_notify_task_complete");
        // The merged results travel as intent extras; broadcasting is the last step, after every
        // value has been set.
        intent.putExtras(generalResults);
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    // cancel the task asap
    @Override
    public void userCancelTask() {
        // The parent is canceled first, then each sub-task that exists; the null checks cover a
        // cancel that comes before startTesting has built them.
        super.userCancelTask();
        if (this.downloadTask != null) {
            this.downloadTask.userCancelTask();
        }

        if (this.uploadTask != null) {
            this.uploadTask.userCancelTask();
        }
    }

}
