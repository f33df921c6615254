package OKL;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * The display-info listener from API 31: forwards each change to its callback.
 */
final class DisplayInfoTelephonyCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final TelephonyDisplayInfoCallbackBase callbackBase;

    DisplayInfoTelephonyCallback(TelephonyDisplayInfoCallbackBase callbackBase) {
        this.callbackBase = callbackBase;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Runs on whichever executor this was registered with; nothing is filtered, so each
        // change, repeats included, reaches the callback.
        callbackBase.onDisplayInfoChanged(telephonyDisplayInfo);
    }
}
