package com.jalririx.call_test.umx;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.telecom.TelecomManager;

import com.jalririx.call_test.InCallServiceMgr;
import com.jalririx.ts.core.logging.Log;

public class UmxCallService extends InCallService {
    private static final String LOGTAG = "UmxCallService";

    private int mInCallVolume = -1;
    private int mDtmfVolume = -1;

    /**
     * A single callback instance is shared by all calls so that onCallRemoved can unregister the
     * same object that onCallAdded registered.
     */
    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            com.jalririx.call_test.InCallServiceMgr.getInstance().onCallStateChanged(call);
            handleUmxCallStateChange(call, state);
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            com.jalririx.call_test.InCallServiceMgr.getInstance().onCallDetailChanged(call, details);
        }

        @Override
        public void onRttRequest(Call call, int requestId) {
            super.onRttRequest(call, requestId);
             Log.d("Rtt", "onRttRequest. caller: "+call.getDetails().
                     getCallerDisplayNamePresentation()+"call id "+requestId);
              // Every incoming RTT upgrade request is accepted without asking the user.
              call.respondToRttRequest(requestId,true);
        }

        @Override
        public void onRttInitiationFailure(Call call, int reason) {
            super.onRttInitiationFailure(call, reason);
            Log.d("Rtt", "onRttInitiationFailure. caller: "+call.getDetails().
                    getCallerDisplayNamePresentation()+"reason "+reason);
        }

        @Override
        public void onRttModeChanged(Call call, int mode) {
            super.onRttModeChanged(call, mode);
            Log.d("Rtt", "onRttModeChanged. caller: "+call.getDetails().
                    getCallerDisplayNamePresentation()+"mode "+mode);
        }

        @Override
        public void onRttStatusChanged(Call call, boolean enabled, Call.RttCall rttCall) {
            super.onRttStatusChanged(call, enabled, rttCall);
            Log.d("Rtt", "onRttModeChanged1. caller: "+call.getDetails().
                    getCallerDisplayNamePresentation()+"is Rtt enabled "+enabled+"rttcall "+rttCall);
            if(enabled) {
                Log.d("Rtt", "rtt enabled!!!: ");
                InCallServiceMgr.getInstance().onRttCallStarted(rttCall);
            }
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        boolean is_outgoing = false;
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            // The call is treated as outgoing only when the bind intent carries the outgoing call
            // extras bundle; any other intent counts as incoming.
            Bundle bunlder_v12 = bundle.getBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS);
            is_outgoing = bunlder_v12 != null;
        }

        com.jalririx.call_test.InCallServiceMgr.getInstance().onCallBind(is_outgoing);
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        boolean is_outgoing = false;
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            Bundle bunlder_v12 = bundle.getBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS);
            is_outgoing = bunlder_v12 != null;
        }

        com.jalririx.call_test.InCallServiceMgr.getInstance().onCallUnbind(is_outgoing);
        return super.onUnbind(intent);
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        com.jalririx.call_test.InCallServiceMgr.getInstance().onCallAudioStateChanged(state.getRoute());
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        com.jalririx.call_test.InCallServiceMgr.getInstance().onCallAdded(call);
        // The state is reported right after adding because a call can already be past its initial
        // state and no onStateChanged fires for that.
        com.jalririx.call_test.InCallServiceMgr.getInstance().onCallStateChanged(call);
        // The callback is registered after the manager is notified, so state changes are only
        // forwarded from this point on.
        call.registerCallback(callCallback);
        handleUmxCallAdded(call);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        com.jalririx.call_test.InCallServiceMgr.getInstance().onCallRemoved(call);
        call.unregisterCallback(callCallback);
        handleUmxCallRemoved(call);
    }

    private void handleUmxCallAdded(Call call) {
        if (!CallManager.getInstance().isRunningUmxCallTest()) {
            return;
        }
        // The audio route is set only when updateCall with code 0 reports success.
        if (CallManager.getInstance().updateCall(call, 0)) {
            mInCallVolume = mDtmfVolume = -1;
            // Switch to the audio output device requested for the umx call.
            setAudioRoute(CallManager.getInstance().isSpeakerOn() ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE);
        }
    }

    private void handleUmxCallStateChange(Call call, int newState) {
        if (!CallManager.getInstance().isRunningUmxCallTest()) {
            return;
        }
        if (newState == Call.STATE_ACTIVE) {
            // Call should have become active, apply the request for muting the microphone. Fall back
            // to AudioManager if the microphone is still not muted.
            setMuted(CallManager.getInstance().isMuteMicrophone());
            AudioManager audioMgr = (AudioManager) getSystemService(AUDIO_SERVICE);
            // setMuted is followed by a direct check on AudioManager because the in-call mute
            // request may not take effect; the fallback runs only when muting was requested.
            if (CallManager.getInstance().isMuteMicrophone() && !audioMgr.isMicrophoneMute()) {
                android.util.Log.i(LOGTAG, "Trying AudioManager to mute the microphone");
                try {
                    audioMgr.setMicrophoneMute(true);
                } catch (Throwable e) {
                    android.util.Log.e(LOGTAG, android.util.Log.getStackTraceString(e));
                }
            }
            // Lower down the in-call volume and DTMF tone volume. Yep, we do this when call becomes
            // active here, so we have to restore them when the call ends. Originals saved by an
            // earlier activation of the same call are kept.
            // Volumes are lowered only in earpiece mode; on speaker they stay -1 and nothing is
            // restored later.
            if (!CallManager.getInstance().isSpeakerOn()) {
                int inCallVolume = lowStreamVolume(AudioManager.STREAM_VOICE_CALL, audioMgr);
                int dtmfVolume = lowStreamVolume(AudioManager.STREAM_DTMF, audioMgr);
                if (mInCallVolume < 0) {
                    mInCallVolume = inCallVolume;
                }
                if (mDtmfVolume < 0) {
                    mDtmfVolume = dtmfVolume;
                }
            }
        }
        // Code 2 is sent for every state change, including ACTIVE after the audio changes above.
        CallManager.getInstance().updateCall(call, 2);
    }

    private void handleUmxCallRemoved(Call call) {
        if (!CallManager.getInstance().isRunningUmxCallTest()) {
            return;
        }

        // Restore some of the system settings that we have touched when started the call.
        boolean needCleanup = CallManager.getInstance().updateCall(call, 1);
        super.onCallRemoved(call);

        if (needCleanup) {
            // Restore the audio route to earpiece.
            setAudioRoute(CallAudioState.ROUTE_EARPIECE);
            // Restore the in-call volume and DTMF tone volume.
            AudioManager audioMgr = (AudioManager) getSystemService(AUDIO_SERVICE);
            // A value of -1 means the volume was never lowered or was already at the minimum, so
            // no restore is done.
            if (mInCallVolume > 0) {
                try {
                    audioMgr.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mInCallVolume, 0);
                } catch (Throwable e) {}
                mInCallVolume = -1;
             }
            if (mDtmfVolume > 0) {
                try {
                    audioMgr.setStreamVolume(AudioManager.STREAM_DTMF, mDtmfVolume, 0);
                } catch (Throwable e) {}
                mDtmfVolume = -1;
            }
        }
    }

    /**
     * Lower down the volume of audio stream. Caller should be responsible to do restore.
     * @param streamType audio stream type
     * @param audioMgr audio manager service
     * @return original audio stream volume. -1 if unknown or already at the minimum.
     */
    private int lowStreamVolume(int streamType, AudioManager audioMgr) {
        int origVolume = -1;
        try {
            origVolume = audioMgr.getStreamVolume(streamType);
            int min = audioMgr.getStreamMinVolume(streamType);
            if (origVolume > min) {
                audioMgr.setStreamVolume(streamType, min, 0);
                // After asking for the minimum, the volume is read back; if it stayed higher,
                // volume 1 is tried instead.
                if (audioMgr.getStreamVolume(streamType) > min) {
                    // Some devices may not respect changing down the volume to the minimum range,
                    // fall back to volume 1.
                    audioMgr.setStreamVolume(streamType, 1, 0);
                }
            } else {
                // A stream already at or below its minimum is left alone and reports -1 so the
                // caller skips restoring it.
                return -1;
            }
        } catch (Throwable e) {
            Log.e(LOGTAG, android.util.Log.getStackTraceString(e));
        }
        // If reading the volume throws, -1 is returned; if a later step throws, the original
        // volume is still returned so it can be restored.
        return origVolume;
    }
}
