package OKL

import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState

object ServiceStateUtils {
    /**
     * Returns a new list, so callers may change it without touching the ServiceState; null when
     * the reflective call fails.
     */
    fun getNetworkRegistrationInfoList(state: ServiceState): ArrayList<NetworkRegistrationInfo>? {
        // On older versions the platform method is not public API, so a failed reflective call
        // yields null and callers leave the service states unset.
        if (AndroidVersion.sdkInt() < 30) {
            // Before API 30 the method is called through reflection
            @Suppress("UNCHECKED_CAST")
            return Reflect.invokeMethod(
                state,
                ArrayList::class.java,
                "getNetworkRegistrationInfoList"
            ).value() as ArrayList<NetworkRegistrationInfo>?
        }
        return ArrayList(state.networkRegistrationInfoList)
    }
}
