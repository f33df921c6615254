/*
 * Serializable record pairing a SIM index, which is 0 when absent from the input, with a
 * NetworkRecord encoded through NetworkRecordSerializer under a fixed serial name.
 */
package OKL

import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dranenor.speedtestengine.reporting.models.ServiceStateEventData")
data class ServiceStateEventData(
    val sim: Int = 0,
    @Serializable(with = NetworkRecordSerializer::class)
    val serviceState: NetworkRecord
){
    override fun toString(): String {
        return "ServiceStateEventData(sim=$sim, serviceState=$serviceState)"
    }
}
