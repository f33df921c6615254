/*
 * Picks a ConnectivityMonitor implementation by the running Android API level, and newer levels
 * receive more telephony inputs.
 */
package OKL

import android.content.Context
import android.os.Build

abstract class NetworkMonitorFactory {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            overrideDispatcher5G: SubtypeOverrideBroadcaster,
            connectedNetworkFactory: ConnectedNetworkFactory,
            serviceStateMonitor: ServiceStateMonitor,
            telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
            telephonyNetworkTypeOverride: TelephonyNetworkTypeOverride
        ): ConnectivityMonitor {
            // Every branch casts connectedNetworkFactory to ConnectedNetworkFactoryImpl, so any
            // other implementation throws ClassCastException.
            return when {
                // Below API 24, only the context and the connected-network factory are used.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                    LegacyNetworkMonitor(context, connectedNetworkFactory as ConnectedNetworkFactoryImpl)
                }
                // APIs 24 to 28 add the 5G subtype override broadcaster.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    Api24NetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory as ConnectedNetworkFactoryImpl)
                }
                // APIs 29 and 30 land here; for example, SDK_INT 30 fails both earlier checks but
                // is below 31. This branch adds the service state monitor and the network type
                // override.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                    Api29NetworkMonitor(
                            context,
                            overrideDispatcher5G,
                            connectedNetworkFactory as ConnectedNetworkFactoryImpl,
                            serviceStateMonitor,
                            telephonyNetworkTypeOverride
                    )
                }
                else -> {
                    // API 31 and above is the only branch given telephonyDisplayInfoMonitor.
                    Api31NetworkMonitor(
                            context,
                            overrideDispatcher5G,
                            connectedNetworkFactory as ConnectedNetworkFactoryImpl,
                            serviceStateMonitor,
                            telephonyDisplayInfoMonitor,
                            telephonyNetworkTypeOverride
                    )
                }
            }
        }
    }
}
