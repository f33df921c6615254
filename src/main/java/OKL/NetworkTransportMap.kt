package OKL

import android.net.ConnectivityManager

/**
 * The legacy ConnectivityManager network types and the transport each one runs over.
 */
object NetworkTransportMap {
    private val map: Map<Int, TransportType> = linkedMapOf(
        ConnectivityManager.TYPE_MOBILE to TransportType.TRANSPORT_CELLULAR,
        ConnectivityManager.TYPE_WIFI to TransportType.TRANSPORT_WIFI,
        ConnectivityManager.TYPE_WIMAX to TransportType.TRANSPORT_CELLULAR,
        ConnectivityManager.TYPE_BLUETOOTH to TransportType.TRANSPORT_BLUETOOTH,
        ConnectivityManager.TYPE_ETHERNET to TransportType.TRANSPORT_ETHERNET,
        ConnectivityManager.TYPE_VPN to TransportType.TRANSPORT_VPN,
    )

    @JvmStatic
    fun getMap(): Map<Int, TransportType> = map

    @JvmStatic
    fun typeToTransport(): Map<Int, TransportType> = map
}
