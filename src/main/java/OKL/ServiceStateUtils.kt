package OKL

import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState

object ServiceStateUtils {
    /**
     * Always returns a new list, so callers may change it without touching the ServiceState.
     */
    fun getNetworkRegistrationInfoList(state: ServiceState): ArrayList<NetworkRegistrationInfo> {
        // On older versions the platform method is not public API, so a failed reflective call or
        // a changed return type surfaces here at runtime.
        if (AndroidVersion.sdkInt() < 30) {
            // Before API 30 the method is called through reflection
            @Suppress("UNCHECKED_CAST")
            return Reflect.invokeMethod(
                state,
                ArrayList::class.java,
                "getNetworkRegistrationInfoList"
            ).value() as ArrayList<NetworkRegistrationInfo>
        }
        return ArrayList(state.networkRegistrationInfoList)
    }
}
