package OKL;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;

/**
 * The display-info listener below API 31: forwards each change to its callback.
 */
final class DisplayInfoPhoneStateListener extends PhoneStateListener {
    private final TelephonyDisplayInfoCallbackBase callbackBase;

    DisplayInfoPhoneStateListener(TelephonyDisplayInfoCallbackBase callbackBase) {
        this.callbackBase = callbackBase;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Nothing is filtered or stamped here; each change, repeats included, goes straight to the
        // shared callback base.
        callbackBase.onDisplayInfoChanged(telephonyDisplayInfo);
    }
}
