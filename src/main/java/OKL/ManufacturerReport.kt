package OKL

import org.json.JSONArray

/**
 * The device-specific part of a report's connectivity section: the connectivity events the
 * manufacturer's listener recorded.
 */
class ManufacturerReport(private val samsungConnectivityListener: SamsungConnectivityListener) {

    /**
     * Asks the listener on every call; no copy is kept here.
     */
    fun getEvents(): JSONArray = samsungConnectivityListener.getEvents()
}
