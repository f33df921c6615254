package OKL

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.disposables.Disposable

/**
 * The network monitor for Android Q and R: as Api24NetworkMonitor, and the default network is
 * read again on every ServiceState change (the NR state that turns LTE into NR arrives there).
 * The subtype sent to the 5G override receivers is what the [telephonyNetworkTypeOverride]
 * resolves for the network, else the factory's subtype.
 */
class Api29NetworkMonitor(
    private val context: Context,
    overrideDispatcher5G: SubtypeOverrideBroadcaster,
    connectedNetworkFactory: ConnectedNetworkFactoryImpl,
    serviceStateMonitor: ServiceStateMonitor,
    private val telephonyNetworkTypeOverride: TelephonyNetworkTypeOverride
) : DefaultNetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory) {

    /**
     * Held so the ServiceState subscription lasts as long as the monitor; every state map triggers
     * a publish.
     */
    @Suppress("unused")
    private val serviceStates: Disposable = serviceStateMonitor.states()
        .subscribeWith(OnNextObserver<Map<Int, ServiceStateData>> { publish() })

    /**
     * With no connectivity service, or no NetworkInfo for the network, the factory's subtype is
     * used unchanged.
     */
    override fun subtypeToBroadcast(network: Network, connected: ConnectedNetwork): Int? {
        @Suppress("DEPRECATION")
        val networkInfo = ConnectivityManagers.getConnectivityManager(context)?.getNetworkInfo(network)
            ?: return connected.networkSubType()
        // An override that resolves to nothing falls back to the factory's subtype.
        return telephonyNetworkTypeOverride.resolveNetworkType(networkInfo).orDefault(connected.networkSubType())
    }
}
