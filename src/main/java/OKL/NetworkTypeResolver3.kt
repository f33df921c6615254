package OKL

import android.net.Network
import android.net.NetworkCapabilities

/**
 * Implementation of [ConnectedNetworkFactory] that builds a [ConnectedNetwork]
 * from the capabilities of a network.
 *
 * @property fnGetTransportTypes Object that knows how to find transport types from the network capabilities.
 */
class NetworkTypeResolver3(
    private val fnGetTransportTypes: kotlin.Function1<NetworkCapabilities, DeviceIdSource<List<Int>>>
) : ConnectedNetworkFactory {

    /**
     * Uses the default capabilities lookup when no function is injected.
     */
    constructor() : this(GetTransportTypes)

    /**
     * @param network The android network of the current network.
     * @param capabilities The android network capabilities of the current network.
     * @return Returns a [ConnectedNetwork] value with the [TransportType] of the given [DeviceIdSource] values.
     * Records an error and returns an unknown [ConnectedNetwork] when [NetworkCapabilities] is null.
     */
    override fun create(network: Network, capabilities: NetworkCapabilities?): ConnectedNetwork {
        // Without capabilities nothing is known, so the result is marked metered and offline as
        // the cautious default.
        if (capabilities == null) {
            // Recorded as a breadcrumb rather than thrown, so callers still get a network value.
            recordBreadcrumb(IllegalArgumentException("No capabilities for current network, cannot determine type"))
            return ConnectedNetworkBuilder()
                .setTransport(TransportType.TRANSPORT_UNKNOWN)
                .setNetworkSubType(-1)
                .setCanConnectToInternet(false)
                .setIdentifier(IdentifierValue(null, network.networkHandle))
                .setMetered(true)
                .setVpn(false)
                .build()
        }
        // Maps the raw transport types from fnGetTransportTypes to [TransportType] values
        val transportType = fnGetTransportTypes(capabilities).orNull()
            ?.map { NetworkTransportMap.transports[it] ?: TransportType.TRANSPORT_UNKNOWN }

        // sortedBy is stable, so among non-cellular transports the first reported one wins;
        // cellular outranks wifi or VPN when both are present.
        val type: TransportType = transportType
            ?.sortedBy {
                // This will order the [TransportType]s by their priority
                // lowest transportPriority value should be selected
                when (it) {
                    TransportType.TRANSPORT_CELLULAR -> 0 // if there is cell, ignore any wifi presence
                    else -> 2
                }
            }?.firstOrNull() ?: TransportType.TRANSPORT_UNKNOWN

        // Cellular networks get -1 as subtype, all others 0.
        val networkSubtype = if (type == TransportType.TRANSPORT_CELLULAR) {
            -1
        } else {
            0
        }

        return ConnectedNetworkBuilder()
            .setTransport(type)
            .setNetworkSubType(networkSubtype)
            .setMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            .setVpn(transportType?.contains(TransportType.TRANSPORT_VPN) == true)
            .setCanConnectToInternet(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            .setIdentifier(IdentifierValue(null, network.networkHandle))
            .build()
    }
}
