package OKL

import android.net.NetworkCapabilities

/**
 * Network capability helpers of the SDK's connectivity code.
 */
object NetworkUtils2 {
    /**
     * The NetworkCapabilities.TRANSPORT_* values up to TRANSPORT_THREAD (9); a value the platform
     * does not know answers false from hasTransport.
     */
    private const val HIGHEST_TRANSPORT = 9

    /**
     * The transports the network runs over, in ascending transport number (the order the
     * platform keeps them in); empty when the capabilities name none.
     */
    @JvmStatic
    fun getTransportTypes(capabilities: NetworkCapabilities): DeviceIdSource<List<Int>> {
        // There are ten probes, 0 through 9. A Wi-Fi network under a VPN gives [1, 4]
        // (TRANSPORT_WIFI, TRANSPORT_VPN).
        val types = (0..HIGHEST_TRANSPORT).filter { capabilities.hasTransport(it) }
        // No transport gives empty rather than an empty list, so callers see absence.
        return if (types.isEmpty()) DeviceIdSource.empty() else DeviceIdSource.of(types)
    }
}
