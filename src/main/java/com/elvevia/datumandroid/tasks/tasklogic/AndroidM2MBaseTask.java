/*
 * Base for mobile-to-mobile call test tasks. It listens to CallManager call states and
 * BearerTracker bearer changes, and stamps call placement, activation and end with NTP-based
 * times. Subclasses place a call through makeCall, which fires an ACTION_CALL intent and then
 * samples telephony state. Before building results they call compileMobileCallMetrics, which fills
 * in missing timestamps and records a failure. populateServiceState and populateCallState store
 * snapshots in shared fields that formatAdditionalMessage reads later, so they must run before it.
 * Bearer names and times are kept in two lists and joined with "|" for reporting.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.Call;
import android.text.TextUtils;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.dialer.DialerHelper;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.config.M2MTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.util.ArrayList;
import java.util.List;

public abstract class AndroidM2MBaseTask extends MediaServerBasedTask implements CallManager.Listener, BearerTracker.BearerChangeListener {

    /**
     * Parallel to bearerTimes: each onBearerChange appends to both lists, so index i of one
     * matches index i of the other.
     */
    private ArrayList<String> bearerTypes = new ArrayList<>();
    private ArrayList<Long> bearerTimes = new ArrayList<>();

    protected boolean callEstablished;
    /**
     * Timestamps come from getCurrentSysTimeNtp. A value of zero or less means it was not
     * recorded, which is what compileMobileCallMetrics tests for.
     */
    protected long deviceCallEndTime;
    protected long deviceCallStartTime;
    protected long deviceCallPlaceTime;

    private Activity parentActivity;

    private boolean _appearOnTop;
    private boolean _foreground;
    protected boolean _inService;
    private int _callState;

    /**
     * Lets ACTIVE record a start time only once, and lets DISCONNECTED record an end time only
     * after a call became active.
     */
    protected boolean isInCall;

    // Status messages for progress track and canceled notification
    protected String overallProgressLabel;

    @Override
    protected boolean shouldHandleOnCallStart() {
        return true;
    }

    public AndroidM2MBaseTask(Bundle parameters) {
        super(parameters);
    }

    public void setParentActivity(Activity parentActivity){
        this.parentActivity = parentActivity;
    }


    // Process results from CallManager
    // DO NOT ADD CALL MONITORING AND PROCESSING CODE HERE, ONLY CALLSTATE CHANGE HANDLERS
    @Override
    public void onCallStateChanged(long callId, int callState, String phoneNumber) {
        // The dialer helper is notified of every state, before any task-specific handling.
        DialerHelper.notify(FragmentCompatibleTaskRunnerService.getInstance(), callState);
        Log.i(LOGTAG, "New call state: "+callState);
        if(taskDebugger!=null){
            taskDebugger.addMessage("call_state", ""+callState);
        }

        switch (callState){
            case Call.STATE_RINGING:
                // Assumes the configuration is an M2MTaskConfig. A ringing call is accepted only
                // when the task is not aborted, is in the MT role and the caller is the paired
                // number. Any other ringing call is ended.
                M2MTaskConfig taskConfig = (M2MTaskConfig) taskConfiguration;
                // Accept call immediately if it's for this task and has the right phone number
                if (!aborted && taskConfig.isMtRole() && taskConfig.isPairedNumber(phoneNumber))
                    CallManager.getInstance().acceptCall();
                else
                    CallManager.getInstance().endCall();
                break;
            case Call.STATE_ACTIVE:
                if (!isInCall) {
                    // Set only on the first ACTIVE. A later ACTIVE while isInCall is still true
                    // leaves the start time alone.
                    deviceCallStartTime = getCurrentSysTimeNtp();
                    callEstablished = true;
                    isInCall = true;
                    // An aborted task hangs up at once. Otherwise a DTMF tone is played with
                    // argument 2000.
                    if (aborted) // Hang up right away when the task was aborted
                        CallManager.getInstance().endCall();
                    else
                        CallManager.getInstance().playDtmfTone(2000);
                }
                break;
            case Call.STATE_DISCONNECTED:
                // A disconnect with no prior ACTIVE leaves deviceCallEndTime at zero for
                // compileMobileCallMetrics to patch.
                if (isInCall) {
                    isInCall = false;
                    deviceCallEndTime = getCurrentSysTimeNtp();
                }
                break;
            case Call.STATE_CONNECTING:
                // Only the first CONNECTING state sets the place time. Later ones keep it.
                if (deviceCallPlaceTime<=0)
                    deviceCallPlaceTime = getCurrentSysTimeNtp();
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
        // sysTimeTicks is ignored. The time stored is the NTP-based clock at the moment of the
        // notification.
        bearerTypes.add(bearerName);
        bearerTimes.add(getCurrentSysTimeNtp());
    }

    // Commands ================================
    // Place outgoing call
    protected void makeCall(String phoneNumber) {
        // Service state is sampled before dialing, so it shows conditions at the call attempt.
        populateServiceState();

        try {

            String dialStr = "tel://"+ phoneNumber;

            Intent intent = new Intent(Intent.ACTION_CALL).setData(Uri.parse(dialStr));
            // Starting an activity from a non-activity context such as a service requires a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // This flag MUST be added!

            // Only the last three characters are logged. A null number, or one of three characters
            // or fewer, is not logged at all.
            if (phoneNumber != null && phoneNumber.length()>3) {
                int len = phoneNumber.length();
                Log.i(LOGTAG, "Calling *******" + phoneNumber.substring(len - 3));
            }
            // The parent activity is used when set; otherwise the running service instance starts
            // the call screen.
            if (parentActivity != null)
                parentActivity.startActivity(intent);
            else
                FragmentCompatibleTaskRunnerService.getInstance().startActivity(intent);
        } catch (Exception e) {
            // A failed dial is only logged. The method still sleeps and samples call state, so the
            // failure shows up later as an access timeout.
            Log.e(LOGTAG, Log.getStackTraceString(e));
        }

        // Retrieve the real call state
        SystemClock.sleep(2000);
        populateCallState();
    }

    protected void populateServiceState() {
        _appearOnTop = UserSettings.getInstance().isAppearOnTopEnabled();
        _foreground = DatumAndroidApplication.getInstance().isRunningInForeground();
        _inService = UmxTestMetrics.voiceTelephonyManager().isInService();
    }

    protected void populateCallState() {
        _callState = UmxTestMetrics.voiceTelephonyManager().getSysCallState();
    }

    protected void compileMobileCallMetrics() {
        // Runs when the start time is missing or the end is not after the start. Example:
        // start=5000 and end=0 leaves start alone, sets end to 5000 and records failure 011/98
        // unless aborted.
        if (deviceCallEndTime <= deviceCallStartTime || deviceCallStartTime <= 0) {
            long crntTime = getCurrentSysTimeNtp();
            if (deviceCallStartTime <= 0) {
                deviceCallStartTime = crntTime;
                Log.e(LOGTAG, "CallStart notification not received");
            }
            if (deviceCallEndTime <= 0) {
                deviceCallEndTime = deviceCallStartTime;
                Log.e(LOGTAG, "CallEnd notification not received");
            }
            // This covers an end that was recorded but falls before a start that was just set to
            // the current time.
            if (deviceCallEndTime < deviceCallStartTime)
                deviceCallEndTime = deviceCallStartTime;

            // Compile failure message
            if (!aborted) {
                String reasonCode = "98";
                String reason = "No result";
                super.failedWithLocationReasonResult("011", reasonCode, reason);
            }
        }

        // With no CONNECTING stamp, the place time equals the start time, so the reported setup
        // time is zero.
        if (deviceCallPlaceTime <= 0)
            deviceCallPlaceTime = deviceCallStartTime;

        // Keeps a null call id from reaching the results as null.
        if (this.callIdValue == null) {
            this.callIdValue = "";
        }
    }

    protected String formatAdditionalMessage(String s) {

        // Reads _callState, which stays 0 unless populateCallState ran first.
        String call_state = UmxTestMetrics.voiceTelephonyManager().formatCallState(_callState, ":CALL_STATE=");

        // Example: s="ACCESS_TIMEOUT" with appear-on-top enabled and the app in background gives
        // "ACCESS_TIMEOUT:ALWAYS_ON_TOP=ON:APP_IN_FOREGROUND=NO" followed by the call state text.
        return (s + ":ALWAYS_ON_TOP=" + (_appearOnTop ? "ON" : "OFF")+":APP_IN_FOREGROUND="+(_foreground ? "YES" : "NO")
                + call_state);
    }

    /**
     * An empty list yields an empty string. Names are joined in the order they arrived.
     */
    protected String joinBearerTypes() {
        List<CharSequence> strings = new ArrayList<>();
        for (CharSequence s : bearerTypes) {
            strings.add(s);
        }
        return TextUtils.join("|", strings);
    }
    /**
     * Each stored time is formatted in the same order as joinBearerTypes, so the two strings line
     * up entry by entry.
     */
    protected String joinBearerTimes() {
        List<CharSequence> strings = new ArrayList<>();
        for (long time: bearerTimes) {
            strings.add(StringUtils.timestampToReadableString(time));
        }
        return TextUtils.join("|", strings);
    }

    protected String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

}
