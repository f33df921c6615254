package OKL

import android.telephony.TelephonyDisplayInfo
import java.util.Date

/**
 * The TelephonyDisplayInfo last reported for one subscription, stamped with elapsed realtime and
 * wall clock time (TelephonyDisplayInfoMonitor keeps one per subscription id).
 */
data class DisplayInfoEntry(
    val telephonyDisplayInfo: TelephonyDisplayInfo,
    val elapsedRealtime: Long,
    val date: Date
)
