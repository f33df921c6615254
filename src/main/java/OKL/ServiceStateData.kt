/*
 * Holds a ServiceState snapshot with its default-data flag and capture times.
 */
package OKL

import android.telephony.ServiceState
import java.util.Date

data class ServiceStateData(
    val serviceState: ServiceState,
    val defaultDataSubscription: Boolean,
    val elapsedRealtime: Long,
    val date: Date
)
