package OKL;

import android.telephony.TelephonyCallback;

/**
 * A TelephonyCallback (API 31) told when the active data subscription changes.
 */
public abstract class ActiveDataSubscriptionCallback extends TelephonyCallback
        implements TelephonyCallback.ActiveDataSubscriptionIdListener {
}
