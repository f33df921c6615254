/*
 * Singleton that filters telecom Call events for a running test, forwards them to one Listener,
 * and holds flags for native-dialer testing. A test registers with setListener, which also resets
 * expectations, and can narrow them with setExpectedCall. updateCall then decides for each event
 * whether the call is expected: unexpected calls are disconnected and remembered, and the latest
 * accepted call is kept for endCall, acceptCall and DTMF playback. loadNativeDialerConfig does its
 * work at most once per instance, and startNativeCallTest and stopNativeCallTest toggle the
 * native-call flags.
 */
package com.jalririx.call_test.umx;

import android.os.Build;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.DisconnectCause;
import android.telecom.VideoProfile;
import android.util.Log;

import com.elvevia.datumandroid.utils.MiscUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CallManager {
    /**
     * Directions are bit flags, and ANY is OUTGOING | INCOMING (1 | 2 = 3), so the masks in
     * isWaitingForCall accept either direction.
     */
    public static final int CALL_DIR_ANY = 3;
    public static final int CALL_DIR_OUTGOING = 1;
    public static final int CALL_DIR_INCOMING = 1<<1;

    /**
     * Values for updateCall's callState argument, separate from the Call.STATE_* values read from
     * the call itself.
     */
    public static final int UMX_CALL_STATE_ADDED=0;
    public static final int UMX_CALL_STATE_REMOVED=1;
    public static final int UMX_CALL_STATE_IN_PROGRESS=2;

    /**
     * macrosecond gets the call creation time in ms or 0. callState is a Call.STATE_* value,
     * negated for blocked calls. remoteNumber may hold a disconnect cause code instead of a
     * number.
     */
    public interface Listener {void onCallStateChanged(long macrosecond, int callState, String remoteNumber);}

    private static CallManager instance;

    private final String LOGTAG = "UmxCallManager";
    private int expectedCallDirection;
    private String expectedCallNumber;
    private Call currentCall= null;
    private Listener listener;
    /**
     * Calls disconnected as unexpected, kept until their REMOVED event so that their later events
     * are suppressed.
     */
    private ArrayList<Call> blockedCalls= new ArrayList<>();

    private boolean muteMicrophone;
    private boolean speakerOn;

    private Pattern patternEndCallBtnDesc;
    private Pattern patternCallDurationText;
    private String endCallBtnId;
    private String activeCallBtnId;
    private boolean nativeCallStarted;
    private boolean nativeCallActive;
    private boolean endNativeCallNow;
    private boolean inNativeCallTesting;
    private boolean nativeDialerConfigLoaded;

    public static CallManager getInstance() {
        if (instance==null) {instance= new CallManager();}
        return instance;
    }

    /**
     * A null listener ends the test and clears the current call, which also stops the DTMF loop.
     * Every call resets the expected direction to any, the expected number to any, and the mute
     * and speaker flags.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (this.listener ==null) {
            // Reset current call to NULL
            currentCall = null;
        }
        expectedCallDirection = CALL_DIR_ANY;
        expectedCallNumber = null;
        muteMicrophone = false;
        speakerOn = false;
    }

    public boolean isMuteMicrophone() {
        return muteMicrophone;
    }

    public void setMuteMicrophone(boolean muteMicrophone) {
        this.muteMicrophone = muteMicrophone;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public boolean isRunningUmxCallTest() {
        return this.listener !=null;
    }

    public void setExpectedCall(int callDirection, String caller) {
        this.expectedCallDirection = callDirection;
        this.expectedCallNumber = caller;
    }

    /**
     * Returns true when the event was tracked and forwarded, and false when the call is blocked.
     */
    public boolean updateCall(Call call, int callState) {
        int currentCallState = call.getState();
        String remoteNumber = "";

        if (call.getDetails()!=null && call.getDetails().getHandle()!=null) {
            // A call with details may still carry no handle, such as a restricted caller.
            remoteNumber = call.getDetails().getHandle().getSchemeSpecificPart();
        }

        /*
         * Block out a new call that is not the expected one and disconnect it.
         */
        if (callState==UMX_CALL_STATE_ADDED && !isWaitingForCall(currentCallState, remoteNumber)) {
            // With no listener, isWaitingForCall returns false, so each added call is blocked. The
            // negated state marks a rejected call, e.g. an unexpected ringing call (STATE_RINGING
            // = 2) is reported as -2 with id 0.
            if (listener!=null) {
                listener.onCallStateChanged(0, -currentCallState, remoteNumber);
            }
            blockedCalls.add(call);
            call.disconnect();
            return false;
            // Do not continue with call update handling below!
        } else if (blockedCalls.contains(call)){
            // Once a call is blocked, all its later events stay blocked; its removal only drops
            // the reference and sends no notice.
            if (callState == UMX_CALL_STATE_REMOVED) {
                // No need to keep track on the blocked call reference.
                blockedCalls.remove(call);
            } else if (listener!=null){
                listener.onCallStateChanged(0, -currentCallState, remoteNumber);
            }
            return false;
            // Do not continue with call update handling below!
        }
        // Keep track the lastest call reference
        currentCall = callState!=UMX_CALL_STATE_REMOVED ? call : null;

        // For a disconnected call, the number slot is replaced by the DisconnectCause code as
        // text, e.g. "2" instead of a phone number.
        if (currentCallState == Call.STATE_DISCONNECTED) {
            DisconnectCause dc = null;
            if (call.getDetails()!=null) {
                dc = call.getDetails().getDisconnectCause();
            }
            if (dc!=null) {
                remoteNumber = ""+dc.getCode();
            }
        }
        // On REMOVED, currentCall is already null, so the removal of an accepted call is not
        // forwarded; its disconnected-state event carries the end.
        if (listener!=null && currentCall!=null) {
            listener.onCallStateChanged(getCallId(call), currentCallState, remoteNumber);
        }
        return true;
    }


    public boolean endCall() {
        // The result says whether a call was tracked, not whether the disconnect succeeded.
        if (currentCall != null) {
            currentCall.disconnect();
            return true;
        }
        return false;
    }

    public void acceptCall() {
        // Only a ringing call is answered, and only as audio.
        if (currentCall!=null && currentCall.getState()==Call.STATE_RINGING) {
            currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    public void playDtmfTone(final long delay) {
        // Runs on a new thread so the caller is not blocked for the delay (ms) or the tone loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (delay>0) {
                    SystemClock.sleep(delay);
                }
                doPlayDtmfTone();
            }
        }).start();
    }

    private void doPlayDtmfTone() {
        String dtmfTones = "PP112163P112196P11#9632P##9696PPPP";
        int count = 0;
        // Cycles through the sequence, wrapping to the start, until currentCall becomes null. Each
        // 'P' is a 400 ms pause; any other character is played for 400 ms, then stopped.
        while (currentCall!=null) {
            char tone = dtmfTones.charAt(count);
            count++;
            if (count>=dtmfTones.length()) {
                count = 0;
            }
            if (tone=='P') {
                SystemClock.sleep(400);
            } else {
                try {
                    // Checked again because another thread can clear currentCall between steps;
                    // any Throwable from the call is swallowed so the loop continues.
                    if (currentCall != null) {
                        currentCall.playDtmfTone(tone);
                    }
                    SystemClock.sleep(400);
                    if (currentCall != null) {
                        currentCall.stopDtmfTone();
                    }
                } catch (Throwable throwable) {
                    // No implementation here
                }
            }
        }
    }

    /**
     * Only the ringing and connecting states are filtered, and any other state counts as expected
     * while a listener is set. For example, with expected direction OUTGOING (1), a ringing call
     * gives 1 & 2 = 0, so it is rejected.
     */
    private boolean isWaitingForCall(int callState, String remoteNumber) {
        if (this.listener ==null) {
            return false;
        }
        if (callState == Call.STATE_RINGING) {
            // Waiting for incoming call
            if ((this.expectedCallDirection & CALL_DIR_INCOMING)==0) {
                return false;
            }
            // Filter caller number also if we have it in place
            if (this.expectedCallNumber!=null) {
                // The expected number is compared, ignoring case, with the sanitized remote
                // number, so it must be stored in sanitized form to match.
                String sanitizeRemoteNumber = MiscUtils.sanitizePhoneNumber(remoteNumber);
                if (!this.expectedCallNumber.equalsIgnoreCase(sanitizeRemoteNumber)) {
                    return false;
                }
            }
        } else if (callState == Call.STATE_CONNECTING) {
            // Waiting for outgoing call
            if ((this.expectedCallDirection & CALL_DIR_OUTGOING)==0) {
                return false;
            }
        }
        return true;
    }

    private long getCallId(Call call) {
        // Creation time is only read from API 26 (O) on; below that the id is 0, the same value
        // used for blocked-call reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && call!=null && call.getDetails()!=null) {
            return call.getDetails().getCreationTimeMillis();
        } else {
            return 0;
        }
    }

    public Pattern getPatternEndCallBtnDesc() {
        return this.patternEndCallBtnDesc;
    }

    public Pattern getPatternCallDurationText() {
        return this.patternCallDurationText;
    }

    public String getEndCallBtnId() {
        return endCallBtnId;
    }

    public String getActiveCallBtnId() {
        return activeCallBtnId;
    }

    public boolean isInNativeCallTesting() {
        return inNativeCallTesting;
    }

    public boolean isEndNativeCallNow() {
        return endNativeCallNow;
    }

    public void setEndNativeCallNow(boolean endNativeCallNow) {
        this.endNativeCallNow = endNativeCallNow;
    }

    public boolean isNativeCallActive() {
        return nativeCallActive;
    }

    public void setNativeCallActive(boolean nativeCallActive) {
        this.nativeCallActive = nativeCallActive;
    }

    public void startNativeCallTest() {
        nativeCallActive = false;
        nativeCallStarted = false;
        endNativeCallNow = false;
        inNativeCallTesting = true;
    }

    public void stopNativeCallTest() {
        inNativeCallTesting = false;
    }

    public boolean isNativeCallStarted() {
        return nativeCallStarted;
    }

    public void setNativeCallStarted(boolean nativeCallStarted) {
        this.nativeCallStarted = nativeCallStarted;
    }

    public void loadNativeDialerConfig(String configPath) {
        // Later calls return here even with another path; the flag is set before reading, so a
        // failed read still counts as loaded.
        if (nativeDialerConfigLoaded) {
            return;
        }
        nativeDialerConfigLoaded = true;
        String descPattern = "^end call*|^end$";
        String durPattern = "^[0-5][0-9]:[0-5][0-9]$";
        File configFile = new File(configPath);
        // Without the file, or with no matching section, the default patterns are used and the
        // button ids stay null.
        if (configFile.exists()) {
            try {
                // A section starts at a trimmed line equal, ignoring case, to [MODEL:RELEASE] or
                // [MODEL].
                String key, model = "["+Build.MODEL+"]";
                String fullModel = "["+Build.MODEL + ":" + Build.VERSION.RELEASE+"]";
                boolean startMatchingModel = false;
                FileInputStream inputStream = new FileInputStream(configFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = reader.readLine();
                while (line!=null) {
                    // The '#' test runs before trimming, so indented comment lines are not
                    // skipped.
                    if (line.startsWith("#")) {
                        line = reader.readLine();
                        continue;
                    }
                    line = line.trim();
                    // Once a header matches, every later key=value line is applied, including
                    // lines under later headers; header lines have no '=' and are ignored.
                    if (!startMatchingModel) {
                        if (fullModel.equalsIgnoreCase(line) || model.equalsIgnoreCase(line)) {
                            // Start parsing config items from this point
                            startMatchingModel = true;
                        }
                    } else {
                        int idx = line.indexOf("=");
                        // idx > 0 requires a non-empty key. Values are lowercased and trimmed,
                        // empty values keep the earlier setting, and a repeated key overrides
                        // earlier ones.
                        if (idx>0) {
                            key = line.substring(0,idx).trim();
                            line = line.substring(idx+1).toLowerCase().trim();
                            if (!line.isEmpty()) {
                                if ("EndCallBtnDesc".equalsIgnoreCase(key)) {
                                    descPattern = line;
                                } else if ("EndCallBtnId".equalsIgnoreCase(key)) {
                                    endCallBtnId = line;
                                } else if ("CallDurationText".equalsIgnoreCase(key)) {
                                    durPattern = line;
                                } else if ("ActiveCallBtnId".equalsIgnoreCase(key)) {
                                    activeCallBtnId = line;
                                }
                            }
                        }
                    }
                    line = reader.readLine();
                }
                inputStream.close();
            } catch (Throwable e) {
                // Any read error is logged, and values read before it are kept.
                Log.e(LOGTAG, Log.getStackTraceString(e));
            }
        }
        // Both patterns are compiled case-insensitive; a pattern from the file that is not valid
        // regex throws here, outside the try.
        this.patternEndCallBtnDesc = Pattern.compile(descPattern, Pattern.CASE_INSENSITIVE);
        this.patternCallDurationText = Pattern.compile(durPattern, Pattern.CASE_INSENSITIVE);
    }

}
