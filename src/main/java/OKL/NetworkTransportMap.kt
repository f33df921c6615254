package OKL

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The legacy ConnectivityManager network types and the transport each one runs over.
 */
object NetworkTransportMap {
    /**
     * WIMAX maps to cellular like TYPE_MOBILE. A legacy type not listed here gives null on lookup.
     */
    private val map: Map<Int, TransportType> = linkedMapOf(
        ConnectivityManager.TYPE_MOBILE to TransportType.TRANSPORT_CELLULAR,
        ConnectivityManager.TYPE_WIFI to TransportType.TRANSPORT_WIFI,
        ConnectivityManager.TYPE_WIMAX to TransportType.TRANSPORT_CELLULAR,
        ConnectivityManager.TYPE_BLUETOOTH to TransportType.TRANSPORT_BLUETOOTH,
        ConnectivityManager.TYPE_ETHERNET to TransportType.TRANSPORT_ETHERNET,
        ConnectivityManager.TYPE_VPN to TransportType.TRANSPORT_VPN,
    )

    /**
     * The NetworkCapabilities transports and the transport type each one is reported as.
     */
    val transports: Map<Int, TransportType> = linkedMapOf(
        NetworkCapabilities.TRANSPORT_CELLULAR to TransportType.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_WIFI to TransportType.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_BLUETOOTH to TransportType.TRANSPORT_BLUETOOTH,
        NetworkCapabilities.TRANSPORT_ETHERNET to TransportType.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_VPN to TransportType.TRANSPORT_VPN,
    )

    /**
     * getMap and typeToTransport return the same legacy-type map. Neither returns the transports
     * map.
     */
    @JvmStatic
    fun getMap(): Map<Int, TransportType> = map

    @JvmStatic
    fun typeToTransport(): Map<Int, TransportType> = map
}
