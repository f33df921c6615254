package OKL

import android.net.NetworkCapabilities

/**
 * Default source of transport type information.
 * Implements [invoke] to find the transport types from the network capabilities.
 */
object GetTransportTypes : kotlin.Function1<NetworkCapabilities, DeviceIdSource<List<Int>>> {
    override fun invoke(capabilities: NetworkCapabilities): DeviceIdSource<List<Int>> {
        // Delegates to NetworkUtils2 so the transport lookup can be swapped out behind this
        // function type.
        return NetworkUtils2.getTransportTypes(capabilities)
    }
}
