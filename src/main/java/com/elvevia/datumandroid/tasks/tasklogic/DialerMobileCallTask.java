/*
 * Runs one mobile voice call test. It posts a work order so that a call takes place, waits for the
 * call to start, holds it for the set duration, hangs up, waits again, then reports results.
 * startTesting resets state and starts two threads: one posts the work order, and updateProgress
 * steps through the call phases and ends in wrapUpTesting. Call events arrive through
 * onCallStateChanged or the handleOnCallStart/handleOnCallEnd callbacks, which move mCallState
 * from posted to in-call to ended and record NTP-adjusted device times. mMtTask, false after
 * construction, chooses between server-synced posting and answering an incoming call.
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
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.callproxy.ResponseWorkOrder;
import com.elvevia.datumandroid.tasks.config.MtTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.AbstractWorkOrder;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.WorkOrder;
import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.WorkOrderClient;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.umx.metrics.UmxTelephonyManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.util.Calendar;
import java.util.Vector;

public class DialerMobileCallTask extends Task implements UmxTelephonyManager.PhoneEventHandler,
        BearerTracker.BearerChangeListener, CallManager.Listener {

    /**
     * Set to the runtime class name in the constructor, so subclasses log under their own name.
     */
    String LOGTAG = "";
    /**
     * Stays empty until a post succeeds; updateProgress spins until it is non-empty, so an abort
     * is the only other way out of that wait.
     */
    String workOrderID = "";
    String sessionID = "";
    String taskType = "";
    String workOrderCallType = "";
    String callTypeFriendlyName = "";
    String logMessageName = "";
    String errorMessage = "";
    WorkOrderClient workOrderClient;
    String callServerDatumRefName;
    /**
     * accessTimeout, callDuration and waitTimeAfterTask are in seconds; every use multiplies them
     * by 1000 to compare with millisecond clocks.
     */
    int accessTimeout;
    int callDuration;
    int waitTimeAfterTask;

    /**
     * Subtask times are in milliseconds on the getElapsedMillis clock and are reused by each phase
     * of updateProgress.
     */
    double subtaskStartTime = 0.0;
    double subtaskEndTime = 0.0;
    double subtaskElapsedTime = 0.0;
    /**
     * Denominator of the progress percentage in getDisplayableMetrics; it is 0 until
     * updateProgress sets it.
     */
    long totalExpectedTaskTime = 0L;
    String overallProgressLabel = "";

    private long mCallId;

    /**
     * Snapshot filled by populateServiceCallStates and read by formatAdditionalMessage, so the
     * snapshot must be taken before the message is built.
     */
    private boolean _appearOnTop;
    private boolean _foreground;
    private boolean _inService;
    private int _sysCallState;

    /**
     * Parallel lists appended together in onBearerChange, so index i of each describes the same
     * bearer change.
     */
    private Vector<Long> bearerTimes;
    private Vector<String> bearerTypes;

    /**
     * The call moves through these states only in ascending order: posting a work order sets 1,
     * handleOnCallStart sets 2 and handleOnCallEnd sets 3.
     */
    private final int CS_WORKORDER_TOBE_POSTED = 0;
    private final int CS_WORKORDER_POSTED = 1;
    private final int CS_IN_CALL = 2;
    private final int CS_CALL_ENDED = 3;
    private int mCallState;
    protected String mCallerNumber;
    protected String mDeviceNumber;
    /**
     * Set true by any CallManager callback; results report the default dialer as set only when
     * this is true and the app is the default dialer.
     */
    protected boolean mDefaultDialerEffective;
    protected boolean isUmxDataDefaultDialer;
    /**
     * Device times are NTP-adjusted wall-clock milliseconds; 0 means the matching event was never
     * seen.
     */
    private long deviceCallStartTime;
    private long deviceCallRingingTime;
    private long deviceCallActiveTime;
    private long deviceCallEndTime;
    /**
     * Point on the getElapsedMillis clock at which synchronization mode hangs up, computed by the
     * posting thread.
     */
    private float expectedCallEndTime;
    /**
     * When true, updateProgress polls the system call state as a fallback for missed
     * notifications; startTesting sets it to !mMtTask.
     */
    private boolean queryCallState;
    private MtTaskConfig taskConfiguration;
    protected boolean mMtTask;

    /**
     * init runs before the configuration is read, and the configuration, when present, is
     * refreshed from the same bundle so both see the same parameters.
     */
    public DialerMobileCallTask(Bundle params) {
        super(params);
        LOGTAG = getClass().getName();
        init(params);
        mMtTask = false;
        taskConfiguration = (MtTaskConfig)params.getSerializable("_task_configuration_");
        if(taskConfiguration != null) {
            taskConfiguration.refreshWith(params);
        }
    }

    protected MtTaskConfig getTaskConfiguration() {
        return taskConfiguration;
    }

    /**
     * Values arrive as strings and are parsed with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text. An absent key leaves the field unchanged. The
     * server name prefers callServerDatumRefName, then callServerName, and otherwise falls back to
     * "US2".
     */
    public void init(Bundle params) {
        if (params.containsKey("callDuration")) {
            callDuration = Integer.parseInt(params.getString("callDuration"));
        }
        if (params.containsKey("accessTimeout")) {
            accessTimeout = Integer.parseInt(params.getString("accessTimeout"));
        }
        if (params.containsKey("waitTimeAfterTask")) {
            waitTimeAfterTask = Integer.parseInt(params.getString("waitTimeAfterTask"));
        }
        if (params.containsKey("callServerDatumRefName")) {
            callServerDatumRefName = params.getString("callServerDatumRefName");
        }
        else if(params.containsKey("callServerName")) {
            callServerDatumRefName = params.getString("callServerName");
        }
        if (callServerDatumRefName == null) {
            callServerDatumRefName = "US2";
        }
    }

    /**
     * Builds the dialer work order from the parsed parameters. Start and expiration share the same
     * Calendar object. The session ID is copied from the static reusable one when that is
     * non-empty.
     */
    protected AbstractWorkOrder getWorkOrder(Calendar startTime) {
        WorkOrder wo = new WorkOrder();
        wo.type = workOrderCallType;
        wo.accessTimeout = accessTimeout;
        wo.callServerDatumReferenceName = callServerDatumRefName;
        wo.deviceCode = DataModel.deviceMetricoCommunityCode;
        wo.duration = callDuration;
        wo.expirationTimeUTC = startTime;
        wo.startTime = startTime;
        if (WorkOrderClient.reusableDatumDialerSessionID != null && WorkOrderClient.reusableDatumDialerSessionID.length() !=0) {
            wo.sessionID = WorkOrderClient.reusableDatumDialerSessionID;
        }
        return wo;
    }

    /**
     * Three phases in sequence: wait for the call to start within delay plus access timeout, hold
     * the call until its end time, then wait waitTimeAfterTask seconds. It always finishes with
     * wrapUpTesting.
     */
    Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // wait for WorkOrderID
            while (!isAborted() && workOrderID.length() == 0) {
                SystemClock.sleep(50);
            }
            // For example, delay 5, duration 30 and wait 10 at elapsed 2000 ms give
            // (5+30+10)*1000+2000 = 47000 ms.
            totalExpectedTaskTime = (taskConfiguration.getDelayBeforeCall() + callDuration + waitTimeAfterTask) * 1000 + (long) getElapsedMillis();
            subtaskEndTime = subtaskStartTime = getElapsedMillis();
            // The access window is delay plus accessTimeout; at start 2000 with delay 5 and access
            // 20, subtaskEndTime becomes 27000.
            subtaskEndTime += taskConfiguration.getDelayBeforeCall() * 1000;
            subtaskElapsedTime = 0;
            subtaskEndTime += accessTimeout * 1000;
            // The loop leaves on abort, on the call starting, or when the access window runs out.
            while (!isAborted() && mCallState != CS_IN_CALL && getElapsedMillis() < subtaskEndTime) {
                SystemClock.sleep(500);
                subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                if (aborted) {
                    String typeLbl = "TASK " +
                            (canceledByUser ? "CANCELED. " : "ERRORED. ");
                    overallProgressLabel = typeLbl + "Waiting for call to start: "
                            + Math.floor(subtaskElapsedTime / 1000);
                } else {
                    overallProgressLabel = "Waiting for call to start: "
                            + Math.floor(subtaskElapsedTime / 1000) + " seconds";
                }
                // An off-hook state seen by polling is treated as the call start, because the
                // state change notification may never arrive.
                if(queryCallState && UmxTestMetrics.voiceTelephonyManager().getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                    Log.e(LOGTAG, "We did not receive the call state change notification!");
                    handleOnCallStart();
                }
                else {
                    checkDelayedWorkOrderStatusUpdate();
                }
            }
            // The window ran out without a call. The failure reason depends on whether the phone
            // was in service, and the message carries the state snapshot.
            if (!aborted && mCallState != CS_IN_CALL) {
                aborted = true;
                populateServiceCallStates();
                failedWithLocationReasonResult("011", _inService ? "81" : "82", formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE"));
            }
            if (!isAborted()) {
                // This location applies to any abort raised after this point.
                setAbortedLocation("012");
            }
            subtaskStartTime = getElapsedMillis();
            // In synchronization mode the call ends at the shared expected time; otherwise it gets
            // callDuration plus 15 s, for example 27000+30000+15000 = 72000.
            subtaskEndTime = mSynchronizationMode ? expectedCallEndTime : subtaskStartTime + (callDuration * 1000) + 15000;
            subtaskElapsedTime = 0;
            boolean hangUpRequestMade = false;
            long timeToCallTermination;
            while (!isAborted() && mCallState == CS_IN_CALL) {
                // Sleeps in slices of at most 1 s so that aborts and call end are noticed quickly.
                // Once time runs out, it requests the hang-up once and then polls every 20 ms
                // until the call state leaves in-call.
                if (!hangUpRequestMade && (timeToCallTermination = (long) (subtaskEndTime - getElapsedMillis())) > 0) {
                    if (timeToCallTermination >= 1000) {
                        timeToCallTermination = 1000;
                    }
                    SystemClock.sleep(timeToCallTermination);
                } else {
                    if (!hangUpRequestMade) {
                        hangUpCall();
                        hangUpRequestMade = true;
                        if (taskDebugger != null) {
                            taskDebugger.addMessage("hangup", "mt");
                        }
                    }
                    SystemClock.sleep((long) (20));
                }
                if (!hangUpRequestMade) {
                    subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                    // Clamped so that the label never shows more than the configured call duration
                    // during the grace period.
                    subtaskElapsedTime = Math.min(subtaskElapsedTime, callDuration * 1000);
                    if (aborted) {
                        String typeLbl = "TASK " +
                                (canceledByUser ? "CANCELED. " : "ERRORED. ");
                        overallProgressLabel = typeLbl + "Waiting for call to end: "
                                + Math.floor(subtaskElapsedTime / 1000);
                    } else {
                        overallProgressLabel = "In Call: " + Math.floor(subtaskElapsedTime / 1000)
                                + " seconds";
                    }
                }
                if (queryCallState && UmxTestMetrics.voiceTelephonyManager().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                    handleOnCallEnd();
                }
            }
            // This wait uses elapsedRealtime and has no abort check, so it runs in full even after
            // a failure or cancel.
            long localSubStartTime = SystemClock.elapsedRealtime() + waitTimeAfterTask * 1000;
            subtaskStartTime = getElapsedMillis();
            subtaskElapsedTime = 0;
            while (SystemClock.elapsedRealtime() < localSubStartTime) {
                SystemClock.sleep(500);
                subtaskElapsedTime = getElapsedMillis() - subtaskStartTime;
                subtaskElapsedTime = Math.min(subtaskElapsedTime, waitTimeAfterTask * 1000);
                if (aborted) {
                    overallProgressLabel = "TASK " +
                            (canceledByUser ? "CANCELED. " : "ERRORED. ") +
                            "Performing wait after task: "
                            + Math.floor(subtaskElapsedTime / 1000);
                } else {
                    overallProgressLabel = "Waiting for " + waitTimeAfterTask
                            + " seconds; Time waited: " + Math.floor(subtaskElapsedTime / 1000)
                            + " seconds";
                }
            }

            stopTrackingElapsedTime();
            wrapUpTesting();
        }
    };

    /**
     * Applies only to answered-call tasks in synchronization mode. A status above 200 fails the
     * task: a minute-usage error gets reason 86 plus an alert, and any other error gets reason 53.
     */
    private void checkDelayedWorkOrderStatusUpdate() {
        if (mMtTask && mSynchronizationMode) {
            int workOrderStatusCode = FirebaseUtil.getUpdatedWorkOrderStatus(workOrderID);
            if (workOrderStatusCode > 200) {
                WorkOrderClient.WorkOrderException e = new WorkOrderClient.WorkOrderException("Failed to post work order", workOrderStatusCode);
                if (e.isMtMinuteUsageError()) {
                    failedWithLocationReasonResult("017", "86", e.getMtMinuteUsageErrorDescription());
                    setAlertMtUsage();
                }
                else {
                    failedWithLocationReasonResult("017", "53", e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void startTesting() {
        // The CallManager path is used only on API 23 or later, when this app is the default
        // dialer; it then replaces telephony call-state notifications.
        isUmxDataDefaultDialer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && SysUtil.isUmetrixDataDefaultDialer();
        if(isUmxDataDefaultDialer) {
            CallManager.getInstance().setListener(this);
            if(mMtTask) {
                CallManager.getInstance().setMuteMicrophone(true);
                // For answered-call tasks the microphone is muted and CallManager is told which
                // server number to expect.
                CallManager.getInstance().setExpectedCall(2, getTaskConfiguration().getCallServerNumber());
            }
            UmxTestMetrics.voiceTelephonyManager().disableCallStateNotification();
        }
        queryCallState = !mMtTask;
        deviceCallEndTime = deviceCallStartTime = 0;
        bearerTypes = new Vector<>();
        bearerTimes = new Vector<>();
        // Elapsed tracking must start before either thread runs, since both read getElapsedMillis.
        startTrackingElapsedTime();
        if(mInTaskTimeSyncEnabled) {
            try {
                NtpUtils.getInstance().refreshSync();
            }
            catch (Exception e) {
                Log.e(LOGTAG, Log.getStackTraceString(e));
            }
        }
        workOrderID = "";
        sessionID = "";
        canceledByUser = false;
        mCallState = CS_WORKORDER_TOBE_POSTED;
        mCallerNumber="";
        mDeviceNumber = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber());
        setTaskResultMessage("");
        totalExpectedTaskTime = 0;

        // Send work order
        new Thread(new Runnable() {
            // Posts the work order. Non-answering tasks take their start time from the
            // server-synced clock plus the call delay; answering tasks use local time plus the NTP
            // offset plus the delay.
            public void run() {
                Calendar startTime = null;
                if (!aborted) {
                    taskInitiated = true;
                    overallProgressLabel = "Posting Work Order";
                    Log.w(LOGTAG, "Posting WorkOrder for dialer");
                    setAbortedLocation("016");
                    workOrderClient = new WorkOrderClient(mMtTask);
                    if(!mMtTask) {
                        boolean synchCompleted = workOrderClient.synchServerTime();
                        if (synchCompleted) {
                            startTime = workOrderClient.getSynchedCalendar();
                            startTime.add(Calendar.SECOND, taskConfiguration.getDelayBeforeCall());
                        }
                        // A failed time sync fails with reason 51. A sync that succeeded but left
                        // an error string fails with reason 52.
                        if (startTime == null) {
                            aborted = true;
                            setAbortedReason("51");
                            setTaskResultMessage(workOrderClient.error);
                        } else if (workOrderClient.error.length() > 0) {
                            aborted = true;
                            setAbortedReason("52");
                            setTaskResultMessage(workOrderClient.error);
                        }
                    }
                    else {
                        startTime = Calendar.getInstance();
                        startTime.add(Calendar.MILLISECOND, (int)NtpUtils.getInstance().getTimeOffset());
                        startTime.add(Calendar.SECOND, taskConfiguration.getDelayBeforeCall());
                    }
                }
                // Computed even after an abort, so that synchronization mode still has an end
                // point.
                expectedCallEndTime = getElapsedMillis() + (taskConfiguration.getDelayBeforeCall() + taskConfiguration.getCallDuration()) * 1000;
                BearerTracker.getInstance().setBearerChangeListener(DialerMobileCallTask.this);
                BearerTracker.getInstance().startTrackingNetworkBearerChange();

                if (!isAborted()) {
                    AbstractWorkOrder wo = getWorkOrder(startTime);
                    // Posting may retry only until the call delay expires. Each attempt gets the
                    // remaining time as its timeout, and retrying stops below 1000 ms; for
                    // example, with delay 5 the first try gets 5000 ms, and if it fails after 3200
                    // ms the next gets 1800 ms.
                    long curTime = SystemClock.elapsedRealtime() + taskConfiguration.getDelayBeforeCall() * 1000;
                    int msgUpdateTimeout = 0;
                    boolean isWorkOrderComplete = false;
                    String workOrderPostError = null;
                    while (!isWorkOrderComplete && !aborted) {
                        msgUpdateTimeout = (int) (curTime - SystemClock.elapsedRealtime());
                        if (msgUpdateTimeout < 1000) {
                            break;
                        }
                        try {
                            AbstractWorkOrder w = workOrderClient.postWorkOrder(wo, msgUpdateTimeout);
                            // The client may return either type; only the dialer type carries a
                            // session ID.
                            if(w instanceof WorkOrder) {
                                WorkOrder dialerWorkOrder = (WorkOrder)w;
                                workOrderID = dialerWorkOrder.id;
                                sessionID = dialerWorkOrder.sessionID;
                            }
                            else if(w instanceof ResponseWorkOrder) {
                                workOrderID = ((ResponseWorkOrder) w).getCampaignId();
                            }
                            isWorkOrderComplete = true;
                            // Moving to posted is what lets handleOnCallStart accept the call
                            // start.
                            mCallState = CS_WORKORDER_POSTED;
                        } catch (WorkOrderClient.WorkOrderException e) {
                            workOrderPostError = e.getLocalizedMessage();
                            if (mMtTask && e.isMtMinuteUsageError()) {
                                failedWithLocationReasonResult("017", "86", e.getMtMinuteUsageErrorDescription());
                                setAlertMtUsage();
                            }
                        }
                    }
                    // With Wi-Fi or cellular service the failure is reason 53, using the post
                    // error, then the client error, then a fixed text; without either it is 82
                    // with NO_SERVICE.
                    if (!aborted && !isWorkOrderComplete) {
                        String reason;
                        String extendedReason;
                        boolean wifi = UmxTestMetrics.umxConnectivityManager().getActiveNetworkInfo().isWiFi();
                        if(wifi || UmxTestMetrics.voiceTelephonyManager().isInService()) {
                            reason = "53";
                            extendedReason = workOrderPostError;
                            if(extendedReason == null) {
                                extendedReason = workOrderClient.error;
                            }
                            if(extendedReason == null || extendedReason.isEmpty())
                                extendedReason = "Failed to post the work order";
                        }
                        else {
                            reason = "82";
                            extendedReason = "NO_SERVICE";
                        }
                        failedWithLocationReasonResult("017", reason, extendedReason);
                    }

                    // The first session ID from a non-answering post is kept for reuse by later
                    // work orders.
                    if (!mMtTask && (WorkOrderClient.reusableDatumDialerSessionID == null
                            || WorkOrderClient.reusableDatumDialerSessionID.length() == 0)) {
                        WorkOrderClient.reusableDatumDialerSessionID = sessionID;
                    }
                }
            }
        }).start();

        // Runs alongside the posting thread and blocks until workOrderID is set or the task
        // aborts.
        new Thread(updateProgress).start();
    }

    /**
     * Detaches the call listener, hangs up, stops bearer tracking, and builds results before any
     * synchronization wait, so the times reflect the call itself. Synchronization runs only when
     * this is not the last task.
     */
    @Override
    public void wrapUpTesting() {
        super.wrapUpTesting();
        if(isUmxDataDefaultDialer) {
            CallManager.getInstance().setListener(null);
        }
        hangUpCall();
        BearerTracker.getInstance().stopTrackingNetworkBearerChange();

        Bundle resultBundle = generateResultsBundle();
        BearerTracker.getInstance().deleteBearerChangeListener();
        if(mSynchronizationMode && !taskConfiguration.isLastTask()) {
            overallProgressLabel = "Synchronizing ...";
            super.syncPostTest(taskConfiguration.getTaskSyncDuration());
        }

        Intent completeIntent = new Intent("!3_action_notify_task_complete");
        completeIntent.putExtras(resultBundle);
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(completeIntent);
    }

    /**
     * Joins the bearer lists with "|", for example LTE then WCDMA gives "LTE|WCDMA", with their
     * readable times in the same order.
     */
    @Override
    public Bundle generateResultsBundle() {
        pass = !isAborted();

        String bearerTypeStr = "";
        String bearerTimeStr = "";
        for (int i = 0; i < bearerTypes.size(); ++i) {
            if (bearerTypeStr.length() > 0) {
                bearerTypeStr += "|";
                bearerTimeStr += "|";
            }

            bearerTypeStr += bearerTypes.elementAt(i);
            bearerTimeStr += StringUtils.timestampToReadableString(bearerTimes.elementAt(i));
        }

        Bundle resultMap = super.generateResultsBundle();
        // Must run before the device times are written, because it fills in times that were never
        // recorded.
        compileMobileCallMetrics();
        resultMap.putString("Reported_Task_Type", taskType);
        resultMap.putString(SummaryDataElement.SummaryLabel.name(), logMessageName);
        resultMap.putString(SummaryDataElement.WorkOrderID.name(), workOrderID);
        resultMap.putString(SummaryDataElement.SessionID.name(), sessionID);
        resultMap.putString(SummaryDataElement.CallNumber.name(), mCallerNumber);
        resultMap.putString(SummaryDataElement.DeviceNumber.name(), mDeviceNumber);
        resultMap.putString(SummaryDataElement.ExpectedCallDuration.name(), "" + callDuration);
        resultMap.putString(SummaryDataElement.DeviceCallStartTime.name(), StringUtils.timestampToReadableString(deviceCallStartTime));
        resultMap.putString(SummaryDataElement.DeviceCallEndTime.name(), StringUtils.timestampToReadableString(deviceCallEndTime));
        resultMap.putString(SummaryDataElement.DeviceCallRingingTime.name(), deviceCallRingingTime > 0 ? StringUtils.timestampToReadableString(deviceCallRingingTime) : "");
        // Active to end in seconds, for example 1000 and 31500 give 30.5; getTimeSpan gives 0 when
        // the times are unusable.
        resultMap.putString(SummaryDataElement.MeasuredCallDuration.name(), "" + getTimeSpan(deviceCallActiveTime, deviceCallEndTime)/1000.0);
        resultMap.putString("Result_Type", aborted ? "aborted" : "pass");
        resultMap.putString(SummaryDataElement.DialerType.name(), taskParameters.getString("testMethod"));
        resultMap.putString(SummaryDataElement.BearerChangeTimes.name(), bearerTimeStr);
        resultMap.putString(SummaryDataElement.BearerTypes.name(), bearerTypeStr);
        // Default dialer and setup time are reported only for non-answering tasks; setup time is
        // "-" when the default dialer path was not effective.
        if(!mMtTask) {
            boolean defaultDialerSet = isUmxDataDefaultDialer && mDefaultDialerEffective;
            resultMap.putString(SummaryDataElement.DefaultDialer.name(), defaultDialerSet ? "1" : "0");
            resultMap.putString(SummaryDataElement.CallSetupTime.name(), defaultDialerSet ? "" + getTimeSpan(deviceCallStartTime, deviceCallActiveTime)/1000d : "-");
        }
        return resultMap;
    }

    private void compileMobileCallMetrics() {
        // If deviceCallEndTime is not properly assigned, assign it with the "wrapup" time.
        // This happens when the task failed at the access stage and the call never began.
        if (deviceCallEndTime <= deviceCallStartTime || deviceCallStartTime <= 0) {
            // An unset start or end is replaced with the current NTP time and the end is clamped
            // to the start. A task not already aborted is then failed with reason 98.
            long currentV2Time = getCurrentSysTimeNtp();
            if (deviceCallStartTime <= 0) {
                deviceCallStartTime = currentV2Time;
                Log.e(LOGTAG, "CallStart notification not received");
            }
            if (deviceCallEndTime <= 0) {
                deviceCallEndTime = currentV2Time;
                Log.e(LOGTAG, "CallEnd notification not received");
            }
            if (deviceCallEndTime < deviceCallStartTime) {
                deviceCallEndTime = deviceCallStartTime;
            }
            if (!aborted) {
                super.failedWithLocationReasonResult("011", "98", "No result");
            }
        }
        // With no active time, setup time becomes zero because the active time falls back to the
        // start.
        if (deviceCallActiveTime <= 0) {
            deviceCallActiveTime = deviceCallStartTime;
        }
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle results = new Bundle();
        super.getDisplayableMetrics(results);
        // For example, 23500 elapsed of 47000 expected gives 50.
        int progressPercentage = (int) (getElapsedMillis() * 100 / totalExpectedTaskTime);

        results.putString("task_name", taskParameters.getString("name"));
        results.putString("task_type", taskParameters.getString("type"));
        results.putInt("task_progress", progressPercentage);
        results.putString("task_status_message", overallProgressLabel);
        return results;
    }

    /**
     * Only the in-call and posted states need extra action; in other states the abort set by the
     * base class stops the threads.
     */
    @Override
    public void userCancelTask() {
        super.userCancelTask();
        switch (mCallState) {
            case CS_IN_CALL:
                hangUpCall();
                break;
            case CS_WORKORDER_POSTED:
                cancelWorkOrder();
                break;

        }
    }

    /**
     * The transition happens only from posted, so early or repeated start events do not reset the
     * state or the start time.
     */
    @Override
    public void handleOnCallStart() {
        super.handleOnCallStart();
        if(mCallState == CS_WORKORDER_POSTED) {
            mCallState = CS_IN_CALL;
            deviceCallStartTime = getCurrentSysTimeNtp();
        }
    }

    @Override
    protected boolean shouldHandleOnCallStart() {
        return true;
    }

    /**
     * As with the start, only the first end event while in-call changes the state and stamps the
     * end time.
     */
    @Override
    public void handleOnCallEnd() {
        super.handleOnCallEnd();
        if(mCallState == CS_IN_CALL) {
            mCallState = CS_CALL_ENDED;
            deviceCallEndTime = getCurrentSysTimeNtp();
        }
    }

    @Override
    public void onBearerTrackingStarted() {
    }

    @Override
    public void onSignalStrengthChanged(int dbm, long v2ticks) {
    }

    /**
     * systemTicks is ignored. Non-answering tasks with a client use the server-synced clock;
     * others use NTP time.
     */
    @Override
    public void onBearerChange(String bearerName, long systemTicks) {
        bearerTypes.addElement(bearerName);
        bearerTimes.addElement(!mMtTask && workOrderClient!=null  ? workOrderClient.getSynchedCalendar().getTimeInMillis() : getCurrentSysTimeNtp());
    }

    /**
     * Takes a snapshot of overlay setting, foreground state, service and system call state for the
     * failure message.
     */
    private void populateServiceCallStates() {
        _appearOnTop = UserSettings.getInstance().isAppearOnTopEnabled();
        _foreground = DatumAndroidApplication.getInstance().isRunningInForeground();
        _inService = UmxTestMetrics.voiceTelephonyManager().isInService();
        _sysCallState = UmxTestMetrics.voiceTelephonyManager().getSysCallState();
    }

    /**
     * For example, ACCESS_TIMEOUT with overlay on and the app in the background gives
     * "ACCESS_TIMEOUT:ALWAYS_ON_TOP=ON:APP_IN_FOREGROUND=NO" followed by the formatted call state.
     */
    private String formatAdditionalMessage(final String extendedReason) {
        String callState = UmxTestMetrics.voiceTelephonyManager().formatCallState(_sysCallState, ":CALL_STATE=");
        StringBuilder builder = new StringBuilder(extendedReason);
        builder.append(":ALWAYS_ON_TOP=");
        builder.append(_appearOnTop ? "ON" : "OFF");
        builder.append(":APP_IN_FOREGROUND=");
        builder.append(_foreground ? "YES" : "NO");
        builder.append(callState);
        return builder.toString();
    }

    @Override
    public void onCallStateChanged(long callId, int state, String number) {
        // Every state is forwarded to DialerHelper and logged to the debugger before being
        // handled.
        DialerHelper.notify(FragmentCompatibleTaskRunnerService.getInstance(), state);
        if(taskDebugger != null) {
            taskDebugger.addMessage("call_state", ""+state+ (number!=null && !number.isEmpty() ? "@" + number : ""));
        }
        if(state == 9) {
            handleOnCallStart();
        }
        else if(state == 2) {
            // Answering tasks accept the first call after posting and record its number, ID and
            // ringing time. A repeat for the same ID while in-call is accepted again, and any
            // other call, or any call after an abort, is ended.
            if(mMtTask) {
                if(aborted) {
                    CallManager.getInstance().endCall();
                }
                else if(mCallState == CS_WORKORDER_POSTED) {
                    mCallerNumber = number;
                    mCallId = callId;
                    deviceCallRingingTime = getCurrentSysTimeNtp();
                    CallManager.getInstance().acceptCall();
                }
                else if(mCallState == CS_IN_CALL && callId > 0 && callId == mCallId) {
                    CallManager.getInstance().acceptCall();
                }
                else {
                    CallManager.getInstance().endCall();
                }
            }
            else {
                mCallId = callId;
            }
        }
        else if(state == 4) {
            // Only the first event with this value sets the active time; answering tasks also
            // treat it as the call start.
            if(deviceCallActiveTime <= 0) {
                deviceCallActiveTime = super.getCurrentSysTimeNtp();
            }
            if(mMtTask) {
                handleOnCallStart();
                CallManager.getInstance().playDtmfTone(2000);
            }
        }
        else if(state == 7) {
            // A call ID of 0 or less means no ID was recorded, so any call's end is accepted;
            // otherwise only the tracked call's end counts.
            if(mCallId <= 0 || callId == mCallId) {
                handleOnCallEnd();
            }
        }
        mDefaultDialerEffective = true;
    }

    /**
     * Returns end minus begin, or 0 when begin is unset or end is not later; for example, 5000 and
     * 3000 give 0.
     */
    private long getTimeSpan(long begin, long end) {
        return  (begin > 0 && end > begin) ? end-begin : 0;
    }

    /**
     * Does nothing here. userCancelTask calls it, so a subclass that overrides it supplies the
     * cancellation.
     */
    protected void cancelWorkOrder() {
    }

    /**
     * Does nothing here. updateProgress, wrapUpTesting and userCancelTask call it, so a subclass
     * that overrides it ends the call.
     */
    protected void hangUpCall() {
    }
}
