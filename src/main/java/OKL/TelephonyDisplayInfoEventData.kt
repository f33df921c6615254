/*
 * Serializable pair of a SIM index, defaulting to 0, and a SimSlotRecord that is encoded with
 * TelephonyDisplayInfoSerializer.
 */
package OKL

import com.dranenor.speedtestengine.reporting.models.telephony.SimSlotRecord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dranenor.speedtestengine.reporting.models.TelephonyDisplayInfoEventData")
internal data class TelephonyDisplayInfoEventData(
    val sim: Int = 0,
    @Serializable(with = TelephonyDisplayInfoSerializer::class)
    val telephonyDisplayInfo: SimSlotRecord
)
