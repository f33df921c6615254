package com.elvevia.datumandroid.tasks.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskDebugger;
import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumcommon.R;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.task.CommonTaskConfig;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.TaskConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import org.webrtc.SurfaceViewRenderer;

/**
 * Runs the test set: an optional pause, media server selection when needed, then test cycles. When
 * all tasks are done it tears them down, uploads pending results if auto upload is on, and returns
 * to IDLE.
 */
public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase implements
        MediaServerSelector.MediaServerSelectorEventListener,
        DataUploaderServer.DataUploaderEventListener,
        DatumLabController.DatumLabControllerListener {
    /**
     * Static, so one cancel request reaches every wait loop in this service. The pause loop, the
     * per-second checks in performWait and the early return in startTestingNow all poll it.
     */
    public static boolean cancelAll = false;

    public interface TaskStatusDisplayer {
        public WebView getWebView(int id);
        public void setWebView(WebView webView);
        public SurfaceViewRenderer getWebRTCSurfaceViewRenderer(int l, int t, int r);
        public YoutubePlayerView getYoutubePlayerView();
        public Handler getHandler();
        public void setHandler(Handler handler);
        public HttpWebBrowserViewWrapper getWebViewWrapper(int id);
    }

    public interface TaskRunnerEventListener {
        public void onMediaServerRequestStart();
        public void onMediaServerRequestProgress(int responseCode);
        public void onMediaServerRequestComplete(int result);
        public void onCycleStart();
        public void onCycleComplete();
        public void onTaskStart();
        public void onTaskComplete();
        public void onTestingStart(boolean allTasksAreChunkedTasks);
        public void onTestingPaused(String taskId, int status, String additionalInfo);
        public void onTestingResumed();
        public void onTestingEnd();
        public void onTestConfigurationChanged();
        public void onDataUploadStart(boolean isManual);
        public void onDataUploadComplete();
        public void onCallStart();
        public void onCallRinging();
        public void onCallEnd();
        public void onSwapHostIpAddressStart(boolean isSwapping);
        public void onSwapHostIpAddressComplete(int result, String hostString);
        public void onFetchDeviceIpAddressStart();
        public void onFetchDeviceIpAddressComplete(int result, String deviceIpString);
    }

    Vector<String> notSupportedByAppList;
    Vector<String> notSupportedByLicenseList;
    Vector<String> notSupportedByDeviceList;
    Vector<Bundle> supportedTaskQueue;
    private int mPauseRequestState;

    Task currentTask;
    private MtaTestExecutor currentMtaTask;

    private long mTotalTaskDuration;
    private long mFirstCycleStartTime;
    private int totalResultsUploaded;
    private HashMap<String, CommonTaskConfig> taskConfigurations;
    private String mLastKnownPendingResultList;
    private TaskResultTracker mTaskResultTracker;
    private boolean mDeviceAutomationMode;
    private boolean mSyncAutomationMode;
    private TaskRunnerEventListener mListener;
    private String mTestingMode;
    private boolean mSynchronizing;
    private TaskDebugger taskDebugger;

    //*****************************************
    // PRIVATE method
    //*****************************************
    private void startTestingNow() {
        // The pause only happens in manual mode without device automation, for runs with more than
        // one cycle, when a cycle interval is set and SMS triggering is enabled.
        int pauseCounts = 0;

        // "cycle interval" > 0 means pause is desired
        if (DataModel.totalCycles != 1 &&
                isManualMode() && !mDeviceAutomationMode) {
            if (DataModel.getTestCycleIntervalMinutes(true) > 0 && ActivationSettings.getInstance().isSmsTriggerEnabled()) {
                navigateTo(RunnerState.BUSY_PAUSED);

                if (mListener != null) {
                    String additionalInfo = null;
                    mListener.onTestingPaused(mTestingMode, -1, additionalInfo);
                }

                // activate pause by forcing intermediate state under BUSY
                // the intermediate state BUSY_PAUSED enable pause but when user
                // leave the activity, BUSY state is needed.
                pauseCounts = 10;
                // Waits up to 10 seconds, one second per step. It stops early on cancel, or when
                // something moves the state out of BUSY_PAUSED.
                for (int i = 0; i < pauseCounts; i++) {
                    SystemClock.sleep(1000);
                    if (cancelAll || mRunnerState != RunnerState.BUSY_PAUSED) {
                        break;
                    }
                }

                if (mListener != null) {
                    mListener.onTestingResumed();
                }
                // Always goes back to BUSY, even after an early break, so leaving the activity
                // still sees a busy runner.
                navigateTo(RunnerState.BUSY);
            }
            // A cancel during the pause ends the run here, before any media server request or
            // cycle starts.
            if (cancelAll) {
                onAllTasksFinished();
                return;
            }
        }

        // check if we need server for the test execution
        boolean needMediaServer = false;
        if (DataModel.selectedTestSetBundle.containsKey("extra_media_servers_list")) {
            String[] fields = new String[]{"remotepath", "uploadRemotepath", "downloadRemotepath",
                    "uplinkRemotepath", "downlinkRemotepath", "url"};
            for (Parcelable parcelable : DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters")) {
                Bundle theTask = (Bundle) parcelable;
                for (String field : fields) {
                    String remoteTaget = theTask.getString(field);
                    if (remoteTaget != null && remoteTaget.indexOf("0.0.0.0") > -1) {
                        needMediaServer = true;
                        break;
                    }
                }
                if (needMediaServer) {
                    break;
                }
            }
        }

        // "Chunked" here means only that a media server is needed. The listener gets the same
        // flag.
        boolean allTasksAreChunkedTasks = needMediaServer;

        if (mListener != null) {
            mListener.onTestingStart(allTasksAreChunkedTasks);
        }

        if (allTasksAreChunkedTasks) {
            MediaServerSelector mediaSelector = new MediaServerSelector();
            mediaSelector.setMediaServerSelectorEventListener(this);
            // The cycle start happens after the selector's callbacks, not here. Only the else
            // branch broadcasts the cycle start directly.
            mediaSelector.doStuff();
        } else {
            broadcast(new Intent("action_start_test_cycle"));
        }
    }

    /**
     * Order matters. Metrics, KPI tracking and logging stop first. Then the tracker bookkeeping
     * runs, then the task instances are destroyed and the fields cleared so no later call reaches
     * a dead task.
     */
    private void onAllTasksFinished() {
        UmxTestMetrics metrics = UmxTestMetrics.getInstance();
        metrics.setRunningTest(false);
        RealtimeKpiTracker.getInstance().stopTracking();
        RealtimeKpiTracker.getInstance().clearData();
        MLog.getInstance().stopLogging();

        // all task finished, do some bookkeeping work here
        if (mTaskResultTracker != null) {
            mTaskResultTracker.allTaskFinished();
        }

        // destroy all task instances with their associated resources
        if (currentTask != null) {
            currentTask.destroy();
            currentTask = null;
        }

        if (currentMtaTask != null) {
            currentMtaTask.destroy();
            currentMtaTask = null;
        }

        taskDebugger = null;

        // if there is break point, remove it
        UmxBreakPoint.getInstance().delete();

        // Uploading blocks, so it runs on its own thread. Cleanup then comes through the post-test
        // broadcast, not a direct call, so IDLE is reached only after the upload ends.
        if (isAutoUploadResultEnabled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 0 means no time limit. Every file is tried.
                    uploadPendingResults(0L);
                    mLastKnownPendingResultList = null;
                    // do whatever needs to be done after the test
                    broadcast(new Intent("action_post_test_cleanup"));
                }
            }).start();
        } else {
            postTestCleanup();
        }
    }

    private void postTestCleanup() {
        // An empty or missing queue means nothing ran. The UI values are reset and the user is
        // told why.
        if (supportedTaskQueue == null || supportedTaskQueue.isEmpty()) {
            // no tasks were actually executed - something went wrong.
            // reset the UI variables
            UiValues.progressBarValue = -1;
            UiValues.progressSpinnerVisible = false;
            UiValues.progressSpinnerMessage = "No tasks...";
            TaskHelper.showToast(this, "Unable to run test set: there are no supported or licensed tasks in this test.");
        }
        navigateTo(RunnerState.IDLE);
        mPauseRequestState = 0;
        // The queue size is read before the queue is set to null below. A null queue reports 0.
        reportStatus(100, (supportedTaskQueue != null ? supportedTaskQueue.size() : 0));

        supportedTaskQueue = null;
        notSupportedByLicenseList = null;
        notSupportedByDeviceList = null;
        notSupportedByAppList = null;

        cancelForegroundServiceNotification();

        broadcast(new Intent("action_completed_testing"));
        if (mListener != null) {
            mListener.onTestingEnd();
        }

        if (taskConfigurations != null) {
            taskConfigurations.clear();
        }

        if (supportedTaskQueue != null) {
            supportedTaskQueue.clear();
        }
    }

    /**
     * Returns the number of files uploaded. A limit of 0 or less means unlimited, and each file
     * then gets a budget of 0. A limit of 1 to 499 ms returns 0 at once, because no file could get
     * the 500 ms minimum.
     */
    private int uploadPendingResults(final long timeLimitation) {
        totalResultsUploaded = 0;
        if ((timeLimitation > 0) && (timeLimitation < 500)) {
            return totalResultsUploaded;
        }

        final long startTime = SystemClock.elapsedRealtime();

        // try to upload
        final DataUploaderServer dus = new DataUploaderServer();
        final File[] resultFiles = dus.getFiles(null);
        if (resultFiles != null && resultFiles.length > 0) {
            Log.i("FCTaskRunnerService", "Uploading results, total " + resultFiles.length);
            // sort the files in order of time, newest files first
            Arrays.sort(resultFiles, new Comparator<File>() {
                @Override
                public int compare(File file, File file1) {
                    long result = file.lastModified() - file1.lastModified();
                    if (result > 0) {
                        return -1;
                    } else if (result == 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });

            if (mListener != null) {
                mListener.onDataUploadStart(true);
            }

            // upload on a separate thread and wait for it to finish;
            // each file gets the remaining time budget, if one is set
            Thread uploadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (File fileItem : resultFiles) {
                        int timeBudget = 0;
                        long timeDiff = SystemClock.elapsedRealtime() - startTime;
                        if (timeLimitation <= 0) {
                            timeBudget = 0;
                        } else {
                            // The remaining budget is computed per file. For example, with a 5000
                            // ms limit and 4700 ms already spent, the budget is 300 ms. That is
                            // under 500, so the loop stops.
                            timeBudget = (int) (timeLimitation - timeDiff);
                        }

                        if ((timeLimitation > 0) && (timeBudget < 500)) {
                            break;
                        }

                        boolean uploaded = dus.uploadSavedFile(fileItem, timeBudget);

                        if (uploaded) {
                            totalResultsUploaded++;
                        }
                    }
                }
            });
            uploadThread.start();
            try {
                // The caller blocks until every file has been tried. An interrupted join is
                // ignored, and the completion callback still fires.
                uploadThread.join();
            } catch (Throwable t) {
                // ignore all error
            }

            if (mListener != null) {
                mListener.onDataUploadComplete();
            }
        }

        return totalResultsUploaded;
    }

    // return the time when the specified task should start, optionally including
    // its pre-task sync duration
    private long getExpectedTaskStartTime(String taskId,
                                          boolean withNonWebTaskSyncDuration) {
        long result = 0;
        long time = 0;
        // Uses the number of completed cycles, so during a cycle this is that cycle's zero-based
        // index.
        result = getExpectedCycleStartTime(DataModel.cyclesCompleted);
        for (Bundle theTask : supportedTaskQueue) {
            String currentTaskId = theTask.getString("taskId");
            CommonTaskConfig config = taskConfigurations.get(currentTaskId);
            if (config == null) {
                continue;
            }
            if (config instanceof BaseTaskConfig) {
                BaseTaskConfig baseConfig = (BaseTaskConfig) config;
                if (taskId.equalsIgnoreCase(currentTaskId)) {
                    if (withNonWebTaskSyncDuration) {
                        time += baseConfig.getPreTaskSyncDuration();
                    }
                    break;
                }
                time += baseConfig.getPreTaskSyncDuration();
                time += baseConfig.getTaskSyncDuration();
            } else if (config instanceof TaskConfig) {
                TaskConfig taskConfig = (TaskConfig) config;
                if (taskId.equalsIgnoreCase(currentTaskId)) {
                    if (withNonWebTaskSyncDuration) {
                        time += taskConfig.getPreTaskSyncDuration();
                    }
                    break;
                }
                time += taskConfig.getPreTaskSyncDuration();
                time += taskConfig.getTaskSyncDuration();
            }
        }
        result += time;
        return result;
    }

    /**
     * Only in sync automation mode. Blocks the calling thread until the task's scheduled start on
     * NTP-based time. If that time has already passed, the wait is negative and returns at once.
     */
    private void performTaskSynchronization() {
        if (!mSyncAutomationMode) {
            return;
        }
        mSynchronizing = true;
        String taskId = "";
        String taskType = "";
        if (currentTask != null) {
            taskId = currentTask.getTaskId();
            taskType = currentTask.getType();
        } else if (currentMtaTask != null) {
            // For MTA tasks the id comes from the task result, turned into a string so it can
            // match the queue's taskId values.
            taskId = "" + currentMtaTask.getTaskResult().getTaskId();
            taskType = currentMtaTask.getTaskResult().getTaskType();
        }

        long synchronizationTime = getExpectedTaskStartTime(taskId, true);
        long localTimeBase = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        long remaining = synchronizationTime - localTimeBase;

        if (taskDebugger != null) {
            taskDebugger.addMessage("task_sync", "" + remaining);
        }

        UmxLogger.i("FCTaskRunnerService", "RAUTO:" + "Synchronizing..., wait for " + remaining + " milliseconds before task " + taskType);

        performWait(remaining);
        mSynchronizing = false;
    }

    /**
     * Sleeps in steps of at most one second so a cancel is seen within a second. For example, 2500
     * ms sleeps 1000, 1000, then 500. Zero or a negative value returns at once.
     */
    private void performWait(long milliSeconds) {
        long timeout = milliSeconds;
        while (timeout > 0) {
            long timeSpan = timeout < 1000 ? timeout : 1000;
            timeout -= timeSpan;
            SystemClock.sleep(timeSpan);
            if (cancelAll) {
                break;
            }
        }
    }

    /**
     * Every cycle gets the same slot: the total task duration plus a fixed padding.
     */
    private long getExpectedCycleDuration() {
        return (mTotalTaskDuration + BaseTaskConfig.CYCLE_SYNC_PADDING);
    }

    /**
     * Cycle n starts n slots after the first cycle. For example, with a 50,000 ms task duration
     * and padding P, cycle 2 starts at first + 2 × (50,000 + P).
     */
    private long getExpectedCycleStartTime(int theCycle) {
        return mFirstCycleStartTime + theCycle * getExpectedCycleDuration();
    }

    /**
     * Time left, on NTP-based time, until the next cycle's slot. It is negative when the current
     * cycle ran over.
     */
    private long getExpectedCyclePaddingTime(int theCycle) {
        long nextCycleStartingTime = getExpectedCycleStartTime(theCycle + 1);
        long currentSyncTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        long paddingTime = nextCycleStartingTime - currentSyncTime;
        return paddingTime;
    }

    // For foreground service, notification is required
    private void postStartForegroundServiceNotification() {
        // Before API 26 no foreground notification is posted, and the matching cancel is skipped
        // too.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }
        postNotification(2000, R.string.msg_test_started);
    }

    private void cancelForegroundServiceNotification() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }
        stopForeground(true);
    }

    /**
     * Id 2000 makes the service a foreground service. Any other id posts an ongoing notification
     * that cannot be cleared.
     */
    private void postNotification(int id, int stringId) {
        String titleText = super.getString(R.string.title_task_runner_service);
        String messageText = super.getString(stringId);
        String id_string = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                "umetrix_data_task_runner_service" : titleText;
        NotificationManager notificationManager = (NotificationManager) super.getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "umetrix_data_task_runner_service");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id_string,
                    "Examplecorp MTA Task Runner Service",
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Examplecorp MTA task runner service notifications");
            // Creating a channel that already exists does not change it, so calling this on every
            // post does no harm.
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(id_string);
        }

        builder.setContentTitle(titleText).setContentText(messageText);

        // following 2 lines are needed to get displayed in mobile APP and Emulator
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setColor(Color.rgb(0x34,0x5d,0x9d));

        Notification notification = builder.build();
        if (id == 2000) {
            super.startForeground(2000, notification);
        } else {
            notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notificationManager.notify(id, notification);
        }
    }

    public boolean isReadyAfterReboot() {
        if (isInterleavingTest()) {
            // In an interleaving test the runner can resume when it is paused or waiting.
            // Otherwise it can resume when it is paused or busy.
            return mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_WAITING;
        }
        return (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY);
    }

    private enum PingType {
        PING_HTTP,
        PING_ICMP,
        PING_UDP
    }

    @Override
    public void onDeleteSelectedStart() {
    }

    @Override
    public void onDeleteSelectedComplete() {
    }

    @Override
    public void onEmailSelectedStart() {
    }

    @Override
    public void onEmailSelectedComplete() {
    }

    @Override
    public void onStartedPollingForTestExecution() {
    }

    @Override
    public void onStoppedPollingForTestExecution() {
    }

    @Override
    public void onPollForTestExecution() {
    }

    @Override
    public void onPostedTestExecutionComplete() {
    }

    @Override
    public void onPostedTestExecutionCanceled() {
    }

    @Override
    public void onPostedTestExecutionExpired() {
    }

    @Override
    public void onPausedPollingForTestExecution() {
    }

    /**
     * Started only, with no binding. Clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onUpdateControllerState(int state) {

    }

    private String emptyIfNull(String message) {
        return message == null ? "" : message;
    }
}
