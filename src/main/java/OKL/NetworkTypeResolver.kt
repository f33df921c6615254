package OKL

import android.net.NetworkInfo
import android.telephony.ServiceState

class NetworkTypeResolver(private val serviceStateMonitor: ServiceStateMonitor) : TelephonyNetworkTypeOverride {
   override fun resolveNetworkType(networkInfo: NetworkInfo): LocationState {
      // Any type other than 0 yields an empty state without reading telephony state.
      if (networkInfo.type != 0) {
         return LocationState.createEmpty()
      } else {
         // Each missing prerequisite (data subscription, service state, registration list) leads
         // to an empty result.
         val subId = SubscriptionHelper.getDefaultDataSubId().orNull() ?: return LocationState.createEmpty()
         val serviceState: ServiceState = serviceStateMonitor.serviceStateFor(subId)?.serviceState ?: return LocationState.createEmpty()
         for (networkRegistrationInfo in ServiceStateUtils.getNetworkRegistrationInfoList(serviceState) ?: return LocationState.createEmpty()) {
            val reader = Defaults.networkRegistrationReader
            val availableServices = reader.availableServices(networkRegistrationInfo)
            // Only entries listing service type 2 whose status does not read false are considered
            if (!(if (availableServices != null) availableServices.contains(2) else false) || reader.roamingStatus(networkRegistrationInfo).orDefault(true) == false) {
               continue
            }

            val subtype: Int? = reader.subtype(networkRegistrationInfo)
            // LTE (13) with a connected NR state is reported as NR (20)
            if (subtype != null && subtype == 13 && networkRegistrationInfo.toString().contains("nrState=CONNECTED")) {
               return LocationState.create(20)
            }

            if (subtype != null) {
               // The first qualifying entry that has a subtype wins, and later entries are
               // ignored.
               return LocationState.create(subtype)
            }
         }

         // Reached when no entry qualifies or no qualifying entry reports a subtype.
         return LocationState.createEmpty()
      }
   }
}
