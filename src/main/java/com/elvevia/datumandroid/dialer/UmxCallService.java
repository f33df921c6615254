/*
 * Receives the platform's in-call events, registers one Call.Callback per added call and passes
 * every add, state change and removal to the shared CallManager. For accepted calls it sets the
 * audio route from the speaker setting when the call is added. When a call becomes active, it
 * applies the mute setting and, with the speaker off, lowers the voice-call and DTMF volumes. The
 * earlier volumes are saved in two fields, which the removal handler restores and resets.
 */
package com.elvevia.datumandroid.dialer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.util.Log;

import com.elvevia.datumandroid.global.UserSettings;

/**
 * Call service to override incoming and outgoing calls on this device
 */
public class UmxCallService extends InCallService {
    /**
     * Volumes saved before lowering; -1 means there is nothing to restore.
     */
    private int mInCallVolume = -1;
    private int mDtmfVolume = -1;

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        // Registered before updateCall so that state changes caused by a blocking disconnect still
        // reach CallManager.
        call.registerCallback(callCallback);
        if (CallManager.getInstance().updateCall(call, CallManager.UMX_CALL_STATE_ADDED)) {
            this.setAudioRoute(UserSettings.getInstance().isSpeakerOn() ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE);
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        // Unregistered before the removal update so that no later state callback follows it.
        call.unregisterCallback(callCallback);
        boolean callSuccess = CallManager.getInstance().updateCall(call, CallManager.UMX_CALL_STATE_REMOVED);
        super.onCallRemoved(call);
        if (callSuccess) {
            this.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Only positive saved values are restored, and each is reset to -1 so the next call
            // saves fresh volumes.
            if (mInCallVolume > 0) {
                try {
                    am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mInCallVolume, 0);
                } catch (Throwable t) {
                }

                mInCallVolume = -1;
            }

            if (mDtmfVolume > 0) {
                try {
                    am.setStreamVolume(AudioManager.STREAM_DTMF, mDtmfVolume, 0);
                } catch (Throwable t) {
                }

                mDtmfVolume = -1;
            }
        }
    }

    private Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            if (state == Call.STATE_ACTIVE) {
                // Mutes through the in-call service first; AudioManager below is a second attempt
                // used only when the microphone still reports unmuted.
                setMuted(UserSettings.getInstance().isMuted());

                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                // automute
                if (UserSettings.getInstance().isMuted() && !am.isMicrophoneMute()) {
                    Log.i("UmxCallService", "Trying AudioManager to mute the microphone");
                    try {
                        am.setMicrophoneMute(true);
                    } catch (Throwable t) {
                        Log.e("UmxCallService", Log.getStackTraceString(t));
                    }
                }

                // save old volume (keeping one already saved) and set active volumes
                if (!UserSettings.getInstance().isSpeakerOn()) {
                    int inCallVolume = lowStreamVolume(AudioManager.STREAM_VOICE_CALL, am);
                    int dtmfVolume = lowStreamVolume(AudioManager.STREAM_DTMF, am);
                    // An already saved value is kept so that a second ACTIVE transition cannot
                    // overwrite the original with the lowered volume.
                    if (mInCallVolume < 0) {
                        mInCallVolume = inCallVolume;
                    }
                    if (mDtmfVolume < 0) {
                        mDtmfVolume = dtmfVolume;
                    }
                }
            }

            // Every state change, active or not, is forwarded as in progress.
            CallManager.getInstance().updateCall(call, CallManager.UMX_CALL_STATE_IN_PROGRESS);
        }

        // Lowers a stream to its minimum and returns the previous volume, or -1 when it was
        // already at or below the minimum. The minimum is 1 before API 28 and the stream's own
        // minimum from then on; if the volume stays above it, 1 is tried. Example: volume 5 with
        // minimum 1 is set to 1 and 5 is returned. Exceptions are logged and the value read so far
        // is returned.
        private int lowStreamVolume(int streamType, AudioManager am) {
            int volume = -1;

            try {
                volume = am.getStreamVolume(streamType);
                int minVolume = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    minVolume = am.getStreamMinVolume(streamType);
                }

                if (volume > minVolume) {
                    am.setStreamVolume(streamType, minVolume, 0);
                    if (am.getStreamVolume(streamType) > minVolume) {
                        am.setStreamVolume(streamType, 1, 0);
                    }
                } else {
                    volume = -1;
                }
            } catch (Throwable t) {
                Log.e("UmxCallService", Log.getStackTraceString(t));
            }

            return volume;
        }
    };
}
