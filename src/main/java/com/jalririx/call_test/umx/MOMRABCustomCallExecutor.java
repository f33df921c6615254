/*
 * Runs a mobile-originated voice call test with an HTTP download running alongside it, and
 * measures how many bytes arrive before, during and after the call and which network bearer each
 * SIM uses in each phase. doTest, or startTesting, drives runTestNow. That method moves the shared
 * testState field through timed phases. Meanwhile a background thread in performDownload reads the
 * stream and credits each chunk to the current phase, and onBearerChange uses the same field to
 * pick a bearer slot. wrapUpTesting then copies the download times, abort status and per-phase
 * byte counts into the result. setupConfigurations(Bundle) must run first, because it creates the
 * result object every other method uses.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.metrics.UmxTelephonyManager;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.task.UmxConfig;
import com.jalririx.umx.ui.UmxStatus;
import com.jalririx.umx.utils.SysUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MOMRABCustomCallExecutor extends MOCustomCallBaseExecutor implements UmxTelephonyManager.PhoneEventHandler {

    /**
     * Subscription returned by startTesting; wrapUpTesting disposes it only when it is not null.
     */
    private Disposable disposable;

    /**
     * NTP-based times set by the download thread when it starts and when it finishes, whether it
     * succeeds or fails.
     */
    private long dataStartTime;
    private long dataEndTime;
    /**
     * Set only through dataFailed, and only while testState is CALL_PRE, CALL_ACTIVE or CALL_POST.
     */
    private boolean dataAborted;
    private String dataAbortMessage;

    /**
     * Current phase, one of the constants declared below. runTestNow writes it and the download
     * thread and onBearerChange read it, so it decides which byte counter and which bearer slot
     * receive each update.
     */
    private int testState;

    /**
     * Bytes credited per phase. Bytes read while testState is DATA_POST or later, or still
     * CHECK_START, go into none of these counters.
     */
    private long bytesPreCall;
    private long bytesInCall;
    private long bytesAfterCall;

    /**
     * Percent of each timed step that has elapsed, published through getDisplayableMetrics. The
     * value can run slightly past 100, because the elapsed time is measured after a 500 ms sleep.
     */
    private int mrabStepOneProgress;
    private int mrabStepTwoProgress;
    private int mrabStepThreeProgress;
    private int mrabStepFourProgress;
    private int mrabStepFiveProgress;

    /**
     * bearerTracker2 is created only on dual-SIM devices and stays null otherwise; runTestNow
     * checks for null before using it.
     */
    private BearerTracker bearerTracker1;
    private BearerTracker bearerTracker2;

    /**
     * Gates onSignalStrengthChanged. It is switched on when the test starts and switched off once
     * the call phase ends.
     */
    private boolean isTrackingRssiChange;


    /**
     * constructor
     *
     * @param context caller application context
     */
    public MOMRABCustomCallExecutor(Context context, int umxTestNO) {
        super(context, umxTestNO);
    }

    @Override
    public void setupConfigurations(Bundle config) {
        super.setupConfigurations(config);

        // Casts taskConfig, so the config loaded by the base class must be a
        // MOMRABCustomTaskConfig. mDataTaskResult points at the same object, so the base-class
        // data helpers update this result.
        taskResult = new MOMRABCustomTaskResult((MOMRABCustomTaskConfig) taskConfig, UmxTestMetrics.isDualSim(), LOGTAG);
        mDataTaskResult = taskResult;
    }

    private void setupConfigurations(MOMRABCustomConfig config) {
        // Marks the test as not run by the UMX APK, so wrapUpTesting skips onUmxTaskFinished.
        super.setUmxTest(false);
    }

    private void prepare2startTest() {
        // Creates one bearer tracker per SIM; runTestNow starts them and later stops them.
        bearerTracker1 = new BearerTracker(UmxTestMetrics.firstTelephonyManager());
        if (UmxTestMetrics.isDualSim()) {
            bearerTracker2 = new BearerTracker(UmxTestMetrics.secondTelephonyManager());
        }

    }

    private MOMRABCustomTaskConfig getMOMRABCustomTaskConfig() {
        return (MOMRABCustomTaskConfig) taskConfig;
    }

    private MOMRABCustomTaskResult getMOMRABCustomTaskResult() {
        return (MOMRABCustomTaskResult) taskResult;
    }

    @Override
    public void handleOnCallStart() {
        // call start is handled inside runTestNow()
    }

    @Override
    public void handleOnCallEnd() {
        // call end is handled inside runTestNow()
    }

    @Override
    public void onSignalStrengthChanged(int dBm, long ts) {
        // Passes both the NTP time and the event's own timestamp, so the result can line up
        // samples with the rest of the test timeline.
        if (isTrackingRssiChange) {
            getMOMRABCustomTaskResult().onSignalStrengthChanged(dBm, taskResult.getCurrentSysTimeNtp(), ts);
        }
    }

    @Override
    public Bundle getDisplayableMetrics() {
        // Snapshot for the UI. It is rebuilt on each call from fields the test thread keeps
        // updating.
        Bundle bundle = new Bundle();
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, overallProgressLabel);
        bundle.putSerializable(Constants.KEY_TASK_RESULT, taskResult);

        bundle.putInt(UmxStatus.DISPLAYABLE_MRAB_PROGRESS_1, mrabStepOneProgress);
        bundle.putInt(UmxStatus.DISPLAYABLE_MRAB_PROGRESS_2, mrabStepTwoProgress);
        bundle.putInt(UmxStatus.DISPLAYABLE_MRAB_PROGRESS_3, mrabStepThreeProgress);
        bundle.putInt(UmxStatus.DISPLAYABLE_MRAB_PROGRESS_4, mrabStepFourProgress);
        bundle.putInt(UmxStatus.DISPLAYABLE_MRAB_PROGRESS_5, mrabStepFiveProgress);

        // bytesReceived counts only the bytes credited to a valid phase in performDownload.
        bundle.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED, bytesReceived);

        return bundle;
    }

    /**
     * When using RxJava:
     * override this class to provide other types of TaskConfig
     * <p>
     * call this class to use config from higher level test
     */
    @Override
    public Observable<Boolean> doTest(Config config) {
        if (config instanceof MOMRABCustomConfig) {
            setupConfigurations((MOMRABCustomConfig) config);
        }

        // Emits once after resetting the result, the config and the bearer trackers. runTestNow
        // and then wrapUpTesting run in sequence in the following map steps; their boolean values
        // only carry the chain forward.
        return Observable.create(e -> {
                    taskResult.prepare2startTest(false);
                    taskConfig.prepare2startTest();

                    prepare2startTest();

                    e.onNext(true);
                    e.onComplete();
                })
                .map(res -> runTestNow())
                .map(res -> wrapUpTesting())
                .doOnDispose(() -> log.d5("onCancelled"));
    }

    /**
     * when using legacy background thread, use startTesting() to launch
     */
    @Override
    public void startTesting() {
        overallProgressLabel = "Initializing...";
        // CHECK_START keeps early download bytes and bearer events out of every phase slot until
        // runTestNow sets CALL_PRE.
        testState = CHECK_START;
        isTrackingRssiChange = true;

        disposable = runTestFailingOnError("011", this::wrapUpTesting);
    }

    /**
     * when ues rx-java, call Disposable.dispose()
     * <p>
     * when using legacy approach, call userCancelTask()
     */
    @Override
    public void userCancelTask() {
        // Only flags the result. The loops in runTestNow poll isAborted or isCancelledByUser and
        // end on their own.
        if (taskResult != null) {
            taskResult.userCancelTask();
        }
    }

    /**
     * stores the final results and disposes the test subscription
     */
    private boolean wrapUpTesting() {
        MOMRABCustomTaskResult result = getMOMRABCustomTaskResult();
        // These values must be set before finalizeResults so the final result includes them.
        result.setDataResult(dataStartTime, dataEndTime, dataAborted, dataAbortMessage);
        result.setBytes(bytesPreCall, bytesInCall, bytesAfterCall);
        result.finalizeResults();

        if (super.isUmxTest()) { //UMX APK ended test
            super.onUmxTaskFinished();
        }

        if (disposable != null) {
            disposable.dispose();
        }

        return true;
    }

    /**
     * The values rise in phase order, so range checks such as testState >= DATA_POST in
     * performDownload and dataFailed depend on this ordering.
     */
    private static final int CHECK_START = -1;
    private static final int CALL_PRE = 0;
    private static final int CALL_ACTIVE = 1;
    private static final int CALL_POST = 2;
    private static final int DATA_POST = 3;
    private static final int IDLE_POST = 4;


    /**
     * to be used only by executor
     */
    private boolean runTestNow() {

        startTrackingElapsedTime();

        isTrackingRssiChange = true;
        // Listens on the voice line and, on dual-SIM devices, also on the second line; both are
        // stopped at the end of the method.
        UmxTestMetrics.voiceTelephonyManager().startListening(this, false);

        if (UmxTestMetrics.isDualSim()) {
            UmxTestMetrics.secondTelephonyManager().startListening(this, false);
        }

        CallManager.getInstance().setListener(this);
        CallManager.getInstance().setExpectedCall(1, null);

        isEmergencyNumber = UmxTestMetrics.voiceTelephonyManager().isEmergencyNumber(getMOMRABCustomTaskConfig().getPairedNumber());

        umxDataDefaultDialer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && SysUtils.isUmetrixDataDefaultDialer(context);

        // queryCallState is true unless this app is the default dialer and the number is not an
        // emergency number. When it is true, the wait loops poll the telephony call state every 20
        // ms instead of sleeping 500 ms.
        queryCallState = !umxDataDefaultDialer || isEmergencyNumber;
        // Requirements: an emergency number needs the default dialer. Every case except default
        // dialer with a non-emergency number also needs the accessibility service. For example,
        // default dialer with an emergency number passes the first check but still needs
        // accessibility.
        if (!umxDataDefaultDialer && isEmergencyNumber) {
            taskResult.failedWithLocationReasonResult("000", "83", "Not the default dialer");
        } else if (!(umxDataDefaultDialer && !isEmergencyNumber) && !SysUtils.isUmxAccessibilityServiceEnabled(context)) {
            taskResult.failedWithLocationReasonResult("000", "83", "Accessibility Service not enabled");
        }

        // On an earlier failure every phase is skipped, and control goes straight to cell-ID
        // recording and listener cleanup.
        if (!taskResult.isAborted()) {
            testState = CALL_PRE;

            // testState is already CALL_PRE, so the initial bearer of each SIM is stored as its
            // pre-call bearer.
            onBearerChange(bearerTracker1.startTrackingNetworkBearerChange(this), 0);
            if (bearerTracker2 != null) {
                onBearerChange(bearerTracker2.startTrackingNetworkBearerChange(this), 1);
            }

            taskResult.setTaskInitialized(true);

            //download
            Thread trd = new Thread(new Runnable() {
                @Override
                public void run() {
                    performDownload();
                }
            });
            trd.start();

            long ts1 = taskResult.getCurrentSysTimeNtp();
            // The delay is given in seconds. For example, 10 s becomes 10000 ms, and after 5000 ms
            // the step shows 50.
            long totalWaitTimeBeforeCallMs = 1000 * getMOMRABCustomTaskConfig().getDelayBeforeCall();
            long diff = 0;

            while (!taskResult.isAborted() && diff < totalWaitTimeBeforeCallMs) {
                SystemClock.sleep(500);
                diff = taskResult.getCurrentSysTimeNtp() - ts1; //in milliseconds
                overallProgressLabel = "Downloading: " + (diff / 1000) + " s";
                mrabStepOneProgress = (int) (100 * diff / totalWaitTimeBeforeCallMs);
            }

            // A zero delay never enters the loop, so the step would stay at 0; this marks it as
            // complete.
            if (!taskResult.isAborted() && totalWaitTimeBeforeCallMs <= 0) {
                mrabStepOneProgress = 100;
            }
////////////Call start

            if (!taskResult.isAborted()) {
                testState = CALL_ACTIVE;

                super.makeCall();
            }

            long ts2 = taskResult.getCurrentSysTimeNtp();
            long totalWaitTimeForCall = 1000 * getMOMRABCustomTaskConfig().getAccessTimeout();
            diff = 0;

            // 20 ms polling is used only when the call state has to be read from telephony rather
            // than reported to this executor.
            int sleepTime = queryCallState ? 20 : 500;
            while (!taskResult.isAborted() && !isInCall && diff < totalWaitTimeForCall) {
                SystemClock.sleep(sleepTime);
                if (queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateOffHook()) {
                    // Passes the time still left in the access timeout to the base handler.
                    super.handleOnCallStart(false, totalWaitTimeForCall - diff);
                }
                diff = taskResult.getCurrentSysTimeNtp() - ts2; //in milliseconds
                overallProgressLabel = "Waiting for call to start: " + (diff / 1000) + " s";
            }

            super.populateCallState();

            // Reason 81 means the device was in service but the call never connected in time;
            // reason 82 means there was no service.
            if (!taskResult.isAborted() && !isInCall) {
                String str = _inService ? "ACCESS_TIMEOUT" : "NO_SERVICE";
                taskResult.failedWithLocationReasonResult("011", _inService ? "81" : "82", super.formatAdditionalMessage(str));
            }

            testState = CALL_ACTIVE;

            long totalCallDurationMs = 1000 * getMOMRABCustomTaskConfig().getCallDuration();

            // The end of the call is anchored to the device's call-connecting time, not to when
            // this loop starts. For example, a 30 s duration ends 30000 ms after connecting.
            long callStartTime = getMOMRABCustomTaskResult().getDeviceCallConnectingTime();
            long accurateCallEndTime = callStartTime + totalCallDurationMs;

            long lastEndCallTime = 0;
            while (!taskResult.isAborted() && isInCall) {
                long timeToNextEndCall = accurateCallEndTime - taskResult.getCurrentSysTimeNtp();
                if (timeToNextEndCall > 0) {
                    // Sleeps no longer than sleepTime, so call-state polling keeps its rate while
                    // waiting for the end time.
                    SystemClock.sleep(Math.min(timeToNextEndCall, sleepTime));

                    long callDiff = taskResult.getCurrentSysTimeNtp() - callStartTime;
                    overallProgressLabel = "In Call: " + (callDiff / 1000) + " s";
                    mrabStepTwoProgress = (int) (100 * callDiff / totalCallDurationMs);
                } else {
                    //send endCall every 1000 ms
                    if (SystemClock.elapsedRealtime() > lastEndCallTime + 1000) {
                        super.endCall();
                        lastEndCallTime = SystemClock.elapsedRealtime();
                    }
                    SystemClock.sleep(20);
                }
                if (queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateIdle()) {
                    super.handleOnCallEnd(false);
                }
            }

            //The last end call
            if (lastEndCallTime <= 0) {
                super.endCall();
            }

            // From here the download thread credits bytes to bytesAfterCall, and signal samples
            // are no longer recorded.
            testState = CALL_POST;
            isTrackingRssiChange = false;

            ts1 = taskResult.getCurrentSysTimeNtp();
            totalWaitTimeBeforeCallMs = 1000 * getMOMRABCustomTaskConfig().getDelayAfterCall();
            diff = 0;

            while (!taskResult.isAborted() && diff < totalWaitTimeBeforeCallMs) {
                SystemClock.sleep(500);
                diff = taskResult.getCurrentSysTimeNtp() - ts1; //in milliseconds
                overallProgressLabel = "Downloading data after call: " + (diff / 1000) + " s";
                mrabStepThreeProgress = (int) (100 * diff / totalWaitTimeBeforeCallMs);
            }

            if (!taskResult.isAborted() && totalWaitTimeBeforeCallMs <= 0) {
                mrabStepThreeProgress = 100;
            }

////////////after data wait
            testState = DATA_POST;

            ts1 = taskResult.getCurrentSysTimeNtp();
            totalWaitTimeBeforeCallMs = 1000 * getMOMRABCustomTaskConfig().getDelayAfterData();
            diff = 0;

            while (!taskResult.isAborted() && diff < totalWaitTimeBeforeCallMs) {
                SystemClock.sleep(500);
                diff = taskResult.getCurrentSysTimeNtp() - ts1; //in milliseconds
                overallProgressLabel = "Idling for radio reselect: " + (diff / 1000) + " s";
                mrabStepFourProgress = (int) (100 * diff / totalWaitTimeBeforeCallMs);
            }

            if (!taskResult.isAborted() && totalWaitTimeBeforeCallMs <= 0) {
                mrabStepFourProgress = 100;
            }

            testState = IDLE_POST;

            ts2 = taskResult.getCurrentSysTimeNtp();
            long totalWaitTimeAfterTaskMs = 1000 * getMOMRABCustomTaskConfig().getWaitTimeAfterTask();
            diff = 0;

            // This final wait ends only when the user cancels, not on other aborts.
            while (diff < totalWaitTimeAfterTaskMs && !taskResult.isCancelledByUser()) {
                SystemClock.sleep(500);
                diff = taskResult.getCurrentSysTimeNtp() - ts2; //in milliseconds
                overallProgressLabel = "Waiting for " + getMOMRABCustomTaskConfig().getWaitTimeAfterTask() + " s; Waited: " + (diff / 1000) + " s";
                mrabStepFiveProgress = (int) (100 * diff / totalWaitTimeAfterTaskMs);
            }

            stopTrackingElapsedTime();

            bearerTracker1.stopBearerChangeListener();
            if (bearerTracker2 != null) {
                bearerTracker2.stopBearerChangeListener();
            }

            try {
                // Waits for the download thread; an interrupted join is ignored.
                trd.join();
            } catch (Exception e) {
            }
        }

        // Cell IDs are recorded for both SIM slots even when the test aborted before the phases
        // ran.
        getMOMRABCustomTaskResult().setEndOfTaskCellId(UmxTestMetrics.voiceTelephonyManager().getCellId(), 0);
        getMOMRABCustomTaskResult().setEndOfTaskCellId(UmxTestMetrics.secondTelephonyManager().getCellId(), 1);

        stopTrackingElapsedTime();

        // Detaches the call listener and telephony listeners on both the normal path and the
        // early-abort path.
        CallManager.getInstance().setListener(null);
        UmxTestMetrics.voiceTelephonyManager().stopListening();
        UmxTestMetrics.secondTelephonyManager().stopListening();

        return true;
    }

    //--------Download

    private void performDownload() {
        // Runs on the download thread, and updates shared fields that the test thread reads.
        dataStartTime = taskResult.getCurrentSysTimeNtp();

        HttpURLConnection conn = null;
        URL url = null;
        try {
            // The stream ID is joined with "&", so the remote path is expected to already contain
            // a query string. If building the URL fails, url stays null, and the open below throws
            // into the outer catch.
            url = new URL(getMOMRABCustomTaskConfig().getRemotePath() + "&streamID=" + taskResult.getStreamId());
        } catch (Exception ex) {
        }

        // Checkpoints 1, 2 and 4 mark how far the transfer got, so normalizeExceptionMsg can
        // report where an error happened.
        setCheckpoint(1);
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(getMOMRABCustomTaskConfig().getTcpConnectTimeout());
            conn.setReadTimeout(getMOMRABCustomTaskConfig().getTcpReadTimeout());
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Host", url.getHost());
            // Identity encoding and a closing connection mean the counted bytes are the raw body
            // from a single connection.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("Connection", "Close");
            conn.setUseCaches(false);

            conn.connect();

            bytesReceived = 0;
            setCheckpoint(2);

            if (conn.getResponseCode() == 200) { //200: OK
                String clientPublicIp = conn.getHeaderField("Remote-Client-Address");
                if (clientPublicIp != null) {
                    applyClientPublicIp(clientPublicIp);
                }

                totalBytes = 0;
                // Below Android N, or when the server sends no length (-1), totalBytes is not
                // positive, and the loop reads until the end of the stream or a phase cut-off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    totalBytes = conn.getContentLengthLong();
                }

                InputStream is = conn.getInputStream();
                byte[] buf = new byte[UmxConfig.TCP_RECV_BUFFER_SIZE];
                while (!taskResult.isAborted() && (bytesReceived < totalBytes || totalBytes <= 0)) {
                    int bytes_read = 0;
                    try {
                        bytes_read = is.read(buf);
                    } catch (Exception e) {
                        String exceptionMsg = normalizeExceptionMsg(e, "Failed to read buffer", null, getCheckpoint());
                        dataFailed(exceptionMsg);
                        // A read failure is treated like the end of the stream so the loop exits.
                        bytes_read = -1;
                    }
                    if (bytes_read > 0) {
                        //validate test state
                        boolean validState = true;

                        // Each chunk goes to the counter of the phase that is current when the
                        // read returns.
                        switch (testState) {
                            case CALL_PRE:
                                bytesPreCall += bytes_read;
                                break;
                            case CALL_ACTIVE:
                                bytesInCall += bytes_read;
                                break;
                            case CALL_POST:
                                bytesAfterCall += bytes_read;
                                break;
                            default:
                                // Reached in CHECK_START, DATA_POST or IDLE_POST; such bytes are
                                // logged and dropped.
                                validState = false;
                                Log.e(LOGTAG, "Wrong state, total bytes: " + bytes_read);
                                break;
                        }

                        if (validState) {
                            bytesReceived += bytes_read;
                            taskResult.getTaskStatistics().addInstaneousValue(bytes_read, taskResult.getCurrentSysTimeNtp(), taskResult.getTaskStartTimeMillis(), null);
                            getMOMRABCustomTaskResult().setBytesReceived(bytesReceived);
                        }
                    }

                    // Stops at the end of the stream, after a read error, or once the post-call
                    // data window has ended.
                    if (bytes_read < 0 || testState >= DATA_POST) {
                        break;
                    }
                }//while - data download

                setCheckpoint(4);
                try {
                    is.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                // A non-200 response is reported with the server message, or with the media
                // server's disabled reason when that server is off.
                dataFailed(taskResult.isMediaServerEnabled() ? "Connection established - bad response code: " + conn.getResponseMessage() : taskResult.getMediaServerDisabledReason());
            }

        } catch (Exception e) {
            String exceptionMsg = normalizeExceptionMsg(e, "Exception while establishing test connection", null, getCheckpoint());
            dataFailed(exceptionMsg);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }// download data

        dataEndTime = taskResult.getCurrentSysTimeNtp();

    }

    private void dataFailed(String message) {
        // Failures count only from CALL_PRE through CALL_POST. For example, a read error after
        // DATA_POST starts, or a failure in CHECK_START, leaves dataAborted false.
        if (testState >= CALL_PRE && testState < DATA_POST) {
            dataAborted = true;
            dataAbortMessage = message;
        }
    }

    @Override
    public void onBearerChange(String bearer, long idx) {
        // Every change is first added to the full bearer timeline, then also stored in the slot
        // for the current phase. CHECK_START has no slot.
        long ts = taskResult.getCurrentSysTimeNtp();
        getMOMRABCustomTaskResult().onBearerChange(bearer, ts, idx);

        switch (testState) {
            case CALL_PRE:
                getMOMRABCustomTaskResult().setPreCallBearer(bearer, ts, idx);
                break;
            case CALL_ACTIVE:
                getMOMRABCustomTaskResult().setInCallBearer(bearer, ts, idx);
                break;
            case CALL_POST:
                getMOMRABCustomTaskResult().setAfterCallBearer(bearer, ts, idx);
                break;
            case DATA_POST:
                getMOMRABCustomTaskResult().setAfterDataBearer(bearer, ts, idx);
                break;
            case IDLE_POST:
                getMOMRABCustomTaskResult().setPostIdleBearer(bearer, ts, idx);
                break;
            default:
                break;
        }
    }
}
