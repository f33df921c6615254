/*
 * Runs the tasks of a test set in cycles as a foreground Android service. Progress is a chain of
 * local broadcasts handled by one synchronized receiver: run start, cycle start, per-task prepare,
 * server resolution, time synchronization, task start and completion, then the cycle result file,
 * its upload, and the next cycle or final cleanup. Blocking steps run on worker threads, which
 * continue the chain by broadcasting or by calling the completion method. Remote automation adds
 * pause and resume commands, scheduled task starts and snapshots for resuming after a reboot. All
 * steps share instance fields and static models such as DataModel.
 */
package com.elvevia.datumandroid.tasks.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskDebugger;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.ts.test_runner.TestExecutorProvider;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.umx.task.CommonTaskConfig;
import com.jalririx.umx.task.MtaTestExecutor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import org.webrtc.SurfaceViewRenderer;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.HandoverSession;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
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
import com.jalririx.umx.task.TaskResult;
import java.io.File;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.config.TaskConfigurationFactory;
import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.jalririx.umx.utils.NetworkUtils;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskConfig;
import dagger.android.AndroidInjection;
import com.elvevia.datumandroid.firebase.UmxFCMConsumer;
import com.elvevia.datumandroid.tasks.config.MediaServer;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.ftp_test.sim.FTPSimTestExecutor;
import java.net.InetAddress;
import com.elvevia.datumandroid.tasks.config.CloudGamingTaskConfig;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidM2MMRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileOriginatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileOriginatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileTerminatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileTerminatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.AppDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthHttpDownlinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthHttpUplinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthSimultaneousHttpTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthSimultaneousUdpTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthUdpDownlinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthUdpUplinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.CallDTATask;
import com.elvevia.datumandroid.tasks.tasklogic.CloudGamingTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileOriginatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileOriginatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileTerminatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileTerminatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.FragmentCompatibleWebBrowserTaskNew;
import com.elvevia.datumandroid.tasks.tasklogic.HttpDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.HttpUploadTask;
import com.elvevia.datumandroid.tasks.tasklogic.LoggingTask;
import com.elvevia.datumandroid.tasks.tasklogic.MessagingTask;
import com.elvevia.datumandroid.tasks.tasklogic.PingHttpTask;
import com.elvevia.datumandroid.tasks.tasklogic.PingUdpTask;
import com.elvevia.datumandroid.tasks.tasklogic.SpeedTestTask;
import com.elvevia.datumandroid.tasks.tasklogic.UdpDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.UdpSimTask;
import com.elvevia.datumandroid.tasks.tasklogic.UdpUploadTask;
import com.elvevia.datumandroid.tasks.tasklogic.VoiceMailTask;
import com.elvevia.datumandroid.tasks.tasklogic.WaitTask;
import com.elvevia.datumandroid.tasks.tasklogic.WebRTCMobileGamingTask;
import com.jalririx.call_test.umx.M2MCallTestExecutor;
import com.jalririx.call_test.umx.M2MTaskConfig;
import com.jalririx.call_test.umx.MOCustomCallExecutor;
import com.jalririx.call_test.umx.MOMRABCustomCallExecutor;
import com.jalririx.dmf_test.DMFTestExecutor;
import com.jalririx.ftp_test.FTPDownloadTestExecutor;
import com.jalririx.ftp_test.FTPUploadTestExecutor;
import com.jalririx.ftp_test.bw.BwFtpDownlinkTestExecutor;
import com.jalririx.ftp_test.bw.BwFtpUplinkTestExecutor;
import com.jalririx.iperf_test.IPerfTestExecutor;
import com.jalririx.ping_test.PingTestExecutor;
import com.jalririx.traceroute_test.TraceRouteTestExecutor;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.video_test.YouTubeTestExecutor;
import com.elvevia.datumandroid.utils.StringUtils;
import java.io.Serializable;
import com.elvevia.datumandroid.http.BasicStatusLine;
import com.jalririx.umx.metrics.UmxRttmRow;
import java.util.Collections;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The runner state (mRunnerState, mStateTransitions) and the navigateTo and canNavigateTo
 * transitions come from UmxTaskRunnerBase. Most command handlers act only if canNavigateTo allows
 * their target state. The service also listens for media server selection, result uploads and
 * DatumLab controller replies, and those callbacks feed back into the same broadcast chain.
 */
public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase
    implements MediaServerSelector.MediaServerSelectorEventListener,
		DataUploaderServer.DataUploaderEventListener, DatumLabController.DatumLabControllerListener
{	
	// Event Listeners And Displayers
	public interface TaskStatusDisplayer {
		/**
		 * Supplies the UI pieces that some tasks render into: a Handler, a WebView or web view
		 * wrapper, a WebRTC renderer and a YouTube player view. createCurrentTask calls the
		 * displayer directly when it builds those task types, so it must be set through
		 * setTaskStatusDisplayer before such a task is created.
		 */
		public void setHandler(Handler handler);
		public Handler getHandler();

		public WebView getWebView(int taskType);
		public void setWebView(WebView webView);
		public HttpWebBrowserViewWrapper getWebViewWrapper(int taskType);

		/**
		 * createCurrentTask passes the gaming task's requested orientation, video width and video
		 * height as these three arguments, in that order, whatever the parameter names say.
		 */
		public SurfaceViewRenderer getWebRTCSurfaceViewRenderer(int webRTCMode, int iceState, int remoteReady);
		YoutubePlayerView getYoutubePlayerView();
	}	
	
	/**
	 * UI callbacks for each stage of a run. Every call site in this class checks mListener for
	 * null, so a run also works with no listener set. Several callbacks are invoked from worker
	 * threads, for example during uploads, address lookups and pauses between cycles, so an
	 * implementation that touches views has to switch to the main thread itself.
	 */
	public interface TaskRunnerEventListener {
		public void onDataUploadStart(boolean started);
		public void onDataUploadComplete();

		public void onSwapHostIpAddressStart(boolean started);
		/**
		 * This class calls it only with result 0 and a null address, once resolution has finished,
		 * whatever resolution found.
		 */
		public void onSwapHostIpAddressComplete(int result, String onlyReportedIpAddress);
		
		public void onFetchDeviceIpAddressStart();
		public void onFetchDeviceIpAddressComplete(int result, String deviceIpAddress);

		public void onMediaServerRequestStart();
		public void onMediaServerRequestProgress(int progress);
		public void onMediaServerRequestComplete(int result);
		
		public void onCallStart();
		public void onCallEnd();
		public void onCallRinging();

		public void onTestingStart(boolean started);
		/**
		 * Called with mTestingMode ("manually" or the '__m' tag value), then the queue index or -1
		 * for a pause between cycles, then the paused task's name or null.
		 */
		public void onTestingPaused(String reason, int progress, String duration);
		public void onTestingResumed();
		public void onTestingEnd();


		public void onTaskStart();
		public void onTaskComplete();
		
		public void onCycleStart();
		public void onCycleComplete();
		
		public void onTestConfigurationChanged();
	}
	
	/**
	 * Actions that begin with '!' and a number form the per-task sequence. isValidAction accepts
	 * number 0 at any time, but any other number only directly after its predecessor, so steps 1,
	 * 2 and 3 must follow 0 in order. A repeated or out-of-order step is dropped and logged.
	 */
	public final static String ACTION_PREPARE2START_TEST = "!0_action_prepare2start_test";
	public final static String ACTION_START_NEXT_TASK = "!1_action_start_next_task";
    public final static String ACTION_START_NEXT_TASK_SYNC = "!2_action_start_next_task_sync";
    public final static String ACTION_NOTIFY_TASK_COMPLETE = "!3_action_notify_task_complete";

    /**
     * Actions without the '!' prefix are accepted whenever they arrive, except the start action,
     * which is taken only while the runner is IDLE. The receiver and the filter in onCreate use
     * literal strings equal to these constants, so changing a constant's value means changing
     * those literals as well.
     */
    public final static String ACTION_START_TEST = "action_start_tests";
	public final static String ACTION_START_TEST_CYCLE = "action_start_test_cycle";
	public final static String ACTION_SKIP_CURRENT = "action_skip_current_task";
	public final static String ACTION_CHANGE_CYCLES = "action_change_cycles";
	public final static String ACTION_DESTROY_ALL_TASKS = "action_abort_all_tasks";
	public final static String ACTION_CANCEL_ALL = "action_cancel_all_tasks";
	public final static String ACTION_PAUSE_TASK = "action_pause_task";
	public final static String ACTION_RESUME_TASK = "action_resume_task";
	public final static String ACTION_PREPARE2START_TEST_RESUME = "action_prepare2start_test_resume";
	public final static String ACTION_POST_TEST_CLEANUP = "action_post_test_cleanup";
	public final static String ACTION_COMPLETED_TESTING = "action_completed_testing";

	public final static String ACTION_NOTIFY_CYCLE_COMPLETE = "action_notify_cycle_complete";
	public final static String ACTION_NOTIFY_UPLOAD_COMPLETE = "action_notify_upload_complete";
	public final static String ACTION_NOTIFY_TASK_RUNNING = "action_notify_task_running";	
	public final static String ACTION_NOTIFY_CALL_STARTED = "action_notify_call_started";
	public final static String ACTION_NOTIFY_CALL_ENDED = "action_notify_call_ended";
	public final static String ACTION_NOTIFY_CALL_RINGING = "action_notify_call_ringing";

	public final static String EXTRA_PING_TYPE = "extra_ping_type";

	/**
	 * Added to the filter in onCreate. Intents broadcast by this class carry no category, and an
	 * intent without categories passes the category test of any filter.
	 */
	public final static String CATEGORY = FragmentCompatibleTaskRunnerService.class.getName() + ".CATEGORY";

	/**
	 * Static, so it is visible to other classes. Set by cancel, abort and task removal, reset at
	 * every start. It is checked by the waits, by the upload decision and by the task-complete
	 * handler to stop the chain.
	 */
	public static boolean cancelAll = false;

	/**
	 * Extra keys read from incoming intents. The result file tags arrive on the start action as a
	 * serialized HashMap. The resume values arrive on the resume action as strings and are parsed
	 * with fallbacks: -1 for cycle, task id and source state, 0 for the absolute time.
	 */
	public final static String KEY_EXTRA_RESULT_FILE_TAGS = "results_file_tags";
	public final static String KEY_RESULT_FILE_PATH = "result_file_path";
	public final static String KEY_RESUME_CYCLE = "resume_cycle";
	public final static String KEY_RESUME_FROM = "resume_from";
	public final static String KEY_RESUME_ABS_TIME = "resume_abs_time";
	public final static String KEY_RESUME_TASK_ID = "resume_task_id";

	private final static String CHANNEL_ID = "umetrix_data_task_runner_service";
	private final static String CHANNEL_NAME = "Jalririx MTA Task Runner Service";
	private final static String CHANNEL_DESC = "Jalririx MTA task runner service notifications";
	/**
	 * postNotification treats id 2000 as the foreground notification and passes it to
	 * startForeground. Any other id is posted as an ordinary ongoing notification.
	 */
	private final static int NID_FOREGROUND_SERVICE = 2000;

	/**
	 * The placeholder address found in task paths and in the device address fields.
	 * swapHostFetchIp replaces it in remote paths with the selected best media server.
	 * startTestingNow runs media server selection only when some task path contains it.
	 */
	private final static String DUMMY_IP = "0.0.0.0";
	
	public final static String KEY_EXTRA_TRACING = "datum_tracing";

	private final static String LOGTAG = "FCTaskRunnerService";
	private final static String LOGTAG_REMOTE_AUTOMATION = "RAUTO:";

	/**
	 * Set when a skip or cancel arrives before the current task is running. The step-2 handler
	 * cancels the task right after starting it and clears the flag, so a request made during
	 * configuration or synchronization still takes effect.
	 */
	private boolean skipTaskASAP = false;

	/**
	 * Values for mPauseRequestState. performPause compares against the literal numbers 0, 1, 2, 10
	 * and 11, so these values must stay as they are. 1 resumes after a reboot, 2 pauses on
	 * command, and 10 and 11 are the interleaving waits.
	 */
	private final int PAUSE_REQUEST_NA = 0;
	private final int PAUSE_REQUEST_ON_REBOOT = 1;
	private final int PAUSE_REQUEST_RECEIVED = 2;
	private final int PAUSE_REQUEST_INTERLEAVING_TASK = 10;
	private final int PAUSE_REQUEST_INTERLEAVING_TESTSET = 11;

	/**
	 * Holds a cycle count requested by the change-cycles action until the next pause check applies
	 * it; -1 means no request. updateTestCycles takes and clears the value atomically with
	 * getAndSet, so a request is applied once, even though the waiting thread and the receiver
	 * both check it.
	 */
	private AtomicInteger mChangeCyclesRequested = new AtomicInteger();
	/**
	 * Set in onCreate and not cleared in this class, so getInstance returns the most recently
	 * created service, or null before the first one exists.
	 */
	private static FragmentCompatibleTaskRunnerService mInstance;

	/**
	 * Filled by AndroidInjection.inject in onCreate. createCurrentTask passes these to the speed
	 * test, VTA call, voicemail, web browser and messaging tasks.
	 */
	@Inject
	TestManager testManager;

	@Inject
	TestExecutorProvider testExecutorProvider;

	/**
	 * The same Bundle object that sits in supportedTaskQueue at currentQueueIndex. The run-context
	 * keys added by createCurrentTask therefore stay in the queue entry for later reads.
	 */
	Bundle currentTaskParameters = null;
	/**
	 * At most one of currentTask and currentMtaTask is set for the task in progress.
	 * createCurrentTask destroys both, then builds either a local task or a test executor,
	 * depending on the type.
	 */
	Task currentTask = null;

	private final int UR_SUCCESS = 0;
	private final int UR_FAILED = 1;
	/**
	 * The same 500 ms threshold appears as a literal in uploadCycleResults and
	 * uploadPendingResults. A time budget below it means no upload is attempted.
	 */
	private final int MIN_MS_TO_UPLOAD_RESULT = 500;

	/**
	 * Values for mTaskStatus. createCurrentTask and tracingInstantaneousResults use the literal 1
	 * for CREATED. Skip and cancel interrupt the task at once only in RUNNING; in any other status
	 * they leave skipTaskASAP for the step-2 handler.
	 */
	private final int TASK_STATUS_NA = 0;
	private final int TASK_STATUS_CREATED = 1;
	private final int TASK_STATUS_RUNNING = 2;
	private final int TASK_STATUS_FINISHED = 3;

    /**
     * Interleaving applies only in device automation. The start action turns any other value, and
     * any value outside automation, into 'none'. With 'task' the runner waits in BUSY_WAITING
     * before every task; with 'testset' it waits only before the first task of each cycle.
     */
    private final String IL_TYPE_NONE = "none";
    private final String IL_TYPE_TASK = "task";
    private final String IL_TYPE_TESTSET = "testset";

	/**
	 * Index into supportedTaskQueue of the task being prepared or run. It is incremented on task
	 * completion, reset to 0 for each cycle, and moved by resumeTo when a run resumes at a given
	 * task id.
	 */
	int currentQueueIndex = 0;

	/**
	 * Names of dropped tasks, one list per reason. generateTaskQueue fills them, and startTestFlow
	 * shows them in a toast at each cycle start. They are kept until postTestCleanup nulls them.
	 */
	Vector<String> notSupportedByDeviceList;
	Vector<String> notSupportedByLicenseList;
	Vector<String> notSupportedByAppList;

	/**
	 * Also serves as the 'queue built' flag. prepare2startTestFlow returns early while the queue
	 * is non-null, so the start action sets it to null first, and postTestCleanup nulls it at the
	 * end of a run.
	 */
	Vector<Bundle> supportedTaskQueue;
	IntentFilter filter;
	/**
	 * LocalBroadcastManager delivers to this receiver on the main thread, and onReceive is
	 * synchronized on the receiver object, so two handlers never run at the same time. Work that
	 * blocks (sleeps, network lookups, file writes, uploads) is moved to new threads, which
	 * continue by broadcasting the next action.
	 */
	BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            Log.w("FCTaskRunnerService", "received: " + intent.getAction());
            // Drops a repeated start or an out-of-order numbered step before any state changes.
            if (!isValidAction(intent.getAction())) return;

            // Start action. It resets all per-run state, builds the task queue and hands the rest
            // to a worker thread. The order matters: prepare2startTestFlow reads
            // mDeviceAutomationMode and mInterleavingType, which are set further up in this
            // handler.
            if ("action_start_tests".equals(intent.getAction())) {
                UmxTestMetrics.getInstance().setRunningTest(true);
                navigateTo(RunnerState.PREPARING);
                postStartForegroundServiceNotification();
                oneSecondBinEnabled = UserSettings.getInstance().getBooleanProperty("enableOneSecondBin", true);

                // TASK_STATUS_NA, so a skip arriving before the first task runs only sets
                // skipTaskASAP.
                mTaskStatus = TASK_STATUS_NA;

                if (DataModel.selectedTestSetBundle == null) {
                    onAllTasksFinished();
                    return;
                }

                // A non-null tracing tag turns on trace lines for every task result and
                // instantaneous metric. It also makes isManualMode false.
                mTracingTag = intent.getStringExtra("datum_tracing");
                mResultFileTags = (HashMap<String, String>) intent.getSerializableExtra("results_file_tags");

                // Without tags the run counts as manual. Otherwise the '__m' tag names the mode,
                // and only 'remote_automation', in any case, enables both automation and heartbeat
                // reports. A map without '__m' leaves mTestingMode null, and
                // equalsIgnoreCase(null) is false.
                mTestingMode = mResultFileTags == null ? "manually" : mResultFileTags.get("__m");
                mReportStatus = mDeviceAutomationMode = ("remote_automation".equalsIgnoreCase(mTestingMode));
                if (mResultFileTags == null)
                    mResultFileTags = new HashMap<String, String>();

                mTotalTaskDuration = 0;
                // prepare2startTestFlow recomputes mSyncAutomationMode; it is cleared here so the
                // checks made before that call see no synchronization.
                mSyncAutomationMode = mSynchronizing = false;

                WorkOrderClient.reusableDatumDialerSessionID = ""; // reset session id

                // Packet capture starts only when both the activation and the user settings allow
                // it and it isn't already running. It is stopped on cancel, on abort, and when the
                // last cycle finishes or DatumLab sends a stop.
                if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture") &&
                        UserSettings.getInstance().getBooleanProperty("enablePacketCapture", true) &&
                        !PcatController.IsLogging) {
                    PcatController.StartLogging(DataModel.selectedTestSetName);
                }

                NtpUtils.getInstance().setSyncEnabled(UserSettings.getInstance().isNtpSyncEnabled());

                cancelAll = false;
                skipTaskASAP = false;
                // true means a pause request would take effect before the task at
                // currentQueueIndex. It turns false once that task starts configuration, so a
                // later pause lands on the next task; see the pause handler.
                mPauseCurrentTask = true;
                mPauseRequestState = PAUSE_REQUEST_NA;
                mResumeCycle = mResumeTaskId = -1;
                mResumeAbsTime = 0;
                // Drops any cycle change requested before this run.
                mChangeCyclesRequested.getAndSet(-1);
                mLastActionState = PAUSE_REQUEST_NA;

                DataModel.getInstance().saveAll();

                Bundle params = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
                DataModel.selectedTestSetName = params.getString("name");
                DataModel.resultsUrl = params.getString("resultsUrl", "");
                DataModel.guid = params.getString("guid");
                // Device addresses start as the placeholder until fetchDevicePublicIpAddress fills
                // them before each task.
                DataModel.deviceIpAddressV4 = "0.0.0.0";
                DataModel.deviceIpAddressV6 = "0.0.0.0";

                // Uploads are deferred only outside automation and only for a bounded run; the
                // totalCycles read here is the value from before prepare2startTestFlow. When
                // deferred, uploadCycleResults skips the per-cycle upload, and onAllTasksFinished
                // uploads every saved file at the end.
                if (!mDeviceAutomationMode && DataModel.totalCycles > 0)
                    mDeferUploads = "true".equalsIgnoreCase(params.getString("deferUploads"));
                else
                    mDeferUploads = false;

                // A positive 'logLevel' from the test set starts MLog at that level;
                // onAllTasksFinished stops it. A missing or non-numeric value counts as 0.
                int nLogLevel = MathUtil.parseIntValue(params.getString("logLevel"), 0);
                if (nLogLevel > 0) {
                    MLog.getInstance().startLogging(nLogLevel);
                }

                // '__first_cycle_time' is the scheduled start of cycle 1, in the same milliseconds
                // that NtpUtils.getSyncBasedCurrentTimeMillis returns. Every scheduled cycle and
                // task start is computed from it; 0 means no schedule.
                mFirstCycleStartTime = mResultFileTags == null ? 0 : MathUtil.parseLongValue(mResultFileTags.get("__first_cycle_time"), 0);
                mInterleavingType = mResultFileTags == null ? "" : mResultFileTags.get("__interleaving_type");
                // Only 'task' and 'testset' are kept, compared without case, and only in device
                // automation. The reboot resume below may replace the value with the interleaving
                // type saved in the snapshot.
                if (!mDeviceAutomationMode || (!IL_TYPE_TASK.equalsIgnoreCase(mInterleavingType) && !IL_TYPE_TESTSET.equalsIgnoreCase(mInterleavingType)))
                    mInterleavingType = IL_TYPE_NONE;

                // DatumLab users take the device code, mobile id and cycle count from
                // DatumLabModel: executionCycles when it is 0 or more, otherwise defaultCycles.
                // Other users take the mobile id from the selected project, or 'N/A' when there is
                // none.
                if (UserLevel.isDatumLabUser()) {
                    DataModel.deviceMetricoCommunityCode = DatumLabModel.deviceCode;
                    DataModel.mobileId = DatumLabModel.mobileId;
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
                // null forces prepare2startTestFlow to rebuild the queue, its configurations and
                // the synchronization flag for this run.
                supportedTaskQueue = null;

                prepare2startTestFlow();

                // An empty queue, where every task was dropped, ends the run; postTestCleanup then
                // shows the 'no tasks' message.
                if (supportedTaskQueue.isEmpty()) {
                    onAllTasksFinished();
                } else {
                    UiValues.progressBarValue = -1;
                    UiValues.progressSpinnerVisible = false;
                    UiValues.progressSpinnerMessage = "Starting Test";

                    mPauseRequestResults = null;
                    // A '__pause' tag of 'reboot' means this start continues a run that a reboot
                    // interrupted. The saved UmxBreakPoint supplies the cycle, task, partial
                    // results, skipped list, interleaving type and runner state.
                    // PAUSE_REQUEST_ON_REBOOT makes the first prepare step call performPause,
                    // which jumps to that point.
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

                    // Runs on a worker thread, since the forced NTP refresh and the optional pause
                    // in startTestingNow block for seconds.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(RunnerState.BUSY);
                            NtpUtils.getInstance().refreshSyncForced();

                            // don't start the test when its scheduled start time has already passed
                            if (mPauseRequestState == PAUSE_REQUEST_NA && mSyncAutomationMode && mFirstCycleStartTime > 0 && mFirstCycleStartTime < NtpUtils.getInstance().getSyncBasedCurrentTimeMillis()) {
                                // Checked only on a fresh start in synchronized mode with a known
                                // first cycle time; a reboot resume or an unscheduled run always
                                // starts.
                                UmxLogger.e("FCTaskRunnerService", "RAUTO:Too late to run the test");
                                onAllTasksFinished();
                            } else {
                                startTestingNow();
                            }
                        }
                    }).start();
                }
            } else if ("action_start_test_cycle".equals(intent.getAction())) {
                // Cycle start action. The clock is refreshed here for later cycles of
                // unsynchronized runs only; the first cycle was already refreshed by the start
                // thread.
                if (!mSyncAutomationMode && DataModel.cyclesCompleted > 0)
                    NtpUtils.getInstance().refreshSyncForced();

                // Returns at once for later cycles, since the queue persists across cycles; it
                // rebuilds only after the queue has been cleared.
                prepare2startTestFlow();

                if (mPauseRequestState != PAUSE_REQUEST_ON_REBOOT) // save the snapshot only if 1st cycle is not resumed
                    takeSnapshot("action_start_test_cycle");

                UmxLogger.i("FCTaskRunnerService", "RAUTO:Started cycle #" + (DataModel.cyclesCompleted + 1));
                DatumLabModel.intentToBroadcast = "";
                if (mDeviceAutomationMode) {
                    // always enable the tracker for automated cycles
                    RealtimeKpiTracker.getInstance().setEnabled(true);
                    RealtimeKpiTracker.getInstance().setIncludeEnhancedRttmColumns(true);
                } else {
                    // Outside automation, realtime KPI rows are recorded only when both the user
                    // and the activation settings enable them.
                    RealtimeKpiTracker.getInstance().setEnabled(UserSettings.getInstance().isRttmEnabled() && ActivationSettings.getInstance().isRttmLoggingEnabled());
                    RealtimeKpiTracker.getInstance().setIncludeEnhancedRttmColumns(ActivationSettings.getInstance().isRttmLoggingEnhanced());
                }

                // Pruning is enabled for every test set that isn't local. The task id stays 0
                // until the prepare step sets the first task's id.
                RealtimeKpiTracker.getInstance().setPruneAll(!DataModel.isLocalTestSet());
                RealtimeKpiTracker.getInstance().setTaskId(0);
                RealtimeKpiTracker.getInstance().startTracking();
                // startTestFlow begins this cycle's tasks by broadcasting step 0.
                startTestFlow();
            } else if ("!3_action_notify_task_complete".equals(intent.getAction())) {
                // Task-complete action ('!3'). The queue index advances before the results are
                // built, so currentQueueIndex == 1 below identifies the first task of a cycle,
                // which opens a new cycle in the result tracker.
                mTaskStatus = TASK_STATUS_FINISHED;
                if (null != mListener)
                    mListener.onTaskComplete();
                currentQueueIndex++;
                mPauseCurrentTask = true;
                //if task is done, update the results and broadcast execution of next task if available
                Bundle results = intent.getExtras();
                // Without extras, the results are rebuilt from the finished task's result object,
                // with the id, type and name bookkeeping keys. A result with no type yields no
                // bundle, and nothing is stored for that task.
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
                // Cancelled run. The finished task's result still goes to the result tracker but
                // not into testCycleResults. DatumLab runs post the cancellation and defer the end
                // of the run by storing 'action_completed_testing', which
                // handleIntentDelayedByDatumLab carries out when the controller answers; other
                // runs end here.
                if (cancelAll && isRunningTest()) {
                    navigateTo(RunnerState.IDLE);

                    if (null != mTaskResultTracker) {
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
                    // A null result is skipped, but the queue has already advanced, so the next
                    // task still follows.
                    if (results != null) {
                        if (null != mTaskResultTracker) {
                            if (currentQueueIndex == 1) {
                                mTaskResultTracker.addCycle();
                            }
                            mTaskResultTracker.addTaskResult(results);
                        }

                        if (null == testCycleResults)
                            testCycleResults = new Vector<Bundle>();

                        // Histograms and one-second bins come from the local task's statistics, or
                        // from an executor's result when it is a DataTaskResult; executors with
                        // other result types add none. Empty lists are left out of the bundle.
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

                            // Uplink lists are checked for null as well as for emptiness before
                            // being added.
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

                        // Handover sessions are attached only for local tasks.
                        final ArrayList<HandoverSession> handoverPoints;
                        if (currentTask != null) {
                            handoverPoints = currentTask.getHandoverSessions();
                        } else {
                            handoverPoints = null;
                        }
                        if (handoverPoints != null) {
                            results.putParcelableArrayList(Task.SummaryDataElement.HandoverSession.name(), handoverPoints);
                        }

                        // taskDebugger holds timing messages such as Ta1, Ta2 and task_sync
                        // written for this task; its text goes into the result as 'Debug_Stuff'.
                        if (currentTask != null && taskDebugger != null) {
                            String debugStuff = taskDebugger.toString();
                            if (debugStuff != null) {
                                results.putString("Debug_Stuff", debugStuff);
                            }
                        }
                        testCycleResults.add(results);

                        // Trace lines use the 1-based number of the cycle in progress.
                        tracingResults(DataModel.cyclesCompleted + 1, results);

                        Log.d("FCTaskRunnerService", "size: " + testCycleResults.size());
                    }
                    // With more queued tasks, the chain restarts at step 0 for the next one. After
                    // the last task the cycle-complete action follows. With cancelAll set, neither
                    // is broadcast.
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
                // snapshot and the upload. A null file counts the cycle and goes straight to upload completion with 0.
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
                                DataModel.cyclesCompleted++;
                                onUploadSelectedComplete(0);
                            }
                        }
                    }).start();
                } else {
                    // The snapshot marks the start of the next cycle for a reboot resume, so it is
                    // taken only when a bounded run has another cycle left. Example: with 3 cycles
                    // it is taken after cycle 1 (1+1 < 3) and removed after cycle 2 (2+1 = 3).
                    // Unbounded runs (totalCycles 0) remove it as well.
                    if (DataModel.totalCycles > 0 && DataModel.cyclesCompleted + 1 < DataModel.totalCycles) {
                        takeSnapshot("action_notify_cycle_complete");
                    } else {
                        removeSnapshot();
                    }
                    // Counted only now, after the file name and the snapshot used the finished
                    // cycle's 1-based number cyclesCompleted + 1. uploadCycleResults therefore
                    // sees the incremented value.
                    DataModel.cyclesCompleted++;
                    currentQueueIndex = 0;

                    // Local test sets don't upload: the written file is deleted, and null makes
                    // uploadCycleResults go straight to onUploadSelectedComplete(0).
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
                // Interleaving waits are raised only on the normal step-0 action and only while no
                // other request is pending. The resume action that follows a wait therefore
                // doesn't wait again for the same task.
                if ("!0_action_prepare2start_test".equals(intent.getAction()) && mPauseRequestState == PAUSE_REQUEST_NA) {
                    if (isTaskInterleaving())
                        mPauseRequestState = PAUSE_REQUEST_INTERLEAVING_TASK;
                    else if (isTestSetInterleaving() && currentQueueIndex <= 0)
                        mPauseRequestState = PAUSE_REQUEST_INTERLEAVING_TESTSET;
                }

                // performPause returns true whenever a request was pending. A waiting thread then
                // broadcasts the resume action, which re-enters this branch, so nothing is
                // configured here.
                if (performPause()) {
                    if (mRunnerState == RunnerState.BUSY_WAITING)
                        DataModel.currentTaskIndex = currentQueueIndex;
                } else {
                    // From here on, a pause request applies to the next task rather than this one.
                    mPauseCurrentTask = false;
                    currentTaskParameters = supportedTaskQueue.get(currentQueueIndex);
                    // The task id falls back to the queue index when 'taskId' is missing or not a
                    // number.
                    int taskId = MathUtil.parseIntValue(currentTaskParameters.getString("taskId"), currentQueueIndex);
                    String taskName = currentTaskParameters.getString("name");
                    UiValues.progressBarValue = -1;
                    UiValues.progressSpinnerVisible = true;
                    UiValues.progressSpinnerMessage = taskName;
                    DataModel.currentTaskIndex = currentQueueIndex;

                    // Realtime KPI rows from here on carry this task's id.
                    RealtimeKpiTracker.getInstance().setTaskId(taskId);
                    initialTaskConfiguration();// initialize task w/ specified parameters
                }
            } else if ("!1_action_start_next_task".equals(intent.getAction())) {
                // Step 1. Heartbeat 30 goes out as status 11 with the cycle and task id.
                // Synchronization may then sleep until the task's scheduled start, so it runs on a
                // worker thread, which broadcasts step 2 afterwards.
                reportStatus(30, 0);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        performTaskSynchronization();
                        broadcast(new Intent("!2_action_start_next_task_sync"));
                    }
                }).start();
            } else if ("!2_action_start_next_task_sync".equals(intent.getAction())) {
                try {
                    // Step 2 starts the task. Local tasks get prepare2StartTest and then
                    // startTesting. Executors first get a startup context with radio, SIM,
                    // location and address data.
                    mTaskStatus = TASK_STATUS_RUNNING;
                    if (currentTask != null) {
                        currentTask.prepare2StartTest();
                        currentTask.startTesting();
                    } else if (currentMtaTask != null) {
                        currentMtaTask.onUmxTaskStarting(getStartupContext());
                        currentMtaTask.startTesting();
                    }

                    broadcast(new Intent("action_notify_task_running"));

                    // A skip or cancel that arrived during configuration is applied now that the
                    // task runs. onTaskStart is not sent for a task cancelled this way.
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

                    // Without a tracing tag the handler ends here. With one, an initial
                    // instantaneous trace line marked 'start=1' is written; errors from it are
                    // swallowed.
                    if (null == mTracingTag)
                        return;
                } catch (Exception e) {
                    // A task that fails to start is reported to the listener as the end of testing
                    // and then treated as completed. The '!3' broadcast is accepted because step 2
                    // was the last accepted step, so the chain moves on to the next task.
                    e.printStackTrace();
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
                // Resume command. Interleaved runs resume into BUSY_WAITING, so the next task
                // waits for its own resume, unless the command names a source state. All other
                // runs resume to BUSY.
                RunnerState targetState = RunnerState.BUSY;

                if (isInterleavingTest() && !intent.hasExtra("resume_from"))    // synchronous execution?
                    targetState = RunnerState.BUSY_WAITING;

                if (canNavigateTo(targetState)) {
                    mResumeCycle = MathUtil.parseIntValue(intent.getStringExtra("resume_cycle"), -1);
                    mResumeTaskId = MathUtil.parseIntValue(intent.getStringExtra("resume_task_id"), -1);
                    mResumeAbsTime = MathUtil.parseLongValue(intent.getStringExtra("resume_abs_time"), 0);
                    int fromState = MathUtil.parseIntValue(intent.getStringExtra("resume_from"), -1);

                    // The command is ignored when its absolute resume time has already passed, or
                    // when it names a source state that differs from the current transition count
                    // mStateTransitions. Example: 'resume_from' 7 while mStateTransitions is 8 is
                    // ignored, and so is a command issued for an earlier state.
                    boolean ignoreCommand = mResumeAbsTime > 0 && mResumeAbsTime <= NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
                    if (!ignoreCommand && fromState > 0)
                        ignoreCommand = mStateTransitions != fromState;

                    if (ignoreCommand)
                        UmxLogger.i("FCTaskRunnerService", "RAUTO:resume command ignored. From=" + fromState + ",current=" + mStateTransitions + ",task id ="+ mResumeTaskId);
                    else {
                        // Leaving BUSY_PAUSED or BUSY_WAITING ends the loop in
                        // waitToResumeTesting, which then calls resumeTo with the cycle, task id
                        // and time parsed above.
                        navigateTo(targetState);
                        mPauseRequestState = PAUSE_REQUEST_NA;
                    }
                }
            } else if ("action_pause_task".equals(intent.getAction())) {
                // Pause command. While waiting between interleaved tasks, the pause takes effect
                // at once (BUSY_PAUSED, heartbeat 50). Otherwise a request is left for the next
                // prepare step (BUSY_PAUSING, heartbeat 51), and an overlay tells the user that a
                // pause was received.
                if (canNavigateTo(RunnerState.BUSY_PAUSING)) {
                    boolean isWaitingForTask = mRunnerState == RunnerState.BUSY_WAITING;

                    if (!isWaitingForTask)
                        mPauseRequestState = PAUSE_REQUEST_RECEIVED;

                    mResumeCycle = mResumeTaskId = -1;
                    mResumeAbsTime = 0;
                    mPauseAtCycle = mPauseAtTaskId = -1;

                    // Computes where the pause will land for the status details. Example: 3 queued
                    // tasks, index 2 already configuring (mPauseCurrentTask false), cycle 1 in
                    // progress. The position moves to 3, wraps to task 0 of cycle 2, and with a
                    // 1-cycle run both values become -1 because no such cycle exists.
                    if (supportedTaskQueue != null && !supportedTaskQueue.isEmpty()) {
                        mPauseAtCycle = DataModel.cyclesCompleted + 1;  // actually occurs w/ this cycle
                        int iTaskPos = currentQueueIndex;
                        if (!mPauseCurrentTask) {
                            iTaskPos++;

                            if (iTaskPos >= supportedTaskQueue.size()) {
                                mPauseAtCycle++;
                                iTaskPos = 0;
                            }
                        }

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
                // Only stored here. updateTestCycles applies it at the next prepare step, or while
                // paused. A missing 'cycle' extra stores -1, which means no change.
                mChangeCyclesRequested.set(intent.getIntExtra("cycle", -1));

            } else if ("action_skip_current_task".equals(intent.getAction())) {
                // If the task isn't running yet, the flag stays set until the step-2 handler
                // cancels the task right after starting it.
                skipTaskASAP = true;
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
                    // Collected results are not cleared here. Cancelling the running task leads to
                    // its completion action, whose cancel branch ends the run. If no task is
                    // running, skipTaskASAP cancels the next one as soon as it starts.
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
                    // Abort discards this cycle's collected results and destroys the task directly
                    // instead of cancelling it. cancelAll makes any later step stop the chain.
                    navigateTo(RunnerState.BUSY_STOPPING);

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
                // Call events only relay to the listener.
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

	/**
	 * Loaded once from TaskHelper by isTaskSupportedByApp and kept for the life of the service.
	 */
	private ArrayList<String> supportedTaskTypes;
	/**
	 * One of the TASK_STATUS values. It is read from the receiver and from tracing to decide
	 * whether a task is running.
	 */
	private int mTaskStatus;
	private TaskStatusDisplayer mStatusDisplayer;
	private TaskRunnerEventListener mListener;
	Vector<Bundle> testCycleResults;

	/**
	 * true only in remote automation; reportStatus sends nothing otherwise.
	 */
	private boolean mReportStatus;
	private int mPauseRequestState;
	private int mResumeCycle;
	private long mResumeAbsTime;
	private int mLastActionState;
	/**
	 * Cached answer of getPendingResultList while a test runs. It is cleared after each upload so
	 * the next query scans the files again.
	 */
	private String mLastKnownPendingResultList;

	/**
	 * Busy-wait flags for DatumLab posts in onUploadSelectedComplete. Controller callbacks or a
	 * failed post clear them.
	 */
	boolean pendingUpdateCycle = false;
	boolean pendingExecutionComplete = false;
	private int mResumeTaskId;
	private String mResumeAtPoint;
	/**
	 * CSV results that a pause or reboot carried over from an earlier part of the cycle.
	 * createCycleResultFile includes them in the cycle file and then clears them.
	 */
	private String mPauseRequestResults;
	private boolean mDeferUploads;
	private boolean mPauseCurrentTask;
	private boolean receiverRegistered = false;

	/**
	 * The cycle and task id where a pause took or will take effect, reported by
	 * getPauseStatusDetails; -1 when unknown.
	 */
	private int mPauseAtCycle;

	private int mPauseAtTaskId;

	private boolean mSyncAutomationMode;

	private String mTracingTag;
	/**
	 * '|'-separated 'C<cycle>T<taskId>' entries for tasks passed over by a resume. They are
	 * written into the next cycle file as '__skipped_tasks' and then cleared.
	 */
	private String mSkippedTasks;
	private long mFirstCycleStartTime;
	private boolean mDeviceAutomationMode;
	/**
	 * The scheduled length of one cycle in ms: the sum of pre-task and task sync durations, or -1
	 * when any task lacks a sync duration or timing doesn't apply.
	 */
	private long mTotalTaskDuration;
	private boolean mSynchronizing;
	/**
	 * Optional. When set, it receives every task result, a new cycle marker at each cycle's first
	 * task, and a final allTaskFinished call.
	 */
	private TaskResultTracker mTaskResultTracker;
	/**
	 * Task configurations by taskId string, built per run by prepare2startTestFlow.
	 * createCurrentTask passes them to tasks, and the scheduling code reads their sync durations.
	 */
	private HashMap<String, CommonTaskConfig> taskConfigurations;
	private String mTestingMode;
	private String mPreRunnerState;
	private String mInterleavingType;
    /**
     * Counter written by the upload thread inside uploadPendingResults and read after that thread
     * is joined.
     */
    private int totalResultsUploaded;
    private boolean oneSecondBinEnabled;

    private MtaTestExecutor currentMtaTask;
    /**
     * Created for the first task and reset for each later one, then dropped in onAllTasksFinished.
     */
    private TaskDebugger taskDebugger;
    private HashMap<String, String> mResultFileTags;
    boolean receivedDatumLabStop = false;

    private Activity activity;
    /**
     * The activity is handed to the call, M2M multi-RAB and cloud gaming tasks when they are
     * created; it stays null if never set.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Injects the dependencies before any task can be created, builds the filter with every action
     * the receiver handles, starts in IDLE and registers the receiver.
     * ACTION_NOTIFY_UPLOAD_COMPLETE is in the filter but has no branch in the receiver.
     */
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
        filter.addCategory(CATEGORY);
        // Starts in IDLE, the only state in which the start action is accepted.
        super.navigateTo(RunnerState.IDLE);

        mInstance = this;

        register();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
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

    /**
     * receiverRegistered makes register and unregister safe to call more than once.
     */
    public void register() {
        if (!this.receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.myReceiver, this.filter);
            this.receiverRegistered = true;
        }
    }

    public void unregister() {
        if (this.receiverRegistered) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.myReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.receiverRegistered = false;
        }
    }

    /**
     * LocalBroadcastManager.sendBroadcast queues the intent for the main thread, so a handler that
     * broadcasts the next step returns before that step runs.
     */
    public void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    public static FragmentCompatibleTaskRunnerService getInstance(){
        return mInstance;
    }
    /**
     * Unregisters the receiver and removes the foreground notification.
     */
    @Override
    public void onDestroy() {
        unregister();
        stopForeground(true);
    }
    /**
     * Records where the run stopped for the status details, and reports 50 when paused or 53 when
     * waiting. It then shows the paused overlay, notifies the listener with the mode, queue index
     * and task name, and saves a snapshot at 'action_pause_task' for a reboot resume.
     */
    private void onPaused() {
        mPauseAtCycle = DataModel.cyclesCompleted+1;
        mPauseAtTaskId = MathUtil.parseIntValue(supportedTaskQueue.get(currentQueueIndex).getString("taskId"), 0);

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

    /**
     * Compared without case against the value normalized by the start action.
     */
    private boolean isTaskInterleaving() {
        return "task".equalsIgnoreCase(mInterleavingType);
    }

    private boolean isTestSetInterleaving() {
        return "testset".equalsIgnoreCase(mInterleavingType);
    }

    /**
     * Decides the resume target state, the state set after a reboot and isReadyAfterReboot.
     */
    public boolean isInterleavingTest() {
        return isTaskInterleaving() || isTestSetInterleaving();
    }

    /**
     * Replaces any earlier listener; null is allowed and silences the callbacks.
     */
    public void setTaskRunnerEventListener(TaskRunnerEventListener listener) {
        this.mListener = listener;
    }

    public void setTaskStatusDisplayer(TaskStatusDisplayer displayer) {
        this.mStatusDisplayer = displayer;
    }

    public void setTaskResultTracker(TaskResultTracker taskResultTracker) {
        this.mTaskResultTracker = taskResultTracker;
    }

    /**
     * Example: '!2_action_start_next_task_sync' parses 2 from the text between '!' and the first
     * '_', and is accepted only if the last accepted step was 1. A '!0' action is always accepted
     * and sets the last step back to 0.
     */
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

    /**
     * Builds the run's queue once. It takes the cycle count from the test set for users who are
     * neither enterprise nor DatumLab, filters the tasks, collects their configurations and works
     * out whether tasks start on a fixed schedule.
     */
    private void prepare2startTestFlow() {
        if (supportedTaskQueue != null) {
            return;
        }

        // Task parameters arrive as Bundles in a parcelable array. The test set parameters bundle
        // must exist and carry 'name'.
        Parcelable[] taskParameters = DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
        DataModel.selectedTestSetName = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters").getString("name");
        // 'repeat' must be an integer string, or parseInt throws. Enterprise and DatumLab users
        // keep the count set elsewhere.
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

        // Scheduling is computed only for non-interleaved automation; it starts at -1 otherwise.
        // Example: tasks with pre/sync durations 2000/10000 and 1000/5000 ms give 18000. A task
        // with no config or a sync duration of 0 sets -1, and later tasks can't raise it again.
        mTotalTaskDuration = ((!isInterleavingTest() && mDeviceAutomationMode) ? 0 : -1);
        for (int i = 0; i < supportedTaskQueue.size(); i++) {
            CommonTaskConfig taskCfg = TaskConfigurationFactory.getTaskConfig(supportedTaskQueue.get(i));
            if (taskCfg != null) {
                if (taskCfg instanceof BaseTaskConfig) {
                    BaseTaskConfig cfg = (BaseTaskConfig) taskCfg;
                    // Only the last queued task's config is marked as last. Configs are stored
                    // under the taskId as a string.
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
                mTotalTaskDuration = -1;
            }
        }
        // Synchronized mode needs a positive total, so an empty queue (total 0) or any unscheduled
        // task leaves it off.
        this.mSyncAutomationMode = (mTotalTaskDuration > 0 && mDeviceAutomationMode);
    }

    /**
     * Cycle start. It notifies onCycleStart, shows one toast listing the dropped tasks by reason,
     * then starts the first task with step 0, or ends the run when the queue is empty. Returns the
     * number of queued tasks.
     */
    private int startTestFlow() {
        if (mListener != null) {
            this.mListener.onCycleStart();
        }

        currentQueueIndex = 0;
        StringBuilder errorMsg = null;
        // The lists persist across cycles, so the same toast appears at every cycle start.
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

        // Records the task count for progress display before the first task starts.
        int startTask = supportedTaskQueue.size();

        if (startTask > 0) {
            DataModel.validTasksCount = supportedTaskQueue.size();
            broadcast(new Intent("!0_action_prepare2start_test"));
        }
        else {
            onAllTasksFinished();
        }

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

            // All three checks run for each task for logging, but a dropped task is listed under
            // only the first failing reason, in the order app, license, device.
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

    /**
     * Captures the radio, SIM, location and device address state at the moment an executor starts.
     * Second-SIM fields are filled only on dual-SIM devices.
     */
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
        if (su.isDualSim()) {
            su.setImei2(UmxTestMetrics.secondTelephonyManager().getImei());
            su.setImei2Role(UmxTestMetrics.secondSubscriptionRole());
            su.setCellId2(UmxTestMetrics.secondTelephonyManager().getCellId());
            su.setSignalStrength2(UmxTestMetrics.secondTelephonyManager().getDataNetworkRssi());
            su.setRat2(UmxTestMetrics.secondTelephonyManager().getPhoneRAT());
        }
        // Coordinates are included only when GPS is enabled in the user settings and a system
        // location provider is on.
        boolean gpsEnabled = UserSettings.getInstance().getBooleanProperty("enableGps", false);
        if (gpsEnabled) {
            gpsEnabled = LocationUtils.checkSystemLocationProviderEnabled();
        }
        su.setGpsEnabled(gpsEnabled);
        if (gpsEnabled) {
            su.setLongitude(LocationUtils.getLocationLongitude());
            su.setLatitude(LocationUtils.getLocationLatitude());
        }
        // Addresses found by fetchDevicePublicIpAddress for this task, or the placeholder when the
        // lookup was skipped.
        su.setClientPublicIpV4(DataModel.deviceIpAddressV4);
        su.setClientPublicIpV6(DataModel.deviceIpAddressV6);
        su.setAppearOnTop(UserSettings.getInstance().isAppearOnTopEnabled());
        su.setForeground(DatumAndroidApplication.getInstance().isRunningInForeground());
        return su;
    }


    /**
     * Looks up the device's public IPv4 and/or IPv6 address through the given server URL and
     * stores it in DataModel. In synchronized runs it bounds each lookup and records its duration
     * as Ta2.
     */
    private void fetchDevicePublicIpAddress(String urlMediaServer, String protocol) {
        MLog.d("FCTaskRunnerService", "fetchDevicePublicIpAddress:START");
        long t1 = System.currentTimeMillis();
        try {
            if (this.mListener != null) {
                this.mListener.onFetchDeviceIpAddressStart();
            }

            long time1 = SystemClock.elapsedRealtime();
            // 'ipv6pref' sets both flags. Example: 'ipv6' does only an IPv6 lookup, 'ipv6pref'
            // does both, and an unknown or null value falls back to IPv4 only.
            boolean flagV4 = "ipv4".equalsIgnoreCase(protocol) || "ipv6pref".equalsIgnoreCase(protocol);
            boolean flagV6 = "ipv6".equalsIgnoreCase(protocol) || "ipv6pref".equalsIgnoreCase(protocol);

            // Unknown protocol: fall back to IPv4
            if (!flagV4 && !flagV6) {
                flagV4 = true;
            }
            // Only synchronized runs bound the lookups. A single lookup gets what remains of the
            // single-version allowance after the media server share; a dual lookup splits the dual
            // allowance's remainder in half. Unsynchronized runs pass 0.
            int timeout = 0;
            if (this.mSyncAutomationMode) {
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

            long time2 = SystemClock.elapsedRealtime();
            // Ta2 is the lookup time in ms, recorded only in synchronized runs.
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

    /**
     * Applies a pending pause request, if any, before a task is configured. It sets the runner
     * state for the request, announces the pause, and starts a thread that waits for a resume and
     * then broadcasts the resume action. Returns true when a request was pending; otherwise it
     * only applies a cycle change.
     */
    private boolean performPause() {
        // The total at the start of this prepare step; updateTestCycles accepts only changes that
        // don't go below it.
        DataModel.pausedTotalCycles = DataModel.totalCycles;

        boolean isPaused = false;
        // a non-zero request state means a pause or resume request is pending
        if (mPauseRequestState != 0) {
            int pauseTo = mPauseRequestState;
            mPauseRequestState = 0;

            // Resume after reboot. A snapshot taken at cycle end moves to the start of the next
            // cycle; any other snapshot moves to the saved cycle and task.
            if (pauseTo == 1) {
                if ("action_notify_cycle_complete".equals(mResumeAtPoint)) {
                    resumeToNextCycle(mResumeCycle);
                } else {
                    resumeTo(mResumeCycle, mResumeTaskId, -1);
                }
                mResumeTaskId = -1;
                mResumeCycle = -1;
            }
            RunnerState state = RunnerState.BUSY_PAUSED;
            if (pauseTo == 1) {
                // The state after a reboot depends on what was saved. Interleaved runs wait,
                // unless they were paused by command. Unsynchronized automation continues at once
                // (BUSY) unless the snapshot was a pause. Everything else stays paused until a
                // resume arrives.
                if (isInterleavingTest()) {
                    if ("action_pause_task".equalsIgnoreCase(mResumeAtPoint)
                            && RunnerState.BUSY_PAUSED.toString().equalsIgnoreCase(mPreRunnerState)) {
                        state = RunnerState.BUSY_PAUSED;
                    } else {
                        state = RunnerState.BUSY_WAITING;
                    }
                } else if (!"action_pause_task".equalsIgnoreCase(mResumeAtPoint)
                        && mDeviceAutomationMode && !mSyncAutomationMode)
                {
                    state = RunnerState.BUSY;
                } else {
                    state = RunnerState.BUSY_PAUSED;
                }
            } else if (pauseTo == 2) {
                state = RunnerState.BUSY_PAUSED;
            } else if (pauseTo == 10 || pauseTo == 11) {
                state = RunnerState.BUSY_WAITING;
            }

            navigateTo(state);

            // navigateTo may not reach the requested state, so the actual state decides whether
            // the pause is announced.
            if (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_WAITING) {
                isPaused = true;
            }

            if (isPaused) {
                onPaused();
            }
            // A pending cycle change is applied here, with a UI update.
            updateTestCycles(true);

            // wait for pause busy to resume test
            waitToResumeTesting(isPaused);

            // Reported as paused even when no pause state was reached: the waiting thread
            // broadcasts the resume action in every case, and this prepare step must not configure
            // a task as well.
            isPaused = true;
        } else {
            // Without a request, only a pending cycle change is applied, without a UI update.
            updateTestCycles(false);
        }
        return isPaused;
    }

    /**
     * Polls every 500 ms while the runner is BUSY_PAUSED or BUSY_WAITING. It then moves to the
     * resume point and continues the chain with the resume action. If no pause state was reached,
     * the loop ends at once.
     */
    private void waitToResumeTesting(final boolean justPaused) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tracks the last state seen so the snapshot is rewritten only when the state
                // changes, and only for a pause announced by performPause.
                RunnerState mPreState = mRunnerState;
                while (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_WAITING) {
                    SystemClock.sleep(500);

                    // keep the saved snapshot in step with runner state changes while paused
                    if (justPaused && !(mPreState == mRunnerState)) {
                        updateSnapshot();
                        mPreState = mRunnerState;
                    }

                    updateTestCycles(true);
                }
                // Keeps the position from before the jump. If resumeTo moved into a later cycle,
                // the results gathered for the cycle being left are written to that cycle's file,
                // and every task passed over is listed as skipped.
                int cyclesCompleted = DataModel.cyclesCompleted;
                int currentTaskIndex = currentQueueIndex;
                resumeTo(mResumeCycle, mResumeTaskId, mResumeAbsTime);
                if (DataModel.cyclesCompleted > cyclesCompleted) {
                    createCycleResultFile(cyclesCompleted + 1);
                }

                // prepare skipped task list of e.g. C2TMyTest
                buildSkippedTaskList(cyclesCompleted, currentTaskIndex, DataModel.cyclesCompleted, currentQueueIndex);

                InternalCommunication.broadcastShowOrHideOverlay(getApplicationContext(), null);                

                // The resume action reruns the prepare step without raising a new interleaving
                // request.
                broadcast(new Intent("action_prepare2start_test_resume"));
            }
        }).start();
    }

    /**
     * Appends an entry for each task from the start position up to, but not including, the target,
     * wrapping to task 0 of the next cycle at the end of the queue. Example: queue ids 5 and 6,
     * from cycle 0 index 1 to cycle 1 index 0, adds 'C1T6'. The walk stops once the cycle passes
     * the target.
     */
    private void buildSkippedTaskList(int currentCycle, int currentTaskIndex, int skip2Cycle, int skip2TaskIndex) {
        if (supportedTaskQueue == null || supportedTaskQueue.isEmpty()) {
            return;
        }
        while (skip2Cycle != currentCycle || skip2TaskIndex != currentTaskIndex) {
            if (currentCycle > skip2Cycle) {
                break;
            }
            String taskId = "C" + (currentCycle + 1) +
                    "T" + (supportedTaskQueue.get(currentTaskIndex)).getString("taskId");
            if (mSkippedTasks != null && !mSkippedTasks.isEmpty()) {
                mSkippedTasks += "|" + taskId;
            } else {
                mSkippedTasks = taskId;
            }

            currentTaskIndex++;
            if (currentTaskIndex >= supportedTaskQueue.size()) {
                currentTaskIndex = 0;
                currentCycle ++;
            }
        }
    }

    /**
     * Saves the resume point in automation only. It records the project, test set, timing
     * allowances, M2M pairs, group id, cycle, task id, carried-over results, skipped tasks,
     * interleaving type and runner state. The queue must not be empty, since the task id is read
     * from it.
     */
    private void takeSnapshot(String breakPoint) {
        if (!mDeviceAutomationMode) {
            return;
        }

        String results = "";
        // At a pause, the partial cycle results are saved as CSV and the rows are marked for
        // upload. At a cycle start, only results carried over from an earlier pause are saved.
        if ("action_pause_task".equals(breakPoint)) {
            RealtimeKpiTracker.getInstance().markRowsToUpload();
            results = DataUploaderServer.constructResultsCSV(DataModel.cyclesCompleted + 1, testCycleResults, mResultFileTags, mPauseRequestResults, false);
        } else if ("action_start_test_cycle".equals(breakPoint)) {
            if (mPauseRequestResults != null && !mPauseRequestResults.isEmpty()) {
                RealtimeKpiTracker.getInstance().markRowsToUpload();
                results = DataUploaderServer.constructResultsCSV(DataModel.cyclesCompleted + 1, testCycleResults, mResultFileTags, mPauseRequestResults, false);
            }
        }

        // Cycle-start snapshots point at the first task, pause snapshots at the current queue
        // index.
        int currentTaskIndex = 0;
        if ("action_pause_task".equals(breakPoint)) {
            currentTaskIndex = currentQueueIndex;
        }
        UmxBreakPoint bo = UmxBreakPoint.getInstance();
        bo.setProjectName(DataModel.getCurrentProjectName());
        bo.setTestSetName(DataModel.selectedTestSetName);
        bo.setIpResolutionTime(BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_SINGLE);
        bo.setIpPrefResolutionTime(BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_DUAL);
        bo.setM2mPairs(UmxFCMConsumer.getInstance().getM2MPairsStr());
        bo.setUploadResultsDuration(BaseTaskConfig.CYCLE_SYNC_PADDING);
        bo.setGroupExecutionId(UmxFCMConsumer.getInstance().getGroupExecutionId());
        bo.setAutomationTag(UmxFCMConsumer.getInstance().getAutomationTag());
        bo.setTotalCycles(DataModel.totalCycles);
        bo.setFirstCycleStartTime(mFirstCycleStartTime);
        bo.setTaskCycle(DataModel.cyclesCompleted + 1);
        bo.setTaskId(MathUtil.parseIntValue((supportedTaskQueue.get(currentTaskIndex)).getString("taskId"), 0));
        bo.setResults(results);
        bo.setBreakPoint(breakPoint);
        bo.setSkippedTasks(mSkippedTasks);
        bo.setInterleavingType(mInterleavingType);
        bo.setRunnerState(mRunnerState.toString());
        bo.save();
        UmxLogger.i("FCTaskRunnerService", "RAUTO:snapshot " + bo.getTaskCycle() + "/" + bo.getTaskId() + "/" + breakPoint);
    }

    /**
     * While paused, only the runner state is rewritten, so a reboot restores the latest state.
     */
    private void updateSnapshot() {
        if (!mDeviceAutomationMode) {
            return;
        }

        UmxBreakPoint bo = UmxBreakPoint.getInstance();
        bo.setRunnerState(mRunnerState.toString());
        bo.save();
    }

    /**
     * Removed when no later cycle remains to resume into; onAllTasksFinished deletes it in every
     * mode.
     */
    private void removeSnapshot() {
        if (mDeviceAutomationMode) {
            UmxBreakPoint.getInstance().delete();
        }
    }

    /**
     * cycle is 1-based: cycle 3 sets cyclesCompleted to 2. A taskId of 0 or more moves
     * currentQueueIndex to the first queued task with that id, leaving it unchanged if none
     * matches. A negative id keeps the index and reads that task's id for the timing step.
     */
    private void resumeTo(int cycle, int taskId, long resumeAbsTime) {
        UmxLogger.i("FCTaskRunnerService", "RAUTO:resume to " + cycle + "/" + taskId + "/" + resumeAbsTime);
        if (cycle > 0) {
            DataModel.cyclesCompleted = cycle - 1;
        }
        if (taskId >= 0) {
            for (int i = 0; i < supportedTaskQueue.size(); i++) {
                if (supportedTaskQueue.get(i).getString("taskId").equalsIgnoreCase("" + taskId)) {
                    currentQueueIndex = i;
                    break;
                }
            }
        } else {
            if (supportedTaskQueue != null) {
                taskId = Integer.parseInt(supportedTaskQueue.get(currentQueueIndex).getString("taskId"));
            }
        }
        // With an absolute resume time, mFirstCycleStartTime shifts by its distance from the
        // task's scheduled start, so every later scheduled time shifts with it. Example: a task
        // scheduled at T+30000 that resumes at T+90000 moves the whole schedule 60000 ms later.
        if (resumeAbsTime > 0) {
            long wait4 = resumeAbsTime - getExpectedTaskStartTime("" + taskId, false);
            UmxLogger.i("FCTaskRunnerService", "RAUTO:resume test after " + wait4 + " milliseconds");
            mFirstCycleStartTime += wait4;
        }

        // update the current test task index
        DataModel.currentTaskIndex = currentQueueIndex;
    }

    /**
     * cycle is the number of the cycle that had just finished when the snapshot was taken, so it
     * becomes cyclesCompleted and the run continues at task 0 of the next cycle. If that meets a
     * bounded total, the run is cancelled.
     */
    private void resumeToNextCycle(int cycle) {
        UmxLogger.i("FCTaskRunnerService", "RAUTO:resume to next cycle:" + cycle);
        DataModel.cyclesCompleted = cycle;
        currentQueueIndex = 0;

        // update the current test task index
        DataModel.currentTaskIndex = currentQueueIndex;

        // if cycle count is reached cancel the remaining tasks
        if (!(DataModel.totalCycles <= 0) && DataModel.cyclesCompleted >= DataModel.totalCycles) {
            broadcast(new Intent("action_cancel_all_tasks"));
        }
    }

    /**
     * Applies the latest change-cycles request once. A count of 0 makes the run unbounded, since
     * onUploadSelectedComplete treats totalCycles 0 as 'more cycles'.
     */
    private void updateTestCycles(boolean updateUi) {
        int cycles = mChangeCyclesRequested.getAndSet(-1);
        if (cycles < 0) {
            return;
        }

        // Example with pausedTotalCycles 5: a request of 3 is ignored, 8 sets the total to 8, and
        // 0 makes the run unbounded. A request equal to the current total changes nothing and
        // sends no event.
        if ((cycles == 0 || cycles >= DataModel.pausedTotalCycles) && cycles != DataModel.totalCycles) {
            DataModel.totalCycles = cycles;
            if (mListener != null && updateUi) {
                mListener.onTestConfigurationChanged();
            }
        }
    }

    /**
     * PING, TRACEROUTE and WEBBROWSER_TASK skip the server query and get an info object holding
     * only the host. Other types query the server through MediaServer.lookup(0, 0).
     */
    private DMSServerVersionInfo lookupMediaServerVersionInfo(String host, String taskType) {
        DMSServerVersionInfo serverVersionInfo;
        if ("PING".equals(taskType) || "TRACEROUTE".equals(taskType) || "WEBBROWSER_TASK".equals(taskType)) {
            serverVersionInfo = new DMSServerVersionInfo(host);
        } else {
            serverVersionInfo = (new MediaServer(host)).lookup(0, 0);
        }
        return serverVersionInfo;
    }
    
    /**
     * Creates the task on the receiver thread, then resolves its server and the device address on
     * a worker thread, which broadcasts step 1 when finished.
     */
    protected void initialTaskConfiguration() {
        Log.w("FCTaskRunnerService", "kickoffSwapHostThread");
        createCurrentTask();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MLog.d("FCTaskRunnerService", "swapHostFetchIp:START");
                long sTime = System.currentTimeMillis();
                try {
                    swapHostFetchIp();
                } finally {
                    MLog.d("FCTaskRunnerService", "swapHostFetchIp:END. Duration " + (System.currentTimeMillis() - sTime) + " ms");
                }
                broadcast(new Intent("!1_action_start_next_task"));
            }
        }).start();
    }

    /**
     * Resolves the server that the current task talks to. It replaces the placeholder address in
     * its paths with the best server for the IP version, and looks up the host's name, address and
     * server version. It stores both the original and the address-substituted paths on the task,
     * then fetches the device's public address unless resolving exceeded the synchronized
     * allowance.
     */
    private void swapHostFetchIp()
    {
        if (mListener != null) mListener.onSwapHostIpAddressStart(true);
        long startTime = SystemClock.elapsedRealtime();
        Bundle param = currentTaskParameters;
        String remotePath = null;
        String url = null;
        String uploadRemotePath = null;
        String downloadRemotePath = null;
        String ipVersion = param.getString("ipVersion");
        String taskType = param.getString("type");

        // A new selector is created for each task; its result is used only to fill placeholder
        // addresses.
        MediaServerSelector mediaServerSelector = new MediaServerSelector();
        String bestIp = mediaServerSelector.selectBestMediaServer(ipVersion);
        String[] remotePaths = null;
        if (currentTask != null)
        {
            // a failure while resolving keeps the remote path found so far
            try
            {
                // Local tasks are checked for remote path keys first, then 'url', then the
                // upload/download pair. Only the first group present is processed. Any exception
                // stops resolution and keeps what was already set on the task.
                if (param.containsKey("remotepath") || param.containsKey("downlinkRemotepath") || param.containsKey("uplinkRemotepath"))
                {
                    remotePaths = new String[]{
                            "remotepath",
                            "downlinkRemotepath",
                            "uplinkRemotepath"
                    };
                    boolean firstMediaServerPathProcessed = false;
                    // Indexes 0 and 1 fill the downlink fields and index 2 the uplink fields.
                    // remotePath ends as the last non-empty path, which the public address lookup
                    // below uses.
                    for (int i = 0; i < remotePaths.length; i++)
                    {
                        String path = param.getString(remotePaths[i]);
                        if (path != null)
                        {

                            // The placeholder stays in the path when no best server was selected.
                            if (path.indexOf("0.0.0.0") > -1)
                            {
                                if (bestIp != null)
                                {
                                    path = path.replace("0.0.0.0", bestIp);
                                }
                            }
                            if(!path.isEmpty()){
                                remotePath = path;
                            }
                            if (i <= 1)
                            {
                                currentTask.defaultRemotePath = path;
                            }
                            else
                            {
                                currentTask.defaultUplinkRemotePath = path;
                            }

                            // Only paths with a host name are resolved. The task keeps the DNS
                            // name, address and InetAddress of the last resolved path, but the
                            // version info of the first.
                            String dns = extractDns(path);
                            if (dns.isEmpty() == false)
                            {
                                InetAddress inetAddress = getInetAddress(path, ipVersion);
                                String ip = dnsLookup(inetAddress);
                                currentTask.setMediaserverDns(dns);
                                currentTask.setMediaserverIpAddress(ip);
                                currentTask.setMediaserverInetAddress(inetAddress);
                                // the version info is looked up for the first media server path only
                                if (firstMediaServerPathProcessed == false)
                                {
                                    currentTask.setMediaserverVersionInfo(lookupMediaServerVersionInfo(dns, taskType));
                                    firstMediaServerPathProcessed = true;
                                }
                                String replacement = replaceRemotePathDnsWithIpAddress(path, ip);
                                if (i <= 1)
                                {
                                    currentTask.modifiedRemotePath = replacement;
                                }
                                else
                                {
                                    currentTask.modifiedUplinkRemotePath = replacement;
                                }
                            }
                        }
                    }
                }
                else if (param.containsKey("url"))
                {
                    // Same resolution as above for a single URL, which fills only the downlink
                    // fields.
                    if (param.containsKey("url"))
                    {
                        url = param.getString("url");
                    }
                    else
                    {
                        url = param.getString("simVoiceDataUrl", "");
                    }
                    if (url.indexOf("0.0.0.0") > -1)
                    {
                        if (bestIp != null)
                        {
                            url = url.replace("0.0.0.0", bestIp);
                        }
                    }
                    if(!url.isEmpty()){
                        remotePath = url;
                    }
                    currentTask.defaultRemotePath = url;
                    String dns = extractDns(url);
                    if (dns.isEmpty() == false)
                    {
                        InetAddress inetAddress = getInetAddress(url, ipVersion);
                        String ip = dnsLookup(inetAddress);
                        currentTask.setMediaserverDns(dns);
                        currentTask.setMediaserverIpAddress(ip);
                        currentTask.setMediaserverInetAddress(inetAddress);
                        currentTask.setMediaserverVersionInfo(lookupMediaServerVersionInfo(dns, taskType));
                        String replacement = replaceRemotePathDnsWithIpAddress(url, ip);
                        currentTask.modifiedRemotePath = replacement;
                    }

                }
                else if (param.containsKey("uploadRemotepath") && param.containsKey("downloadRemotepath"))
                {
                    // Upload and download paths are resolved separately into the task's
                    // simultaneous-FTP fields; the version info comes from the upload host.
                    uploadRemotePath = param.getString("uploadRemotepath");
                    if (uploadRemotePath.indexOf("0.0.0.0") > -1)
                    {
                        if (bestIp != null)
                        {
                            uploadRemotePath = uploadRemotePath.replace("0.0.0.0", bestIp);
                        }
                    }
                    if(!uploadRemotePath.isEmpty()){
                        remotePath = uploadRemotePath;
                    }

                    InetAddress uploadInetAddress = getInetAddress(uploadRemotePath, ipVersion);
                    String ip = dnsLookup(uploadInetAddress);

                    currentTask.mediaserverDns_ftpSimUL = extractDns(uploadRemotePath);
                    currentTask.mediaserverIpAddress_ftpSimUL = ip;
                    currentTask.setMediaserverVersionInfo(lookupMediaServerVersionInfo(currentTask.mediaserverDns_ftpSimUL, taskType));
                    String ftpIpAddress = replaceRemotePathDnsWithIpAddress(uploadRemotePath, ip);
                    currentTask.defaultRemotePath_ftpSimUL = uploadRemotePath;
                    currentTask.modifiedRemotePath_ftpSimUL = ftpIpAddress;

                    downloadRemotePath = param.getString("downloadRemotepath");
                    if (downloadRemotePath.indexOf("0.0.0.0") > -1)
                    {
                        if (bestIp != null)
                        {
                            downloadRemotePath = downloadRemotePath.replace("0.0.0.0", bestIp);
                        }
                    }
                    if(!downloadRemotePath.isEmpty()){
                        remotePath = downloadRemotePath;
                    }
                    // The download address is looked up by host string and IP version; the upload
                    // address came from its InetAddress.
                    ip = dnsLookup(downloadRemotePath, ipVersion);
                    currentTask.mediaserverDns_ftpSimDL = extractDns(downloadRemotePath);
                    currentTask.mediaserverIpAddress_ftpSimDL = ip;

                    ftpIpAddress = replaceRemotePathDnsWithIpAddress(downloadRemotePath, ip);
                    currentTask.defaultRemotePath_ftpSimDL = downloadRemotePath;
                    currentTask.modifiedRemotePath_ftpSimDL = ftpIpAddress;
                }
            }
            catch (Exception e)
            {
            }
        }
        else if (currentMtaTask != null)
        {
            // Executors report their own remote path. With a placeholder path, the selected best
            // server is used as the host instead of the name in the path.
            remotePath = currentMtaTask.getRemotePath();
            if (remotePath != null)
            {
                boolean isLocalTestSet;
                String dns;
                if (remotePath.indexOf("0.0.0.0") >= 0)
                {
                    dns = bestIp;
                }
                else
                {
                    dns = extractDns(remotePath);
                }
                InetAddress inetAddress = getInetAddress(dns, ipVersion);
                String ip = dnsLookup(dns, ipVersion);
                DMSServerVersionInfo dmsServerVersion = lookupMediaServerVersionInfo(dns, taskType);
                // The flag passed to setMediaServer is true for local test sets and otherwise is
                // whatever isDMSVerSupportedByUds returns.
                isLocalTestSet = DataModel.isLocalTestSet();
                if (!isLocalTestSet)
                {
                    isLocalTestSet = DataModel.isDMSVerSupportedByUds();
                }
                currentMtaTask.setMediaServer(dns, ip, inetAddress, dmsServerVersion, isLocalTestSet);
            }
            // When both keys are present the executor must be an FTPSimTestExecutor, since this
            // branch casts to it.
            if (param.containsKey("uploadRemotepath") && param.containsKey("downloadRemotepath"))
            {
                uploadRemotePath = param.getString("uploadRemotepath");
                if (uploadRemotePath.indexOf("0.0.0.0") > -1)
                {
                    if (bestIp != null)
                    {
                        uploadRemotePath = uploadRemotePath.replace("0.0.0.0", bestIp);
                    }
                }
                if(!uploadRemotePath.isEmpty()){
                    remotePath = uploadRemotePath;
                } else {
                    remotePath = null;
                }

                InetAddress uploadInetAddress = getInetAddress(uploadRemotePath, ipVersion);
                String ip = dnsLookup(uploadInetAddress);

                ((FTPSimTestExecutor)currentMtaTask).mediaserverDns_ftpSimUL = extractDns(uploadRemotePath);
                ((FTPSimTestExecutor)currentMtaTask).mediaserverIpAddress_ftpSimUL = ip;
                ((FTPSimTestExecutor)currentMtaTask).setMediaserverVersionInfo(
                        lookupMediaServerVersionInfo(((FTPSimTestExecutor)currentMtaTask).mediaserverDns_ftpSimUL, taskType));
                String ftpIpAddress = replaceRemotePathDnsWithIpAddress(uploadRemotePath, ip);
                ((FTPSimTestExecutor)currentMtaTask).defaultRemotePath_ftpSimUL = uploadRemotePath;
                ((FTPSimTestExecutor)currentMtaTask).modifiedRemotePath_ftpSimUL = ftpIpAddress;

                downloadRemotePath = param.getString("downloadRemotepath");
                if (downloadRemotePath.indexOf("0.0.0.0") > -1)
                {
                    if (bestIp != null)
                    {
                        downloadRemotePath = downloadRemotePath.replace("0.0.0.0", bestIp);
                    }
                }
                if(!downloadRemotePath.isEmpty()){
                    remotePath = downloadRemotePath;
                }

                ip = dnsLookup(downloadRemotePath, ipVersion);
                ((FTPSimTestExecutor)currentMtaTask).mediaserverDns_ftpSimDL = extractDns(downloadRemotePath);
                ((FTPSimTestExecutor)currentMtaTask).mediaserverIpAddress_ftpSimDL = ip;

                ftpIpAddress = replaceRemotePathDnsWithIpAddress(downloadRemotePath, ip);
                ((FTPSimTestExecutor)currentMtaTask).defaultRemotePath_ftpSimDL = downloadRemotePath;
                ((FTPSimTestExecutor)currentMtaTask).modifiedRemotePath_ftpSimDL = ftpIpAddress;
            } else{
                // For other executors remotePath is cleared, so their public address lookup gets a
                // null server URL.
                remotePath = null;

            }

        }


        // Ta1 records the resolution time in ms, in synchronized runs only.
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;

        if (mSyncAutomationMode && taskDebugger != null)
        {
            taskDebugger.addMessage("Ta1", ""+elapsedTime);
        }

        if (mListener != null) mListener.onSwapHostIpAddressComplete(0, null);

        // check elapsed time
        if (mSyncAutomationMode && elapsedTime > BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_MEDIA_SRV)
        {
            // In a synchronized run that spent longer than the media server allowance on
            // resolution, the public address lookup is skipped and both addresses go back to the
            // placeholder.
            DataModel.deviceIpAddressV6 = "0.0.0.0";
            DataModel.deviceIpAddressV4 = "0.0.0.0";
            if(taskDebugger != null) taskDebugger.addMessage("Ta2", "Skipped");
        }
        else
        {
            // Web browser tasks look up the public address without a server URL.
            if ("WEBBROWSER_TASK".equalsIgnoreCase(param.getString("type"))){
                fetchDevicePublicIpAddress(null, ipVersion);
            } else {
                fetchDevicePublicIpAddress(remotePath, ipVersion);
            }
        }
    }

    /**
     * Thin wrappers over NetworkUtils, protected so a subclass can replace the lookups.
     */
    protected String extractDns(String path)
    {
        return NetworkUtils.extractDns(path);
    }

    protected InetAddress getInetAddress(String dns, String ipVersion)
    {
        return NetworkUtils.getInetAddress(dns, ipVersion);
    }

    protected String dnsLookup(String dns, String ipVersion)
    {
        return com.jalririx.umx.utils.NetworkUtils.dnsLookup(dns, ipVersion);
    }

    protected String dnsLookup(InetAddress inetAddress)
    {
        return com.jalririx.umx.utils.NetworkUtils.dnsLookup(inetAddress);
    }

    /**
     * Returns the path with every occurrence of its extracted host replaced by the address. A
     * null, empty or placeholder address returns the path unchanged.
     */
    protected String replaceRemotePathDnsWithIpAddress(String remotePath, String ipAddress)
    {
        if (ipAddress != null && !ipAddress.equals("0.0.0.0") && ipAddress.length() != 0)
        {
            String dns = this.extractDns(remotePath);
            remotePath.replace(dns, ipAddress);

            return remotePath.replace(dns, ipAddress);
        }
        else
        {
            return remotePath;
        }
    }

    /**
     * Read from the 'extra_ping_type' entry of the task parameters as a PingType value; without
     * that entry, PING runs as ICMP through PingTestExecutor.
     */
    private enum PingType {
        PING_HTTP,
        PING_ICMP,
        PING_UDP
    }


    /**
     * Tears down the previous task, fills the task parameters and creates
     * the task or test executor matching the requested task type.
     */
    private void createCurrentTask() {
        if (currentTask != null) {
            currentTask.destroy();
            currentTask = null;
        }

        if (currentMtaTask != null) {
            currentMtaTask.destroy();
            currentMtaTask = null;
        }

        // Status 1 (CREATED) keeps tracingInstantaneousResults silent until the task runs.
        mTaskStatus = 1;

        // Run context reaches tasks as string parameters: the 1-based cycle, the group execution
        // id from the result tags, the automation flags and feature switches.
        currentTaskParameters.putString("_cycle_number_", "" + (DataModel.cyclesCompleted + 1));
        currentTaskParameters.putString("_group_execution_id_", null != mResultFileTags ? mResultFileTags.get("GroupExecutionId") : null);

        currentTaskParameters.putString("_device_automation_", String.valueOf(mDeviceAutomationMode));
        currentTaskParameters.putString("_sync_automation_", String.valueOf(mSyncAutomationMode));
        currentTaskParameters.putString("_udp_stream_stats_enabled_", UserSettings.getInstance().isUdpStreamStatsEnabled() + "");

        // The big-file uplink option counts only when test customization is activated and the user
        // setting is on.
        currentTaskParameters.putString("_big_file_bw_http_ul_enabled_", "" + (ActivationSettings.getInstance().isTestCustomizationEnabled() && UserSettings.getInstance().isBigFileBwHttpUlEnabled()));

        currentTaskParameters.putString("_initiator_", DatumAndroidApplication.isVtaMode() ? Initiator.VTA.name() : Initiator.UDS.name());

        CommonTaskConfig taskConfig = null;

        // The config is looked up by the queue entry's taskId; tasks without a config get none.
        if (taskConfigurations != null) {
            taskConfig = taskConfigurations.get(currentTaskParameters.getString("taskId"));
        }

        if (taskConfig != null) {
            currentTaskParameters.putSerializable("_task_configuration_", taskConfig);
        }

        // Types with no branch below create neither a task nor an executor.
        String taskType = currentTaskParameters.getString("type");

        if ("FTP_DOWNLOAD".equals(taskType)) {
            currentMtaTask = new FTPDownloadTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("FTP_UPLOAD".equals(taskType)) {
            currentMtaTask = new FTPUploadTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("DRANENOR_SPEED_TEST".equals(taskType)) {
            currentTask = new SpeedTestTask(testManager, currentTaskParameters);
        } else if ("MOBILE_TO_MOBILE_CALL_VTA".equals(taskType)) {
            CallDTATask dtaTask = new CallDTATask(testManager, testExecutorProvider, currentTaskParameters);
            currentTask = dtaTask;
            // Passes 1 as the displayer's taskType argument.
            dtaTask.setHttpWebBrowserViewWrapper(mStatusDisplayer.getWebViewWrapper(1));
        } else if ("MOBILE_TO_MOBILE_VOICEMAIL".equals(taskType)) {
            currentTask = new VoiceMailTask(testManager, currentTaskParameters);
        } else if ("FTP_SIM_DU".equals(taskType)) {
            currentMtaTask = new FTPSimTestExecutor(this, 10);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("HTTP_DOWNLOAD".equals(taskType)) {
            currentTask = new HttpDownloadTask(currentTaskParameters);
        } else if ("HTTPS_DOWNLOAD".equals(taskType)) {
            HttpDownloadTask httpDownloadTask = new HttpDownloadTask(currentTaskParameters);
            httpDownloadTask.setSecure(true);
            currentTask = httpDownloadTask;
        } else if ("HTTP_UPLOAD".equals(taskType)) {
            currentTask = new HttpUploadTask(currentTaskParameters);
        } else if ("HTTPS_UPLOAD".equals(taskType)) {
            HttpUploadTask httpUploadTask = new HttpUploadTask(currentTaskParameters);
            httpUploadTask.setSecure(true);
            currentTask = httpUploadTask;
        } else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskType)) {
            currentTask = new BandwidthHttpDownlinkTask(currentTaskParameters);
        } else if ("BANDWIDTH_UPLINK_HTTP".equals(taskType)) {
            currentTask = new BandwidthHttpUplinkTask(currentTaskParameters);
        } else if ("BANDWIDTH_DOWNLINK_HTTPS".equals(taskType)) {
            BandwidthHttpDownlinkTask bandwidthHttpDownlinkTask = new BandwidthHttpDownlinkTask(currentTaskParameters);
            bandwidthHttpDownlinkTask.setSecure(true);
            currentTask = bandwidthHttpDownlinkTask;
        } else if ("BANDWIDTH_UPLINK_HTTPS".equals(taskType)) {
            BandwidthHttpUplinkTask bandwidthHttpUplinkTask = new BandwidthHttpUplinkTask(currentTaskParameters);
            bandwidthHttpUplinkTask.setSecure(true);
            currentTask = bandwidthHttpUplinkTask;
        } else if ("BANDWIDTH_DOWNLINK_FTP".equals(taskType)) {
            currentMtaTask = new BwFtpDownlinkTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("BANDWIDTH_UPLINK_FTP".equals(taskType)) {
            currentMtaTask = new BwFtpUplinkTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("BANDWIDTH_DOWNLINK_UDP".equals(taskType)) {
            currentTask = new BandwidthUdpDownlinkTask(currentTaskParameters);
        } else if ("BANDWIDTH_UPLINK_UDP".equals(taskType)) {
            currentTask = new BandwidthUdpUplinkTask(currentTaskParameters);
        } else if ("MOBILE_ORIGINATED_CALL".equals(taskType)) {
            AndroidMobileOriginatedCallTask moCallTask = new AndroidMobileOriginatedCallTask(this, currentTaskParameters);
            moCallTask.setActivity(activity);
            currentTask = moCallTask;
        } else if ("MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskType) || "MOBILE_ORIG_CALL_MRAB_SVD".equals(taskType)) {
            AndroidMobileOriginatedCallMultiRABTask moCallMrabTask = new AndroidMobileOriginatedCallMultiRABTask(currentTaskParameters);
            moCallMrabTask.setActivity(activity);
            currentTask = moCallMrabTask;
        } else if ("MOBILE_ORIGINATED_CUSTOM_CALL".equals(taskType)) {
            currentMtaTask = new MOCustomCallExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB".equals(taskType)) {
            currentMtaTask = new MOMRABCustomCallExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("PING".equals(taskType)) {
            // The bundle value must be a PingType, since it is cast directly.
            PingType pingType = currentTaskParameters.containsKey(
                    "extra_ping_type")
                    ? (PingType) currentTaskParameters.get(
                    "extra_ping_type")
                    : PingType.PING_ICMP;
            switch (pingType) {
                case PING_HTTP:
                    Log.d("FCTaskRunnerService", "PING_HTTP Task!");
                    currentTask = new PingHttpTask(currentTaskParameters);
                    break;
                case PING_ICMP:
                    currentMtaTask = new PingTestExecutor(this, 0);
                    currentMtaTask.setupConfigurations(currentTaskParameters);
                    break;
                case PING_UDP:
                    Log.d("FCTaskRunnerService", "PING_UDP Task!");
                    currentTask = new PingUdpTask(currentTaskParameters);
                    break;
                default:
                    break;
            }
        } else if ("UDP_DOWNLOAD".equals(taskType)) {
            currentTask = new UdpDownloadTask(currentTaskParameters);
        } else if ("UDP_UPLOAD".equals(taskType)) {
            currentTask = new UdpUploadTask(currentTaskParameters);
        } else if ("UDP_SIM_DU".equals(taskType)) {
            currentTask = new UdpSimTask(currentTaskParameters);
        } else if ("WEBBROWSER_TASK".equals(taskType)) {
            FragmentCompatibleWebBrowserTaskNew webBrowserTaskNew = new FragmentCompatibleWebBrowserTaskNew(testManager, testExecutorProvider, currentTaskParameters);
            // Passes the task's requested orientation as the displayer's argument.
            webBrowserTaskNew.setWebViewWrapper(mStatusDisplayer.getWebViewWrapper(webBrowserTaskNew.getRequestedOrientation()));
            webBrowserTaskNew.setUmxTest(!DataModel.isLocalTestSet());
            currentTask = webBrowserTaskNew;
        } else if ("WAIT".equals(taskType)) {
            currentTask = new WaitTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_ORIGINATED_CALL".equals(taskType)) {
            currentTask = new DialerMobileOriginatedCallTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_TERMINATED_CALL".equals(taskType)) {
            currentTask = new DialerMobileTerminatedCallTask(currentTaskParameters);
        } else if ("MOBILE_TERMINATED_CALL".equals(taskType)) {
            currentTask = new AndroidMobileTerminatedCallTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskType)) {
            currentTask = new DialerMobileOriginatedCallMultiRABTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskType)) {
            currentTask = new DialerMobileTerminatedCallMultiRABTask(currentTaskParameters);
        } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskType) || "MOBILE_TERM_CALL_MRAB_SVD".equals(taskType)) {
            currentTask = new AndroidMobileTerminatedCallMultiRABTask(currentTaskParameters);
        } else if ("MOBILE_TO_MOBILE_CALL".equals(taskType)) {
            // In automation the M2M config gets the current pair list. This needs an M2MTaskConfig
            // stored for the task id.
            if (mDeviceAutomationMode) {
                M2MTaskConfig m2MTaskConfig = (M2MTaskConfig) currentTaskParameters.getSerializable("_task_configuration_");
                m2MTaskConfig.setPairStr(UmxFCMConsumer.getInstance().getM2MPairsStr());
            }

            currentMtaTask = new M2MCallTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);

        } else if ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equals(taskType)) {
            AndroidM2MMRABTask m2MMRABTask = new AndroidM2MMRABTask(currentTaskParameters);
            m2MMRABTask.setParentActivity(activity);
            currentTask = m2MMRABTask;
        } else if ("LOGGING".equals(taskType) || "DIAGNOSTIC_LOGGING".equals(taskType)) {
            currentTask = new LoggingTask(currentTaskParameters);
        } else if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskType)) {
            currentTask = new BandwidthSimultaneousUdpTask(currentTaskParameters);
        } else if ("BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskType)) {
            currentTask = new BandwidthSimultaneousHttpTask(currentTaskParameters);
        } else if ("TRACEROUTE".equals(taskType)) {
            currentMtaTask = new TraceRouteTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("GOOGLE_PLAYSTORE_APP_DOWNLOAD".equals(taskType)) {
            AppDownloadTask appDownloadTask = new AppDownloadTask(currentTaskParameters);
            appDownloadTask.setHandler(mStatusDisplayer.getHandler());
            appDownloadTask.setWebView(mStatusDisplayer.getWebView(-1));
            currentTask = appDownloadTask;
        } else if ("MOBILE_GAMING".equals(taskType) || "CLOUD_GAMING".equals(taskType)) {
            // These types need a CloudGamingTaskConfig for the task id. WebRTC games render into a
            // surface renderer; others run in a WebView chosen by orientation.
            if (((CloudGamingTaskConfig) taskConfig).isWebRTC()) {
                WebRTCMobileGamingTask webRTCMobileGamingTask = new WebRTCMobileGamingTask(currentTaskParameters);
                webRTCMobileGamingTask.setHandler(mStatusDisplayer.getHandler());
                webRTCMobileGamingTask.setWebRTCSurfaceViewRenderer(mStatusDisplayer.getWebRTCSurfaceViewRenderer(webRTCMobileGamingTask.getRequestedOrientation(), webRTCMobileGamingTask.getVideoWidth(), webRTCMobileGamingTask.getVideoHeight()));
                currentTask = webRTCMobileGamingTask;
            } else {
                CloudGamingTask cloudGamingTask = new CloudGamingTask(activity, currentTaskParameters);
                cloudGamingTask.setHandler(mStatusDisplayer.getHandler());
                cloudGamingTask.setWebView(mStatusDisplayer.getWebView(cloudGamingTask.getRequestedOrientation()));
                currentTask = cloudGamingTask;
            }
        } else if ("YOUTUBE_TEST".equals(taskType)) {
            YouTubeTestExecutor youTubeTestExecutor = new YouTubeTestExecutor(this, 0);
            youTubeTestExecutor.setupConfigurations(currentTaskParameters);
            youTubeTestExecutor.setYoutubePlayerView(mStatusDisplayer.getYoutubePlayerView());
            currentMtaTask = youTubeTestExecutor;
        } else if ("DMF_TEST".equals(taskType)) {
            DMFTestExecutor dmfTestExecutor = new DMFTestExecutor(this, 0);
            dmfTestExecutor.setupConfigurations(currentTaskParameters);
            currentMtaTask = dmfTestExecutor;
        } else if ("IPERF_TEST".equals(taskType)) {
            IPerfTestExecutor iPerfTestExecutor = new IPerfTestExecutor(this, 0);
            iPerfTestExecutor.setupConfigurations(currentTaskParameters);
            currentMtaTask = iPerfTestExecutor;
        } else if ("MESSAGE_TEST".equals(taskType)) {
            currentTask = new MessagingTask(testManager, currentTaskParameters);
        }

        // The one-second-bin setting read at run start reaches every task.
        if (currentTask != null) {
            currentTask.setOneSecondBinEnabled(oneSecondBinEnabled);
        } else if (currentMtaTask != null) {
            currentMtaTask.setOneSecondBinEnabled(oneSecondBinEnabled);
        }

        // One debugger is reused across tasks and reset for each new one.
        if (taskDebugger == null) {
            taskDebugger = new TaskDebugger();
        } else {
            taskDebugger.reset();
        }

        if (currentTask != null) {
            currentTask.setTaskDebugger(taskDebugger);
        }

        // Executors learn whether the run was started in VTA mode or through UDS.
        if (currentMtaTask != null) {
            if (DatumAndroidApplication.isVtaMode()) {
                currentMtaTask.setInitiator(Initiator.VTA);
            } else {
                currentMtaTask.setInitiator(Initiator.UDS);
            }
        }
    }

    /**
     * Case-insensitive match against the implemented task types, fetched once and then cached.
     */
    private boolean isTaskSupportedByApp(String taskType) {
        if (supportedTaskTypes == null) {
            supportedTaskTypes = TaskHelper.getAllImplementedTaskTypes();
        }

        boolean isSupported = false;

        for (String supportedTaskType : supportedTaskTypes) {
            if (supportedTaskType.equalsIgnoreCase(taskType)) {
                isSupported = true;
                break;
            }
        }
        return isSupported;
    }

    /**
     * For UI polling; start=false keeps these traces from being marked as the first of a task.
     */
    public Bundle getCurrentDisplayableMetrics() {
        return getCurrentDisplayableMetrics(false);
    }

    /**
     * Returns the metrics to display for the current task, or null if no task is running.
     */
    private Bundle getCurrentDisplayableMetrics(boolean start) {
        // While waiting between interleaved tasks, a placeholder for the next queued task is
        // returned. Otherwise the running task's metrics are returned with elapsed seconds and,
        // during synchronization, a 'Synchronizing ...' message. Null when nothing is running.
        Bundle ret = null;

        if (mRunnerState == RunnerState.BUSY_WAITING) {
            Bundle bundle = new Bundle();
            Bundle task_params = supportedTaskQueue.get(currentQueueIndex);
            bundle.putString("task_name", task_params.getString("name"));
            bundle.putString("task_type", task_params.getString("type"));
            bundle.putInt("task_progress", 0);
            bundle.putFloat("_elapsed_seconds_", 0.0f);
            bundle.putString("task_status_message", "Waiting...");
            ret = bundle;
        } else if (currentTask != null) {
            ret = currentTask.getDisplayableMetrics();
            ret.putFloat("_elapsed_seconds_", currentTask.getElapsedSeconds());
            if (mSynchronizing) {
                ret.putString("task_status_message", "Synchronizing ...");
            }
            tracingInstantaneousResults(DataModel.cyclesCompleted+1, ret, start);
            // The result object is needed only for tracing and is removed from the bundle before
            // it reaches the UI.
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

        return ret;
    }

    /**
     * Called when server selection ends: with at least one server the first cycle starts; with
     * none the run ends.
     */
    @Override
    public void onMediaServerSelectorFinished(int serverCount) {
        if (null != mListener) {
            mListener.onMediaServerRequestComplete(serverCount);
        }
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
        // Writes one trace line for the current metrics. It uses the result object's own format
        // when it has one, and otherwise builds a generic line from the displayable metrics.
        // Nothing is written without a tracing tag.
        if (mTracingTag == null)
            return;
        // Status 1 means the task exists but hasn't started, so its metrics aren't traced yet.
        if (mTaskStatus == 1)
            return;
        String msg;
        Serializable tr = displayableMetrics.getSerializable(Task.KEY_TASK_RESULT);
        long elapsed = 0;
        // Elapsed time in ms: local tasks report it directly, executors in seconds times 1000.
        if (currentTask != null) {
            elapsed = (long)currentTask.getElapsedMillis();
        }
        else if (currentMtaTask != null) {
            elapsed = (long)(currentMtaTask.getElapsedSeconds() * 1000);
        }

        if (tr instanceof BaseTaskResult) {
            msg = ((BaseTaskResult)tr).instantaneousResult(statsCycle, elapsed, start);
        }
        else if (tr instanceof TaskResult) {
            msg = ((TaskResult)tr).instantaneousResult(statsCycle, elapsed, start, displayableMetrics);
        }
        else {
            // The generic line reads its fields from currentTask.
            String taskName = displayableMetrics.getString("task_name");
            String taskId = currentTask.getTaskId();
            String taskType = currentTask.getType();

            msg = "#instantaneousResult" + statsCycle + "_" + taskId +
                  "|taskId=" + taskId + ";taskName=" + taskName + ";taskType="+taskType;
            // The duration comes from 'duration', or else from repeats times the packet interval.
            // Example: 'repeats' 10 and 'packetInterval' 500 give 'taskDuration=5000'.
            if (currentTask.getTaskParameters().containsKey("duration")){
                msg += ";taskDuration="+currentTask.getTaskParameters().getString("duration");
            }else if (currentTask.getTaskParameters().containsKey("repeats") && currentTask.getTaskParameters().containsKey("packetInterval")){
                msg += ";taskDuration="+ (Long.parseLong(currentTask.getTaskParameters().getString("repeats"))*Long.parseLong(currentTask.getTaskParameters().getString("packetInterval")));
            }

            if (currentTask.getTaskParameters().containsKey("timeout")){
                msg += ";taskTimeout="+currentTask.getTaskParameters().getString("timeout");
            }
            if (start) {
                msg += ";start=1";
            }
            // Byte counts use a direction-qualified name, for example 'bytesDL' for a download
            // type; without a total, separate 'bytesUL' and 'bytesDL' fields are used.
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
            String taskTarget = currentTask.getTaskTarget();
            if (taskTarget != null)
                msg += ";target=" + taskTarget;
            // Packet number
            if (displayableMetrics.containsKey("udp_packet_number"))
                msg += ";packet=" + displayableMetrics.getInt("udp_packet_number");


            // Some types add their own fields: ping round trip and packet counts, UDP download
            // jitter and latency when present, simultaneous UDP downlink jitter, and the
            // traceroute hop.
            if ("PING".equalsIgnoreCase(taskType)) {
                msg += ";rtt=" + (float)displayableMetrics.getDouble("ping_rtt");
                msg += ";packetsSent=" + displayableMetrics.getInt("packet_number");
                msg += ";packetsReceived=" + displayableMetrics.getInt("packet_received");
                msg += ";packetsLost=" + displayableMetrics.getInt("packet_lost");
                msg += ";packetsLostPtg=" + displayableMetrics.getDouble("packet_lost_ptg");
            } else if ("UDP_DOWNLOAD".equalsIgnoreCase(taskType)) {
                msg += ";jitter=" + StringUtils.formatDouble(displayableMetrics.getDouble(Task.SummaryDataElement.Jitter.name()));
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

        // Newlines become ', ', so each trace stays on one log line.
        UmxLogger.i(mTracingTag, msg.replaceAll("\n", ", "));
    }

	/**
	 * Writes one trace line for a finished task's result bundle. It uses the result object's own
	 * format when there is one, and otherwise builds '#testResult<cycle>_<taskId>|key=value;...'
	 * from the bookkeeping and summary keys.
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
            // These bookkeeping keys come from the task-complete handler, or from the task's own
            // result bundle.
            String taskId = statsBundle.getString(Task.BookKeepingDataElement.TaskId.name());
            String taskName = statsBundle.getString(Task.BookKeepingDataElement.TaskName.name());
            String taskType = statsBundle.getString(Task.BookKeepingDataElement.Type.name());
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
                int separatorPos = (null == rawUrl? -1 : rawUrl.indexOf("?"));
                String urlToLog = (separatorPos > 0 ? rawUrl.substring(0, separatorPos) : rawUrl);
                msg += ";url=" + urlToLog;
            }
            else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskType) || "BANDWIDTH_UPLINK_HTTP".equals(taskType) ||
                     "BANDWIDTH_DOWNLINK_HTTPS".equals(taskType) || "BANDWIDTH_UPLINK_HTTPS".equals(taskType)) {
                // The four HTTP bandwidth types report actual and score through toKbps. A missing
                // value makes parseDouble throw.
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
                msg += ";actualDL=" + statsBundle.getString("downlink" + Task.SummaryDataElement.MeanThroughput.name()); // log performance
                msg += ";scoreDL=" + statsBundle.getString("downlink" + Task.SummaryDataElement.BandwidthScore.name());
                msg += ";actualUL=" + statsBundle.getString("uplink" + Task.SummaryDataElement.MeanThroughput.name()); // log performance
                msg += ";scoreUL=" + statsBundle.getString("uplink" + Task.SummaryDataElement.BandwidthScore.name());
            }

            // Simultaneous UDP and UDP_SIM_DU results also get per-direction loss and jitter, read
            // from 'downlink'- and 'uplink'-prefixed keys.
            if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskType) || "UDP_SIM_DU".equals(taskType)) {
                msg += ";packetsLostDL=" + formatUdpPacketLossPtg(statsBundle, "downlink"); // log performance
                msg += ";jitterDL=" + statsBundle.getString("downlink" + Task.SummaryDataElement.Jitter.name());
                msg += ";packetsLostUL=" + formatUdpPacketLossPtg(statsBundle, "uplink"); // log performance
                msg += ";jitterUL=" + statsBundle.getString("uplink" + Task.SummaryDataElement.Jitter.name());
            }

            if (statsBundle.containsKey(Task.SummaryDataElement.TotalBytes.name())) {
                msg += ";" + qualifiedResultName(taskType, "bytes") + "=" + statsBundle.getString(Task.SummaryDataElement.TotalBytes.name()); // log performance
            }
            else {
                if (statsBundle.containsKey(Task.SummaryDataElement.DownstreamTransferredBytes.name()))
                    msg += ";bytesDL=" + statsBundle.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()); // log performance
                if (statsBundle.containsKey(Task.SummaryDataElement.UpstreamTransferredBytes.name()))
                    msg += ";bytesUL=" + statsBundle.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()); // log performance
            }

            if (statsBundle.containsKey(Task.SummaryDataElement.MeasuredCallDuration.name())) {
                msg += ";measuredCallDuration=" + statsBundle.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
            }
        }
        UmxLogger.i(mTracingTag, msg);
    }

    /**
     * Parses the text and multiplies by 1000, for example '1.5' gives 1500.0.
     */
    private double toKbps(String rate) {
        return Double.parseDouble(rate) * 1000;
    }

    /**
     * Automation and deferred runs always upload. A cancelled run then doesn't, and otherwise the
     * user's auto-upload setting decides, when result upload control is activated. All other runs
     * upload.
     */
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

    /**
     * Manual means no tracing tag and not a DatumLab user.
     */
    private boolean isManualMode() {
        return mTracingTag == null && !UserLevel.isDatumLabUser();
    }

    /**
     * Sends a heartbeat through UmxFCMConsumer in remote automation only. The message is
     * '[details]text'. Example: code 30 for task 5, named X, in cycle 2 goes out as status 11 with
     * '[30,2,5]Started test X'.
     */
    private void reportStatus(int heartbeatStatus, int extraParameter) {
        if (!mReportStatus) {
            return;
        }
        // After a cancel, only the final code 100 still goes out.
        if (cancelAll && heartbeatStatus != 100) {
            return;
        }
        String statusMessage, statusDetails = null;
        boolean isBusy = true;
        switch (heartbeatStatus) {
            // 53 keeps its code, reports not busy, and names the next queued task.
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
            // 100 goes out as status 1 with the number of queued tasks in the details.
            case 100:
                isBusy = false;
                statusMessage = "All tasks finished";
                statusDetails = "" + heartbeatStatus + "," + extraParameter;
                heartbeatStatus = 1;
                break;
            // For 50, 51 and any other code, no message or details are filled in here.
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

    /**
     * Lists which cycles of the current group execution still have saved result files, as ranges.
     * Returns an empty string without a group id; while a test runs, it returns the cached list
     * when there is one.
     */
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
                // Matching files carry the cycle number after their last '-'. Example: '<group
                // id>-12' gives 12. Text after the last '-' that isn't an integer makes valueOf
                // throw.
                int separatorIndex = fileName.lastIndexOf("-");
                if (separatorIndex > 0) {
                    cycleNumbers.add(Integer.valueOf(fileName.substring(separatorIndex + 1)));
                }
            }
        }
        // Sorted ascending, then the smallest numbers are removed, so at most the ten highest
        // remain. Example: cycles 1 to 12 keep 3 to 12.
        Collections.sort(cycleNumbers);
        // keep only the ten most recent cycles
        int excess = cycleNumbers.size() - 10;
        for (int i = 0; i < excess; i++) {
            cycleNumbers.remove(0);
        }
        // collapse consecutive cycle numbers into ranges, e.g. "1-4,7"
        int previous = -10;
        // Runs of consecutive numbers collapse into ranges, and a run of two is written as two
        // values. Example: 1,2,3,4,7 gives '1-4,7'; 5,6 gives '5,6'.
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

    /**
     * Builds '[code,cycle,taskId]text' for paused (50), pausing (51) or waiting (53) runs from the
     * recorded pause point. Example: '[51,3,12]Pausing'. Returns null for other codes, or when no
     * test is running or the queue is empty.
     */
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

    /**
     * Only code 11 gets details, as '[11,cycle]In progress' while a test runs. Example: '[11,2]In
     * progress'.
     */
    public String getBusyStatusDetails(int heartbeatStatus) {
        if (heartbeatStatus != 11) {
            return null;
        }
        return isRunningTest() ? "[" + heartbeatStatus + "," + (DataModel.cyclesCompleted + 1) + "]In progress" : null;
    }

    /**
     * Waits up to the given number of seconds, checking once a second, until the realtime
     * tracker's current row shows a RAT containing 'wifi', 'lte' or 'nr'. Returns at once when the
     * tracker isn't ready or the period is 0 or less.
     */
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

    /**
     * Matches start from position 1, and uplink wins over downlink. Examples: 'HTTP_UPLOAD' gives
     * 'bytesUL', 'BANDWIDTH_DOWNLINK_HTTP' gives 'bytesDL', 'PING' gives 'bytes'.
     */
    private String qualifiedResultName(String taskName, String prefixName) {
        boolean hasDownlink = taskName.indexOf("DOWNLOAD") > 0
                || taskName.indexOf("DOWNLINK") > 0
                || taskName.indexOf("MULTIRAB") > 0;
        boolean hasUplink = taskName.indexOf("UPLOAD") > 0
                || taskName.indexOf("UPLINK") > 0;
        String directionSuffix = hasUplink ? "UL" : (hasDownlink ? "DL" : "");
        return prefixName + directionSuffix;
    }

    /**
     * Lost packets as a percentage of expected ones. Example: 5 lost of 200 expected gives 2.5; no
     * expected packets gives 0. The direction label prefixes both keys, so 'downlink' reads
     * 'downlinkPacketsLost'.
     */
    private String formatUdpPacketLossPtg(Bundle result, String directionLabel) {
        if (directionLabel == null) {
            directionLabel = "";
        }
        long packetsLost = MathUtil.parseLongValue(result.getString(directionLabel + Task.SummaryDataElement.PacketsLost.name()), 0);
        long packetsExpected = MathUtil.parseLongValue(result.getString(directionLabel + Task.SummaryDataElement.PacketsExpected.name()), 0);
        double ptgValue = packetsExpected > 0 ? (packetsLost * 100.0) / packetsExpected : 0;
        return StringUtils.formatDouble(ptgValue);
    }

    /**
     * Same rule for out-of-order packets: 3 of 300 expected gives 1.0.
     */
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

    /**
     * Writes the cycle's CSV only when this cycle has results, or when carried-over pause results
     * contain task rows. Returns the saved file, or null when there was nothing to write.
     */
    private File createCycleResultFile(int cycleNum) {
        File testResultFile;
        if (!this.testCycleResults.isEmpty() || anyTaskResults(this.mPauseRequestResults)) {
            // The skipped-task list goes into the tags for this file only and is removed after
            // writing.
            if ((this.mResultFileTags != null) && (this.mSkippedTasks != null) && !this.mSkippedTasks.isEmpty()) {
                this.mResultFileTags.put("__skipped_tasks", this.mSkippedTasks);
            }
            String testResultText = DataUploaderServer.constructResultsCSV(cycleNum, this.testCycleResults, this.mResultFileTags, mPauseRequestResults, true);
            DataUploaderServer uploader = new DataUploaderServer();
            String executionGroupId = this.mDeviceAutomationMode ? UmxFCMConsumer.getInstance().getGroupExecutionId() : null;
            // A local copy is kept for local test sets, or when both the user and activation
            // settings enable local result storage.
            boolean saveLocalResult = DataModel.isLocalTestSet() ||
                    (UserSettings.getInstance().isLocalResultStorageEnabled() && ActivationSettings.getInstance().isLocalResultStorageEnabled());
            testResultFile = uploader.saveResult(executionGroupId, DataModel.selectedTestSetName, cycleNum, testResultText, DataModel.resultsUrl, DataModel.mobileId, saveLocalResult);
            // Each of these is cleared once written, so the next cycle file doesn't repeat them.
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

    /**
     * Uploads a finished cycle's file on a worker thread, then continues the chain through
     * onUploadSelectedComplete.
     */
    private void uploadCycleResults(final File csvFile) {
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // No file, auto upload off, or deferred uploads: the chain continues with 0
                // uploaded.
                if (csvFile == null || !isAutoUploadResultEnabled() || mDeferUploads) {
                    onUploadSelectedComplete(0);
                    return;
                }
                DataUploaderServer uploader = new DataUploaderServer();
                uploader.setDataUploaderEventListener(FragmentCompatibleTaskRunnerService.this);
                // Synchronized runs upload only in the gap before the next scheduled cycle.
                // Example: 20000 ms left gives up to 18 s of waiting for the radio, and then the
                // remaining gap becomes the upload time budget. A gap under 500 ms skips the
                // upload.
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
                    // Unsynchronized automation uploads every saved file without a time limit,
                    // newest first.
                    int pending = uploadPendingResults(0);
                    onUploadSelectedComplete(pending);
                } else {
                    // This path doesn't call onUploadSelectedComplete itself; the chain continues
                    // only if the uploader calls back through the listener set above.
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

    /**
     * Decides what follows a cycle's upload: the next cycle, with an optional pause in manual
     * runs, or the end of the run. DatumLab runs report the cycle count first and follow the
     * controller's stop. Called from worker threads, since it may block.
     */
    @Override
    public void onUploadSelectedComplete(int totalUploaded) {
        boolean moreCycles = true;
        int delaySeconds = 0;
        // More cycles remain in an unbounded run (totalCycles 0) or while fewer than the total are
        // done, unless cancelled. Example: total 3, 3 completed, so no more.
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

        // The cycle count is posted, and the thread spins in 10 ms sleeps until
        // onPostedTestExecutionCycleCount or any controller response handler clears the flag; a
        // failed post clears it at once.
        if (UserLevel.isDatumLabUser()) {
            DatumLabModel.intentToBroadcast = "";
            receivedDatumLabStop = false;
            try {
                pendingUpdateCycle = true;
                DatumLabController.getInstance().postCycleCount(DatumLabModel.datumLabUrl, DatumLabModel.testExecutionId, DataModel.cyclesCompleted);
            } catch (Exception ex) { ex.printStackTrace(); pendingUpdateCycle = false; }
            while (pendingUpdateCycle) { try { Thread.yield(); Thread.sleep(10); } catch (Exception ex) {} }

            // Completion is posted only when the run finished normally and no stop was received,
            // with the same wait.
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

        // Recomputed because the waits above may have allowed a cancel.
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
                // Resets the position and clears the cycle's results before starting the next
                // cycle.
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
            // Manual runs with a cycle interval and the SMS trigger enabled pause between cycles:
            // tracking stops, and the loop sleeps up to the interval in minutes times 60 seconds.
            // It ends early on cancel, or when the runner leaves BUSY_PAUSED. Example: 2 minutes
            // gives up to 120 one-second sleeps.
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
            // A cancel during the pause ends the run instead of starting the next cycle.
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

    /**
     * Every controller response ends the busy waits in onUploadSelectedComplete, then performs an
     * action that was deferred until the controller answered: 'action_completed_testing' ends the
     * run directly, any other value is broadcast, and an empty value does nothing.
     */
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

    /**
     * Reads a 'PollingPeriod' element as the new polling period in seconds, ignoring a value that
     * isn't an integer. A 'Stop' element sets receivedDatumLabStop, which onUploadSelectedComplete
     * turns into the end of the run.
     */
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

    /**
     * Ends the cycle-count wait in onUploadSelectedComplete.
     */
    @Override
    public void onPostedTestExecutionCycleCount() {
        pendingUpdateCycle = false;
    }

    //*****************************************
    // PRIVATE method
    //*****************************************
    private void startTestingNow() {
        // Runs on the start thread. A manual multi-cycle run with a cycle interval and the SMS
        // trigger enabled first pauses for up to 10 seconds. The first cycle then starts directly,
        // or after media server selection when some task needs a server.
        int pauseCounts = 0;

        // "cycle interval" > 0 means pause is desired
        if (DataModel.totalCycles != 1 &&
                isManualMode() && !mDeviceAutomationMode) {
            // The 10-second loop ends early on cancel or when the runner leaves BUSY_PAUSED.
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
                for (int i = 0; i < pauseCounts; i++) {
                    SystemClock.sleep(1000);
                    if (cancelAll || mRunnerState != RunnerState.BUSY_PAUSED) {
                        break;
                    }
                }

                if (mListener != null) {
                    mListener.onTestingResumed();
                }
                navigateTo(RunnerState.BUSY);
            }
            if (cancelAll) {
                onAllTasksFinished();
                return;
            }
        }

        // check if we need server for the test execution
        boolean needMediaServer = false;
        // A server is needed only when the test set carries a media server list and at least one
        // task path field contains the placeholder address.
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

        // The listener's onTestingStart flag tells whether media server selection will run first.
        boolean allTasksAreChunkedTasks = needMediaServer;

        if (mListener != null) {
            mListener.onTestingStart(allTasksAreChunkedTasks);
        }

        if (allTasksAreChunkedTasks) {
            MediaServerSelector mediaSelector = new MediaServerSelector();
            mediaSelector.setMediaServerSelectorEventListener(this);
            mediaSelector.doStuff();
        } else {
            broadcast(new Intent("action_start_test_cycle"));
        }
    }

    /**
     * Ends a run in every case: it stops tracking and logging, tells the result tracker, destroys
     * any task, and deletes the reboot snapshot. Then it uploads the saved results on a worker
     * thread before cleanup, or cleans up right away.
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

        // A new debugger is created for the next run's first task.
        taskDebugger = null;

        // if there is break point, remove it
        UmxBreakPoint.getInstance().delete();

        // The upload has no time limit. Cleanup follows via broadcast, so it runs on the receiver
        // thread.
        if (isAutoUploadResultEnabled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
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

    /**
     * Final step: it shows a message when no task could run, returns to IDLE, reports completion,
     * drops the queue and lists, removes the foreground notification, broadcasts
     * 'action_completed_testing' and notifies the listener.
     */
    private void postTestCleanup() {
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
        // Reports heartbeat 100 with the queued task count; reportStatus lets 100 through even
        // after a cancel.
        reportStatus(100, (supportedTaskQueue != null ? supportedTaskQueue.size() : 0));

        supportedTaskQueue = null;
        notSupportedByLicenseList = null;
        notSupportedByDeviceList = null;
        notSupportedByAppList = null;

        // Removing the foreground state lets the service stop being foreground once the run is
        // over.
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
     * Uploads saved result files newest first and returns how many succeeded. With a positive
     * limit, each file gets the time still left, and uploading stops once less than 500 ms remain.
     * A positive limit under 500 uploads nothing; 0 means no limit.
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
                    // Returns the sign of the long difference, newer files (larger lastModified)
                    // first. Equal times keep their order, since Arrays.sort on objects is stable.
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
                    // Example with a 5000 ms limit: the first file gets 5000. If it takes 3000 ms,
                    // the second gets 2000, and once less than 500 ms remain the loop stops.
                    for (File fileItem : resultFiles) {
                        int timeBudget = 0;
                        long timeDiff = SystemClock.elapsedRealtime() - startTime;
                        if (timeLimitation <= 0) {
                            timeBudget = 0;
                        } else {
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
            // The upload thread is joined at once, so the caller blocks until every file has been
            // tried.
            uploadThread.start();
            try {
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
        // The scheduled start of a task in the current cycle: the cycle start plus the pre-task
        // and task sync durations of every task queued before it, plus its own pre-task duration
        // when asked. Example: tasks A (2000/10000) and B (3000/5000); B with the flag gives cycle
        // start + 15000.
        long result = 0;
        long time = 0;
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
     * Synchronized runs only: sleeps until the task's scheduled start on the synchronized clock.
     * Meanwhile the displayed metrics show 'Synchronizing ...' and the wait is recorded as
     * task_sync.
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
            taskId = "" + currentMtaTask.getTaskResult().getTaskId();
            taskType = currentMtaTask.getTaskResult().getTaskType();
        }

        // remaining is negative when the task is late; performWait then returns at once and the
        // task starts immediately.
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
     * Sleeps in steps of at most one second and stops early on cancel. Example: 2500 ms sleeps
     * 1000, 1000 and 500; zero or negative doesn't sleep.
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
     * One cycle's scheduled length: the summed task durations plus CYCLE_SYNC_PADDING for the
     * upload between cycles.
     */
    private long getExpectedCycleDuration() {
        return (mTotalTaskDuration + BaseTaskConfig.CYCLE_SYNC_PADDING);
    }

    /**
     * theCycle is 0-based. Example: a first start T, a task total of 18000 ms and a padding of
     * 2000 ms put cycle index 2 at T + 40000.
     */
    private long getExpectedCycleStartTime(int theCycle) {
        return mFirstCycleStartTime + theCycle * getExpectedCycleDuration();
    }

    /**
     * Time in ms from now until the cycle after theCycle starts; negative when that start has
     * passed.
     */
    private long getExpectedCyclePaddingTime(int theCycle) {
        long nextCycleStartingTime = getExpectedCycleStartTime(theCycle + 1);
        long currentSyncTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        return nextCycleStartingTime - currentSyncTime;
    }

    // For foreground service, notification is required
    private void postStartForegroundServiceNotification() {
        // Only Android 8.0 (O) and later post the notification and enter the foreground here.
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
     * Builds the notification from the service title and the given message. On O and later it
     * creates the low-importance channel, which is harmless when the channel already exists, and
     * attaches it to the builder.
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
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(id_string);
        }

        builder.setContentTitle(titleText).setContentText(messageText);

        // following 2 lines are needed to get displayed in mobile APP and Emulator
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setColor(Color.rgb(0x34,0x5d,0x9d));

        Notification notification = builder.build();
        // The foreground id starts the service in the foreground. Any other id is posted as an
        // ongoing notification that the user's clear action doesn't remove.
        if (id == 2000) {
            super.startForeground(2000, notification);
        } else {
            notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            notificationManager.notify(id, notification);
        }
    }

    /**
     * After a reboot resume, interleaved runs are ready when paused or waiting; others are ready
     * when paused or running.
     */
    public boolean isReadyAfterReboot() {
        if (isInterleavingTest()) {
            return mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY_WAITING;
        }
        return (mRunnerState == RunnerState.BUSY_PAUSED || mRunnerState == RunnerState.BUSY);
    }

    /**
     * The remaining listener callbacks need no action in this service.
     */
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
     * Binding isn't supported; the UI reaches the service through getInstance and local
     * broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onUpdateControllerState(int state) {

    }

    /**
     * Keeps the text 'null' out of trace fields.
     */
    private String emptyIfNull(String message) {
        return message == null ? "" : message;
    }
}
