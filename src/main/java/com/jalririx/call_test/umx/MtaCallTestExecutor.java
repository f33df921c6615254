/*
 * Runs one call test on the device. It loads the call configuration, places or answers the call,
 * and turns telephony call-state callbacks into timestamps on the shared MtaCallTaskResult.
 * onCallStateChanged receives each state and dispatches to the handle methods. Those methods use
 * isInCall and _preCallState to record each phase once, then report it to the optional TSInterface
 * and by local broadcast. setupConfigurations must run before taskConfig is read, and taskResult
 * must be set before any call or bearer callback arrives, because these methods use both without
 * null checks.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.task.MtaDataTestExecutor;
import com.jalririx.umx.ui.UmxStatus;

public abstract class MtaCallTestExecutor extends MtaDataTestExecutor
        implements BearerTracker.BearerChangeListener,
                   CallManager.Listener   {


    protected MtaCallTaskConfig taskConfig;
    protected MtaCallTaskResult taskResult;
    protected boolean isInCall ;
    protected boolean callEstablished ;
    protected String overallProgressLabel;

    /**
     * A value of -1 means no call state has been seen yet. onCallStateChanged stores each state
     * here after handling it, so the dialing case can tell whether it came first.
     */
    private int _preCallState = -1;

    private int _callState ;
    protected boolean _inService ;


    public MtaCallTestExecutor (Context context, int runType) {
        super(context, runType);
    }

    @Override
    public void setupConfigurations (Bundle arguments) {
        super.setUmxTest(true);
        //Get task config from input arguments
        mDataTaskConfig = taskConfig = (MtaCallTaskConfig) arguments.getSerializable("_task_configuration_");

        // The same object is stored as both the generic and the call-specific config. refreshWith
        // runs only when the arguments held a config, so a missing one leaves taskConfig null.
        if (taskConfig != null) taskConfig.refreshWith (arguments);
    }


    @Override
    public Bundle getDisplayableMetrics() {
        Bundle metricsBundle= new Bundle();
        metricsBundle.putString(UmxStatus.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
        metricsBundle.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
        metricsBundle.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, overallProgressLabel);
        metricsBundle.putSerializable(Constants.KEY_TASK_RESULT, taskResult);
        return metricsBundle;
    }


    /**
     * The connecting time is recorded only if none is set yet, because of the result's one-shot
     * setter. Then the DIALING state file is written when a TS interface is attached.
     */
    protected void handleOnCallStart ( boolean updateResult) {
        taskResult.setDeviceCallConnectingTime(taskResult.getCurrentSysTimeNtp());

        if(mTSInterface != null)
            mTSInterface.reportCallingState(taskResult);

    }

    protected TSInterface mTSInterface;
    protected void bringMTA2Foreground () {
        Intent metricsUpdateIntent = new Intent("action_notify_call_started");
        LocalBroadcastManager.getInstance(context).sendBroadcast(metricsUpdateIntent);
    }

    /**
     * isInCall makes this run once: repeated active events do nothing until a disconnect clears
     * the flag. With updateResult true, an aborted task hangs up at once; otherwise a DTMF tone
     * plays if the config asks for one.
     */
    protected void handleOnCallActive (boolean updateResult) {
        if (!isInCall) {

            taskResult.setDeviceCallActiveTime(taskResult.getCurrentSysTimeNtp());
            isInCall = true;

            if (updateResult) {
                callEstablished = true;

                if (taskResult.isAborted()) {
                    CallManager.getInstance().endCall();
                } else  if (taskConfig.isPlayDtmfTone()) {
                    //Play DTMF Tone
                    CallManager.getInstance().playDtmfTone (2000L);
                }
            }

            //Report the state to the TS interface
            if(mTSInterface != null)
                mTSInterface.reportActiveState(taskResult);
        }
    }

    /**
     * This does nothing unless an active state was handled first. A call that drops while dialing
     * or ringing therefore gets no end time, no broadcast, and no pass in finalizeResults.
     */
    protected void handleOnCallEnd (boolean updateResult) {
        if (isInCall) {
            isInCall = false;

            taskResult.setDeviceCallEndTime(taskResult.getCurrentSysTimeNtp());

            //Broadcast that the call has ended
            Intent metricsUpdateIntent = new Intent("action_notify_call_ended");
            LocalBroadcastManager.getInstance(context).sendBroadcast(metricsUpdateIntent);

            //Report the state to the TS interface
                if(mTSInterface != null)
                    mTSInterface.reportDisconnectedState(taskResult);
        }
    }

    protected void handlePlayingState(){
        if(mTSInterface != null)
            mTSInterface.reportPlayingState(taskResult);
    }

    protected void handleCompletedState(){
        if(mTSInterface != null)
            mTSInterface.reportCompletedState(taskResult);
    }

    @Override
    public void onCallStateChanged(long subId, int callId, String phoneNumber) {

        //Forward the call state to the dialer helper
        DialerHelper.notify(super.getContext(), callId);

        MLog.i(LOGTAG, "New call state: " + callId);

        taskResult.getTaskDebugger().addMessage("call_state", callId + "");
        // State codes not listed below are only logged and stored as the previous state.
        switch(callId) {
            case 2 : { // ringing
                // An incoming call is accepted only for a non-aborted mobile-terminated test whose
                // caller matches the paired number. Any other incoming call is hung up.
                if (!taskResult.isAborted() && taskConfig.isMtRole() && taskConfig.isPairedNumber(phoneNumber)) {
                    taskResult.setDeviceCallRingingTime(taskResult.getCurrentSysTimeNtp());
                    CallManager.getInstance().acceptCall();
                } else {
                    CallManager.getInstance().endCall();
                }
                break;
            }
            case 1 : { // dialing
                // When dialing is the first state seen in this executor, the call start is recorded
                // straight away, before the dialing time is recorded.
                if (_preCallState < 0) handleOnCallStart (true);
                taskResult.setDeviceCallDialingTime (taskResult.getCurrentSysTimeNtp());
                break;
            }
            case 4 : { // active
                handleOnCallActive (true);
                break;
            }
            case 7 : { // disconnected
                handleOnCallEnd (true);
                break;
            }
            case 9 : { // connecting
                handleOnCallStart (true);
                break;
            }
        }

        _preCallState = callId;
    }

    @Override
    public void onBearerChange (String nwType, long subId) {
        taskResult.onBearerChange(nwType, taskResult.getCurrentSysTimeNtp(), subId);
    }


    /**
     * The boolean is passed as the speakerphone extra of TelecomManager.placeCall. Any failure to
     * place the call is logged and swallowed, so the caller can notice it only because no
     * call-state callbacks follow.
     */
    protected void makeCall (String phoneNumber, boolean setFg ) {
        MLog.i(LOGTAG, "making call.  Number: " + phoneNumber + ", SpeakerOn:"+ setFg);
        populateServiceState();

        try {
            TelecomManager tm = (TelecomManager) super.getContext().getSystemService(Context.TELECOM_SERVICE);
            Uri uri = Uri.fromParts("tel", phoneNumber, null);
            Bundle extras = new Bundle();
            extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, setFg);
            tm.placeCall(uri, extras);

        } catch (Throwable e) {
            MLog.e(LOGTAG, "Exception placing call:" + MLog.stackTraceToString(e));
        }
    }

    protected void populateServiceState() {
        _inService = UmxTestMetrics.voiceTelephonyManager().isInService();
    }

    protected void populateCallState() {
        _callState = UmxTestMetrics.voiceTelephonyManager().getSysCallState();
    }

    /**
     * _callState changes only in populateCallState, so call that first; otherwise the last value
     * read is shown, initially 0. The output looks like
     * "msg:ALWAYS_ON_TOP=ON:APP_IN_FOREGROUND=NO" followed by the call state text.
     */
    protected String formatAdditionalMessage(String failureMessage) {
        boolean alwaysOnTop = taskResult.getStartupCtx().isAppearOnTop();
        boolean isForeground = taskResult.getStartupCtx().isForeground();
        return failureMessage +
                ":ALWAYS_ON_TOP=" + (alwaysOnTop ? "ON" : "OFF") +
                ":APP_IN_FOREGROUND=" + (isForeground ? "YES" : "NO") +
                UmxTestMetrics.voiceTelephonyManager().formatCallState(_callState, ":CALL_STATE=");
    }

}
