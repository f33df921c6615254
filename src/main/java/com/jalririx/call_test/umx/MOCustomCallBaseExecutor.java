/*
 * Shared base for mobile-originated call tests that ties the result's elapsed-time tracking to
 * CallManager's native-call tracking. Subclasses bracket a test with startTrackingElapsedTime and
 * stopTrackingElapsedTime and dial the configured paired number through makeCall.
 * handleOnCallStart waits for the native call to turn active, and endCall hangs up through
 * CallManager or falls back to bringing up the in-call screen.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.os.SystemClock;
import android.telecom.TelecomManager;
import android.util.Log;

public abstract class MOCustomCallBaseExecutor extends MtaCallTestExecutor {
    /**
     * Set by subclasses before dialing; queryCallState selects polling of the telephony call
     * state.
     */
    protected boolean umxDataDefaultDialer;
    protected boolean queryCallState;
    protected boolean isEmergencyNumber;

    public MOCustomCallBaseExecutor(Context ctx, int sessionId) {
        super(ctx, sessionId);
    }

    protected void startTrackingElapsedTime() {
        super.taskResult.startTrackingElapsedTime();

        CallManager.getInstance().startNativeCallTest();
    }

    protected void stopTrackingElapsedTime() {
        super.taskResult.stopTrackingElapsedTime();

        CallManager.getInstance().stopNativeCallTest();
    }

    protected void handleOnCallStart(boolean onPlaying, long timeout) {
        super.handleOnCallStart(onPlaying);
        CallManager.getInstance().setNativeCallStarted(true);
        // On a non-playing start the dialing time copies the connecting time, then the loop
        // busy-waits in 20 ms steps until the native call is active, the task aborts, or timeout
        // ms pass.
        if (!onPlaying) {

            long deviceCallConnectingTime = super.taskResult.getDeviceCallConnectingTime();
            super.taskResult.setDeviceCallDialingTime(deviceCallConnectingTime);

            long tryStart = SystemClock.elapsedRealtime();
            while (!CallManager.getInstance().isNativeCallActive() && !super.taskResult.isAborted() && SystemClock.elapsedRealtime() - tryStart < timeout)
                SystemClock.sleep(20);

            // handleOnCallActive runs only if the call really went active within the wait; the app
            // is brought to the foreground either way.
            if(CallManager.getInstance().isNativeCallActive())
                super.handleOnCallActive(onPlaying);

            super.bringMTA2Foreground();
        }
    }

    protected void makeCall() {
        super.makeCall(taskConfig.getPairedNumber(), taskConfig.isSpeakerOn());
    }


    protected void endCall() {
        // When CallManager ends the call itself nothing else happens; otherwise the end-now flag
        // is raised and the in-call screen is shown.
        if(CallManager.getInstance().endCall()) return;

        try {
            CallManager.getInstance().setEndNativeCallNow(true);
            TelecomManager tm = (TelecomManager) context.getApplicationContext().getSystemService(Context.TELECOM_SERVICE);

            tm.showInCallScreen(false);
            // Wait for the in-call screen to finish up.
            SystemClock.sleep(500);
        } catch (Throwable e) {
            Log.e(LOGTAG, Log.getStackTraceString(e));
        }

        // Reached even when the try block throws, since the catch only logs, so the end-now flag
        // never stays set.
        CallManager.getInstance().setEndNativeCallNow(false);
    }

}
