package OKL

import android.telephony.TelephonyDisplayInfo

/**
 * Carries its index so the owner can tell which registered callback fired.
 */
internal class TelephonyDisplayInfoCallback(
    private val owner: TelephonyDisplayInfoMonitor,
    val index: Int,
) : TelephonyDisplayInfoCallbackBase() {

    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        owner.onDisplayInfoChanged(index, telephonyDisplayInfo)
    }
}
