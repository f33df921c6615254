/*
 * Works out a cellular network subtype for a NetworkInfo from the registration entries in the
 * current service state of the default data subscription. It returns an empty DeviceIdSource
 * whenever a step yields nothing: a non-mobile network, no default data subscription, no service
 * state or no registration list.
 */
package OKL

import android.net.NetworkInfo
import android.telephony.ServiceState

class NetworkTypeResolver(private val serviceStateMonitor: ServiceStateMonitor) : TelephonyNetworkTypeOverride {
   override fun resolveNetworkType(networkInfo: NetworkInfo): DeviceIdSource<Int> {
      // Only NetworkInfo type 0, the mobile type, is resolved.
      if (networkInfo.type != 0) {
         return DeviceIdSource.empty()
      } else {
         val subId = SubscriptionHelper.getDefaultDataSubId().value() as Int? ?: return DeviceIdSource.empty()
         val serviceState: ServiceState = serviceStateMonitor.serviceStateFor(subId)?.serviceState ?: return DeviceIdSource.empty()
         for (networkRegistrationInfo in ServiceStateUtils.getNetworkRegistrationInfoList(serviceState) ?: return DeviceIdSource.empty()) {
            val reader = Defaults.NETWORK_REGISTRATION_READER
            val availableServices = reader.availableServices(networkRegistrationInfo)
            // Only entries listing service type 2 whose status does not read false are considered
            if (!(if (availableServices != null) availableServices.contains(2) else false) || reader.roamingStatus(networkRegistrationInfo).orDefault(true) == false) {
               continue
            }

            val subtype: Int? = reader.subtype(networkRegistrationInfo)
            // LTE (13) with a connected NR state is reported as NR (20)
            if (subtype != null && subtype == 13 && networkRegistrationInfo.toString().contains("nrState=CONNECTED")) {
               return DeviceIdSource.of(20)
            }

            // The first eligible entry with a known subtype wins. Entries without a subtype are
            // skipped, so later entries can still supply one.
            if (subtype != null) {
               return DeviceIdSource.of(subtype)
            }
         }

         return DeviceIdSource.empty()
      }
   }
}
