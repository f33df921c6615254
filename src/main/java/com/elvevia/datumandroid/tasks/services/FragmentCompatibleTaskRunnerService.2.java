package com.elvevia.datumandroid.tasks.services;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.HandoverSession;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskDebugger;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.WorkOrderClient;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.PcatController;
import com.elvevia.datumcommon.R;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.stats.OneSecondBin;
import com.jalririx.umx.stats.TaskStatistics;
import com.jalririx.umx.task.DataTaskResult;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.TaskResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase implements MediaServerSelector.MediaServerSelectorEventListener, DataUploaderServer.DataUploaderEventListener, DatumLabController.DatumLabControllerListener {

    private boolean oneSecondBinEnabled;

    private boolean skipTaskASAP = false;

    private boolean mPauseCurrentTask;
    private int mPauseAtCycle;
    private int mPauseAtTaskId;
    private String mPauseRequestResults;
    private int mPauseRequestState;
    private final int PAUSE_REQUEST_NA = 0;
    private final int PAUSE_REQUEST_ON_REBOOT = 1;
    private final int PAUSE_REQUEST_RECEIVED = 2;
    private final int PAUSE_REQUEST_INTERLEAVING_TASK = 10;
    private final int PAUSE_REQUEST_INTERLEAVING_TESTSET = 11;
    private int mLastActionState;
    private AtomicInteger mChangeCyclesRequested = new AtomicInteger();

    /**
     * This member contains the normalized parameter bundle of current task.
     */
    Bundle currentTaskParameters = null;
    Task currentTask = null;
    private MtaTestExecutor currentMtaTask;

    private final int UR_SUCCESS = 0;
    private final int UR_FAILED = 1;
    private final int MIN_MS_TO_UPLOAD_RESULT = 500;

    private long mFirstCycleStartTime;        // 0 - immediate
    private TaskResultTracker mTaskResultTracker;
    private TaskRunnerEventListener mListener;
    private String mPreRunnerState;

    private String mTracingTag;
    private boolean mDeviceAutomationMode;
    private boolean mDeferUploads;
    private String mSkippedTasks;
    private HashMap<String, String> mResultFileTags;
    private int mResumeCycle;
    private int mResumeTaskId;
    private long mResumeAbsTime;
    private String mResumeAtPoint;
    private boolean mReportStatus;
    private String mInterleavingType;
    private String mTestingMode;
    private boolean mSyncAutomationMode;
    private boolean mSynchronizing;
    private long mTotalTaskDuration;
    private int mTaskStatus;

    private final int TASK_STATUS_NA = 0;
    private final int TASK_STATUS_CREATED = 1;
    private final int TASK_STATUS_RUNNING = 2;
    private final int TASK_STATUS_FINISHED = 3;

    private final String IL_TYPE_NONE = "none";
    private final String IL_TYPE_TASK = "task";
    private final String IL_TYPE_TESTSET = "testset";

    private boolean receiverRegistered = false;

    public static boolean cancelAll = false;

    private TaskDebugger taskDebugger;

    /**
     * This member has reference to the current queue position
     */
    int currentQueueIndex = 0;
    /**
     * Broadcast receiver that drives the test flow and handles the control commands.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            Log.w("FCTaskRunnerService", "received: " + intent.getAction());
            if (!isValidAction(intent.getAction())) return;

            if ("action_start_tests".equals(intent.getAction())) {
                UmxTestMetrics.getInstance().setRunningTest(true);
                navigateTo(RunnerState.PREPARING);
                postStartForegroundServiceNotification();
                oneSecondBinEnabled = UserSettings.getInstance().getBooleanProperty("enableOneSecondBin", true);

                mTaskStatus = TASK_STATUS_NA;

                if (DataModel.selectedTestSetBundle == null) {
                    onAllTasksFinished();
                    return;
                }

                mTracingTag = intent.getStringExtra("datum_tracing");
                mResultFileTags = (HashMap<String, String>) intent.getSerializableExtra("results_file_tags");

                // A start intent without result_file_tags means a manual run. Only the
                // remote_automation mode enables device automation and status reporting.
                mTestingMode = mResultFileTags == null ? "manually" : mResultFileTags.get("__m");
                mReportStatus = mDeviceAutomationMode = ("remote_automation".equalsIgnoreCase(mTestingMode));
                if (mResultFileTags == null)
                    mResultFileTags = new HashMap<String, String>();

                mTotalTaskDuration = 0;
                mSyncAutomationMode = mSynchronizing = false;

                WorkOrderClient.reusableDatumDialerSessionID = ""; // reset session id

                if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture") &&
                        UserSettings.getInstance().getBooleanProperty("enablePacketCapture", true) &&
                        !PcatController.IsLogging) {
                    PcatController.StartLogging(DataModel.selectedTestSetName);
                }

                NtpUtils.getInstance().setSyncEnabled(UserSettings.getInstance().isNtpSyncEnabled());

                cancelAll = false;
                skipTaskASAP = false;
                mPauseCurrentTask = true;
                mPauseRequestState = PAUSE_REQUEST_NA;
                mResumeCycle = mResumeTaskId = -1;
                mResumeAbsTime = 0;
                mChangeCyclesRequested.getAndSet(-1);
                mLastActionState = PAUSE_REQUEST_NA;

                DataModel.getInstance().saveAll();

                Bundle params = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
                DataModel.selectedTestSetName = params.getString("name");
                DataModel.resultsUrl = params.getString("resultsUrl", "");
                DataModel.guid = params.getString("guid");
                DataModel.deviceIpAddressV4 = "0.0.0.0";
                DataModel.deviceIpAddressV6 = "0.0.0.0";

                // Uploads are deferred only in non-automated runs with a fixed cycle count, and
                // only when deferUploads is "true".
                if (!mDeviceAutomationMode && DataModel.totalCycles > 0)
                    mDeferUploads = "true".equalsIgnoreCase(params.getString("deferUploads"));
                else
                    mDeferUploads = false;

                int nLogLevel = MathUtil.parseIntValue(params.getString("logLevel"), 0);
                if (nLogLevel > 0) {
                    MLog.getInstance().startLogging(nLogLevel);
                }

                mFirstCycleStartTime = mResultFileTags == null ? 0 : MathUtil.parseLongValue(mResultFileTags.get("__first_cycle_time"), 0);
                mInterleavingType = mResultFileTags == null ? "" : mResultFileTags.get("__interleaving_type");
                // An interleaving type is kept only in device automation and only for "task" or
                // "testset"; anything else becomes "none".
                if (!mDeviceAutomationMode || (!IL_TYPE_TASK.equalsIgnoreCase(mInterleavingType) && !IL_TYPE_TESTSET.equalsIgnoreCase(mInterleavingType)))
                    mInterleavingType = IL_TYPE_NONE;

                if (UserLevel.isDatumLabUser()) {
                    DataModel.deviceMetricoCommunityCode = DatumLabModel.deviceCode;
                    DataModel.mobileId = DatumLabModel.mobileId;
                    // An execution cycle count of -1 or less falls back to the default cycle
                    // count.
                    if (DatumLabModel.executionCycles > -1)
                        DataModel.totalCycles = DatumLabModel.executionCycles;
                    else
                        DataModel.totalCycles = DatumLabModel.defaultCycles;

                } else {
                    DataModel.mobileId = DataModel.selectedProjectBundle != null ?
                            DataModel.selectedProjectBundle.getString("mobileid") :
                            "N/A";
                }

                DataModel.cyclesCompleted = 0;
                DataModel.currentTaskIndex = 0;
                DataModel.validTasksCount = 0;
                cancelAll = false;
                currentQueueIndex = 0;
                testCycleResults = new Vector<Bundle>();
                supportedTaskQueue = null;

                prepare2startTestFlow();

                // prepare2startTestFlow must fill supportedTaskQueue here; it was just set to
                // null.
                if (supportedTaskQueue.isEmpty()) {
                    onAllTasksFinished();
                } else {
                    UiValues.progressBarValue = -1;
                    UiValues.progressSpinnerVisible = false;
                    UiValues.progressSpinnerMessage = "Starting Test";

                    mPauseRequestResults = null;
                    // After a reboot pause, the stored break point restores the cycle, task,
                    // partial results, skipped tasks, interleaving type and runner state. The
                    // pause target is set equal to the resume point.
                    if (mResultFileTags != null && "reboot".equalsIgnoreCase(mResultFileTags.get("__pause"))) {
                        // get the snapshot of previous pause
                        mPauseRequestState = PAUSE_REQUEST_ON_REBOOT;
                        mResumeAtPoint = UmxBreakPoint.getInstance().getBreakPoint();
                        mResumeCycle = UmxBreakPoint.getInstance().getTaskCycle();
                        mResumeTaskId = UmxBreakPoint.getInstance().getTaskId();
                        mPauseRequestResults = UmxBreakPoint.getInstance().getResults();
                        mSkippedTasks = UmxBreakPoint.getInstance().getSkippedTasks();
                        mInterleavingType = UmxBreakPoint.getInstance().getInterleavingType();
                        mPreRunnerState = UmxBreakPoint.getInstance().getRunnerState();
                        mPauseAtCycle = mResumeCycle;
                        mPauseAtTaskId = mResumeTaskId;
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(RunnerState.BUSY);
                            NtpUtils.getInstance().refreshSyncForced();

                            // don't start the test when its scheduled start time has already passed
                            if (mPauseRequestState == PAUSE_REQUEST_NA && mSyncAutomationMode && mFirstCycleStartTime > 0 && mFirstCycleStartTime < NtpUtils.getInstance().getSyncBasedCurrentTimeMillis()) {
                                UmxLogger.e("FCTaskRunnerService", "RAUTO:Too late to run the test");
                                onAllTasksFinished();
                            } else {
                                startTestingNow();
                            }
                        }
                    }).start();
                }
            } else if ("action_start_test_cycle".equals(intent.getAction())) {
                // NTP is refreshed again for every cycle after the first unless in synchronized
                // automation.
                if (!mSyncAutomationMode && DataModel.cyclesCompleted > 0)
                    NtpUtils.getInstance().refreshSyncForced();

                prepare2startTestFlow();

                // On a cycle resumed after reboot, the stored snapshot is kept so it is not
                // overwritten before the resume point is reached.
                if (mPauseRequestState != PAUSE_REQUEST_ON_REBOOT) // save the snapshot only if 1st cycle is not resumed
                    takeSnapshot("action_start_test_cycle");

                UmxLogger.i("FCTaskRunnerService", "RAUTO:Started cycle #" + (DataModel.cyclesCompleted + 1));
                DatumLabModel.intentToBroadcast = "";
                if (mDeviceAutomationMode) {
                    // always enable the tracker for automated cycles
                    RealtimeKpiTracker.getInstance().setEnabled(true);
                    RealtimeKpiTracker.getInstance().setIncludeEnhancedRttmColumns(true);
                } else {
                    RealtimeKpiTracker.getInstance().setEnabled(UserSettings.getInstance().isRttmEnabled() && ActivationSettings.getInstance().isRttmLoggingEnabled());
                    RealtimeKpiTracker.getInstance().setIncludeEnhancedRttmColumns(ActivationSettings.getInstance().isRttmLoggingEnhanced());
                }

                RealtimeKpiTracker.getInstance().setPruneAll(!DataModel.isLocalTestSet());
                RealtimeKpiTracker.getInstance().setTaskId(0);
                RealtimeKpiTracker.getInstance().startTracking();
                startTestFlow();
            } else if ("!3_action_notify_task_complete".equals(intent.getAction())) {
                mTaskStatus = TASK_STATUS_FINISHED;
                if (null != mListener)
                    mListener.onTaskComplete();
                // The index is advanced before any result handling, so later checks compare
                // against the position of the next task, not the one that finished.
                currentQueueIndex++;
                // The next pause request then lands before the next task starts, not after it.
                mPauseCurrentTask = true;
                //if task is done, update the results and broadcast execution of next task if available
                Bundle results = intent.getExtras();
                // When the intent carries no extras, a result bundle is built from the finished
                // task object. Both task kinds are tried in turn; if neither yields a result with
                // a task type, results stays null and no result is recorded.
                if (results == null && currentTask != null) {
                    BaseTaskResult baseTaskResult = currentTask.getTaskResult();
                    if (baseTaskResult != null && baseTaskResult.getTaskType() != null) {
                        results = new Bundle();
                        results.putSerializable(Task.KEY_TASK_RESULT, baseTaskResult);
                        results.putString(Task.BookKeepingDataElement.TaskId.name(), "" + baseTaskResult.getTaskId());
                        results.putString(Task.BookKeepingDataElement.Type.name(), baseTaskResult.getTaskType());
                        results.putString(Task.BookKeepingDataElement.TaskName.name(), baseTaskResult.getTaskName());
                    }
                } else if (results == null && currentMtaTask != null) {
                    TaskResult baseTaskResult = currentMtaTask.getTaskResult();
                    if (baseTaskResult != null && baseTaskResult.getTaskType() != null) {
                        results = new Bundle();
                        results.putSerializable(Task.KEY_TASK_RESULT, baseTaskResult);
                        results.putString(Task.BookKeepingDataElement.TaskId.name(), "" + baseTaskResult.getTaskId());
                        results.putString(Task.BookKeepingDataElement.Type.name(), baseTaskResult.getTaskType());
                        results.putString(Task.BookKeepingDataElement.TaskName.name(), baseTaskResult.getTaskName());
                    }
                }
                // When cancelled during a run, the last result still goes to the tracker, but it
                // is not added to testCycleResults, so no cycle file or upload is produced from
                // it.
                if (cancelAll && isRunningTest()) {
                    navigateTo(RunnerState.IDLE);

                    if (null != mTaskResultTracker) {
                        // currentQueueIndex was already advanced above, so a value of 1 means the
                        // first task of the cycle just finished; the tracker opens a new cycle row
                        // exactly once per cycle.
                        if (currentQueueIndex == 1) {
                            mTaskResultTracker.addCycle();
                        }
                        mTaskResultTracker.addTaskResult(results);
                    }
                    if (null != mListener)
                        mListener.onTestingEnd();

                    if (UserLevel.isDatumLabUser()) {
                        try {
                            DatumLabController.getInstance().postTestExecutionCanceled(DatumLabModel.datumLabUrl,
                                    DatumLabModel.testExecutionId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        DatumLabModel.intentToBroadcast = "action_completed_testing";
                    } else {
                        onAllTasksFinished();
                    }
                    currentTask = null;
                    currentMtaTask = null;
                } else {
                    if (results != null) {
                        if (null != mTaskResultTracker) {
                            if (currentQueueIndex == 1) {
                                mTaskResultTracker.addCycle();
                            }
                            mTaskResultTracker.addTaskResult(results);
                        }

                        if (null == testCycleResults)
                            testCycleResults = new Vector<Bundle>();

                        if (oneSecondBinEnabled) {
                            // histograms and one second bins are passed as parcelable array lists
                            if (currentTask != null) {
                                ArrayList<TaskStatistics.HistogramData> histogram = currentTask.getTaskStatistics().getNormalizedThroughputHistogram();
                                if (!histogram.isEmpty())
                                    results.putParcelableArrayList(Task.SummaryDataElement.Histogram.name(), histogram);

                                ArrayList<OneSecondBin> oneSecondBinnedValues = currentTask.getTaskStatistics().getOneSecondBinnedValues();
                                if (!oneSecondBinnedValues.isEmpty())
                                    results.putParcelableArrayList(Task.SummaryDataElement.OneSecondBin.name(), oneSecondBinnedValues);

                                ArrayList<TaskStatistics.HistogramData> latencyHistogram = currentTask.getTaskStatistics().getNormalizedLatencyHistogram();
                                if (!latencyHistogram.isEmpty())
                                    results.putParcelableArrayList(Task.SummaryDataElement.LatencyHistogram.name(), latencyHistogram);
                            } else if (currentMtaTask != null) {
                                TaskResult baseTaskResult = currentMtaTask.getTaskResult();
                                if (baseTaskResult instanceof DataTaskResult) {
                                    DataTaskResult homeBaseResult = (DataTaskResult) baseTaskResult;
                                    ArrayList<TaskStatistics.HistogramData> histogram = homeBaseResult.getTaskStatistics().getNormalizedThroughputHistogram();
                                    if (!histogram.isEmpty())
                                        results.putParcelableArrayList(Task.SummaryDataElement.Histogram.name(), histogram);

                                    ArrayList<OneSecondBin> oneSecondBinnedValues = homeBaseResult.getTaskStatistics().getOneSecondBinnedValues();
                                    if (!oneSecondBinnedValues.isEmpty())
                                        results.putParcelableArrayList(Task.SummaryDataElement.OneSecondBin.name(), oneSecondBinnedValues);

                                    ArrayList<TaskStatistics.HistogramData> latencyHistogram = homeBaseResult.getTaskStatistics().getNormalizedLatencyHistogram();
                                    if (!latencyHistogram.isEmpty())
                                        results.putParcelableArrayList(Task.SummaryDataElement.LatencyHistogram.name(), latencyHistogram);
                                }
                            }

                            if (currentTask != null) {
                                ArrayList<TaskStatistics.HistogramData> ulHistogram = currentTask.getTaskStatistics().getUlThroughputHistogram();
                                if (ulHistogram != null && !ulHistogram.isEmpty())
                                    results.putParcelableArrayList(Task.SummaryDataElement.UlHistogram.name(), ulHistogram);

                                ArrayList<OneSecondBin> ulOneSecondBinnedValues = currentTask.getTaskStatistics().getUlOneSecondBinnedValues();
                                if (ulOneSecondBinnedValues != null && !ulOneSecondBinnedValues.isEmpty())
                                    results.putParcelableArrayList(Task.SummaryDataElement.UlOneSecondBin.name(), ulOneSecondBinnedValues);

                                ArrayList<TaskStatistics.HistogramData> ulLatencyHistogram = currentTask.getTaskStatistics().getUlLatencyHistogram();
                                if (ulLatencyHistogram != null && !ulLatencyHistogram.isEmpty())
                                    results.putParcelableArrayList(Task.SummaryDataElement.UlLatencyHistogram.name(), ulLatencyHistogram);
                            } else if (currentMtaTask != null) {
                                TaskResult baseTaskResult = currentMtaTask.getTaskResult();
                                if (baseTaskResult instanceof DataTaskResult) {
                                    DataTaskResult homeBaseResult = (DataTaskResult) baseTaskResult;
                                    ArrayList<TaskStatistics.HistogramData> ulHistogram = homeBaseResult.getTaskStatistics().getUlThroughputHistogram();
                                    if (ulHistogram != null && !ulHistogram.isEmpty())
                                        results.putParcelableArrayList(Task.SummaryDataElement.UlHistogram.name(), ulHistogram);

                                    ArrayList<OneSecondBin> ulOneSecondBinnedValues = homeBaseResult.getTaskStatistics().getUlOneSecondBinnedValues();
                                    if (ulOneSecondBinnedValues != null && !ulOneSecondBinnedValues.isEmpty())
                                        results.putParcelableArrayList(Task.SummaryDataElement.UlOneSecondBin.name(), ulOneSecondBinnedValues);

                                    ArrayList<TaskStatistics.HistogramData> ulLatencyHistogram = homeBaseResult.getTaskStatistics().getUlLatencyHistogram();
                                    if (ulLatencyHistogram != null && !ulLatencyHistogram.isEmpty())
                                        results.putParcelableArrayList(Task.SummaryDataElement.UlLatencyHistogram.name(), ulLatencyHistogram);
                                }
                            }
                        }

                        final ArrayList<HandoverSession> handoverPoints;
                        if (currentTask != null) {
                            handoverPoints = currentTask.getHandoverSessions();
                        } else {
                            handoverPoints = null;
                        }
                        if (handoverPoints != null) {
                            results.putParcelableArrayList(Task.SummaryDataElement.HandoverSession.name(), handoverPoints);
                        }

                        if (currentTask != null && taskDebugger != null) {
                            String debugStuff = taskDebugger.toString();
                            if (debugStuff != null) {
                                results.putString("Debug_Stuff", debugStuff);
                            }
                        }
                        testCycleResults.add(results);

                        tracingResults(DataModel.cyclesCompleted + 1, results);

                        Log.d("FCTaskRunnerService", "size: " + testCycleResults.size());
                    }
                    // The next task is requested only while queue positions remain and no cancel
                    // is pending. When the queue is exhausted, the cycle-complete step starts
                    // instead; after a cancel, neither is broadcast.
                    if ((currentQueueIndex < supportedTaskQueue.size()) && !cancelAll) {
                        broadcast(new Intent("!0_action_prepare2start_test"));
                    } else if (!cancelAll) {
                        //broadcast update notification
                        broadcast(new Intent("action_notify_cycle_complete"));
                    }
                    currentTask = null;
                    currentMtaTask = null;
                }
            } else if ("action_notify_cycle_complete".equals(intent.getAction())) {
                String resultFilePath = intent.getStringExtra("result_file_path");
                // This action is handled twice per cycle. First, with no file path, it writes the
                // cycle file on a worker thread. Then the broadcast with the path triggers the
                // snapshot and the upload. A null file skips straight to upload completion with 0.
                if (resultFilePath == null) {
                    //end of last task
                    RealtimeKpiTracker.getInstance().markRowsToUpload();
                    RealtimeKpiTracker.getInstance().setTaskId(0);

                    if (null != mListener)
                        mListener.onCycleComplete();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //store cycle results to a file and broadcast completion of cycle
                            File f = createCycleResultFile(DataModel.cyclesCompleted + 1);
                            if (f != null) {
                                Intent intent = new Intent("action_notify_cycle_complete");
                                intent.putExtra("result_file_path", f.getAbsolutePath());
                                broadcast(intent);
                            } else {
                                onUploadSelectedComplete(0);
                            }
                        }
                    }).start();
                } else {
                    // A snapshot is kept only while more cycles remain. For example, with
                    // totalCycles 3 and cyclesCompleted 1, 1+1 < 3 keeps it; at cyclesCompleted 2
                    // it is removed. With totalCycles 0 the snapshot is always removed.
                    if (DataModel.totalCycles > 0 && DataModel.cyclesCompleted + 1 < DataModel.totalCycles) {
                        takeSnapshot("action_notify_cycle_complete");
                    } else {
                        removeSnapshot();
                    }
                    // The counter is incremented only after the snapshot decision above, which
                    // uses the count before this cycle.
                    DataModel.cyclesCompleted++;
                    currentQueueIndex = 0;

                    // For a local test set, the cycle file is deleted and nothing is uploaded;
                    // null is passed so the upload path still runs its completion.
                    if (DataModel.isLocalTestSet()) {
                        (new File(resultFilePath)).delete();
                        uploadCycleResults(null);
                    } else
                        uploadCycleResults(new File(resultFilePath));
                }
            } else if ("action_post_test_cleanup".equals(intent.getAction())) {
                postTestCleanup();
            }
            //update UI w/ details related to next task for execution
            else if ("!0_action_prepare2start_test".equals(intent.getAction())
                    || "action_prepare2start_test_resume".equals(intent.getAction())) {
                // Interleaving pauses are armed only on the normal prepare action and only when no
                // other pause is pending. Test-set interleaving pauses just at the start of a
                // cycle, when the index is 0 or below.
                if ("!0_action_prepare2start_test".equals(intent.getAction()) && mPauseRequestState == PAUSE_REQUEST_NA) {
                    if (isTaskInterleaving())
                        mPauseRequestState = PAUSE_REQUEST_INTERLEAVING_TASK;
                    else if (isTestSetInterleaving() && currentQueueIndex <= 0)
                        mPauseRequestState = PAUSE_REQUEST_INTERLEAVING_TESTSET;
                }

                // While performPause holds the runner, only the displayed task index is updated;
                // the task at currentQueueIndex is not configured until a resume action repeats
                // this step.
                if (performPause()) {
                    if (mRunnerState == RunnerState.BUSY_WAITING)
                        DataModel.currentTaskIndex = currentQueueIndex;
                } else {
                    mPauseCurrentTask = false;
                    currentTaskParameters = supportedTaskQueue.get(currentQueueIndex);
                    // A missing or unparsable taskId falls back to the queue position.
                    int taskId = MathUtil.parseIntValue(currentTaskParameters.getString("taskId"), currentQueueIndex);
                    String taskName = currentTaskParameters.getString("name");
                    UiValues.progressBarValue = -1;
                    UiValues.progressSpinnerVisible = true;
                    UiValues.progressSpinnerMessage = taskName;
                    DataModel.currentTaskIndex = currentQueueIndex;

                    RealtimeKpiTracker.getInstance().setTaskId(taskId);
                    initialTaskConfiguration();// initialize task w/ specified parameters
                }
            } else if ("!1_action_start_next_task".equals(intent.getAction())) {
                reportStatus(30, 0);
                // The synchronization wait runs off the receiver thread; the start-sync broadcast
                // follows only after it returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        performTaskSynchronization();
                        broadcast(new Intent("!2_action_start_next_task_sync"));
                    }
                }).start();
            } else if ("!2_action_start_next_task_sync".equals(intent.getAction())) {
                try {
                    mTaskStatus = TASK_STATUS_RUNNING;
                    if (currentTask != null) {
                        currentTask.prepare2StartTest();
                        currentTask.startTesting();
                    } else if (currentMtaTask != null) {
                        currentMtaTask.onUmxTaskStarting(getStartupContext());
                        currentMtaTask.startTesting();
                    }

                    broadcast(new Intent("action_notify_task_running"));

                    // A skip or cancel that arrived before the task was running is applied right
                    // after it starts. This way it is never lost between the skip action and the
                    // running state.
                    if (skipTaskASAP) {
                        skipTaskASAP = false;

                        if (currentTask != null) {
                            currentTask.userCancelTask();
                        } else if (currentMtaTask != null) {
                            currentMtaTask.userCancelTask();
                        }
                    } else {
                        if (null != mListener)
                            mListener.onTaskStart();
                    }

                    // Live metrics are collected only when a tracing tag was supplied with the
                    // start action.
                    if (null == mTracingTag)
                        return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while starting the task is reported as task completion, so the
                    // flow moves on to the next task instead of stalling.
                    Log.e("FCTaskRunnerService", "Execute task exception: " + currentTaskParameters.getString("name") + " : " + e.getMessage());
                    if (null != mListener)
                        mListener.onTestingEnd();

                    broadcast(new Intent("!3_action_notify_task_complete"));
                    return;
                }

                try {
                    getCurrentDisplayableMetrics(true);
                } catch (Throwable e) {
                }
            } else if ("action_resume_task".equals(intent.getAction())) {
                RunnerState targetState = RunnerState.BUSY;

                // An interleaving resume without a resume_from extra goes to BUSY_WAITING rather
                // than BUSY.
                if (isInterleavingTest() && !intent.hasExtra("resume_from"))    // synchronous execution?
                    targetState = RunnerState.BUSY_WAITING;

                if (canNavigateTo(targetState)) {
                    mResumeCycle = MathUtil.parseIntValue(intent.getStringExtra("resume_cycle"), -1);
                    mResumeTaskId = MathUtil.parseIntValue(intent.getStringExtra("resume_task_id"), -1);
                    mResumeAbsTime = MathUtil.parseLongValue(intent.getStringExtra("resume_abs_time"), 0);
                    int fromState = MathUtil.parseIntValue(intent.getStringExtra("resume_from"), -1);

                    // A resume is dropped if its absolute time has already passed on the NTP-based
                    // clock, or if it names a state-transition count other than the current one.
                    // This keeps stale or out-of-order resume commands from acting.
                    boolean ignoreCommand = mResumeAbsTime > 0 && mResumeAbsTime <= NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
                    if (!ignoreCommand && fromState > 0)
                        ignoreCommand = mStateTransitions != fromState;

                    if (ignoreCommand)
                        UmxLogger.i("FCTaskRunnerService", "RAUTO:resume command ignored. From=" + fromState + ",current=" + mStateTransitions + ",task id ="+ mResumeTaskId);
                    else {
                        navigateTo(targetState);
                        mPauseRequestState = PAUSE_REQUEST_NA;
                    }
                }
            } else if ("action_pause_task".equals(intent.getAction())) {
                if (canNavigateTo(RunnerState.BUSY_PAUSING)) {
                    boolean isWaitingForTask = mRunnerState == RunnerState.BUSY_WAITING;

                    // When the runner is already waiting between tasks, it moves straight to
                    // paused and no pending pause request is set. Otherwise the pause takes effect
                    // at the next prepare step.
                    if (!isWaitingForTask)
                        mPauseRequestState = PAUSE_REQUEST_RECEIVED;

                    mResumeCycle = mResumeTaskId = -1;
                    mResumeAbsTime = 0;
                    mPauseAtCycle = mPauseAtTaskId = -1;

                    if (supportedTaskQueue != null && !supportedTaskQueue.isEmpty()) {
                        // The pause point is where the run will actually stop. If the current task
                        // is already running (mPauseCurrentTask false), the stop is at the next
                        // position, which may wrap to task 0 of the next cycle. For example, with
                        // a queue of 3, index 2 running and cyclesCompleted 0, the pause is at
                        // cycle 2, position 0.
                        mPauseAtCycle = DataModel.cyclesCompleted + 1;  // actually occurs w/ this cycle
                        int iTaskPos = currentQueueIndex;
                        if (!mPauseCurrentTask) {
                            iTaskPos++;

                            if (iTaskPos >= supportedTaskQueue.size()) {
                                mPauseAtCycle++;
                                iTaskPos = 0;
                            }
                        }

                        // If the wrap goes past the last of a limited number of cycles, no pause
                        // point is recorded and both values stay -1.
                        if (DataModel.totalCycles > 0 && mPauseAtCycle > DataModel.totalCycles)
                            mPauseAtCycle = mPauseAtTaskId = -1;
                        else if (iTaskPos < supportedTaskQueue.size())
                            mPauseAtTaskId = MathUtil.parseIntValue(supportedTaskQueue.get(iTaskPos).getString("taskId"), 0);
                    }

                    navigateTo(isWaitingForTask ? RunnerState.BUSY_PAUSED : RunnerState.BUSY_PAUSING);
                    reportStatus(isWaitingForTask ? 50 : 51, 0);
                    if (!isWaitingForTask) {
                        InternalCommunication.broadcastShowOrHideOverlay(getApplicationContext(), getResources().getString(R.string.received_automation_pause));
                    }
                }
            } else if ("action_change_cycles".equals(intent.getAction())) {
                // Only the requested count is stored here; -1 is the value when the extra is
                // missing.
                mChangeCyclesRequested.set(intent.getIntExtra("cycle", -1));

            } else if ("action_skip_current_task".equals(intent.getAction())) {
                skipTaskASAP = true;
                // If no task is running yet, the flag stays set and is consumed by the start-sync
                // step.
                if (mTaskStatus == TASK_STATUS_RUNNING) {
                    skipTaskASAP = false;
                    if (currentTask != null) {
                        currentTask.userCancelTask();
                    } else if (currentMtaTask != null) {
                        currentMtaTask.userCancelTask();
                    }
                }
            } else if ("action_cancel_all_tasks".equals(intent.getAction())) {
                //cancel all task, make sure all results are submitted
                if (canNavigateTo(RunnerState.BUSY_STOPPING)) {
                    navigateTo(RunnerState.BUSY_STOPPING);

                    if (PcatController.IsLogging)
                        PcatController.StopLogging();

                    mPauseRequestState = PAUSE_REQUEST_NA;

                    RealtimeKpiTracker.getInstance().stopTracking();
                    RealtimeKpiTracker.getInstance().clearData();

                    DataModel.isTesting = false;
                    cancelAll = true;
                    UiValues.progressBarValue = -1;
                    UiValues.progressSpinnerVisible = false;
                    UiValues.progressSpinnerMessage = "Cancelled All Tests";

                    // The flag is set regardless of state; if a task is running, it is cancelled
                    // now and the flag is left set.
                    skipTaskASAP = true; // either wait for task to finish or do it right now, depending on state!
                    if (mTaskStatus == TASK_STATUS_RUNNING) {
                        if (currentTask != null) {
                            currentTask.userCancelTask(); // this call may immediately finish the task!
                        } else if (currentMtaTask != null) {
                            currentMtaTask.userCancelTask(); // this call may immediately finish the task!
                        }
                    }
                }
            } else if ("action_abort_all_tasks".equals(intent.getAction())) {
                //abort all tasks, discarding the collected results
                if (canNavigateTo(RunnerState.BUSY_STOPPING)) {
                    navigateTo(RunnerState.BUSY_STOPPING);

                    // Unlike cancel, abort discards collected results and destroys the task at
                    // once, without waiting for it to finish.
                    if (null != testCycleResults) {
                        testCycleResults.clear();
                    }
                    PcatController.StopLogging();

                    RealtimeKpiTracker.getInstance().stopTracking();
                    RealtimeKpiTracker.getInstance().clearData();

                    DataModel.isTesting = false;
                    cancelAll = true;
                    if (currentTask != null) {
                        currentTask.destroy();
                        currentTask = null;
                    } else if (currentMtaTask != null) {
                        currentMtaTask.destroy();
                        currentMtaTask = null;
                    }
                }
            } else if ("action_notify_call_started".equals(intent.getAction())) {
                if (null != mListener)
                    mListener.onCallStart();
            } else if ("action_notify_call_ended".equals(intent.getAction())) {
                if (null != mListener)
                    mListener.onCallEnd();
            } else if ("action_notify_call_ringing".equals(intent.getAction())) {
                if (null != mListener)
                    mListener.onCallRinging();
            }
        }

    };

    Vector<Bundle> testCycleResults;
    Vector<Bundle> supportedTaskQueue;

    boolean pendingUpdateCycle = false;
    boolean pendingExecutionComplete = false;
    boolean receivedDatumLabStop = false;

}
