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

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase
    implements MediaServerSelector.MediaServerSelectorEventListener,
		DataUploaderServer.DataUploaderEventListener, DatumLabController.DatumLabControllerListener
{	
	// Event Listeners And Displayers
	public interface TaskStatusDisplayer {
		public void setHandler(Handler handler);
		public Handler getHandler();

		public WebView getWebView(int taskType);
		public void setWebView(WebView webView);
		public HttpWebBrowserViewWrapper getWebViewWrapper(int taskType);

		public SurfaceViewRenderer getWebRTCSurfaceViewRenderer(int webRTCMode, int iceState, int remoteReady);
		YoutubePlayerView getYoutubePlayerView();
	}	
	
	public interface TaskRunnerEventListener {
		public void onDataUploadStart(boolean started);
		public void onDataUploadComplete();

		public void onSwapHostIpAddressStart(boolean started);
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
	 * The "!0_" to "!3_" prefixes set these four actions apart from the plain lowercase actions
	 * below; keep each value unique, since they are compared as intent action strings.
	 */
	public final static String ACTION_PREPARE2START_TEST = "!0_action_prepare2start_test";
	public final static String ACTION_START_NEXT_TASK = "!1_action_start_next_task";
    public final static String ACTION_START_NEXT_TASK_SYNC = "!2_action_start_next_task_sync";
    public final static String ACTION_NOTIFY_TASK_COMPLETE = "!3_action_notify_task_complete";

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
	 * Built from the class name, so renaming or moving this class changes the category string any
	 * sender or filter must match.
	 */
	public final static String CATEGORY = FragmentCompatibleTaskRunnerService.class.getName() + ".CATEGORY";

	/**
	 * Static and mutable, so it is shared by every instance and survives across runs until
	 * something resets it to false.
	 */
	public static boolean cancelAll = false;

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
	 * Notification id for the foreground service notification; reusing it elsewhere in the app
	 * would replace that notification.
	 */
	private final static int NID_FOREGROUND_SERVICE = 2000;

	/**
	 * Placeholder address, not a reachable host.
	 */
	private final static String DUMMY_IP = "0.0.0.0";
	
	public final static String KEY_EXTRA_TRACING = "datum_tracing";

	private final static String LOGTAG = "FCTaskRunnerService";
	private final static String LOGTAG_REMOTE_AUTOMATION = "RAUTO:";

	private boolean skipTaskASAP = false;

	/**
	 * These pause states are final instance fields with no initializer here, so each must be
	 * assigned exactly once in every constructor before use; mPauseRequestState holds one of them.
	 */
	private final int PAUSE_REQUEST_NA;
	private final int PAUSE_REQUEST_ON_REBOOT;
	private final int PAUSE_REQUEST_RECEIVED;
	private final int PAUSE_REQUEST_INTERLEAVING_TASK;
	private final int PAUSE_REQUEST_INTERLEAVING_TESTSET;

	/**
	 * Atomic so a cycle-count change can be requested from a thread other than the one running
	 * tasks.
	 */
	private AtomicInteger mChangeCyclesRequested;
	/**
	 * Single static reference to the service; it outlives the instance unless cleared, so it holds
	 * the service and what it references in memory.
	 */
	private static FragmentCompatibleTaskRunnerService mInstance;

	@Inject
	TestManager testManager;

	@Inject
	TestExecutorProvider testExecutorProvider;

	Bundle currentTaskParameters;
	Task currentTask;

	/**
	 * Final and unassigned here, like the other constant groups below; each constructor must set
	 * them.
	 */
	private final int UR_SUCCESS;
	private final int UR_FAILED;
	private final int MIN_MS_TO_UPLOAD_RESULT;

	/**
	 * Possible values of mTaskStatus.
	 */
	private final int TASK_STATUS_NA;
	private final int TASK_STATUS_CREATED;
	private final int TASK_STATUS_RUNNING;
	private final int TASK_STATUS_FINISHED;

    /**
     * Possible values of mInterleavingType.
     */
    private final String IL_TYPE_NONE;
    private final String IL_TYPE_TASK;
    private final String IL_TYPE_TESTSET;

	/**
	 * Position in supportedTaskQueue of the task being run; must stay within the queue size when
	 * used as an index.
	 */
	int currentQueueIndex;

	/**
	 * Task types left out of supportedTaskQueue, split by the reason they cannot run.
	 */
	Vector<String> notSupportedByDeviceList;
	Vector<String> notSupportedByLicenseList;
	Vector<String> notSupportedByAppList;

	/**
	 * Vector keeps these lists synchronized per call; a sequence of calls such as check-then-get
	 * still needs outside locking.
	 */
	Vector<Bundle> supportedTaskQueue;
	IntentFilter filter;
	BroadcastReceiver myReceiver;

	private ArrayList<String> supportedTaskTypes;
	private int mTaskStatus;
	private TaskStatusDisplayer mStatusDisplayer;
	private TaskRunnerEventListener mListener;
	Vector<Bundle> testCycleResults;

	private boolean mReportStatus;
	private int mPauseRequestState;
	private int mResumeCycle;
	private long mResumeAbsTime;
	private int mLastActionState;
	private String mLastKnownPendingResultList;

	boolean pendingUpdateCycle;
	boolean pendingExecutionComplete;
	private int mResumeTaskId;
	private String mResumeAtPoint;
	private String mPauseRequestResults;
	private boolean mDeferUploads;
	private boolean mPauseCurrentTask;
	/**
	 * Tracks whether myReceiver is registered so it is registered and unregistered only once;
	 * Android throws when unregistering a receiver that is not registered.
	 */
	private boolean receiverRegistered;

	private int mPauseAtCycle;

	private int mPauseAtTaskId;

	private boolean mSyncAutomationMode;

	private String mTracingTag;
	private String mSkippedTasks;
	private long mFirstCycleStartTime;
	private boolean mDeviceAutomationMode;
	private long mTotalTaskDuration;
	private boolean mSynchronizing;
	private TaskResultTracker mTaskResultTracker;
	/**
	 * Keyed by task type string.
	 */
	private HashMap<String, CommonTaskConfig> taskConfigurations;
	private String mTestingMode;
	private String mPreRunnerState;
	private String mInterleavingType;
    private int totalResultsUploaded;
    private boolean oneSecondBinEnabled;

    private MtaTestExecutor currentMtaTask;
    private TaskDebugger taskDebugger;
    private HashMap<String, String> mResultFileTags;
    boolean receivedDatumLabStop;

    /**
     * Held Activity reference; keeping it past the Activity's lifetime keeps that Activity in
     * memory.
     */
    private Activity activity;
}
