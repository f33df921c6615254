/*
 * Wraps a PhoneStateListener as a ListenerHolder, with a shorter toString label.
 */
package OKL

import android.telephony.PhoneStateListener

data class PhoneStateHolder(val listener: PhoneStateListener) : ListenerHolder() {
    override fun toString(): String {
        return "PhoneState(listener=$listener)"
    }
}
