/*
 * Telephony callback base combining TelephonyCallback with ServiceStateListener.
 */
package OKL;

import android.telephony.TelephonyCallback;

public abstract class ServiceStateCallback extends TelephonyCallback
        implements TelephonyCallback.ServiceStateListener {
}
