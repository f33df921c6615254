/*
 * Base for mobile-originated custom call tasks. It places a call through the Telecom system
 * service and records dialing, connecting, active and end times into a MOCustomTaskResult.
 * CallManager state callbacks and handleOnCallStart/handleOnCallEnd supply those times, and
 * isInCall makes sure the end time is written at most once per call. Elapsed-time tracking also
 * starts and stops CallManager's native call test. Bearer changes gathered in two lists are
 * written into the result as "|"-joined strings by finalizeResults.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.dialer.DialerHelper;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.config.MOCustomTaskConfig;
import com.elvevia.datumandroid.tasks.result.MOCustomTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.util.ArrayList;

public abstract class AndroidMOCustomBaseTask extends MediaServerBasedTask implements CallManager.Listener, BearerTracker.BearerChangeListener {

    /**
     * Parallel to bearerTimes: each onBearerChange appends one entry to both lists.
     */
    private ArrayList<String> bearerTypes = new ArrayList<>();
    private ArrayList<Long> bearerTimes = new ArrayList<>();

    protected boolean queryCallState;

    protected boolean callEstablished;

    protected boolean umxDataDefaultDialer;

    private boolean _appearOnTop;
    private boolean _foreground;
    protected boolean _inService;
    private int _callState;
    protected boolean isEmergencyNumber;

    protected boolean isInCall;

    // Status messages for progress track and canceled notification
    protected String overallProgressLabel;

    public AndroidMOCustomBaseTask(Bundle parameters) {
        super(parameters);
    }

    /**
     * Assumes the task result is a MOCustomTaskResult.
     */
    protected MOCustomTaskResult getMOTaskResult(){
        return (MOCustomTaskResult) this.taskResult;
    }

    @Override
    protected boolean shouldHandleOnCallStart() {
        return true;
    }

    @Override
    public void startTrackingElapsedTime() {
        super.startTrackingElapsedTime();
        // The native call test is started and stopped together with elapsed-time tracking, so both
        // cover the same span.
        CallManager.getInstance().startNativeCallTest();
    }

    @Override
    public void stopTrackingElapsedTime() {
        super.stopTrackingElapsedTime();
        CallManager.getInstance().stopNativeCallTest();
    }

    /**
     * Always stamps the connecting time. With bothSides false it also marks the call as in
     * progress and sets the dialing time to that same instant. It then polls every 20 ms for up to
     * timeOut ms. Example: timeOut 5000 with the call active after 1200 ms gives an active time
     * about 1200 ms after connecting. On timeout or abort, the active time equals the connecting
     * time.
     */
    protected void handleOnCallStart(boolean bothSides, long timeOut) {
        long crntTime = getCurrentSysTimeNtp();

        ((MOCustomTaskResult) taskResult).setDeviceCallConnectingTime(crntTime);
        CallManager.getInstance().setNativeCallStarted(true);
        if (!bothSides) {
            isInCall = true;
            ((MOCustomTaskResult) taskResult).setDeviceCallDialingTime(crntTime);
            // elapsedRealtime is monotonic, so the timeout is unaffected by wall-clock or NTP
            // adjustments.
            long startTimeout = SystemClock.elapsedRealtime();
            // Wait until the native call is active or the timeout passes
            while (!CallManager.getInstance().isNativeCallActive() && !aborted
                    && (SystemClock.elapsedRealtime() - startTimeout) < timeOut) {
                SystemClock.sleep(20);
            }
            if (CallManager.getInstance().isNativeCallActive()) {
                ((MOCustomTaskResult) taskResult).setDeviceCallActiveTime(getCurrentSysTimeNtp());
            } else {
                ((MOCustomTaskResult) taskResult).setDeviceCallActiveTime(crntTime);
            }
        }
        super.handleOnCallStart();
    }

    /**
     * Records the end only while isInCall is true, so repeated disconnects, or a disconnect before
     * the call started, write nothing.
     */
    protected void handleOnCallEnd(boolean bothSides){
        if (isInCall) {
            isInCall = false;
            super.handleOnCallEnd();
            ((MOCustomTaskResult) taskResult).setDeviceCallEndTime(getCurrentSysTimeNtp());
        }
    }

    // Process results from CallManager
    // DO NOT ADD CALL MONITORING AND PROCESSING CODE HERE, ONLY CALLSTATE CHANGE HANDLERS
    @Override
    public void onCallStateChanged(long callId, int callState, String phoneNumber) {
        DialerHelper.notify(FragmentCompatibleTaskRunnerService.getInstance(), callState);
        Log.i(LOGTAG, "New call state: "+callState);
        if(taskDebugger!=null){
            taskDebugger.addMessage("call_state", ""+callState);
        }
        switch (callState){
            case Call.STATE_ACTIVE:
                // If handleOnCallStart(false, ...) already set isInCall, this branch is skipped
                // and its earlier active time stands.
                if (!isInCall) {
                    ((MOCustomTaskResult) taskResult).setDeviceCallActiveTime(getCurrentSysTimeNtp());
                    callEstablished = true;
                    isInCall = true;
                    // The DTMF tone is played only when the configuration asks for it.
                    if (((MOCustomTaskConfig) taskConfiguration).isPlayDtmfTone())
                        CallManager.getInstance().playDtmfTone(2000);
                }
                break;
            case Call.STATE_DISCONNECTED:
                handleOnCallEnd(true);
                break;
            // Each DIALING state overwrites the dialing time with the latest one.
            case Call.STATE_DIALING:
                ((MOCustomTaskResult) taskResult).setDeviceCallDialingTime(getCurrentSysTimeNtp());
                break;
            case Call.STATE_CONNECTING:
                // Called with bothSides true and a zero timeout, so no wait happens. Only the
                // connecting time and the native-started flag are set.
                handleOnCallStart(true, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBearerTrackingStarted() {

    }

    @Override
    public void onBearerChange(String bearerName, long sysTimeTicks) {
        bearerTypes.add(bearerName);
        // sysTimeTicks is ignored, and the NTP-based time at notification is stored.
        bearerTimes.add(getCurrentSysTimeNtp());
    }

    // Commands ================================
    // Place outgoing call
    protected void makeCall() {

        // Uri.fromParts below encodes the number as the scheme-specific part of a tel URI.
        String callUri = ((MOCustomTaskConfig) taskConfiguration).getPhoneNumber();
        // Set speaker mode for the call
        boolean speakerMode  = ((MOCustomTaskConfig) taskConfiguration).isSpeakerOn();
        // Speaker mode is applied both through CallManager and through the placeCall extra.
        CallManager.getInstance().setSpeakerOn(speakerMode);
        populateServiceState();

        try {


            TelecomManager manager = (TelecomManager)FragmentCompatibleTaskRunnerService.getInstance().getApplicationContext().getSystemService(Context.TELECOM_SERVICE);
            Uri uriNumber = Uri.fromParts("tel", callUri, null);
            Bundle extras = new Bundle();
            extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, speakerMode);
            // Any Throwable from placing the call, including a missing call permission, is caught
            // and logged. No failure is recorded here.
            manager.placeCall(uriNumber, extras);

        } catch (Throwable t) {
            try {
                Log.e(LOGTAG, Log.getStackTraceString(t));

            } catch (Exception e1) {
                Log.e(LOGTAG, Log.getStackTraceString(e1));
            }
        }
    }

    protected void endCall() {
        // When CallManager's endCall returns true, nothing more is done. Otherwise the end-native
        // flag is raised, the in-call screen is shown and the method waits 500 ms.
        if (CallManager.getInstance().endCall())
            return;
        try {
            CallManager.getInstance().setEndNativeCallNow(true);
            TelecomManager manager = (TelecomManager) FragmentCompatibleTaskRunnerService.getInstance().getApplicationContext().getSystemService(Context.TELECOM_SERVICE);
            manager.showInCallScreen( false);
            SystemClock.sleep(500);
        } catch (Throwable e) {
            Log.e(LOGTAG, Log.getStackTraceString(e));
        }
        // Reset after the catch, so the flag is cleared even when the fallback throws.
        CallManager.getInstance().setEndNativeCallNow(false);
    }

    /**
     * The same snapshot fields are read later by formatAdditionalMessage.
     */
    protected void populateServiceState() {
        _appearOnTop = UserSettings.getInstance().isAppearOnTopEnabled();
        _foreground = DatumAndroidApplication.getInstance().isRunningInForeground();
        _inService = UmxTestMetrics.voiceTelephonyManager().isInService();
    }

    protected void populateCallState() {
        _callState = UmxTestMetrics.voiceTelephonyManager().getSysCallState();
    }

    protected String formatAdditionalMessage(String s) {

        // Reads _callState, which stays 0 unless populateCallState ran first.
        String call_state = UmxTestMetrics.voiceTelephonyManager().formatCallState(_callState, ":CALL_STATE=");

        return (s + ":ALWAYS_ON_TOP=" + (_appearOnTop ? "ON" : "OFF")+":APP_IN_FOREGROUND="+(_foreground ? "YES" : "NO")
                + call_state);
    }

    @Override
    protected void finalizeResults() {
        super.finalizeResults();

        // A separator is added before every entry except the first, in both strings together.
        // Example: bearers LTE then NR give "LTE|NR" and two matching formatted times.
        String bearers = "", times = "";
        for (int i=0; i<bearerTypes.size(); i++) {
            if (!bearers.isEmpty()) {
                bearers += "|";
                times += "|";
            }
            bearers += bearerTypes.get(i);
            times += StringUtils.timestampToReadableString(bearerTimes.get(i));
        }
        getMOTaskResult().setBearerChanges(bearers);
        getMOTaskResult().setBearerChangeTimes(times);
    }
}
