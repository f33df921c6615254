/*
 * Keeps the one active telecom Call and decides whether each newly added call matches the expected
 * direction and number. Calls that do not match are disconnected and remembered, and state changes
 * are forwarded to a single Listener. The in-call service sends every add, state change and
 * removal through updateCall. The caller installs a Listener with setListener and only then
 * narrows accepted calls with setExpectedCall, because setListener resets the expectation to any
 * call. While a call is current, playDtmfTone loops a fixed tone sequence on a background thread.
 */
package com.elvevia.datumandroid.dialer;

import android.os.Build;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.VideoProfile;

import com.elvevia.datumandroid.utils.MiscUtils;

import java.util.ArrayList;

/**
 * Tracks the current call, blocks unexpected calls and reports call state changes to a listener.
 */
public class CallManager {
    /**
     * Event kinds passed as the callState argument of updateCall; the listener receives the
     * platform Call state instead, not these values.
     */
    public static final int UMX_CALL_STATE_ADDED = 0;
    public static final int UMX_CALL_STATE_REMOVED = 1;
    public static final int UMX_CALL_STATE_IN_PROGRESS = 2;

    /**
     * Bit flags: CALL_DIR_ANY is 1 | 2 = 3, so direction checks mask with CALL_DIR_INCOMING or
     * CALL_DIR_OUTGOING.
     */
    public static final int CALL_DIR_OUTGOING = 1;
    public static final int CALL_DIR_INCOMING = 2;
    public static final int CALL_DIR_ANY = CALL_DIR_OUTGOING | CALL_DIR_INCOMING;


    public interface Listener {
        /**
         * Called when the state of a call changes
         *
         * @param callId      Call ID
         * @param callState   Call state (negative for a blocked call)
         * @param phoneNumber Phone number of the call
         */
        void onCallStateChanged(long callId, int callState, String phoneNumber);
    }

    private static CallManager instance;

    /**
     * Created lazily on first use and then shared by the in-call service and whoever installs the
     * listener.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }

        return instance;
    }

    private Listener listener;
    private Call currentCall = null;
    /**
     * Calls disconnected by updateCall, kept until their removal event so their later callbacks
     * are reported as blocked instead of becoming currentCall.
     */
    private ArrayList<Call> blockedCalls = new ArrayList<>();
    private int expectedCallDirection;
    private String expectedCallNumber;

    /**
     * Setting or clearing the listener resets the expectation to any direction and any number;
     * with a null listener isWaitingForCall returns false, so every newly added call is then
     * blocked.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener == null) {
            currentCall = null;
        }

        expectedCallDirection = CALL_DIR_ANY;
        expectedCallNumber = null;
    }

    /**
     * The number is checked only for ringing (incoming) calls, case-insensitively against the
     * sanitized handle; a null number accepts any caller.
     */
    public void setExpectedCall(int callDirection, String number) {
        expectedCallDirection = callDirection;
        expectedCallNumber = number;
    }

    /**
     * Returns true only for a call that is not blocked and, on an add event, was expected;
     * removing such a call clears currentCall and returns true without notifying the listener.
     * Blocked calls are reported with id 0 and the negated platform state, e.g. a ringing call
     * (state 2) is reported as -2, and false is returned.
     */
    public boolean updateCall(Call call, int callState) {
        int state = call.getState();
        String phoneNumber = "";
        boolean success = true;

        // phoneNumber stays empty when the call has no details or no handle.
        if (call.getDetails() != null && call.getDetails().getHandle() != null) {
            phoneNumber = call.getDetails().getHandle().getSchemeSpecificPart();
        }

        // the call should be dropped if call is added, but not as expected
        if (callState != UMX_CALL_STATE_ADDED ||
                isWaitingForCall(state, phoneNumber)) {
            if (!blockedCalls.contains(call)) {
                // Any event for a non-blocked call makes it current, so an event from a second
                // call replaces the first.
                currentCall = callState == UMX_CALL_STATE_REMOVED ? null : call;
                if (listener != null && currentCall != null) {
                    listener.onCallStateChanged(getCallId(call),
                            state,
                            phoneNumber);
                }
                return success;
            } else if (callState == UMX_CALL_STATE_REMOVED) {
                // The removal event ends tracking of a blocked call; the listener is not told
                // about it.
                blockedCalls.remove(call);
            } else if (listener != null) {
                listener.onCallStateChanged(0,
                        UMX_CALL_STATE_ADDED - state,
                        phoneNumber);
            }
        } else {
            if (listener != null) {
                listener.onCallStateChanged(0,
                        UMX_CALL_STATE_ADDED - state,
                        phoneNumber);
            }

            // the call is "blocked"
            blockedCalls.add(call);
            // Disconnecting produces further state callbacks; since the call is already in
            // blockedCalls, they take the blocked branches above.
            call.disconnect();
        }

        return false;
    }

    public void endCall() {
        if (currentCall != null) currentCall.disconnect();
    }

    public void acceptCall() {
        // Answers as audio only, and only while ringing; in any other state this does nothing.
        if (currentCall != null && currentCall.getState() == Call.STATE_RINGING) {
            currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    /**
     * Each call starts its own thread, which sleeps preDelayMs when positive and then plays tones
     * until currentCall becomes null.
     */
    public void playDtmfTone(long preDelayMs) {
        final long delay = preDelayMs;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (delay > 0) {
                    SystemClock.sleep(delay);
                }
                doPlayDtmfTone();
            }
        });

        thread.start();
    }

    private void doPlayDtmfTone() {
        String TONE_SEQUENCE = "PP112163P112196P11#9632P##9696PPPP";
        char toneToPlay;
        int pos = 0;

        // Each 'P' is a 400 ms pause, and every other character is played as a DTMF tone for 400
        // ms and then stopped; pos wraps to 0 at the end, so the sequence repeats.
        while (currentCall != null) {
            toneToPlay = TONE_SEQUENCE.charAt(pos++);
            if (pos >= TONE_SEQUENCE.length()) {
                pos = 0;
            }
            if (toneToPlay == 'P') {
                SystemClock.sleep(400);
            } else {
                // try to play a tone
                try {
                    // currentCall is checked again before each telecom call because another thread
                    // can clear it mid-tone; exceptions are ignored so the loop keeps going.
                    if (currentCall != null) {
                        currentCall.playDtmfTone(toneToPlay);
                    }

                    SystemClock.sleep(400);

                    if (currentCall != null) {
                        currentCall.stopDtmfTone();
                    }
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Returns false whenever no listener is set. A ringing call fails if incoming is not allowed
     * or the number differs; a connecting call fails only if outgoing is not allowed; every other
     * state is accepted.
     */
    private boolean isWaitingForCall(int callState, String phoneNumber) {
        boolean expectedCall = true;

        if (listener == null) return false;

        if (callState == Call.STATE_RINGING) { // call received
            if ((expectedCallDirection & CALL_DIR_INCOMING) == 0) {
                expectedCall = false;
            } else if (expectedCallNumber != null && !expectedCallNumber.equalsIgnoreCase(MiscUtils.sanitizePhoneNumber(phoneNumber))) {
                expectedCall = false;
            }
        } else if (callState == Call.STATE_CONNECTING) { // call sent
            if ((expectedCallDirection & CALL_DIR_OUTGOING) == 0) {
                expectedCall = false;
            }
        }

        return expectedCall;
    }

    /**
     * Uses the call's creation time as its id from API 26 on; earlier versions and calls without
     * details yield 0, the same id given to blocked calls.
     */
    private long getCallId(Call call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && call != null && call.getDetails() != null) {
            return call.getDetails().getCreationTimeMillis();
        }

        return 0;
    }
}
