package OKL

import android.content.Context
import android.net.Network
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import io.reactivex.disposables.Disposable

/**
 * The network monitor from Android S on: as Api29NetworkMonitor, and also read again when the
 * TelephonyDisplayInfo of a subscription changes. Where the default data subscription's display
 * info says the network is shown as 5G (NR NSA or NR advanced), the subtype sent to the 5G
 * override receivers is NR (20).
 */
class Api31NetworkMonitor(
    private val context: Context,
    overrideDispatcher5G: SubtypeOverrideBroadcaster,
    connectedNetworkFactory: ConnectedNetworkFactoryImpl,
    serviceStateMonitor: ServiceStateMonitor,
    private val telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
    private val telephonyNetworkTypeOverride: TelephonyNetworkTypeOverride
) : DefaultNetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory) {

    /**
     * Written in the display-info callback and read in subtypeToBroadcast, which may run on
     * another thread.
     */
    @Volatile
    private var displayInfo: Map<Int, DisplayInfoEntry> = mapOf()

    @Suppress("unused")
    private val serviceStates: Disposable = serviceStateMonitor.states()
        .subscribeWith(OnNextObserver<Map<Int, ServiceStateData>> { publish() })

    @Suppress("unused")
    private val displayInfoChanges: Disposable = telephonyDisplayInfoMonitor.displayInfo
        .subscribeWith(OnNextObserver<Map<Int, DisplayInfoEntry>> {
            // Stored before publish so the subtypeToBroadcast call it triggers sees the new map.
            displayInfo = it
            publish()
        })

    override fun subtypeToBroadcast(network: Network, connected: ConnectedNetwork): Int? {
        // Keyed by subscription id; no entry for the default data subscription gives null, which
        // skips the NR result below.
        val overrideType = displayInfo[SubscriptionManager.getDefaultDataSubscriptionId()]
            ?.telephonyDisplayInfo?.overrideNetworkType
        // Only these two override types force NR; any other value falls through to the NetworkInfo
        // override.
        if (overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        ) {
            // Returned without looking at NetworkInfo.
            return NETWORK_TYPE_NR
        }
        @Suppress("DEPRECATION")
        val networkInfo = ConnectivityManagers.getConnectivityManager(context)?.getNetworkInfo(network)
            ?: return connected.networkSubType()
        return telephonyNetworkTypeOverride.resolveNetworkType(networkInfo).orDefault(connected.networkSubType())
    }

    /**
     * Kept as a literal value rather than the TelephonyManager constant.
     */
    private companion object {
        /** TelephonyManager.NETWORK_TYPE_NR */
        const val NETWORK_TYPE_NR = 20
    }
}
