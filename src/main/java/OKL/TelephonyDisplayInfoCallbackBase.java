package OKL;

import android.telephony.TelephonyDisplayInfo;

/**
 * Receives display-info changes from whichever listener TelephonyCompat.registerCallback attached
 * for this release; the attached listener is kept here so unregisterCallback can detach it.
 */
public abstract class TelephonyDisplayInfoCallbackBase {
    /**
     * Package-private and null until a callback is registered. registerCallback sets it and
     * unregisterCallback reads it.
     */
    Object listener;

    public abstract void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo);
}
