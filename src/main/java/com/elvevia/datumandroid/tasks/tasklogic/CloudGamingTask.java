/*
 * Runs a cloud gaming measurement as three concurrent sub-tests: a web browser task, a UDP upload
 * and a UDP download, each configured from this task's own parameter bundle. startTesting derives
 * a bundle for each sub-test and copies the shared media server and path settings into each one.
 * It then hands off to a background thread running runTestingNow, which starts each sub-test on
 * its own thread and blocks on SimultaneousTaskHelper until they finish. After an optional
 * post-test sync wait, wrapUpTesting folds the three sub-results into a CloudGamingTaskResult and
 * broadcasts completion. setHandler and setWebView must be called before startTesting, because
 * their values reach the web browser task only when it is built.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.webkit.WebView;

import com.elvevia.datumandroid.tasks.config.CloudGamingTaskConfig;
import com.elvevia.datumandroid.tasks.result.CloudGamingTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;

import java.util.Iterator;

public class CloudGamingTask extends Task {

    private UdpDownloadTask downloadTask;

    private UdpUploadTask uploadTask;

    private FragmentCompatibleWebBrowserTask webBrowserTask;

    /**
     * Activity handed to the web browser sub-task's constructor.
     */
    private Activity parentActivity;

    private WebView mWebView;

    private CloudGamingTaskConfig taskConfiguration;

    private Handler mHandler;

    public CloudGamingTask(Activity activity, Bundle params) {

        super(params);
        parentActivity = activity;
        taskConfiguration = ((CloudGamingTaskConfig) params.getSerializable("_task_configuration_"));
        if (taskConfiguration != null) {
            taskConfiguration.refreshWith(params);
        }
        // The result object is created here, so getDisplayableMetrics can update it before the
        // test has run.
        taskResult = new CloudGamingTaskResult(taskConfiguration.getTaskId(), taskConfiguration.getTaskType(), taskConfiguration.getTaskName(), taskConfiguration.getTaskTarget(), taskConfiguration.getIpVersion());
    }

    private CloudGamingTaskResult getThisTaskResult() {

        return ((CloudGamingTaskResult) taskResult);
    }

    public int getRequestedOrientation() {

        return taskConfiguration.getOrientation();
    }

    public void setHandler(Handler handler) {

        mHandler = handler;
    }

    public void setWebView(WebView webView) {

        mWebView = webView;
    }

    @Override
    public void startTesting() {

        super.startTesting();

        // The count of three matches the three sub-tests started in runTestingNow, whose join
        // waits on this helper.
        SimultaneousTaskHelper.getInstance().reset(3);

        // build the parameters for the web browser task
        Bundle webBrowserParams = new Bundle();
        // Copies only String values and leaves out keys that begin with "upload" or "downlink".
        // The renaming checks ignore case, so "StreamDuration" is also renamed to taskDuration.
        Iterator<String> paramIter = taskParameters.keySet().iterator();
        String key;
        String value;
        while (paramIter.hasNext()) {
            key = paramIter.next();
            if (key.startsWith("upload") || key.startsWith("downlink")) {

                continue;
            }
            Object obj = taskParameters.get(key);
            if (obj instanceof String) {
                value = (String) obj;
                if ("webPageLoadTimeout".equalsIgnoreCase(key)) {
                    key = "timeout";
                }
                if ("streamDuration".equalsIgnoreCase(key)) {
                    key = "taskDuration";
                }
                webBrowserParams.putString(key, value);
            }
        }
        // These puts come after the copy loop, so they replace any same-named values taken from
        // the parent parameters.
        webBrowserParams.putString("type", "WEBBROWSER_TASK");
        webBrowserParams.putString("bidirectional", "true");
        webBrowserParams.putString("target", "0");
        webBrowserParams.putString(KEY_PARENT_TASK, "MOBILE_GAMING");
        webBrowserTask = new FragmentCompatibleWebBrowserTask(parentActivity, webBrowserParams);
        webBrowserTask.setStreamId(getStreamID());
        webBrowserTask.setMediaserverDns(getMediaserverDns());
        webBrowserTask.setMediaserverIpAddress(getMediaServerIpAddress());
        webBrowserTask.setMediaserverInetAddress(getMediaserverInetAddress());
        webBrowserTask.modifiedRemotePath = modifiedRemotePath;
        webBrowserTask.defaultRemotePath = defaultRemotePath;
        webBrowserTask.setOneSecondBinEnabled(isOneSecondBinEnabled());
        webBrowserTask.setHandler(mHandler);
        webBrowserTask.setWebView(mWebView);

        Bundle downloadParams = new Bundle();
        paramIter = taskParameters.keySet().iterator();
        String strippedKey;
        // Upload-prefixed keys are dropped, download-prefixed keys lose their prefix, and every
        // other String key passes through unchanged. If a stripped key collides with an unprefixed
        // one, which value survives depends on keySet iteration order.
        while (paramIter.hasNext()) {
            key = paramIter.next();
            if (key.startsWith("upload")) {

                continue;
            }
            Object obj = taskParameters.get(key);
            if (obj instanceof String) {
                value = (String) obj;
                if (key.startsWith("download")) {
                    // Strips the eight-character "download" prefix and lowercases the next letter,
                    // e.g. "downloadPacketSize" becomes "PacketSize" and then "packetSize". A key
                    // equal to just "download" leaves an empty remainder, on which substring(0, 1)
                    // throws.
                    strippedKey = key.substring(8);
                    key = strippedKey.substring(0, 1).toLowerCase() + strippedKey.substring(1);
                }
                downloadParams.putString(key, value);
            }
        }
        downloadParams.putString("type", "UDP_DOWNLOAD");
        downloadParams.putString("bidirectional", "true");
        downloadParams.putString("latencyTest", "true");
        downloadParams.putString(KEY_PARENT_TASK, "MOBILE_GAMING");
        downloadTask = new UdpDownloadTask(downloadParams);
        downloadTask.setStreamId(getStreamID());
        downloadTask.setMediaserverDns(getMediaserverDns());
        downloadTask.setMediaserverIpAddress(getMediaServerIpAddress());
        downloadTask.setMediaserverInetAddress(getMediaserverInetAddress());
        downloadTask.modifiedRemotePath = modifiedRemotePath;
        downloadTask.defaultRemotePath = defaultRemotePath;
        downloadTask.setOneSecondBinEnabled(isOneSecondBinEnabled());

        Bundle uploadParams = new Bundle();
        paramIter = taskParameters.keySet().iterator();
        while (paramIter.hasNext()) {
            key = paramIter.next();
            if (key.startsWith("download")) {

                continue;
            }
            Object obj = taskParameters.get(key);
            if (obj instanceof String) {
                value = (String) obj;
                if (key.startsWith("upload")) {
                    // Same rewrite with the six-character "upload" prefix, e.g. "uploadBitrate"
                    // becomes "Bitrate" and then "bitrate".
                    strippedKey = key.substring(6);
                    key = strippedKey.substring(0, 1).toLowerCase() + strippedKey.substring(1);
                }
                uploadParams.putString(key, value);
            }
        }
        uploadParams.putString("type", "UDP_UPLOAD");
        uploadParams.putString("bidirectional", "true");
        uploadParams.putString("latencyTest", "true");
        uploadParams.putString(KEY_PARENT_TASK, "MOBILE_GAMING");
        uploadTask = new UdpUploadTask(uploadParams);
        uploadTask.setStreamId(getStreamID());
        uploadTask.setMediaserverDns(getMediaserverDns());
        uploadTask.setMediaserverIpAddress(getMediaServerIpAddress());
        uploadTask.setMediaserverInetAddress(getMediaserverInetAddress());
        uploadTask.modifiedRemotePath = modifiedRemotePath;
        uploadTask.defaultRemotePath = defaultRemotePath;

        // Set before the worker thread starts, so the task counts as initiated as soon as
        // startTesting returns.
        taskInitiated = true;

        // runTestingNow blocks on join and sleeps, so it runs off the calling thread.
        new Thread(new Runnable() {

            @Override
            public void run() {

                runTestingNow();
            }
        }).start();
    }

    private void runTestingNow() {

        startTrackingElapsedTime();

        // Each sub-test gets its own thread so the three run at the same time; their start order
        // is not fixed.
        new Thread(new Runnable() {

            @Override
            public void run() {

                webBrowserTask.prepare2StartTest();
                webBrowserTask.startTesting();
            }
        }).start();

        new Thread(new Runnable() {

            @Override
            public void run() {

                uploadTask.prepare2StartTest();
                uploadTask.startTesting();
            }
        }).start();

        new Thread(new Runnable() {

            @Override
            public void run() {

                downloadTask.prepare2StartTest();
                downloadTask.startTesting();
            }
        }).start();

        // need to wait for all three tasks to finish
        SimultaneousTaskHelper.getInstance().join();

        // if web browsing test failed at preflight check, cancel upload/download test
        if (!webBrowserTask.passedPreflight) {
            uploadTask.userCancelTask();
            downloadTask.userCancelTask();
        }

        stopTrackingElapsedTime();

        // The post-test sync wait is skipped in synchronization mode or after a user cancel.
        if (!mSynchronizationMode && !canceledByUser) {
            long remaining = super.syncPostTest(taskConfiguration.getTaskSyncDuration());
            // Sleeps in slices of at most one second so a cancel is noticed within about a second,
            // e.g. 2500 ms remaining sleeps 1000, 1000, then 500.
            while (remaining > 0 && !canceledByUser) {
                long sleepTime = 1000;
                if (remaining <= 1000) {
                    sleepTime = remaining;
                }
                SystemClock.sleep(sleepTime);
                remaining -= sleepTime;
            }
        }
        // Reached after a cancel as well, so results are finalized and completion is broadcast
        // once the sub-tests return.
        wrapUpTesting();
    }

    @Override
    public Bundle getDisplayableMetrics() {

        // The null checks let this run before startTesting has built the sub-tests, in which case
        // it uses an empty bundle and zero counters.
        Bundle metricsToDisplay = (webBrowserTask == null) ? new Bundle() : webBrowserTask.getDisplayableMetrics();
        metricsToDisplay.putString("task_type", taskParameters.getString("type"));
        metricsToDisplay.putString("task_name", taskParameters.getString("name"));

        double meanThroughputDL = (downloadTask == null) ? 0 : downloadTask.getMeansThroughput();
        long packetsSentUL = (uploadTask == null) ? 0 : uploadTask.getPacketsSent();
        long bytesSentUL = (uploadTask == null) ? 0 : uploadTask.getTotalBytesSent();
        long bytesReceivedDL = (downloadTask == null) ? 0 : downloadTask.getTotalBytesReceived();

        // Besides filling the bundle, each call updates the shared result with the current elapsed
        // time, download mean throughput, upload packet count and byte totals.
        getThisTaskResult().setElapsedMilliseconds((long) getElapsedMillis());
        getThisTaskResult().setMeanThroughputDL(meanThroughputDL);
        getThisTaskResult().setPacketsSentUL(packetsSentUL);
        getThisTaskResult().setBytesTransferred(bytesSentUL, bytesReceivedDL);
        metricsToDisplay.putSerializable(KEY_TASK_RESULT, taskResult);

        String statusMsg = metricsToDisplay.getString("task_status_message");
        // The status message is extended only if the web browser metrics carry one; it is then
        // wrapped with the cycle number and the download and upload figures.
        if (statusMsg != null) {
            statusMsg = "[Cycle " + taskConfiguration.getCycleNumber() + "]" + statusMsg + "; Mean throughput DL: "
                    + MetricUtils.formatThroughput(meanThroughputDL) + "; Packets sent UL: " + packetsSentUL;
            metricsToDisplay.putString("task_status_message", statusMsg);
        }

        return metricsToDisplay;
    }

    @Override
    public void wrapUpTesting() {

        // Guards against a second call, so finalization and the completion broadcast happen once.
        if (wrappedUp) {

            return;
        }
        wrappedUp = true;
        super.wrapUpTesting();
        finalizeResults();

        // broadcast the task completion
        Intent intent = new Intent("!3_action_notify_task_complete");
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    @Override
    protected void finalizeResults() {

        // Reads all three sub-tests without null checks, so it relies on startTesting having built
        // them.
        super.finalizeResults();
        getThisTaskResult().setWebBrowserTaskResult(webBrowserTask.getResult());
        getThisTaskResult().setUdpUploadTaskResult(uploadTask.getResult());
        getThisTaskResult().setUdpDownloadTaskResult(downloadTask.getResult());
        getThisTaskResult().setStreamId(getStreamID());
        getThisTaskResult().setMediaServerName(getMediaserverDns());
        getThisTaskResult().setMediaServerIp(getMediaServerIpAddress());
        getThisTaskResult().setMediaServerVersion(getMediaserverVersion());
        getThisTaskResult().finalizeResults();
    }

    @Override
    public void userCancelTask() {

        // The null checks cover a cancel that arrives before startTesting has created the
        // sub-tests.
        super.userCancelTask();
        if (webBrowserTask != null) {
            webBrowserTask.userCancelTask();
        }
        if (downloadTask != null) {
            downloadTask.userCancelTask();
        }
        if (uploadTask != null) {
            uploadTask.userCancelTask();
        }
    }
}
