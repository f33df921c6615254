package com.elvevia.datumandroid.tasks.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.firebase.UmxFCMConsumer;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.http.BasicStatusLine;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.PcatController;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.umx.metrics.UmxRttmRow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase
        implements MediaServerSelector.MediaServerSelectorEventListener,
        DataUploaderServer.DataUploaderEventListener,
        DatumLabController.DatumLabControllerListener {
    public static boolean cancelAll = false;
    public interface TaskRunnerEventListener {
        void onTestingStart(boolean isRetuning);
        void onTestingPaused(String pauseReason, int atCycle, String atTestId);
        void onTestingResumed();
        void onTestingEnd();
        void onMediaServerRequestStart();
        void onMediaServerRequestProgress(int queueIndex);
        void onMediaServerRequestComplete(int selectedServerId);
        void onTaskStart();
        void onTaskComplete();
        void onSwapHostIpAddressStart(boolean swapToOld);
        void onSwapHostIpAddressComplete(int selectedServerId, String newCallingCode);
        void onFetchDeviceIpAddressStart();
        void onFetchDeviceIpAddressComplete(int selectedServerId, String newCallingCode);
        void onCycleStart();
        void onCycleComplete();
        void onTestConfigurationChanged();
        void onCallStart();
        void onCallRinging();
        void onCallEnd();
        void onDataUploadStart(boolean explicitToUploadQuestionnaire);
        void onDataUploadComplete();
    }
    private boolean mDeviceAutomationMode;
    private HashMap<String, String> mResultFileTags;
    private String mPauseRequestResults;
    private boolean mSyncAutomationMode;
    private int mPauseAtCycle;
    private int mPauseAtTaskId;
    private boolean mDeferUploads;
    private boolean mReportStatus;
    private String mTracingTag;
    private String mTestingMode;
    boolean pendingUpdateCycle, pendingExecutionComplete, receivedDatumLabStop;
    private String mLastKnownPendingResultList;
    private String mSkippedTasks;
    private TaskRunnerEventListener mListener;
    Vector<Bundle> supportedTaskQueue, testCycleResults;
    Bundle currentTaskParameters;
    int currentQueueIndex;

    private double toKbps(String rate) {
        return Double.parseDouble(rate) * 1000;
    }

    private boolean isAutoUploadResultEnabled() {
        if (this.mDeviceAutomationMode || this.mDeferUploads) {
            return true;
        }
        if (cancelAll) {
            return false;
        }
        if (ActivationSettings.getInstance().getBooleanProperty("enableControlResultsUpload")) {
            return UserSettings.getInstance().getBooleanProperty("autoUploadResults", true);
        }
        return true;
    }

    private boolean isManualMode() {
        return mTracingTag == null && !UserLevel.isDatumLabUser();
    }

    private void reportStatus(int heartbeatStatus, int extraParameter) {
        if (!mReportStatus) {
            return;
        }
        if (cancelAll && heartbeatStatus != 100) {
            return;
        }
        String statusMessage, statusDetails = null;
        boolean isBusy = true;
        switch (heartbeatStatus) {
            case 53:
                statusMessage = "Waiting";
                String nextTaskId = this.supportedTaskQueue.get(this.currentQueueIndex).getString("taskId");
                statusDetails = "" + heartbeatStatus + "," + (DataModel.cyclesCompleted + 1) + "," + nextTaskId;
                isBusy = false;
                break;
            case 30:
                String currentTaskId = this.currentTaskParameters.getString("taskId");
                statusMessage = "Started test " + this.currentTaskParameters.getString("name");
                statusDetails = "" + heartbeatStatus + "," + (DataModel.cyclesCompleted + 1) + "," + currentTaskId;
                heartbeatStatus = 11;
                break;
            case 100:
                isBusy = false;
                statusMessage = "All tasks finished";
                statusDetails = "" + heartbeatStatus + "," + extraParameter;
                heartbeatStatus = 1;
                break;
            case 50:
                isBusy = false;
                statusMessage = null;
                break;
            case 51:
                isBusy = false;
                statusMessage = null;
                break;

            default:
                statusMessage = null;
                break;
        }
        statusMessage = "[" + statusDetails + "]" + statusMessage;
        UmxFCMConsumer.getInstance().reportStatus(heartbeatStatus, statusMessage, isBusy);
    }

    public String getPendingResultList() {
        String groupExecutionId = UmxFCMConsumer.getInstance().getGroupExecutionId();
        if (groupExecutionId == null || groupExecutionId.isEmpty()) {
            return "";
        }
        if (isRunningTest() && this.mLastKnownPendingResultList != null) {
            return this.mLastKnownPendingResultList;
        }
        ArrayList<Integer> cycleNumbers = new ArrayList<Integer>();
        File[] files = new DataUploaderServer().getFiles(null);
        for (File file : files) {
            String fileName = file.getName();
            if (fileName.startsWith(groupExecutionId)) {
                int separatorIndex = fileName.lastIndexOf("-");
                if (separatorIndex > 0) {
                    cycleNumbers.add(Integer.valueOf(fileName.substring(separatorIndex + 1)));
                }
            }
        }
        Collections.sort(cycleNumbers);
        // keep only the ten most recent cycles
        int excess = cycleNumbers.size() - 10;
        for (int i = 0; i < excess; i++) {
            cycleNumbers.remove(0);
        }
        // collapse consecutive cycle numbers into ranges, e.g. "1-4,7"
        int previous = -10;
        String pendingList = "";
        int runLength = 0;
        for (int i = 0; i < cycleNumbers.size(); i++) {
            int cycle = cycleNumbers.get(i);
            if (pendingList.isEmpty()) {
                pendingList = "" + cycle;
            } else if (cycle == previous + 1) {
                runLength++;
            } else {
                if (runLength > 0) {
                    pendingList = pendingList + (runLength > 1 ? "-" : ",") + previous;
                    runLength = 0;
                }
                pendingList = pendingList + "," + cycle;
            }
            previous = cycle;
        }
        if (runLength > 0) {
            pendingList = pendingList + (runLength > 1 ? "-" : ",") + previous;
        }
        this.mLastKnownPendingResultList = pendingList;
        return pendingList;
    }

    public String getPauseStatusDetails(int heartbeatStatus) {
        String statusMessage = null;
        if (isRunningTest() && this.supportedTaskQueue != null && !this.supportedTaskQueue.isEmpty()) {
            if (heartbeatStatus == 50) {
                statusMessage = "Paused";
            } else if (heartbeatStatus == 51) {
                statusMessage = "Pausing";
            } else if (heartbeatStatus == 53) {
                statusMessage = "Waiting";
            }
        }
        if (statusMessage == null) {
            return null;
        }
        return "[" + heartbeatStatus + "," + mPauseAtCycle + "," + mPauseAtTaskId + "]" + statusMessage;
    }

    public String getBusyStatusDetails(int heartbeatStatus) {
        if (heartbeatStatus != 11) {
            return null;
        }
        return isRunningTest() ? "[" + heartbeatStatus + "," + (DataModel.cyclesCompleted + 1) + "]In progress" : null;
    }

    private void assureRadioReacquisition(int compensatePeriodSeconds) {
        if (!RealtimeKpiTracker.isReady() || compensatePeriodSeconds <= 0) {
            return;
        }
        String[] rats = {"wifi", "lte", "nr"};
        for (int i = 0; i < compensatePeriodSeconds; i++) {
            UmxRttmRow row = RealtimeKpiTracker.getInstance().getDisplayableRow();
            boolean signalPresent = false;
            if (row != null) {
                String currentRat = row.getRat().toLowerCase();
                for (int j = 0; j < rats.length; j++) {
                    if (currentRat.indexOf(rats[j]) >= 0) {
                        signalPresent = true;
                        break;
                    }
                }
            }
            if (signalPresent) {
                break;
            }
            SystemClock.sleep(1000);
        }
    }

    private String qualifiedResultName(String taskName, String prefixName) {
        boolean hasDownlink = taskName.indexOf("DOWNLOAD") > 0
                || taskName.indexOf("DOWNLINK") > 0
                || taskName.indexOf("MULTIRAB") > 0;
        boolean hasUplink = taskName.indexOf("UPLOAD") > 0
                || taskName.indexOf("UPLINK") > 0;
        String directionSuffix = hasUplink ? "UL" : (hasDownlink ? "DL" : "");
        return prefixName + directionSuffix;
    }

    private String formatUdpPacketLossPtg(Bundle result, String directionLabel) {
        if (directionLabel == null) {
            directionLabel = "";
        }
        long packetsLost = MathUtil.parseLongValue(result.getString(directionLabel + Task.SummaryDataElement.PacketsLost.name()), 0);
        long packetsExpected = MathUtil.parseLongValue(result.getString(directionLabel + Task.SummaryDataElement.PacketsExpected.name()), 0);
        double ptgValue = packetsExpected > 0 ? (packetsLost * 100.0) / packetsExpected : 0;
        return StringUtils.formatDouble(ptgValue);
    }

    private String formatUdpPacketOutOfOrderPtg(Bundle result, String directionLabel) {
        if (directionLabel == null) {
            directionLabel = "";
        }
        long packetsOutOfOrder =  MathUtil.parseLongValue(result.getString(directionLabel + Task.SummaryDataElement.PacketsOutOfOrder.name()), 0);
        long packetsExpected = MathUtil.parseLongValue(result.getString(directionLabel + Task.SummaryDataElement.PacketsExpected.name()), 0);
        double ptgValue = packetsExpected > 0 ? (packetsOutOfOrder * 100.0) / packetsExpected : 0;
        return StringUtils.formatDouble(ptgValue);
    }

    private boolean anyTaskResults(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        String[] records = text.split("\n");
        for (String rec : records) {
            if (rec.startsWith("#")) {
                continue;
            }
            if (records.length > 5 && !records[5].equalsIgnoreCase("RTTM")) {
                return true;
            }
        }
        return false;
    }

    private File createCycleResultFile(int cycleNum) {
        File testResultFile;
        if (!this.testCycleResults.isEmpty() || anyTaskResults(this.mPauseRequestResults)) {
            if ((this.mResultFileTags != null) && (this.mSkippedTasks != null) && !this.mSkippedTasks.isEmpty()) {
                this.mResultFileTags.put("__skipped_tasks", this.mSkippedTasks);
            }
            String testResultText = DataUploaderServer.constructResultsCSV(cycleNum, this.testCycleResults, this.mResultFileTags, mPauseRequestResults, true);
            DataUploaderServer uploader = new DataUploaderServer();
            String executionGroupId = this.mDeviceAutomationMode ? UmxFCMConsumer.getInstance().getGroupExecutionId() : null;
            boolean saveLocalResult = DataModel.isLocalTestSet() ||
                    (UserSettings.getInstance().isLocalResultStorageEnabled() && ActivationSettings.getInstance().isLocalResultStorageEnabled());
            testResultFile = uploader.saveResult(executionGroupId, DataModel.selectedTestSetName, cycleNum, testResultText, DataModel.resultsUrl, DataModel.mobileId, saveLocalResult);
            testCycleResults.clear();
            mPauseRequestResults = null;
            mSkippedTasks = null;
            if (this.mResultFileTags != null) {
                this.mResultFileTags.remove("__skipped_tasks");
            }
        }
        else {
            testResultFile = null;
        }
        return testResultFile;
    }

    private void uploadCycleResults(final File csvFile) {
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (csvFile == null || !isAutoUploadResultEnabled() || mDeferUploads) {
                    onUploadSelectedComplete(0);
                    return;
                }
                DataUploaderServer uploader = new DataUploaderServer();
                uploader.setDataUploaderEventListener(FragmentCompatibleTaskRunnerService.this);
                if (FragmentCompatibleTaskRunnerService.this.mSyncAutomationMode) {
                    long duration = getExpectedCyclePaddingTime(DataModel.cyclesCompleted - 1);
                    UmxLogger.i("FCTaskRunnerService", "RAUTO:Cycle padding before uploading result: " + duration + "ms");
                    if (duration >= 500) {
                        assureRadioReacquisition((int)(duration / 1000 - 2));
                        duration = getExpectedCyclePaddingTime(DataModel.cyclesCompleted - 1);
                        int pending = uploadPendingResults(duration);
                        onUploadSelectedComplete(pending);
                    } else {
                        onUploadSelectedComplete(0);
                    }
                } else if (FragmentCompatibleTaskRunnerService.this.mDeviceAutomationMode) {
                    int pending = uploadPendingResults(0);
                    onUploadSelectedComplete(pending);
                } else {
                    Vector<File> selectedFiles = new Vector<File>();
                    selectedFiles.add(csvFile);
                    uploader.uploadSelectedResults(selectedFiles, 0);
                }
            }
        });
        uploadThread.start();
    }

    @Override
    public void onUploadSelectedStart() {
        if (this.mListener != null) {
            this.mListener.onDataUploadStart(false);
        }
    }

    @Override
    public void onUploadSelectedComplete(int totalUploaded) {
        boolean moreCycles = true;
        int delaySeconds = 0;
        if ((DataModel.totalCycles != 0 && DataModel.cyclesCompleted >= DataModel.totalCycles) || cancelAll) {
            moreCycles = false;
        }
        if (!moreCycles && this.mReportStatus) {
            navigateTo(RunnerState.IDLE);
        }
        if (this.mReportStatus) {
            UmxLogger.i("FCTaskRunnerService", "RAUTO:Finished cycle #" + DataModel.cyclesCompleted + ", result uploaded: " + totalUploaded);
        }
        mLastKnownPendingResultList = null;

        if (UserLevel.isDatumLabUser()) {
            DatumLabModel.intentToBroadcast = "";
            receivedDatumLabStop = false;
            try {
                pendingUpdateCycle = true;
                DatumLabController.getInstance().postCycleCount(DatumLabModel.datumLabUrl, DatumLabModel.testExecutionId, DataModel.cyclesCompleted);
            } catch (Exception ex) { ex.printStackTrace(); pendingUpdateCycle = false; }
            while (pendingUpdateCycle) { try { Thread.yield(); Thread.sleep(10); } catch (Exception ex) {} }

            if (!moreCycles && !cancelAll && !receivedDatumLabStop) {
                pendingExecutionComplete = true;
                try {
                    DatumLabController.getInstance().postTestExecutionComplete(DatumLabModel.datumLabUrl, DatumLabModel.testExecutionId);
                } catch (Exception ex) { ex.printStackTrace(); pendingExecutionComplete = false; }
                while (pendingExecutionComplete) { try { Thread.yield(); Thread.sleep(10); } catch (Exception ex) {} }
            }
        }

        if (this.mListener != null) {
            this.mListener.onDataUploadComplete();
        }

        moreCycles = !((DataModel.totalCycles != 0 && DataModel.cyclesCompleted >= DataModel.totalCycles) || cancelAll);

        if (UserLevel.isDatumLabUser()) {
            if (receivedDatumLabStop) {
                Log.w("FCTaskRunnerService", "Handling STOP from DatumLab");
                receivedDatumLabStop = false;
                if (PcatController.IsLogging) {
                    PcatController.StopLogging();
                }
                onAllTasksFinished();
            } else if (moreCycles) {
                DataModel.currentTaskIndex = 0;
                this.currentQueueIndex = 0;
                this.testCycleResults.clear();
                broadcast(new Intent("action_start_test_cycle"));
            } else {
                Log.w("FCTaskRunnerService", "Completed DatumLab triggered test");
                DatumLabModel.intentToBroadcast = "";
                if (PcatController.IsLogging) {
                    PcatController.StopLogging();
                }
                onAllTasksFinished();
            }
            return;
        }

        if (moreCycles) {
            DataModel.currentTaskIndex = 0;
            this.currentQueueIndex = 0;
            this.testCycleResults.clear();
            if (isManualMode() && !this.mDeviceAutomationMode) {
                delaySeconds = DataModel.getTestCycleIntervalMinutes(true) * 60;
                if (delaySeconds > 0 && ActivationSettings.getInstance().isSmsTriggerEnabled()) {
                    navigateTo(RunnerState.BUSY_PAUSED);

                    RealtimeKpiTracker.getInstance().stopTracking();
                    RealtimeKpiTracker.getInstance().clearData();
                    if (this.mListener != null) {
                        this.mListener.onTestingPaused(mTestingMode, -1, null);
                    }
                    for (int i = 0; i < delaySeconds; i++) {
                        SystemClock.sleep(1000);
                        if (cancelAll || mRunnerState != RunnerState.BUSY_PAUSED) {
                            break;
                        }
                    }
                    if (this.mListener != null) {
                        this.mListener.onTestingResumed();
                    }
                    navigateTo(RunnerState.BUSY);
                }
            }
            if (cancelAll) {
                onAllTasksFinished();
            } else {
                broadcast(new Intent("action_start_test_cycle"));
            }
        } else {
            if (PcatController.IsLogging) {
                PcatController.StopLogging();
            }
            onAllTasksFinished();
        }
    }

    private void handleIntentDelayedByDatumLab() {
        pendingUpdateCycle = false;
        pendingExecutionComplete = false;
        if (DatumLabModel.intentToBroadcast.length() == 0) {
            return;
        }
        if ("action_completed_testing".equals(DatumLabModel.intentToBroadcast)) {
            onAllTasksFinished();
        } else {
            broadcast(new Intent(DatumLabModel.intentToBroadcast));
        }
        DatumLabModel.intentToBroadcast = "";
    }

    @Override
    public void onReceivedResponseDocument(Document xDoc) {
        NodeList pollingPeriodTag = xDoc.getElementsByTagName("PollingPeriod");
        NodeList stopTag = xDoc.getElementsByTagName("Stop");
        if (pollingPeriodTag.getLength() >= 1) {
            try {
                DatumLabModel.pollingPeriod_seconds = Integer.parseInt(pollingPeriodTag.item(0).getTextContent());
                Log.w("FCTaskRunnerService", "DatumLab - update polling period " + DatumLabModel.pollingPeriod_seconds);
            } catch (Exception ex) {}
        }
        if (stopTag.getLength() >= 1) {
            receivedDatumLabStop = true;
            Log.w("FCTaskRunnerService", "DatumLab - STOP");
        }
        handleIntentDelayedByDatumLab();
    }

    @Override
    public void onReceivedResponseHttpStatus(BasicStatusLine statusLine) {
        handleIntentDelayedByDatumLab();
    }

    @Override
    public void onReceivedResponseException(Exception ex) {
        handleIntentDelayedByDatumLab();
    }

    @Override
    public void onReceivedNoResponse() {
        handleIntentDelayedByDatumLab();
    }

    @Override
    public void onPostedTestExecutionCycleCount() {
        pendingUpdateCycle = false;
    }
}
