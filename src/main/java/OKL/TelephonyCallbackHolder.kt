/*
 * Wraps a TelephonyCallback as a ListenerHolder, with a shorter toString label.
 */
package OKL

import android.telephony.TelephonyCallback

data class TelephonyCallbackHolder(val listener: TelephonyCallback) : ListenerHolder() {
    override fun toString(): String {
        return "Telephony(listener=$listener)"
    }
}
