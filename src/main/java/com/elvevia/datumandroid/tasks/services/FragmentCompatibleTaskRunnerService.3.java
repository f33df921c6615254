package com.elvevia.datumandroid.tasks.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.config.TaskConfigurationFactory;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskDebugger;
import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumandroid.utils.MathUtil;
import com.jalririx.umx.utils.NetworkUtils;
import com.elvevia.datumcommon.R;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.task.CommonTaskConfig;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskConfig;

import dagger.android.AndroidInjection;
import java.util.HashMap;
import java.util.Vector;
import org.webrtc.SurfaceViewRenderer;

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase implements MediaServerSelector.MediaServerSelectorEventListener, DataUploaderServer.DataUploaderEventListener,DatumLabController.DatumLabControllerListener {
    public static final String CATEGORY = FragmentCompatibleTaskRunnerService.class.getName() + ".CATEGORY";
    private MtaTestExecutor currentMtaTask;
    private Activity activity;
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    private boolean receiverRegistered;
    IntentFilter filter;
    BroadcastReceiver myReceiver;
    Task currentTask;
    int currentQueueIndex;
    Vector<String> notSupportedByAppList;
    Vector<String> notSupportedByDeviceList;
    Vector<String> notSupportedByLicenseList;
    Vector<Bundle> supportedTaskQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("FCTaskRunnerService", "@@@@@@@@@@@@@@@@ onCreate");
        AndroidInjection.inject(this);

        filter = new IntentFilter();
        filter.addAction("action_start_tests");
        filter.addAction("action_start_test_cycle");
        filter.addAction("!1_action_start_next_task");
        filter.addAction("!2_action_start_next_task_sync");
        filter.addAction("action_prepare2start_test_resume");
        filter.addAction("!3_action_notify_task_complete");
        filter.addAction("action_notify_cycle_complete");
        filter.addAction("action_post_test_cleanup");
        filter.addAction("action_notify_upload_complete");
        filter.addAction("action_pause_task");
        filter.addAction("action_resume_task");
        filter.addAction("action_skip_current_task");
        filter.addAction("action_cancel_all_tasks");
        filter.addAction("action_abort_all_tasks");
        filter.addAction("!0_action_prepare2start_test");
        filter.addAction("action_notify_call_started");
        filter.addAction("action_notify_call_ended");
        filter.addAction("action_notify_call_ringing");
        filter.addAction("action_change_cycles");
        // Only broadcasts that carry this category match, so generic intents with the same action
        // names are ignored.
        filter.addCategory(CATEGORY);
        super.navigateTo(RunnerState.IDLE);

        // The instance is published before registering, so broadcast handlers can reach it through
        // getInstance.
        mInstance = this;

        register();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The cancel flag ensures the running tasks are cancelled only once, even if the task is
        // removed again.
        if (!cancelAll) {
            cancelAll = true;
            if (currentTask != null) {
                currentTask.userCancelTask();
            }
            if (currentMtaTask != null) {
                currentMtaTask.userCancelTask();
            }
        }
        navigateTo(RunnerState.IDLE);
        DatumAndroidApplication.setLaunchMode("TBD");
    }

    public void register() {
        // The flag prevents registering the same receiver twice and lets unregister run safely
        // when nothing is registered.
        if (!this.receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.myReceiver, this.filter);
            this.receiverRegistered = true;
        }
    }

    public void unregister() {
        if (this.receiverRegistered) {
            try {
                // Failures while unregistering are only logged, so the flag is still cleared.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.myReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.receiverRegistered = false;
        }
    }

    public void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static FragmentCompatibleTaskRunnerService mInstance;
    public static FragmentCompatibleTaskRunnerService getInstance(){
        return mInstance;
    }

    public static boolean cancelAll = false;
    @Override
    public void onDestroy() {
        unregister();
        stopForeground(true);
    }

    private TaskResultTracker mTaskResultTracker;
    private String mInterleavingType;
    private boolean mDeviceAutomationMode;
    private TaskStatusDisplayer mStatusDisplayer;
    private boolean mSyncAutomationMode;
    private TaskRunnerEventListener mListener;
    private long mTotalTaskDuration;
    private String mTestingMode;

    private int mPauseAtCycle;
    private int mPauseAtTaskId;
    private int mLastActionState;
    private void onPaused() {
        // The pause point is recorded as a 1-based cycle number, because the current cycle is not
        // yet counted as completed.
        mPauseAtCycle = DataModel.cyclesCompleted+1;
        // A missing or non-numeric task id is stored as 0.
        mPauseAtTaskId = MathUtil.parseIntValue(supportedTaskQueue.get(currentQueueIndex).getString("taskId"), 0);

        // Paused and waiting states report different status codes; other states report nothing
        // here.
        if (this.mRunnerState == RunnerState.BUSY_PAUSED) {
            reportStatus(50, 0);
        }
        else if (this.mRunnerState == RunnerState.BUSY_WAITING) {
            reportStatus(53, 0);
        }
        InternalCommunication.broadcastShowOrHideOverlay(getApplicationContext(), getResources().getString(R.string.automation_paused));
        if (this.mListener != null) {
            String testName = supportedTaskQueue.get(currentQueueIndex).getString("name");
            this.mListener.onTestingPaused(mTestingMode, currentQueueIndex, testName);
        }
        takeSnapshot("action_pause_task");
    }

    private boolean isTaskInterleaving() {
        return "task".equalsIgnoreCase(mInterleavingType);
    }

    private boolean isTestSetInterleaving() {
        return "testset".equalsIgnoreCase(mInterleavingType);
    }

    public boolean isInterleavingTest() {
        return isTaskInterleaving() || isTestSetInterleaving();
    }

    public void setTaskRunnerEventListener(TaskRunnerEventListener listener) {
        this.mListener = listener;
    }

    public void setTaskStatusDisplayer(TaskStatusDisplayer displayer) {
        this.mStatusDisplayer = displayer;
    }

    public void setTaskResultTracker(TaskResultTracker taskResultTracker) {
        this.mTaskResultTracker = taskResultTracker;
    }

    private boolean isValidAction(String action) {
        boolean rv = true;

        if ("action_start_tests".equals(action)) {
            // Reject duplicated start
            rv = (this.mRunnerState == RunnerState.IDLE);
        }
        else if (action.startsWith("!")) {
            // Action with a state number
            int stateNum = Integer.parseInt(action.substring(1, action.indexOf("_")));
            rv = false;
            // A number of zero or less is always accepted and restarts the sequence. Any other
            // number is accepted only as the direct successor of the last accepted one, so after
            // "!0" only "!1" passes, then "!2", then "!3". Repeated or skipped steps are rejected.
            if (stateNum <= 0 || stateNum == (mLastActionState + 1)) {
                rv = true;
                mLastActionState = stateNum;
            }
            else {
                rv = false;
            }
        }
        else {
            rv = true;
        }

        if (!rv) {
            Log.e("FCTaskRunnerService", "Invalid action captured: " + action);
        }
        return rv;
    }

    private void prepare2startTestFlow() {
        // The queue is built only once. Later calls keep the existing queue, the unsupported-task
        // lists and the configurations.
        if (supportedTaskQueue != null) {
            return;
        }

        Parcelable[] taskParameters = DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
        DataModel.selectedTestSetName = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters").getString("name");
        // The cycle count is read from the test set's "repeat" value only for users who are
        // neither enterprise nor lab users; for those users the existing total is kept.
        if (!UserLevel.isEnterpriseUser() && !UserLevel.isDatumLabUser()) {
            DataModel.totalCycles = Integer.parseInt(DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters").getString("repeat"));
        }

        // Keep only the tasks supported by the app, the device and the license;
        // the names of the others are collected for reporting.
        notSupportedByAppList = new Vector<String>();
        notSupportedByDeviceList = new Vector<String>();
        notSupportedByLicenseList = new Vector<String>();
        supportedTaskQueue = generateTaskQueue(taskParameters);

        this.taskConfigurations = new HashMap<>();

        // Total sync duration starts at 0 only for non-interleaved runs in device automation mode;
        // -1 means "no usable total" and, once set, is never added to again.
        mTotalTaskDuration = ((!isInterleavingTest() && mDeviceAutomationMode) ? 0 : -1);
        for (int i = 0; i < supportedTaskQueue.size(); i++) {
            CommonTaskConfig taskCfg = TaskConfigurationFactory.getTaskConfig(supportedTaskQueue.get(i));
            if (taskCfg != null) {
                if (taskCfg instanceof BaseTaskConfig) {
                    BaseTaskConfig cfg = (BaseTaskConfig) taskCfg;
                    // Only the final task in the filtered queue is flagged as last. Skipped tasks
                    // do not count.
                    if (i == supportedTaskQueue.size() - 1) {
                        cfg.setLastTask(true);
                    }
                    // Configurations are keyed by the task id as a string, so two tasks with the
                    // same id keep only the later configuration.
                    this.taskConfigurations.put(cfg.getTaskId() + "", taskCfg);

                    // Every task must have a positive sync duration to keep the total. For
                    // example, two tasks with pre-sync 5 and sync 30, and pre-sync 5 and sync 60,
                    // sum to 100; one task with sync 0 turns the whole total into -1.
                    if (mTotalTaskDuration >= 0 && cfg.getTaskSyncDuration() > 0) {
                        mTotalTaskDuration += (cfg.getPreTaskSyncDuration() + cfg.getTaskSyncDuration());
                    }
                    else {
                        mTotalTaskDuration = -1;
                    }
                }
                else if (taskCfg instanceof TaskConfig) {
                    TaskConfig cfg = (TaskConfig) taskCfg;
                    if (i == supportedTaskQueue.size() - 1) {
                        cfg.setLastTask(true);
                    }
                    this.taskConfigurations.put(cfg.getTaskId() + "", taskCfg);

                    if (mTotalTaskDuration >= 0 && cfg.getTaskSyncDuration() > 0) {
                        mTotalTaskDuration += (cfg.getPreTaskSyncDuration() + cfg.getTaskSyncDuration());
                    }
                    else {
                        mTotalTaskDuration = -1;
                    }
                }
            }
            else {
                // A task with no configuration cannot be timed, so the total becomes unusable.
                mTotalTaskDuration = -1;
            }
        }
        // Sync automation needs a strictly positive total, so an empty queue (total 0) keeps it
        // off.
        this.mSyncAutomationMode = (mTotalTaskDuration > 0 && mDeviceAutomationMode);
    }

    private int startTestFlow() {
        if (mListener != null) {
            this.mListener.onCycleStart();
        }

        currentQueueIndex = 0;
        StringBuilder errorMsg = null;
        // The skip message lists the app, license and device groups in that order, with a blank
        // line between groups and singular or plural wording to match the count.
        if (notSupportedByAppList.size() + notSupportedByDeviceList.size() + notSupportedByLicenseList.size() > 0) {
            errorMsg = new StringBuilder();

            if (notSupportedByAppList.size() > 0) {
                if (notSupportedByAppList.size() == 1) {
                    errorMsg.append("").append("The following task will be skipped because it is not supported by this app:");
                } else {
                    errorMsg.append("").append("The following tasks will be skipped because they are not supported by this app:");
                }
                for (String tn : notSupportedByAppList) {
                    errorMsg.append("\n").append(tn);
                }
            }
            if (notSupportedByLicenseList.size() > 0) {
                if (errorMsg.length() > 0) {
                    errorMsg.append("\n\n");
                }
                if (notSupportedByLicenseList.size() == 1) {
                    errorMsg.append("The following task will be skipped because it is not supported by your license:");
                } else {
                    errorMsg.append("The following tasks will be skipped because they are not supported by your license:");
                }
                for (String tn : notSupportedByLicenseList) {
                    errorMsg.append("\n").append(tn);
                }
            }

            if (notSupportedByDeviceList.size() > 0) {
                if (errorMsg.length() > 0) {
                    errorMsg.append("\n\n");
                }
                if (notSupportedByDeviceList.size() == 1) {
                    errorMsg.append("The following task will be skipped because it is not supported by your device:");
                } else {
                    errorMsg.append("The following tasks will be skipped because they are not supported by your device:");
                }
                for (String tn : notSupportedByDeviceList) {
                    errorMsg.append("\n").append(tn);
                }
            }

            TaskHelper.showToast(FragmentCompatibleTaskRunnerService.this, errorMsg.toString());
        }

        int startTask = supportedTaskQueue.size();

        // With no runnable tasks the run finishes at once. Otherwise "!0" is sent, which also
        // restarts the numbered action sequence.
        if (startTask > 0) {
            DataModel.validTasksCount = supportedTaskQueue.size();
            broadcast(new Intent("!0_action_prepare2start_test"));
        }
        else {
            onAllTasksFinished();
        }

        // Returns the number of runnable tasks; 0 means the run already finished.
        return startTask;
    }

    // Generate the task list to be executed with filter of the supported task types:
    // - Supported by app
    // - Supported by device
    // - Supported by license
    private Vector<Bundle> generateTaskQueue(Parcelable[] taskParameters) {
        Vector<Bundle> taskList = new Vector<Bundle>();

        for (int i = 0; i < taskParameters.length; i++) {
            Bundle params = (Bundle) taskParameters[i];
            String taskType = params.getString("type");
            boolean supportedByApp = isTaskSupportedByApp(taskType);
            if (!supportedByApp) {
                MLog.d("FCTaskRunnerService", "Task index " + i + ", taskType " + taskType + ":" + "not supported by app");
            }

            boolean supportedByDevice = TaskHelper.isTaskSupportedByDevice(taskType);
            if (!supportedByDevice) {
                MLog.d("FCTaskRunnerService", "Task index " + i + ", taskType " + taskType + ":" + "not supported by device");
            }

            boolean supportedByLicense = TaskHelper.isTaskSupportedByLicense(taskType);
            if (!supportedByLicense) {
                MLog.d("FCTaskRunnerService", "Task index " + i + ", taskType " + taskType + ":" + "not supported by license");
            }

            if (supportedByApp && supportedByDevice && supportedByLicense) {
                taskList.add(params);
            }
            else if (!supportedByApp) {
                notSupportedByAppList.add(params.getString("name"));
            }
            else if (!supportedByLicense) {
                notSupportedByLicenseList.add(params.getString("name"));
            }
            else if (!supportedByDevice) {
                notSupportedByDeviceList.add(params.getString("name"));
            }
        }

        return taskList;
    }

    private StartupCtx getStartupContext() {
        StartupCtx su = new StartupCtx();
        su.setRat(UmxTestMetrics.getInstance().getDataRAT());
        su.setSignalStrength(UmxTestMetrics.getInstance().getDataNetworkRssi());
        su.setCellId1(UmxTestMetrics.firstTelephonyManager().getCellId());
        su.setSignalStrength1(UmxTestMetrics.firstTelephonyManager().getDataNetworkRssi());
        su.setRat1(UmxTestMetrics.firstTelephonyManager().getPhoneRAT());
        su.setImei1(UmxTestMetrics.firstTelephonyManager().getImei());
        su.setImei1Role(UmxTestMetrics.firstSubscriptionRole());
        su.setDualSim(UmxTestMetrics.isDualSim());
        // Second SIM details are filled in only on dual SIM devices.
        if (su.isDualSim()) {
            su.setImei2(UmxTestMetrics.secondTelephonyManager().getImei());
            su.setImei2Role(UmxTestMetrics.secondSubscriptionRole());
            su.setCellId2(UmxTestMetrics.secondTelephonyManager().getCellId());
            su.setSignalStrength2(UmxTestMetrics.secondTelephonyManager().getDataNetworkRssi());
            su.setRat2(UmxTestMetrics.secondTelephonyManager().getPhoneRAT());
        }
        boolean gpsEnabled = UserSettings.getInstance().getBooleanProperty("enableGps", false);
        // Location is reported only when the app setting is on and the system location provider is
        // enabled.
        if (gpsEnabled) {
            gpsEnabled = LocationUtils.checkSystemLocationProviderEnabled();
        }
        su.setGpsEnabled(gpsEnabled);
        if (gpsEnabled) {
            su.setLongitude(LocationUtils.getLocationLongitude());
            su.setLatitude(LocationUtils.getLocationLatitude());
        }
        su.setClientPublicIpV4(DataModel.deviceIpAddressV4);
        su.setClientPublicIpV6(DataModel.deviceIpAddressV6);
        su.setAppearOnTop(UserSettings.getInstance().isAppearOnTopEnabled());
        su.setForeground(DatumAndroidApplication.getInstance().isRunningInForeground());
        return su;
    }


    private void fetchDevicePublicIpAddress(String urlMediaServer, String protocol) {
        MLog.d("FCTaskRunnerService", "fetchDevicePublicIpAddress:START");
        long t1 = System.currentTimeMillis();
        try {
            if (this.mListener != null) {
                this.mListener.onFetchDeviceIpAddressStart();
            }

            long time1 = SystemClock.elapsedRealtime();
            // "ipv6pref" looks up both address families.
            boolean flagV4 = "ipv4".equalsIgnoreCase(protocol) || "ipv6pref".equalsIgnoreCase(protocol);
            boolean flagV6 = "ipv6".equalsIgnoreCase(protocol) || "ipv6pref".equalsIgnoreCase(protocol);

            // Unknown protocol: fall back to IPv4
            if (!flagV4 && !flagV6) {
                flagV4 = true;
            }
            // Outside sync automation the timeout stays 0 and is passed to the lookups as is.
            int timeout = 0;
            if (this.mSyncAutomationMode) {
                // Both lookups share the dual budget left after the media server part, so each
                // gets half of it.
                if (flagV4 && flagV6) {
                    // Dual
                    timeout = (BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_DUAL - BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_MEDIA_SRV) / 2;
                } else {
                    // Single
                    timeout = BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_SINGLE - BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_MEDIA_SRV;
                }
            }

            if (flagV4) {
                DataModel.deviceIpAddressV4 = NetworkUtils.whatIsMyIpAddress(urlMediaServer, "ipv4", timeout);
            }
            if (flagV6) {
                DataModel.deviceIpAddressV6 = NetworkUtils.whatIsMyIpAddress(urlMediaServer, "ipv6", timeout);
            }

            // The lookup time is logged for debugging only in sync automation mode, and only when
            // a debugger is set.
            long time2 = SystemClock.elapsedRealtime();
            if (this.mSyncAutomationMode && this.taskDebugger != null) {
                this.taskDebugger.addMessage("Ta2", "" + (time2 - time1));
            }

            if (this.mListener != null) {
                this.mListener.onFetchDeviceIpAddressComplete(0, null);
            }
        }
        finally {
            long t2 = System.currentTimeMillis();
            MLog.d("FCTaskRunnerService", "fetchDevicePublicIpAddress:END.  Duration " + (t2 - t1) + " ms");
        }
    }

    public interface TaskRunnerEventListener {
        public void onTaskStart();
        public void onTaskComplete();
        public void onCycleStart();
        public void onCycleComplete();
        public void onTestingStart(boolean firstCycle);
        public void onTestingPaused(String testType, int pausedAt, String testName);
        public void onTestingResumed();
        public void onTestingEnd();
        public void onTestConfigurationChanged();
        public void onFetchDeviceIpAddressStart();
        public void onFetchDeviceIpAddressComplete(int resultCode, String errMsg);
        public void onMediaServerRequestStart();
        public void onMediaServerRequestProgress(int progress);
        public void onMediaServerRequestComplete(int resultCode);
        public void onDataUploadStart(boolean pauseFlag);
        public void onDataUploadComplete();
        public void onSwapHostIpAddressStart(boolean forceSwap);
        public void onSwapHostIpAddressComplete(int resultCode, String errMsg);
        public void onCallStart();
        public void onCallEnd();
        public void onCallRinging();
    }

    public interface TaskStatusDisplayer {
        public Handler getHandler();
        public void setHandler(Handler handler);
        public void setWebView(WebView webview);
        public WebView getWebView(int testId);
        public HttpWebBrowserViewWrapper getWebViewWrapper(int testId);
        public SurfaceViewRenderer getWebRTCSurfaceViewRenderer(int taskId, int remoteTx0Local1, int remoteRx0Local1);
        public YoutubePlayerView getYoutubePlayerView();
    }
    private TaskDebugger taskDebugger;
    private HashMap<String, CommonTaskConfig> taskConfigurations;
}
