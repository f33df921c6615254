package OKL

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo

/**
 * Builds [ConnectedNetwork] values from what ConnectivityManager says of a network: the transport
 * from its capabilities (or its legacy NetworkInfo type), and for a cellular network the subtype
 * the [networkTypeOverride] gives (e.g. NR where the platform still says LTE), else the
 * NetworkInfo subtype. The network monitors take this factory.
 */
open class ConnectedNetworkFactoryImpl(
    private val context: Context,
    private val networkTypeOverride: TelephonyNetworkTypeOverride
) : ConnectedNetworkFactory {

    /**
     * Looked up on every use, so it may be null at any call.
     */
    private val connectivityManager: ConnectivityManager?
        get() = ConnectivityManagers.getConnectivityManager(context)

    override fun create(network: Network, capabilities: NetworkCapabilities?): ConnectedNetwork {
        @Suppress("DEPRECATION")
        val networkInfo: NetworkInfo? = connectivityManager?.getNetworkInfo(network)
        // Cellular outranks the other transports a network names, as in NetworkTypeResolver3.
        val transports = capabilities?.let { NetworkUtils2.getTransportTypes(it).orNull() }
            ?.map { NetworkTransportMap.transports[it] ?: TransportType.TRANSPORT_UNKNOWN }
        // sortedBy is stable: cellular moves first, the rest keep their order; e.g. [WIFI,
        // CELLULAR] gives CELLULAR. Null capabilities or an empty transport list fall back to the
        // NetworkInfo type.
        val transport = transports
            ?.sortedBy { if (it == TransportType.TRANSPORT_CELLULAR) 0 else 2 }
            ?.firstOrNull()
            ?: legacyTransport(networkInfo)
        // With null capabilities the network counts as metered and unable to reach the internet.
        // VPN is set if any transport is VPN, even when cellular was chosen.
        @Suppress("DEPRECATION")
        return ConnectedNetworkBuilder()
            .setTransport(transport)
            .setNetworkSubType(subtype(transport, networkInfo))
            .setMetered(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true)
            .setVpn(transports?.contains(TransportType.TRANSPORT_VPN) == true || transport == TransportType.TRANSPORT_VPN)
            .setCanConnectToInternet(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            .setIdentifier(IdentifierValue(networkInfo?.extraInfo, network.networkHandle))
            .build()
    }

    /**
     * From the legacy NetworkInfo alone (below Android N, where the monitor sees no Network);
     * null when there is no network.
     */
    @Suppress("DEPRECATION")
    fun create(networkInfo: NetworkInfo?): ConnectedNetwork? {
        // No NetworkInfo means no network.
        networkInfo ?: return null
        val transport = legacyTransport(networkInfo)
        // Metered here reflects the active network, and is true without a connectivity service.
        // The handle is 0 since there is no Network.
        return ConnectedNetworkBuilder()
            .setTransport(transport)
            .setNetworkSubType(subtype(transport, networkInfo))
            .setMetered(connectivityManager?.isActiveNetworkMetered ?: true)
            .setVpn(transport == TransportType.TRANSPORT_VPN)
            .setCanConnectToInternet(networkInfo.isConnected)
            .setIdentifier(IdentifierValue(networkInfo.extraInfo, 0L))
            .build()
    }

    @Suppress("DEPRECATION")
    private fun legacyTransport(networkInfo: NetworkInfo?): TransportType =
        networkInfo?.let { NetworkTransportMap.typeToTransport()[it.type] } ?: TransportType.TRANSPORT_UNKNOWN

    @Suppress("DEPRECATION")
    private fun subtype(transport: TransportType, networkInfo: NetworkInfo?): Int {
        // No NetworkInfo: -1 for cellular, 0 for any other transport.
        networkInfo ?: return if (transport == TransportType.TRANSPORT_CELLULAR) -1 else 0
        if (transport != TransportType.TRANSPORT_CELLULAR) {
            // The override applies only to cellular; other transports keep their raw subtype.
            return networkInfo.subtype
        }
        // An override with no value keeps the NetworkInfo subtype.
        return networkTypeOverride.resolveNetworkType(networkInfo).orDefault(networkInfo.subtype)
    }
}
