package OKL

import android.content.Context

/**
 * The network monitor for Android N to P: the default network as the default-network callback
 * reports it; a cellular network's subtype goes to the 5G override receivers as the factory
 * gives it.
 */
class Api24NetworkMonitor(
    context: Context,
    overrideDispatcher5G: SubtypeOverrideBroadcaster,
    connectedNetworkFactory: ConnectedNetworkFactoryImpl
) : DefaultNetworkMonitor(context, overrideDispatcher5G, connectedNetworkFactory)
