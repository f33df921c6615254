/*
 * Classifies the current connection into a numeric code and then into a CellularNetworkType.
 * getDranenorNetworkType asks the connectivity coordinator for the connected network. It finds the
 * first NetworkTransportMap key whose transport matches that network's transport and encodes it as
 * key times 1000 plus subtype. getNetworkType maps that code to an enum value. getConnectionTypeId
 * works separately and reads the type of the platform's active NetworkInfo directly.
 */
package OKL

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

@Deprecated(
    message = "It is very unlikely that new code should use ConnectionType or \"Dranenor network type\"",
)
open class NetworkTypeResolver2(
    private val context: Context,
    connectivityChangeCoordinator: ConnectivityChangeCoordinator,
) {

    private val connectivityCoordinator: ConnectivityChangeCoordinator = connectivityChangeCoordinator

    private fun findActiveNetworkInfo(): NetworkInfo? {
        // If the connectivity service is unavailable, the cast yields null and the method returns
        // null.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo
    }

    open fun getNetworkType(): CellularNetworkType {
        // Codes are key*1000+subtype, so 1000 is key 1 with subtype 0, and codes 1 to 20 arise
        // only from key 0; for example, key 0 with subtype 13 gives 13, which is Lte. Any other
        // code, including 0 when there is no network, maps to Unknown.
        return when (getDranenorNetworkType()) {
            1000 -> CellularNetworkType.Wifi

            1 -> CellularNetworkType.Gprs

            2 -> CellularNetworkType.Edge

            3 -> CellularNetworkType.Umts

            4 -> CellularNetworkType.Cdma

            5 -> CellularNetworkType.Evdo0

            6 -> CellularNetworkType.EvdoA

            7 -> CellularNetworkType.OnexRTT

            8 -> CellularNetworkType.Hsdpa

            9 -> CellularNetworkType.Hsupa

            10 -> CellularNetworkType.Hspa

            11 -> CellularNetworkType.Iden

            12 -> CellularNetworkType.EvdoB

            13 -> CellularNetworkType.Lte

            14 -> CellularNetworkType.Ehrpd

            15 -> CellularNetworkType.Hspap

            16 -> CellularNetworkType.Gsm

            17 -> CellularNetworkType.TdScdma

            18 -> CellularNetworkType.Iwlan

            19 -> CellularNetworkType.LteCa

            20 -> CellularNetworkType.Nr

            else -> CellularNetworkType.Unknown
        }
    }

    /**
     * Reports the Android system connection type id.
     *
     * @see ConnectivityManager
     * @return the Android connectivity type id, or -1 if not connected.
     */
    open fun getConnectionTypeId(): Int = findActiveNetworkInfo()?.type ?: -1

    open fun getDranenorNetworkType(): Int {
        return connectivityCoordinator.connectedNetwork()?.let { connectedNetwork ->
            connectedNetwork.computeDranenorNetworkType()
        } ?: 0
    }

    private fun ConnectedNetwork.computeDranenorNetworkType(): Int {
        val transport = transport()
        // Several keys may share one transport; only the first in the map's iteration order is
        // used, and no match gives 0.
        val candidates = NetworkTransportMap.typeToTransport().filterValues { it == transport }.keys
        return candidates.firstOrNull()?.let { candidate ->
            val subId = if (subtype() >= 0) subtype() else 0
            candidate.computeDranenorType(subId)
        }
        ?: 0
    }

    private fun Int.computeDranenorType(subId: Int) = this * 1000 + subId
}
