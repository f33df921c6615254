/*
 * Runs a voice call while a data download is in progress, and splits the download's bytes, bearer
 * changes and signal readings into before-call, in-call and after-call phases. startTesting starts
 * three threads. A work-order thread syncs time and posts the work order. The timingRunnable
 * thread walks the phases and drives progress. A download thread, either HTTP or a UDP subtask,
 * starts once a work order ID exists. The shared fields testState and mCallState, moved by
 * nav2State and the call callbacks, decide which phase each byte and bearer change counts toward.
 * The timing thread ends by calling wrapUpTesting, which finalizes the metrics and broadcasts the
 * bundle from generateResultsBundle.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.dialer.DialerHelper;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.http.Header;
import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpGet;
import com.elvevia.datumandroid.http.HttpResponse;
import com.elvevia.datumandroid.tasks.callproxy.ResponseWorkOrder;
import com.elvevia.datumandroid.tasks.config.MediaServer;
import com.elvevia.datumandroid.tasks.config.MtMrabTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.AbstractWorkOrder;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.WorkOrder;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.WorkOrderClient;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.call_test.umx.BearerTracker;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.call_test.umx.MRABMetrics;
import com.jalririx.umx.metrics.UmxTelephonyManager;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.stats.TaskStatistics;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.jalririx.umx.utils.NetworkUtils;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Calendar;

/**
 * Bearer changes, signal strength readings and call state events arrive through the three
 * implemented interfaces and are handled by onBearerChange, onSignalStrengthChanged and
 * onCallStateChanged. cancelWorkOrder and hangUpCall are protected no-op hooks here, and
 * subclasses can override them.
 */
public class DialerMobileCallMultiRABTask extends MediaServerBasedTask implements BearerTracker.BearerChangeListener,
        UmxTelephonyManager.PhoneEventHandler, CallManager.Listener {

    /**
     * Phase lengths in seconds. Each is multiplied by 1000 wherever it is compared with a
     * millisecond clock. A missing parameter leaves the value at 0.
     */
    int callDuration;
    int accessTimeout;
    int waitTimeAfterTask;
    int delayBeforeCall;
    int delayAfterCall;
    int delayAfterData;
    /**
     * Copied into each WorkOrder as callServerDatumReferenceName.
     */
    String callServerDatumRefName;
    /**
     * Elapsed-millis mark at which the in-call phase ends when mSynchronizationMode is on. It is
     * computed from the task configuration's delay and duration, not from the fields above.
     */
    float expectedCallEndTime;

    /**
     * Percent progress of the five timing phases, from 0 to 100, exposed as mrab_progress_1 to
     * mrab_progress_5 by getDisplayableMetrics.
     */
    int mrabStepOneProgress = 0;
    int mrabStepTwoProgress = 0;
    int mrabStepThreeProgress = 0;
    int mrabStepFourProgress = 0;
    int mrabStepFiveProgress = 0;

    /**
     * Percent of expectedTotalTaskTimeMillis elapsed so far, recomputed by every timing loop.
     */
    int overallProgress = 0;
    String overallProgressLabel = "";

    WorkOrderClient workOrderClient;

    String workOrderCallType;
    String callTypeFriendlyName;
    String logMessageName;
    String taskType;
    /**
     * Empty until a post succeeds. The download and timing threads poll its length, so it must be
     * non-null before they start, which is why startTesting resets it to "".
     */
    String workOrderID;
    String sessionID;
    InputStream responseStream;
    Thread downloadThread;
    Thread timingThread;
    /**
     * Set only when the UDP path is chosen. Every use checks it for null or for being a
     * UdpDownloadTask.
     */
    private Task svdDataTask;
    /**
     * Set by the timing thread to end the HTTP read loop. It also makes dataFailed ignore errors
     * raised after that point.
     */
    boolean doStopDownload;

    double subtaskStartTime;
    double subtaskEndTime;
    double subtaskElapsedTime = 0.0f;
    /**
     * Current measurement phase, read by the download loop and onBearerChange: 0 pre-call, 1
     * in-call, 2 after-call, 3 after-data, 4 post-idle. It is -1 before the timing thread starts
     * and after it finishes.
     */
    int testState = -1;

    private boolean dataAborted;
    private String dataAbortMessage;
    /**
     * Timestamps from getCurrentSysTimeNtp in milliseconds. Zero means "not yet recorded", and
     * getTimeSpan and formatTimestamp treat any value of 0 or less as missing.
     */
    private long deviceDataStartTime;
    private long deviceDataEndTime;
    private long deviceCallStartTime;
    private long deviceCallActiveTime;
    private long deviceCallEndTime;
    private long deviceCallRingingTime;
    /**
     * The first two are on the NTP-corrected clock. expectedTotalTaskTimeMillis is on the
     * getElapsedMillis scale and serves as the denominator for overallProgress.
     */
    private long expectedDataEndTimeMillis;
    private long expectedDelayAfterDataEndTimeMillis;
    private long expectedTotalTaskTimeMillis;

    /**
     * On the HTTP path these totals grow with each read, according to testState. On the UDP path
     * nav2State and wrapUpTesting derive them as differences of the subtask's running total.
     */
    private long bytesPreCall;
    private long bytesInCall;
    private long bytesAfterCall;

    /**
     * Filled only on the UDP path, as per-phase differences of the subtask's loss counter.
     */
    private long preCallPacketsLost;
    private long inCallPacketsLost;
    private long postCallPacketsLost;

    private double preCallJitter;
    private double inCallJitter;
    private double postCallJitter;

    /**
     * False in this constructor. When true, startTesting mutes the microphone and registers an
     * expected call, the work-order time comes from the NTP offset rather than a server sync, and
     * onCallStateChanged answers the incoming call.
     */
    protected boolean mMtTask;
    /**
     * Holds one of the CS_ constants. It only moves forward: handleOnCallStart moves it from
     * POSTED to IN_CALL, and handleOnCallEnd moves it from IN_CALL to CALL_ENDED. userCancelTask
     * reads it to decide between cancelling the work order and hanging up.
     */
    private int mCallState;
    protected String mCallerNumber;
    private long mCallId;
    protected String mDeviceNumber;
    /**
     * True for non-terminating tasks. The timing thread then polls the telephony call state as a
     * fallback for missed start and end notifications.
     */
    private boolean queryCallState;
    /**
     * Set to true after any CallManager callback. For non-terminating tasks, generateResultsBundle
     * reports the default dialer only when this is true.
     */
    protected boolean mDefaultDialerEffective;

    /**
     * These values double as nav2State arguments. handleOnCallStart passes 1, which equals
     * CS_WORKORDER_POSTED, and that snapshots pre-call UDP counters. handleOnCallEnd passes 2
     * (CS_IN_CALL), which snapshots in-call counters. The timing thread passes CS_CALL_ENDED (3),
     * which snapshots after-call counters.
     */
    private final int CS_WORKORDER_TOBE_POSTED = 0;
    private final int CS_WORKORDER_POSTED = 1;
    private final int CS_IN_CALL = 2;
    private final int CS_CALL_ENDED = 3;

    /**
     * Snapshot taken by populateServiceCallStates just before an access-timeout failure and read
     * by formatAdditionalMessage.
     */
    private int _sysCallState;
    private boolean _appearOnTop;
    private boolean _foreground;
    private boolean _inService;

    /**
     * The first pair tracks SIM index 0. The second pair is created only on dual-SIM devices and
     * stays null otherwise, so every use checks it.
     */
    private MRABMetrics mrabMetrics1;
    private BearerTracker bearerTracker1;
    private MRABMetrics mrabMetrics2;
    private BearerTracker bearerTracker2;
    /**
     * Seconds the download threads wait after the work order ID appears, measured from when the
     * thread started.
     */
    private int padBeforeCall;
    /**
     * NTP time of the first LTE bearer seen after the call ended. Zero means none has been seen,
     * and updateLTEReselect keeps only the first value.
     */
    private long deviceTimeAtLTEReselect = 0l;
    private boolean isTrackingRssiChange = false;
    /**
     * Set by the timing thread once bearer tracking has started. The work-order thread spins until
     * it is set, so the initial bearer is recorded before the work order is posted.
     */
    private boolean ready2PostWorkOrder = false;
    protected boolean isUmxDataDefaultDialer;

    /**
     * Reads the numeric parameters as strings with Integer.parseInt, so a present but non-numeric
     * or null value throws NumberFormatException. Absent keys leave the fields at 0.
     * delayBeforeCall parsed here is later replaced in startTesting by the task configuration's
     * value.
     */
    public DialerMobileCallMultiRABTask(Bundle parameters) {
        super(parameters);

        mMtTask = false;

        if (parameters.containsKey("callDuration")) {
            callDuration = Integer.parseInt(parameters.getString("callDuration"));
        }
        if (parameters.containsKey("accessTimeout")) {
            accessTimeout = Integer.parseInt(parameters.getString("accessTimeout"));
        }
        if (parameters.containsKey("waitTimeAfterTask")) {
            waitTimeAfterTask = Integer.parseInt(parameters.getString("waitTimeAfterTask"));
        }
        // callServerDatumRefName takes precedence over callServerName. If neither key is present,
        // a fixed default reference name is used.
        if (parameters.containsKey("callServerDatumRefName")) {
            callServerDatumRefName = parameters.getString("callServerDatumRefName");
        } else if (parameters.containsKey("callServerName")) {
            callServerDatumRefName = parameters.getString("callServerName");
        }

        if (callServerDatumRefName == null) {
            callServerDatumRefName = "US2";
        }

        if (parameters.containsKey("delayBeforeCall")) {
            delayBeforeCall = Integer.parseInt(parameters.getString("delayBeforeCall"));
        }
        if (parameters.containsKey("delayAfterCall")) {
            delayAfterCall = Integer.parseInt(parameters.getString("delayAfterCall"));
        }
        if (parameters.containsKey("delayAfterData")) {
            delayAfterData = Integer.parseInt(parameters.getString("delayAfterData"));
        }
    }

    /**
     * The cast throws ClassCastException if the configuration set by the parent is not an
     * MtMrabTaskConfig.
     */
    protected MtMrabTaskConfig getTaskConfiguration() {
        return (MtMrabTaskConfig) taskConfiguration;
    }

    /**
     * startTime and expirationTimeUTC are set to the same Calendar instance, so both carry the
     * synced time plus delayBeforeCall. A session ID is attached only when an earlier
     * non-terminating task stored a non-empty one in WorkOrderClient.reusableDatumDialerSessionID.
     */
    protected AbstractWorkOrder getWorkOrder(Calendar callSyncedCalendar) {
        WorkOrder workOrder = new WorkOrder();
        workOrder.type = workOrderCallType;
        workOrder.accessTimeout = accessTimeout;
        workOrder.callServerDatumReferenceName = callServerDatumRefName;
        workOrder.deviceCode = DataModel.deviceMetricoCommunityCode;
        workOrder.duration = callDuration;
        workOrder.expirationTimeUTC = callSyncedCalendar;
        workOrder.startTime = callSyncedCalendar;

        if (WorkOrderClient.reusableDatumDialerSessionID != null && WorkOrderClient.reusableDatumDialerSessionID.length() > 0) {
            workOrder.sessionID = WorkOrderClient.reusableDatumDialerSessionID;
        }

        return workOrder;
    }

    /**
     * Creates the SIM 0 tracker and metrics unconditionally. On dual SIM it also creates the
     * second pair and registers this task as the second telephony manager's handler, so
     * onSignalStrengthChanged can receive index 1.
     */
    public void prepare2StartTest() {
        super.prepare2StartTest();

        mrabMetrics1 = new MRABMetrics(0);
        bearerTracker1 = new BearerTracker(UmxTestMetrics.voiceTelephonyManager());
        if (UmxTestMetrics.isDualSim()) {
            bearerTracker2 = new BearerTracker(UmxTestMetrics.secondTelephonyManager());
            mrabMetrics2 = new MRABMetrics(1);
            UmxTestMetrics.secondTelephonyManager().startListening(this, false);
        }
    }

    /**
     * Resets per-run state, reads the configuration and builds three threads. The work-order
     * thread waits for the timing thread's ready flag. The download thread and the timing thread
     * both wait for workOrderID. The order of calls at the end matters: SimultaneousTaskHelper is
     * reset before any thread starts.
     */
    public void startTesting() {
        queryCallState = !mMtTask;
        // Acting as the default dialer is possible only on API level 23 or higher and when SysUtil
        // reports it.
        isUmxDataDefaultDialer = (Build.VERSION.SDK_INT >= 23) && SysUtil.isUmetrixDataDefaultDialer();

        // As default dialer, call events come from CallManager through onCallStateChanged, and the
        // voice telephony manager's call-state notifications are disabled.
        if (isUmxDataDefaultDialer) {
            CallManager.getInstance().setListener(this);
            if (mMtTask) {
                CallManager.getInstance().setMuteMicrophone(true);
                CallManager.getInstance().setExpectedCall(2, getTaskConfiguration().getCallServerNumber());
            }
            UmxTestMetrics.voiceTelephonyManager().disableCallStateNotification();
        }

        // Must be non-null before the threads start, because both the download and timing threads
        // call workOrderID.length().
        workOrderID = "";
        sessionID = "";

        canceledByUser = false;
        dataAbortMessage = "";

        mrabStepOneProgress = 0;
        mrabStepTwoProgress = 0;
        mrabStepThreeProgress = 0;
        mrabStepFourProgress = 0;
        mrabStepFiveProgress = 0;

        mCallState = CS_WORKORDER_TOBE_POSTED;
        mCallerNumber = "";
        mDeviceNumber = UmxTestMetrics.voiceTelephonyManager()
                .getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber());
        // These configuration values override anything parsed in the constructor.
        padBeforeCall = getTaskConfiguration().getPadBeforeCall();
        delayBeforeCall = getTaskConfiguration().getDelayBeforeCall();
        startTrackingRssiChanges();

        UiValues.statusMessage = "Initializing";

        Thread workOrderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                startTrackingElapsedTime();
                // The NTP refresh runs only when in-task time sync is enabled. A failure is logged
                // and the task continues with the existing offset.
                if (!aborted && mInTaskTimeSyncEnabled) {
                    try {
                        NtpUtils.getInstance().refreshSync();
                    } catch (Exception e) {
                        Log.e(LOGTAG, Log.getStackTraceString(e));
                    }
                }

                // Polls every 20 ms until the timing thread has recorded the starting bearers, or
                // until the task aborts.
                while (!ready2PostWorkOrder && !aborted) {
                    SystemClock.sleep(20);
                }

                // Created even when already aborted, because the else branch below calls
                // doSystemSync on it.
                workOrderClient = new WorkOrderClient(mMtTask);

                Calendar callSyncedCalendar = null;

                if (!aborted) {
                    overallProgressLabel = "Posting Work Order";

                    // Terminating tasks use the local clock plus the NTP offset. Other tasks must
                    // sync with the work order server, and a failed sync or a non-empty client
                    // error aborts with its own reason code.
                    if (mMtTask) {
                        callSyncedCalendar = Calendar.getInstance();
                        callSyncedCalendar.add(Calendar.MILLISECOND, (int) NtpUtils.getInstance().getTimeOffset());
                    } else {
                        setAbortedLocation("016");
                        if (workOrderClient.synchServerTime()) {
                            callSyncedCalendar = workOrderClient.getSynchedCalendar();
                        }

                        if (callSyncedCalendar == null) {
                            aborted = true;
                            setAbortedReason("51");
                            setTaskResultMessage("Unable to synch with work order server");
                        } else if (workOrderClient.error.length() > 0) {
                            aborted = true;
                            setAbortedReason("52");
                            setTaskResultMessage(workOrderClient.error);
                            callSyncedCalendar = null;
                        }
                    }

                    // Example: delayBeforeCall 10, callDuration 60, delayAfterCall 20,
                    // delayAfterData 15, waitTimeAfterTask 5. expectedDataEndTimeMillis is then
                    // now + 90000, the after-data end is now + 105000, and the total is 110000
                    // plus the elapsed millis so far.
                    if (callSyncedCalendar != null) {
                        callSyncedCalendar.add(Calendar.SECOND, delayBeforeCall);

                        expectedDataEndTimeMillis = getCurrentSysTimeNtp() + delayBeforeCall * 1000 + callDuration * 1000 + delayAfterCall * 1000;
                        expectedDelayAfterDataEndTimeMillis = expectedDataEndTimeMillis + delayAfterData * 1000;
                        expectedTotalTaskTimeMillis = ((delayBeforeCall + callDuration + delayAfterCall + delayAfterData + waitTimeAfterTask) * 1000) + (long)getElapsedMillis();
                    }
                } else {
                    workOrderClient.doSystemSync();
                }

                expectedCallEndTime = getElapsedMillis() + ((getTaskConfiguration().getDelayBeforeCall() + getTaskConfiguration().getCallDuration()) * 1000);

                if (!aborted) {
                    AbstractWorkOrder workOrder = getWorkOrder(callSyncedCalendar);
                    boolean hasID = false;

                    // The work order is retried until delayBeforeCall seconds have passed. Each
                    // attempt gets the remaining time as its timeout, and no attempt starts with
                    // under 1000 ms left. Example: with a 10 s window, a first attempt failing at
                    // 7 s leaves a 3000 ms second attempt. With delayBeforeCall 0 no attempt is
                    // made.
                    long endOfWait = SystemClock.elapsedRealtime() + delayBeforeCall * 1000;
                    String postWorkOrderErrorMessage = null;
                    while (!hasID && !aborted) {
                        int idleTime = (int) (endOfWait - SystemClock.elapsedRealtime());
                        if (idleTime < 1000) {
                            break;
                        }
                        try {
                            // A WorkOrder result supplies both the ID and the session ID. A
                            // ResponseWorkOrder supplies only a campaign ID, which is used as the
                            // ID.
                            AbstractWorkOrder result = workOrderClient.postWorkOrder(workOrder, idleTime);
                            if (result instanceof WorkOrder) {
                                WorkOrder multiUseWorkOrder = (WorkOrder) result;
                                workOrderID = multiUseWorkOrder.id;
                                sessionID = multiUseWorkOrder.sessionID;
                            } else if(result != null && result instanceof ResponseWorkOrder) {
                                ResponseWorkOrder responseWorkOrder = (ResponseWorkOrder) result;
                                workOrderID = responseWorkOrder.getCampaignId();
                            }
                            hasID = true;
                            // Moving to CS_WORKORDER_POSTED is what lets handleOnCallStart accept
                            // a call start later.
                            mCallState = CS_WORKORDER_POSTED;
                        } catch (WorkOrderClient.WorkOrderException e) {
                            postWorkOrderErrorMessage = e.getLocalizedMessage();
                            // For terminating tasks, a minute-usage error is reported with its own
                            // reason and also raises the usage alert.
                            if (mMtTask && e.isMtMinuteUsageError()) {
                                failedWithLocationReasonResult("017", "86", e.getMtMinuteUsageErrorDescription());
                                setAlertMtUsage();
                            }
                        }
                    }

                    // When no ID was obtained, the failure is blamed on the post if Wi-Fi is
                    // active or the voice line is in service, and on no service otherwise. The
                    // post error message is preferred over the client's error field.
                    if (!aborted && !hasID) {
                        boolean isWifiNetwork = UmxTestMetrics.umxConnectivityManager().getActiveNetworkInfo().isWiFi();
                        String reasonCode;
                        String reasonDescription;
                        if (isWifiNetwork || UmxTestMetrics.voiceTelephonyManager().isInService()) {
                            reasonCode = "53";
                            if (postWorkOrderErrorMessage == null) {
                                postWorkOrderErrorMessage = workOrderClient.error;
                            }
                            reasonDescription = "Failed to post the work order";
                            if (postWorkOrderErrorMessage != null && !postWorkOrderErrorMessage.isEmpty()) {
                                reasonDescription = postWorkOrderErrorMessage;
                            }
                        } else {
                            reasonCode = "82";
                            reasonDescription = "NO_SERVICE";
                        }
                        failedWithLocationReasonResult("017", reasonCode, reasonDescription);
                    }

                    // Only non-terminating tasks store their session ID for reuse, and only when
                    // none is held yet. getWorkOrder in later tasks then attaches it.
                    if (!mMtTask) {
                        if (WorkOrderClient.reusableDatumDialerSessionID == null || WorkOrderClient.reusableDatumDialerSessionID.length() == 0) {
                            WorkOrderClient.reusableDatumDialerSessionID = sessionID;
                        }
                    }
                }
            }
        });

        setupTimingThread();
        // The helper is reset with a count of 2 when a UDP subtask will run and 1 otherwise, then
        // marked ready before any thread starts.
        boolean doesSVDDownloadNow = setupDownloadThread();
        int mrabThreadCount = doesSVDDownloadNow ? 2 : 1;
        SimultaneousTaskHelper.getInstance().reset(mrabThreadCount);
        SimultaneousTaskHelper.getInstance().ready();

        workOrderThread.start();
        timingThread.start();
        downloadThread.start();
    }

    /**
     * Each call wraps the same timingRunnable in a fresh Thread.
     */
    public void setupTimingThread() {
        timingThread = new Thread(timingRunnable);
    }

    /**
     * Returns true only when the UDP subtask thread is built. startTesting uses this to size
     * SimultaneousTaskHelper.
     */
    private boolean setupDownloadThread() {
        Bundle svdParameters = null;
        if (mMtTask) {
            // Only terminating tasks look for SVD parameters. Other tasks always get the HTTP
            // download.
            svdParameters = (Bundle) taskParameters.getParcelable(Constants.KEY_SVD_TASK_0);
        }

        // HTTP download is the default. A UDP subtask applies only to terminating tasks whose SVD
        // parameters have type UDP_DOWNLOAD. Any other SVD type uses the HTTP download.
        if (svdParameters == null) {
            setupHttpDownloadThread();
        } else {
            String svdType = svdParameters.getString("type");
            if ("UDP_DOWNLOAD".equalsIgnoreCase(svdType)) {
                setupUdpDownloadThread(svdParameters);
                return true;
            }
            setupHttpDownloadThread();
        }
        return false;
    }

    /**
     * Builds a thread that streams an HTTP GET from the media server and files each read under the
     * current testState. The thread records deviceDataStartTime before the request and
     * deviceDataEndTime in finally, whatever the outcome.
     */
    private void setupHttpDownloadThread() {
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {

                long threadStart = SystemClock.elapsedRealtime();
                // Polls every 50 ms until the work-order thread sets an ID or the task aborts.
                while (!aborted && workOrderID.length() == 0) {
                    SystemClock.sleep(50);
                }

                if (aborted) {
                    return;
                }

                // Sleeps the rest of the pad in whole seconds, checking for abort each second.
                // Example: padBeforeCall 5 and 1200 ms already spent waiting gives 3800 ms,
                // truncated to 3, so three one-second sleeps. If the wait already exceeded the
                // pad, the count is negative and no sleep happens.
                if (padBeforeCall > 0) {
                    long elapsed = SystemClock.elapsedRealtime() - threadStart;
                    int sleepTime = (int)(padBeforeCall * 1000 - elapsed);
                    sleepTime /= 1000;
                    for (int i = 0; i < sleepTime && !aborted; i++) {
                        SystemClock.sleep(1000);
                    }

                    if (aborted) {
                        return;
                    }
                }

                // Reference time passed to taskStatistics with each sample.
                long startThreadTimeMS = getTaskCurrentTimeMillis();
                deviceDataStartTime = getCurrentSysTimeNtp();
                taskInitiated = true;

                HttpClient httpclient = new HttpClient();

                httpclient.setConnectionTimeout(taskConfiguration.getTcpConnectTimeout());
                httpclient.setReadTimeout(taskConfiguration.getTcpReadTimeout());

                // The stream ID is appended to the selected path, and the Host header carries the
                // media server's DNS name.
                String urlPath = selectRemotePath();
                urlPath += "&streamID=" + getStreamID();
                HttpGet httpget = new HttpGet(urlPath);
                httpget.setHeader("Host", getMediaserverDns());

                try {
                    // Checkpoints 1, 2 and 4 mark request sent, reading started and reading
                    // finished. normalizeExceptionMsg receives the current checkpoint so a failure
                    // message shows the stage reached.
                    setAbortedLocation("002");

                    setCheckpoint(1);
                    HttpResponse response = httpclient.execute(httpget);
                    // Any status other than 200 counts as a data failure.
                    if (response.getStatusLine().getStatusCode() == 200) {
                    	// When present, the server's Remote-Client-Address header supplies the
                    	// device's public IP.
                    	Header clientIpHeader = response.getFirstHeader("Remote-Client-Address");
                        if(clientIpHeader != null){
                            String clientAddress = clientIpHeader.getValue();
                            applyClientPublicIp(clientAddress);
                        }

                        responseStream = new DataInputStream(response.getEntity().getContent());
                        byte[] recvBuff = new byte[com.elvevia.datumandroid.global.Constants.TCP_RECV_BUFFER_SIZE];
                        int length = 0;
                        Log.w(LOGTAG, "while (length != -1)");
                        setCheckpoint(2);
                        // The loop ends at end of stream, when the timing thread sets
                        // doStopDownload, or on abort. The flags are checked only between reads,
                        // so a blocked read delays the exit.
                        while (length != -1 && !doStopDownload && !aborted) {
                            length = responseStream.read(recvBuff);
                            if (length != -1) {
                                bytesReceived += (long) length;
                                // Bytes read while testState is -1, 3 or 4 count only toward
                                // bytesReceived.
                                switch (testState) {
                                    case 0:
                                        bytesPreCall += (long) length;
                                        break;
                                    case 1:
                                        bytesInCall += (long) length;
                                        break;
                                    case 2:
                                        bytesAfterCall += (long) length;
                                        break;
                                }
                                // Samples are added under synchObject and only while the task has
                                // not wrapped up.
                                synchronized (synchObject) {
                                    if (!wrappedUp) {
                                        taskStatistics.addInstaneousValue(
                                        		length, getTaskCurrentTimeMillis(), startThreadTimeMS, null);
                                    }
                                }
                            }
                        }

                        setCheckpoint(4);
                    } else {
                        // When the media server is disabled, its disabled reason replaces the
                        // status line in the message.
                        dataFailed(isMediaServerEnabled()
                                ? "Connection established - bad response code: " + response.getStatusLine().toString()
                                : mediaserverVersionInfo.getDisabledReason());
                    }
                } catch (SocketException se) {
                    dataFailed(normalizeExceptionMsg(se, null, null, getCheckpoint()));
                } catch (Exception e) {
                    dataFailed(normalizeExceptionMsg(e, null, null, getCheckpoint()));
                } finally {
                    // The connection is always shut down. The data end time is recorded even after
                    // a failure, and the timing thread fills it later if it is still zero.
                    httpclient.getConnectionManager().shutdown();
                    deviceDataEndTime = getCurrentSysTimeNtp();
                }
            }
        });
    }

    /**
     * Builds a thread that runs a UdpDownloadTask as a bidirectional subtask over the same time
     * window, copying this task's media server settings into it.
     */
    private void setupUdpDownloadThread(final Bundle svdParameters) {
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long threadStart = SystemClock.elapsedRealtime();
                while (!aborted && workOrderID.length() == 0) {
                    SystemClock.sleep(50);
                }

                if (padBeforeCall > 0 && !aborted) {
                    long elapsed = SystemClock.elapsedRealtime() - threadStart;
                    int sleepTime = (int)(padBeforeCall * 1000 - elapsed);
                    sleepTime /= 1000;
                    for (int i = 0; i < sleepTime && !aborted; i++) {
                        SystemClock.sleep(1000);
                    }
                }

                // On abort the thread marks itself done with SimultaneousTaskHelper before
                // returning, because the subtask never starts.
                if (aborted) {
                    SimultaneousTaskHelper.getInstance().done();
                    return;
                }

                // Device data start time should be set before starting the download
                deviceDataStartTime = getCurrentSysTimeNtp();
                taskInitiated = true;

                // The parameter bundle is modified in place before it is handed to the subtask.
                svdParameters.putString(Constants.KEY_BIDIRECTIONAL, "true");
                svdParameters.putString(Constants.KEY_SVD_SUB_TASK, "true");

                // The packet count covers the pre-call delay, call, after-call delay and access
                // timeout, plus 5000 ms. Example: 10 + 60 + 20 + 30 s gives 125000 ms, and a
                // packetInterval of 20 gives 6250 repeats. A missing packetInterval throws
                // NumberFormatException, and a value of 0 throws ArithmeticException.
                long packetInterval = Long.parseLong(svdParameters.getString("packetInterval"));
                long repeats = ((delayBeforeCall + callDuration + delayAfterCall + accessTimeout)*1000 + 5000) / packetInterval;
                svdParameters.putString("repeats", String.valueOf(repeats));

                // The default and modified paths are both the SVD remote path, and both are also
                // stored on this task.
                String modifiedRemotePath = svdParameters.getString("remotepath");
                String defaultRemotePath = modifiedRemotePath;
                DialerMobileCallMultiRABTask.this.modifiedRemotePath = modifiedRemotePath;
                DialerMobileCallMultiRABTask.this.defaultRemotePath = defaultRemotePath;
                mediaserverDns = NetworkUtils.extractDns(modifiedRemotePath);

                // The IP, DNS name and version info are resolved only when a DNS name can be
                // extracted. Otherwise the task's existing media server fields are passed on.
                if (!mediaserverDns.isEmpty()) {
                    InetAddress ip = NetworkUtils.getInetAddress(modifiedRemotePath, svdParameters.getString("ipVersion"));
                    String mediaserverIp = NetworkUtils.dnsLookup(ip);
                    setMediaserverDns(mediaserverDns);
                    setMediaserverIpAddress(mediaserverIp);
                    setMediaserverInetAddress(ip);
                    MediaServer ms = new MediaServer(mediaserverDns);
                    setMediaserverVersionInfo(ms.lookup(0, 0));
                }

                svdDataTask = new UdpDownloadTask(svdParameters);
                svdDataTask.setStreamId(getStreamID());
                svdDataTask.setMediaserverDns(getMediaserverDns());
                svdDataTask.setMediaserverIpAddress(getMediaServerIpAddress());
                svdDataTask.setMediaserverInetAddress(getMediaserverInetAddress());
                svdDataTask.modifiedRemotePath = modifiedRemotePath;
                svdDataTask.defaultRemotePath = defaultRemotePath;
                svdDataTask.setMediaserverVersionInfo(mediaserverVersionInfo);
                svdDataTask.setOneSecondBinEnabled(isOneSecondBinEnabled());
                // Reassigned right before the subtask starts, so the recorded start does not
                // include the DNS and version lookups above.
                deviceDataStartTime = getCurrentSysTimeNtp();
                taskInitiated = true;
                svdDataTask.prepare2StartTest();
                svdDataTask.startTesting();
            }
        });
    }

    /**
     * Errors are recorded only during phases 0 to 2 and before doStopDownload is set. Failures
     * before the timing thread starts, or after it stops the download, leave dataAborted false.
     */
    private void dataFailed(String abortMessage) {
        if (testState >= 0 && testState < 3 && !doStopDownload) {
            dataAborted = true;
            dataAbortMessage = abortMessage;
        }
    }

    /**
     * Builds the live display bundle from the parent's metrics plus the progress fields, which the
     * timing thread updates.
     */
    public Bundle getDisplayableMetrics() {
        Bundle metrics = new Bundle();

        super.getDisplayableMetrics(metrics);

        metrics.putString("task_name", taskParameters.getString("name"));
        metrics.putString("task_type", taskParameters.getString("type"));
        metrics.putInt("task_progress", overallProgress);
        metrics.putInt("mrab_progress_1", mrabStepOneProgress);
        metrics.putInt("mrab_progress_2", mrabStepTwoProgress);
        metrics.putInt("mrab_progress_3", mrabStepThreeProgress);
        metrics.putInt("mrab_progress_4", mrabStepFourProgress);
        metrics.putInt("mrab_progress_5", mrabStepFiveProgress);
        metrics.putString("task_status_message", overallProgressLabel);
        metrics.putLong("bytes_transferred", bytesReceived);
        return metrics;
    }

    /**
     * Drives the task through its phases: pre-call until the call starts or the access window
     * expires, in-call until the deadline or call end, after-call download, after-data idle, and a
     * fixed wait after the task. Each phase is a loop that sleeps, updates progress and checks
     * exit conditions. The last step always calls wrapUpTesting.
     */
    Runnable timingRunnable = new Runnable() {
        public void run() {
            // The pre-call phase starts before the work order exists, so bearers seen while
            // posting count as pre-call.
            nav2State(CS_WORKORDER_TOBE_POSTED);

            // The bearer active at start is fed through onBearerChange like a real change, giving
            // each SIM an initial pre-call bearer.
            String enabledBearer1 = bearerTracker1.startTrackingNetworkBearerChange(DialerMobileCallMultiRABTask.this);
            onBearerChange(enabledBearer1, 0);
            if (bearerTracker2 != null) {
                String enabledBearer2 = bearerTracker2.startTrackingNetworkBearerChange(DialerMobileCallMultiRABTask.this);
                onBearerChange(enabledBearer2, 1);
            }

            ready2PostWorkOrder = true;
            overallProgressLabel = "Posting Work Order";

            while (!aborted && workOrderID.length() == 0) {
                SystemClock.sleep(50);
            }

            // The access window is the pre-call delay plus the access timeout, counted from when
            // the ID arrives. Example: 10 and 30 s give a deadline 40000 ms later.
            subtaskEndTime = getElapsedMillis() + delayBeforeCall * 1000 + accessTimeout * 1000;
            subtaskStartTime = 0.0f;
            subtaskElapsedTime = 0.0f;

            if (!aborted) {
                setAbortedLocation("011");
            }

            // The loop also ends as soon as handleOnCallStart moves testState to 1.
            while (!aborted && testState == 0 && getElapsedMillis() < subtaskEndTime) {
                SystemClock.sleep(500);

                // Example: 22000 ms elapsed of an expected 110000 gives 20.
                overallProgress = (int) (getElapsedMillis() * 100 / expectedTotalTaskTimeMillis);

                // Step one progress is measured from the first iteration that sees a data start
                // time, over the rest of the access window, and clamped to 0..100. Example: a
                // start at 15000 and a deadline at 55000 give 50 at 35000.
                if (deviceDataStartTime > 0) {
                    if (subtaskStartTime <= 0) {
                        subtaskStartTime = getElapsedMillis();
                    }
                    subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                    mrabStepOneProgress = (int) (subtaskElapsedTime * 100 / (subtaskEndTime - subtaskStartTime));
                    if (mrabStepOneProgress < 0) {
                        mrabStepOneProgress = 0;
                    }
                    if (mrabStepOneProgress > 100) {
                        mrabStepOneProgress = 100;
                    }
                } else {
                    mrabStepOneProgress = 0;
                    subtaskElapsedTime = 0;
                }

                if (aborted) {
                    overallProgressLabel = "TASK " + (canceledByUser ? "CANCELED. " : "ERRORED. ")
                            + "Waiting for call to start: " + Math.floor(subtaskElapsedTime / 1000);
                } else {
                    if (deviceDataStartTime > 0) {
                        overallProgressLabel = "Downloading: " + Math.floor(subtaskElapsedTime / 1000) + " seconds";
                    } else {
                        overallProgressLabel = "Waiting...";
                    }
                }

                // If polling finds the line off-hook, the call start is handled here as a
                // fallback. Otherwise, terminating tasks in synchronization mode check for a
                // delayed work order failure.
                if(queryCallState && UmxTestMetrics.voiceTelephonyManager().getCallState() == TelephonyManager.CALL_STATE_OFFHOOK){
                    Log.e(LOGTAG, "We did not receive the call state change notification!");
                    handleOnCallStart();
                } else {
                    checkDelayedWorkOrderStatusUpdate();
                }
            }

            mrabStepOneProgress = 100;

            // Leaving the loop in any state but in-call, without an earlier abort, counts as an
            // access timeout when in service and as no service otherwise. The message is extended
            // with the app and call state.
            if (!aborted && testState != 1) {
                aborted = true;
                populateServiceCallStates();
                String reasonCode = _inService ? "81" : "82";
                failedWithLocationReasonResult("011", reasonCode, formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE"));
            }

            if (!aborted) {
                mrabStepOneProgress = 100;
                setAbortedLocation("012");
            }

            subtaskStartTime = getElapsedMillis();
            // Without synchronization, the call is allowed callDuration plus a 15 s grace period.
            // Example: 60 s gives a deadline 75000 ms after the call started.
            subtaskEndTime = mSynchronizationMode ? expectedCallEndTime : (subtaskStartTime + callDuration * 1000 + (15 * 1000.0f));
            subtaskElapsedTime = 0;

            boolean hangUpSent = false;
            // Sleeps in slices of up to one second until the deadline. After that, hangUpCall is
            // sent once and the loop polls every 20 ms until the call end moves testState off 1,
            // or until abort.
            while (!aborted && testState == 1) {
                long timeToCallEndMS = (long) (subtaskEndTime - getElapsedMillis());
                if (timeToCallEndMS > 0) {
                    if (timeToCallEndMS >= 1000) {
                        timeToCallEndMS = 1000;
                    }

                    SystemClock.sleep(timeToCallEndMS);
                } else {
                    if (!hangUpSent) {
                        hangUpCall();
                        if(taskDebugger != null) {
                            taskDebugger.addMessage("hangup", "mt");
                        }

                        hangUpSent = true;
                    }
                    SystemClock.sleep(20);
                }

                if (!hangUpSent) {
                    subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                    subtaskElapsedTime = Math.min(subtaskElapsedTime, callDuration * 1000);
                    overallProgress = (int) (getElapsedMillis() * 100 / expectedTotalTaskTimeMillis);
                    // subtaskElapsedTime is a double, so this division keeps its fraction.
                    // Example: 30000 / 60000 × 100 = 50. With callDuration 0 the result is NaN,
                    // which casts to 0.
                    mrabStepTwoProgress = (int) ((subtaskElapsedTime / (callDuration * 1000)) * 100);

                    if (aborted) {
                        overallProgressLabel = "TASK " + (canceledByUser ? "CANCELED. " : "ERRORED. ")
                                + "Waiting for call to end: " + Math.floor(subtaskElapsedTime / 1000);
                    } else {
                        overallProgressLabel = "In Call: " + Math.floor(subtaskElapsedTime / 1000) + " seconds";
                    }
                }

                // Polling fallback: an idle line ends the call even if no notification arrived.
                if (queryCallState && (UmxTestMetrics.voiceTelephonyManager().getCallState() == TelephonyManager.CALL_STATE_IDLE)) {
                    handleOnCallEnd();
                }
            }

            if (!aborted) {
                mrabStepTwoProgress = 100;
                setAbortedLocation("013");
            }

            // The after-call download window is measured from now on the NTP clock, so the
            // expected end times move to the actual call end. The loop also stops early if the
            // download thread has already finished.
            subtaskStartTime = getElapsedMillis();
            subtaskElapsedTime = 0;
            expectedDataEndTimeMillis = getCurrentSysTimeNtp() + delayAfterCall * 1000;
            expectedDelayAfterDataEndTimeMillis = expectedDataEndTimeMillis + delayAfterData * 1000;
            while (downloadThread.isAlive() && !aborted
                    && getCurrentSysTimeNtp() < expectedDataEndTimeMillis) {
                SystemClock.sleep(500);

                subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                subtaskElapsedTime = Math.min(subtaskElapsedTime, delayAfterCall * 1000);
                overallProgress = (int) (getElapsedMillis() * 100 / expectedTotalTaskTimeMillis);
                mrabStepThreeProgress = (int) ((subtaskElapsedTime / (delayAfterCall * 1000)) * 100);
                overallProgressLabel = "Downloading data after call: " +
                        Math.floor(subtaskElapsedTime / 1000) + " seconds";
            }

            // doStopDownload is set before state 3, so the HTTP loop stops counting.
            // nav2State(CS_CALL_ENDED) snapshots UDP after-call totals before the subtask is
            // stopped.
            doStopDownload = true;
            nav2State(CS_CALL_ENDED);

            if (svdDataTask != null) {
                svdDataTask.stopTest(false);
            }

            try {
                // Waits for the download thread to exit before the after-data idle, so data end
                // time is set first. An interruption is ignored.
                downloadThread.join();
            } catch (Exception e) {
            }

            if (deviceDataEndTime <= 0) {
                deviceDataEndTime = getCurrentSysTimeNtp();
            }

            if (!aborted) {
                mrabStepThreeProgress = 100;
            }

            subtaskStartTime = getElapsedMillis();
            subtaskElapsedTime = 0;

            if (!aborted) {
                setAbortedLocation("014");
            }

            // Idles for delayAfterData seconds. The loop also ends if the task has already wrapped
            // up.
            while (!aborted && getCurrentSysTimeNtp() < expectedDelayAfterDataEndTimeMillis && !wrappedUp) {
                SystemClock.sleep(500);

                subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                subtaskElapsedTime = Math.min(subtaskElapsedTime, delayAfterData * 1000);
                overallProgress = (int) (getElapsedMillis() * 100 / expectedTotalTaskTimeMillis);
                mrabStepFourProgress = (int) ((subtaskElapsedTime / (delayAfterData * 1000)) * 100);

                overallProgressLabel = "Idling for radio reselect: " +
                        Math.floor(subtaskElapsedTime / 1000) + " seconds";
            }

            // State 4 routes bearer changes to setPostIdleBearer during the wait after the task.
            nav2State(4);

            // This wait has no abort check, so it always runs its full length, even after a
            // failure.
            long endTime = getCurrentSysTimeNtp() + (waitTimeAfterTask * 1000);

            if (!aborted) {
                mrabStepFourProgress = 100;
            }

            subtaskStartTime = getElapsedMillis();
            subtaskElapsedTime = 0;

            while (getCurrentSysTimeNtp() < endTime) {
                SystemClock.sleep(500);

                subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                subtaskElapsedTime = Math.min(subtaskElapsedTime, waitTimeAfterTask * 1000);
                overallProgress = (int) (getElapsedMillis() * 100 / expectedTotalTaskTimeMillis);
                mrabStepFiveProgress = (int) ((subtaskElapsedTime / (waitTimeAfterTask * 1000)) * 100);

                if (aborted) {
                    overallProgressLabel = "TASK " + (canceledByUser ? "CANCELED. " : "ERRORED. ")
                            + " Performing wait after task: " + ((float) Math.floor(subtaskElapsedTime / 1000));
                } else {
                    overallProgressLabel = "Waiting for " + waitTimeAfterTask + " seconds"
                            + "; Time waited: " + Math.floor(subtaskElapsedTime / 1000) + " seconds";
                }
            }

            // With testState -1, onBearerChange records changes only in the general bearer log,
            // not in any phase.
            nav2State(-1);

            bearerTracker1.stopBearerChangeListener();
            if (bearerTracker2 != null) {
                bearerTracker2.stopBearerChangeListener();
            }

            // The task passes only if no step set aborted.
            if (!aborted) {
                mrabStepFiveProgress = 100;
                overallProgress = 100;
                pass = true;
            }

            wrapUpTesting();
        }
    };

    /**
     * Runs only for terminating tasks in synchronization mode. A status above 200 is wrapped in a
     * WorkOrderException so the same usage-error test as the post loop applies, giving either the
     * usage reason or a generic post failure.
     */
    private void checkDelayedWorkOrderStatusUpdate() {
        if (mMtTask && mSynchronizationMode) {
            int updatedWorkOrderStatus = FirebaseUtil.getUpdatedWorkOrderStatus(workOrderID);
            if (updatedWorkOrderStatus > 200) {
                WorkOrderClient.WorkOrderException e = new WorkOrderClient.WorkOrderException("Failed to post work order", updatedWorkOrderStatus);
                if (e.isMtMinuteUsageError()) {
                    failedWithLocationReasonResult("017", "86", e.getMtMinuteUsageErrorDescription());
                    setAlertMtUsage();
                } else {
                    failedWithLocationReasonResult("017", "53", e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Returns at once on a second call, so repeated wrap-up is harmless. Teardown order: release
     * the thread helper and wait on it, stop listeners, finalize metrics, build results,
     * optionally sync, then broadcast.
     */
    public void wrapUpTesting() {
        if (wrappedUp) {
            return;
        }
        wrappedUp = true;

        super.wrapUpTesting();

        SimultaneousTaskHelper.getInstance().done();
        SimultaneousTaskHelper.getInstance().join();

        stopTrackingRssiChanges();

        if (isUmxDataDefaultDialer) {
            CallManager.getInstance().setListener(null);
        }

        // stopListening on the second telephony manager is called whether or not the device is
        // dual SIM.
        UmxTestMetrics.secondTelephonyManager().stopListening();

        hangUpCall();
        mrabMetrics1.setDataEndTime(deviceDataEndTime);
        if (mrabMetrics2 != null) {
            mrabMetrics2.setDataEndTime(deviceDataEndTime);
        }

        if (bearerTracker1 != null) {
            bearerTracker1.stopBearerChangeListener();
        }
        if (bearerTracker2 != null) {
            bearerTracker2.stopBearerChangeListener();
        }

        // The call times passed here are those recorded so far. compileMobileCallMetrics, which
        // fills missing call times, runs later inside generateResultsBundle.
        mrabMetrics1.finalizeResults(getCurrentSysTimeNtp(), deviceCallStartTime, deviceCallActiveTime, deviceCallEndTime);
        if (mrabMetrics2 != null) {
            mrabMetrics2.finalizeResults(getCurrentSysTimeNtp(), deviceCallStartTime, deviceCallActiveTime, deviceCallEndTime);
        }

        // With a UDP subtask, its statistics and abort state replace this task's own. After-call
        // bytes and losses are recomputed from the final totals. Example: 10000 bytes total, 3000
        // pre-call and 5000 in-call give 2000 after-call. Negative results are clamped to 0.
        if (svdDataTask != null) {
            taskStatistics = svdDataTask.getTaskStatistics();
            dataAborted = svdDataTask.isAborted();
            if (dataAborted) {
                dataAbortMessage = svdDataTask.getTaskResultMessage();
            }

            if(svdDataTask instanceof UdpDownloadTask){
                UdpDownloadTask dlTask = (UdpDownloadTask)svdDataTask;
                postCallPacketsLost = dlTask.getPacketsLost()-inCallPacketsLost-preCallPacketsLost;
                bytesAfterCall = dlTask.getTotalBytesReceived() - bytesPreCall - bytesInCall;
                postCallJitter = dlTask.getJitter();

                // Negative deltas are clamped to zero
                if (inCallPacketsLost < 0) {
                    inCallPacketsLost = 0;
                }
                if (postCallPacketsLost < 0) {
                    postCallPacketsLost = 0;
                }
                if (bytesAfterCall  < 0) {
                    bytesAfterCall  = 0;
                }
            }
        }

        Bundle metrics = generateResultsBundle();

        // Synchronization runs before the completion broadcast, so listeners are notified only
        // after the sync duration has passed.
        if (mSynchronizationMode && !taskConfiguration.isLastTask()) {
            overallProgressLabel = "Synchronizing ...";
            super.syncPostTest(taskConfiguration.getTaskSyncDuration());
        }

        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(metrics);
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    /**
     * Locks the statistics and records the end cell IDs before the parent builds its bundle.
     * compileMobileCallMetrics then fills any missing call times before they are formatted below.
     */
    public Bundle generateResultsBundle() {
        taskStatistics.setLocked(true);
        mrabMetrics1.setEndOfTaskCellId(UmxTestMetrics.voiceTelephonyManager().getCellId());
        if (mrabMetrics2 != null) {
            mrabMetrics2.setEndOfTaskCellId(UmxTestMetrics.secondTelephonyManager().getCellId());
        }

        Bundle metrics = super.generateResultsBundle();

        compileMobileCallMetrics();

        // The UDP subtask's results, with per-phase jitter and packet loss added, are nested under
        // KEY_SVD_RESULT_0.
        if (svdDataTask != null) {
            metrics.putString(Task.SummaryDataElement.svdType.name(), svdDataTask.getType());
            Bundle svdMetrics = svdDataTask.generateResultsBundle();

            svdMetrics.putString(SummaryDataElement.PreCallJitter.name(), StringUtils.formatDouble(preCallJitter));
            svdMetrics.putString(SummaryDataElement.InCallJitter.name(), StringUtils.formatDouble(inCallJitter));
            svdMetrics.putString(SummaryDataElement.PostCallJitter.name(), StringUtils.formatDouble(postCallJitter));
            svdMetrics.putString(SummaryDataElement.PreCallPacketsLost.name(), String.valueOf(preCallPacketsLost));
            svdMetrics.putString(SummaryDataElement.InCallPacketsLost.name(), String.valueOf(inCallPacketsLost));
            svdMetrics.putString(SummaryDataElement.PostCallPacketsLost.name(), String.valueOf(postCallPacketsLost));

            metrics.putParcelable(Constants.KEY_SVD_RESULT_0, svdMetrics);
        }

        metrics.putString("Reported_Task_Type", taskType);
        metrics.putString(SummaryDataElement.SummaryLabel.name(), logMessageName);
        metrics.putString(SummaryDataElement.WorkOrderID.name(), workOrderID);
        metrics.putString(SummaryDataElement.SessionID.name(), sessionID);
        metrics.putString(SummaryDataElement.AccessTimeout.name(), String.valueOf(accessTimeout));
        metrics.putString(SummaryDataElement.ExpectedCallDuration.name(), "" + callDuration);
        // Seconds from call active to call end. Example: active 1000 and end 61500 give 60.5, and
        // an invalid span gives 0.
        metrics.putString(SummaryDataElement.MeasuredCallDuration.name(), "" + (getTimeSpan(deviceCallActiveTime, deviceCallEndTime) / 1000.0));
        metrics.putString(SummaryDataElement.DataStartTime.name(),
                deviceDataStartTime > 0 ? "" + StringUtils.formatCalendar(deviceDataStartTime) : "");
        metrics.putString(SummaryDataElement.DataEndTime.name(),
                deviceDataEndTime > 0 ? "" + StringUtils.formatCalendar(deviceDataEndTime) : "");
        metrics.putString(SummaryDataElement.AfterDataMaxIdleTime.name(), "" + delayAfterData);
        metrics.putString(SummaryDataElement.CSFBTime.name(), "0");
        metrics.putString(SummaryDataElement.PreCallBytesTransferred.name(), "" + bytesPreCall);
        metrics.putString(SummaryDataElement.InCallBytesTransferred.name(), "" + bytesInCall);
        metrics.putString(SummaryDataElement.PostCallBytesTransferred.name(), "" + bytesAfterCall);
        metrics.putString(SummaryDataElement.DownstreamTransferredBytes.name(), "" + bytesReceived);
        metrics.putString(SummaryDataElement.PreCallBearerTime.name(), formatResultTimestamp(mrabMetrics1.getPreCallBearerTime()));
        metrics.putString(SummaryDataElement.PreCallBearer.name(), mrabMetrics1.getPreCallBearer());
        metrics.putString(SummaryDataElement.InCallBearerTime.name(), formatResultTimestamp(mrabMetrics1.getInCallBearerTime()));
        metrics.putString(SummaryDataElement.InCallBearer.name(), mrabMetrics1.getInCallBearer());
        metrics.putString(SummaryDataElement.PostCallBearerTime.name(), formatResultTimestamp(mrabMetrics1.getAfterCallBearerTime()));
        metrics.putString(SummaryDataElement.PostCallBearer.name(), mrabMetrics1.getAfterCallBearer());
        metrics.putString(SummaryDataElement.PostIdleBearer.name(), mrabMetrics1.getPostIdleBearer());
        metrics.putString(SummaryDataElement.PreCallDataDuration.name(), formatDurationSeconds(deviceDataStartTime, deviceCallStartTime));
        metrics.putString(SummaryDataElement.InCallDataDuration.name(), formatDurationSeconds(deviceCallStartTime, deviceCallEndTime));
        metrics.putString(SummaryDataElement.PostCallDataDuration.name(), formatDurationSeconds(deviceCallEndTime, deviceDataEndTime));
        metrics.putString(SummaryDataElement.InCallDataDuration.name(), formatDurationSeconds(deviceCallStartTime, deviceCallEndTime));
        metrics.putString(SummaryDataElement.PostCallDataDuration.name(), formatDurationSeconds(deviceCallEndTime, deviceDataEndTime));
        metrics.putString(SummaryDataElement.FirstBearerChangeAfterData.name(), mrabMetrics1.getAfterDataFirstBearer());
        metrics.putString(SummaryDataElement.LastBearerChangeAfterData.name(), mrabMetrics1.getAfterDataLastBearer());
        metrics.putString(SummaryDataElement.TimeToFirstBearerChangeAfterData.name(), mrabMetrics1.getTimeToFirstBearerChangeAfterDataSeconds());
        metrics.putString(SummaryDataElement.TimeToLastBearerChangeAfterData.name(), mrabMetrics1.getTimeToLastBearerChangeAfterDataSeconds());
        metrics.putString(SummaryDataElement.BearerTypes.name(), mrabMetrics1.joinBearerTypes());
        metrics.putString(SummaryDataElement.BearerChangeTimes.name(), mrabMetrics1.joinBearerTimes());
        metrics.putString("Result_Type", aborted ? "aborted" : "pass");
        metrics.putString(Task.SummaryDataElement.DialerType.name(), taskParameters.getString("testMethod"));
        // Seconds from call end to the first LTE bearer afterward, or 0 when none was seen.
        metrics.putString(SummaryDataElement.LTEReselectionTime.name(), "" + (getTimeSpan(deviceCallEndTime, deviceTimeAtLTEReselect) / 1000.0));
        metrics.putString(SummaryDataElement.CallNumber.name(), MiscUtils.sanitizePhoneNumber(mCallerNumber));
        metrics.putString(SummaryDataElement.DeviceNumber.name(), mDeviceNumber);
        metrics.putString(SummaryDataElement.DefaultDialer.name(), isUmxDataDefaultDialer ?  "1" : "0");
        metrics.putString(SummaryDataElement.DeviceCallStartTime.name(), formatTimestamp(deviceCallStartTime));
        metrics.putString(SummaryDataElement.DeviceCallActiveTime.name(),  formatTimestamp(deviceCallActiveTime));
        metrics.putString(SummaryDataElement.DeviceCallEndTime.name(),  formatTimestamp(deviceCallEndTime));
        metrics.putString(SummaryDataElement.DeviceCallRingingTime.name(),  deviceCallRingingTime > 0 ? formatTimestamp(deviceCallRingingTime) : "");
        metrics.putString(SummaryDataElement.PreCallDuration.name(),
                "" + (getTimeSpan(deviceDataStartTime, deviceCallStartTime)/1000.0));
        metrics.putString(SummaryDataElement.InCallDuration.name(),
                "" + (getTimeSpan(deviceCallStartTime, deviceCallEndTime)/1000.0));
        metrics.putString(SummaryDataElement.PostCallDuration.name(),
                "" + (getTimeSpan(deviceCallEndTime, deviceDataEndTime)/1000.0));
        metrics.putString(SummaryDataElement.AverageRSSI.name(), StringUtils.formatDouble(mrabMetrics1.getAverageRssi(deviceCallEndTime)));
        metrics.putString(SummaryDataElement.EndCellID.name(), mrabMetrics1.getEndOfTaskCellId());

        // A data failure message takes precedence over the generic task abort text.
        metrics.putString(SummaryDataElement.DataMessage.name(),
                (dataAborted ? "ABORTED:" + dataAbortMessage : (aborted ? "ABORTED:task aborted"
                        : "SUCCESS")));

        // Second-SIM keys appear only on dual-SIM devices.
        if(mrabMetrics2 != null) {
            metrics.putString(SummaryDataElement.PreCallBearerTime2.name(), formatResultTimestamp(mrabMetrics2.getPreCallBearerTime()));
            metrics.putString(SummaryDataElement.PreCallBearer2.name(), mrabMetrics2.getPreCallBearer());
            metrics.putString(SummaryDataElement.InCallBearerTime2.name(), formatResultTimestamp(mrabMetrics2.getInCallBearerTime()));
            metrics.putString(SummaryDataElement.InCallBearer2.name(), mrabMetrics2.getInCallBearer());
            metrics.putString(SummaryDataElement.PostCallBearerTime2.name(), formatResultTimestamp(mrabMetrics2.getAfterCallBearerTime()));
            metrics.putString(SummaryDataElement.PostCallBearer2.name(), mrabMetrics2.getAfterCallBearer());
            metrics.putString(SummaryDataElement.FirstBearerChangeAfterData2.name(), mrabMetrics2.getAfterDataFirstBearer());
            metrics.putString(SummaryDataElement.LastBearerChangeAfterData2.name(), mrabMetrics2.getAfterDataLastBearer());
            metrics.putString(SummaryDataElement.TimeToFirstBearerChangeAfterData2.name(), mrabMetrics2.getTimeToFirstBearerChangeAfterDataSeconds());
            metrics.putString(SummaryDataElement.TimeToLastBearerChangeAfterData2.name(), mrabMetrics2.getTimeToLastBearerChangeAfterDataSeconds());
            metrics.putString(SummaryDataElement.PostIdleBearer2.name(), mrabMetrics2.getPostIdleBearer());
            metrics.putString(SummaryDataElement.BearerTypes2.name(), mrabMetrics2.joinBearerTypes());
            metrics.putString(SummaryDataElement.BearerChangeTimes2.name(), mrabMetrics2.joinBearerTimes());
            metrics.putString(SummaryDataElement.AverageRSSI2.name(), String.valueOf(mrabMetrics2.getAverageRssi(deviceCallEndTime)));
            metrics.putString(SummaryDataElement.EndCellID2.name(), mrabMetrics2.getEndOfTaskCellId());
        }

        // For non-terminating tasks, DefaultDialer is overwritten to require both default-dialer
        // status and at least one CallManager event. Call setup time, from start to active, is
        // reported only in that case and is "-" otherwise.
        if (!mMtTask) {
            boolean isDefaultDialer = isUmxDataDefaultDialer && mDefaultDialerEffective;
            metrics.putString(SummaryDataElement.DefaultDialer.name(), isDefaultDialer ? "1" : "0");
            metrics.putString(SummaryDataElement.CallSetupTime.name(),
                    (isDefaultDialer ? "" + (getTimeSpan(deviceCallStartTime, deviceCallActiveTime)/1000.0) : "-"));
        }

        return metrics;
    }

    /**
     * The parameter name shadows the field, but any timestamp is accepted. A value of 0 or less
     * gives an empty string.
     */
    private String formatTimestamp(long deviceCallStartTime) {
        return (deviceCallStartTime <= 0) ? "" : (StringUtils.timestampToReadableString(deviceCallStartTime));
    }

    /**
     * When the call start is missing or the end is not after the start, the missing times are set
     * to now, the end is raised to the start, and a task that has not already failed is failed
     * with "No result". Example: start 0 and end 0 both become now. A missing active time then
     * falls back to the start, so setup time is 0.
     */
    private void compileMobileCallMetrics() {
        if (deviceCallEndTime <= deviceCallStartTime || deviceCallStartTime <= 0) {
            long now = getCurrentSysTimeNtp();
            if (deviceCallStartTime <= 0) {
                deviceCallStartTime = now;
                Log.e(LOGTAG, "CallStart notification not received");
            }

            if (deviceCallEndTime <= 0) {
                deviceCallEndTime = now;
                Log.e(LOGTAG, "CallEnd notification not received");
            }

            if (deviceCallEndTime < deviceCallStartTime) {
                deviceCallEndTime = deviceCallStartTime;
            }

            if (!aborted) {
                super.failedWithLocationReasonResult("011", "98", "No result");
            }
        }

        if (deviceCallActiveTime <= 0) {
            deviceCallActiveTime = deviceCallStartTime;
        }
    }

    /**
     * Every change goes to the SIM's general log, then to the phase setter chosen by testState.
     * newBearerName must not be null, since toLowerCase is called on it. Any name containing
     * "lte", in any case, after the call ended records the first LTE reselect time.
     */
    public void onBearerChange(String newBearerName, long simIndex) {
        long now = getCurrentSysTimeNtp();
        if (simIndex == 0 && mrabMetrics1 != null) {
            mrabMetrics1.onBearerChange(newBearerName, now);
        } else if (simIndex == 1 && mrabMetrics2 != null) {
            mrabMetrics2.onBearerChange(newBearerName, now);
        }
        //when LTEReselect First occurs save the device time in deviceTimeAtLTEReselect
        if (deviceCallEndTime > 0 && newBearerName.toLowerCase().contains("lte")) {
            updateLTEReselect(now);
        }

        switch (testState) {
            case 0:
                if (simIndex == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setPreCallBearer(newBearerName, now);
                } else if (simIndex == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setPreCallBearer(newBearerName, now);
                }
                break;
            case 1:
                if (simIndex == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setInCallBearer(newBearerName, now);
                } else if (simIndex == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setInCallBearer(newBearerName, now);
                }
                break;
            case 2:
                if (simIndex == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setAfterCallBearer(newBearerName, now);
                } else if (simIndex == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setAfterCallBearer(newBearerName, now);
                }
                break;
            case 3:
                if (simIndex == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setAfterDataBearer(newBearerName, now);
                } else if (simIndex == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setAfterDataBearer(newBearerName, now);
                }
                break;
            case 4:
                if (simIndex == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setPostIdleBearer(newBearerName, now);
                } else if (simIndex == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setPostIdleBearer(newBearerName, now);
                }
                break;
        }
    }

    /**
     * Cancels the UDP subtask as well. A posted work order is cancelled and an active call is hung
     * up. In other call states nothing more is done.
     */
    public void userCancelTask() {
        super.userCancelTask();

        if (svdDataTask != null) {
            svdDataTask.userCancelTask();
        }

        switch (mCallState) {
            case CS_WORKORDER_POSTED:
                cancelWorkOrder();
                break;
            case CS_IN_CALL:
                hangUpCall();
                break;
        }
    }

    /**
     * Sets the phase for byte counting and bearer routing. For a UDP subtask, it also turns the
     * subtask's running totals into per-phase values. Example: totals of 4000 at call start, 10000
     * at call end and 12000 at CS_CALL_ENDED give 4000, 6000 and 2000 bytes.
     */
    private void nav2State(int newState) {
        testState = newState;

        if (!(svdDataTask instanceof UdpDownloadTask)) {
            return;
        }

        UdpDownloadTask udpDownloadTask = (UdpDownloadTask) svdDataTask;
        if (newState == CS_WORKORDER_POSTED) {
            bytesPreCall = udpDownloadTask.getTotalBytesReceived();
            preCallPacketsLost = udpDownloadTask.getPacketsLostRealTime();
            preCallJitter = udpDownloadTask.getJitter();
        } else if (newState == CS_IN_CALL) {
            bytesInCall = udpDownloadTask.getTotalBytesReceived() - bytesPreCall;
            inCallPacketsLost = udpDownloadTask.getPacketsLostRealTime() - preCallPacketsLost;
            inCallJitter = udpDownloadTask.getJitter();
        } else if (newState == CS_CALL_ENDED) {
            bytesAfterCall = udpDownloadTask.getTotalBytesReceived()- bytesPreCall - bytesInCall;
            postCallPacketsLost = udpDownloadTask.getPacketsLostRealTime() - inCallPacketsLost - preCallPacketsLost;
            postCallJitter = udpDownloadTask.getJitter();
        }
    }

    /**
     * The transition happens only from CS_WORKORDER_POSTED, so a start seen by both polling and a
     * callback is counted once. Calls before the work order is posted are ignored.
     */
    public void handleOnCallStart() {
        super.handleOnCallStart();

        if (mCallState == CS_WORKORDER_POSTED) {
            mCallState = CS_IN_CALL;

            nav2State(1);
            deviceCallStartTime = getCurrentSysTimeNtp();
        }
    }

    /**
     * The transition happens only from CS_IN_CALL, so duplicate end events or an end without a
     * start are ignored.
     */
    public void handleOnCallEnd() {
        super.handleOnCallEnd();

        if (mCallState == CS_IN_CALL) {
            mCallState = CS_CALL_ENDED;

            nav2State(2);
            deviceCallEndTime = getCurrentSysTimeNtp();
        }
    }

    @Override
    protected boolean shouldHandleOnCallStart() {
        return true;
    }

    /**
     * Readings are dropped unless tracking is on, which lasts from startTesting until
     * wrapUpTesting. They are routed by SIM index with an NTP timestamp.
     */
    public void onSignalStrengthChanged(int signalStrengthDbm, long simIndex) {
        if (!isTrackingRssiChange) {
            return;
        }
        long now = super.getCurrentSysTimeNtp();
        if (simIndex == 0 && mrabMetrics1 != null) {
            mrabMetrics1.onSignalStrengthChanged(signalStrengthDbm, now);
        } else if (simIndex == 1 && mrabMetrics2 != null) {
            mrabMetrics2.onSignalStrengthChanged(signalStrengthDbm, now);
        }
    }

    /**
     * Does nothing in this class. userCancelTask calls it when the work order is posted but no
     * call has started.
     */
    protected void cancelWorkOrder() {
    }

    /**
     * Does nothing in this class. It is called at the in-call deadline by the timing thread, by
     * userCancelTask during a call, and by wrapUpTesting.
     */
    protected void hangUpCall() {
    }

    public void updateLTEReselect(long nowDeviceTime) {
        if (deviceTimeAtLTEReselect == 0) {
            deviceTimeAtLTEReselect = nowDeviceTime;
        }
    }

    protected void startTrackingRssiChanges() {
        isTrackingRssiChange = true;
    }

    protected void stopTrackingRssiChanges() {
        isTrackingRssiChange = false;
    }

    /**
     * Captures the setting, foreground, service and system call state at the moment of an access
     * failure, for formatAdditionalMessage.
     */
    private void populateServiceCallStates() {
        _appearOnTop = UserSettings.getInstance().isAppearOnTopEnabled();
        _foreground = DatumAndroidApplication.getInstance().isRunningInForeground();
        _inService = UmxTestMetrics.voiceTelephonyManager().isInService();
        _sysCallState = UmxTestMetrics.voiceTelephonyManager().getSysCallState();
    }

    /**
     * Appends the snapshot to the message. Example:
     * "ACCESS_TIMEOUT:ALWAYS_ON_TOP=ON:APP_IN_FOREGROUND=NO", followed by the call state text that
     * formatCallState builds with its ":CALL_STATE=" prefix.
     */
    private String formatAdditionalMessage(String usualMessage) {
        String callStateManifest = UmxTestMetrics.voiceTelephonyManager().formatCallState(_sysCallState, ":CALL_STATE=");
        return usualMessage
                + ":ALWAYS_ON_TOP=" + (_appearOnTop ? "ON" : "OFF")
                + ":APP_IN_FOREGROUND=" + (_foreground ? "YES" : "NO")
                + callStateManifest;
    }

    /**
     * Each event is forwarded to DialerHelper and logged with its info. In the state 2 branch, a
     * terminating task answers only when the work order is posted (recording caller, call ID and
     * ringing time) or when the same call repeats during the call. It ends the call otherwise or
     * after abort. Other tasks just record the call ID. State 4 sets the active time once: the
     * call start time for terminating tasks, or now otherwise. State 7 ends the call only for the
     * tracked ID, or when no ID is known.
     */
    @Override
    public void onCallStateChanged(long callId, int state, String info) {
        DialerHelper.notify(FragmentCompatibleTaskRunnerService.getInstance(), state);

        if(taskDebugger != null) {
            taskDebugger.addMessage("call_state", "" + state + ((info == null || info.isEmpty()) ? "" : ("@" + info)));
        }

        if (state == 9) {
            handleOnCallStart();
        } else if (state == 2) {
            if (mMtTask) {
                if (aborted) {
                    CallManager.getInstance().endCall();
                } else if (mCallState == CS_WORKORDER_POSTED) {
                    mCallerNumber = info;
                    mCallId = callId;
                    deviceCallRingingTime = getCurrentSysTimeNtp();
                    CallManager.getInstance().acceptCall();
                } else if (mCallState == CS_IN_CALL && callId > 0 && callId == mCallId) {
                    CallManager.getInstance().acceptCall();
                } else {
                    CallManager.getInstance().endCall();
                }
            } else {
                mCallId = callId;
            }
        } else if (state == 4) {
            if (mMtTask) {
                handleOnCallStart();
                CallManager.getInstance().playDtmfTone(2000);
            }
            if(deviceCallActiveTime <= 0) {
                deviceCallActiveTime = mMtTask ? deviceCallStartTime : getCurrentSysTimeNtp();
            }
        } else if (state == 7) {
            if(mCallId <= 0 || callId == mCallId) {
                handleOnCallEnd();
            }
        }

        mDefaultDialerEffective = true;
    }

    /**
     * Returns 0 unless start is positive and end is after it, so a missing or reversed pair never
     * gives a negative duration. Example: (5000, 3000) returns 0.
     */
    private long getTimeSpan(long start, long end) {
        long ret = 0;
        if (start > 0 && end > start) {
            ret = end - start;
        }
        return ret;
    }
}
