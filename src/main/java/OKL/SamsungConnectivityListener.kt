package OKL

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import org.json.JSONArray
import org.json.JSONObject

/**
 * Records the default network's connectivity changes, with the clock's time, while its policy lets
 * it listen (on Samsung devices, see DeviceSpecificConnectivityListenerFactory). The report reads
 * the recorded events through ManufacturerReport. At most MAX_EVENTS are kept, the oldest dropped
 * first.
 */
class SamsungConnectivityListener(
    private val context: Context,
    private val clock: Clock
) : PolicyListener {

    /**
     * Guarded by this object's lock, since the network callbacks write it from the platform's
     * thread.
     */
    private val events = ArrayDeque<JSONObject>()
    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * The policy turns listening on and off; a repeated call with the same value changes nothing.
     */
    override fun onPolicyChanged(enabled: Boolean) {
        if (enabled) start() else stop()
    }

    @Synchronized
    private fun start() {
        // A set callback means already listening. registerDefaultNetworkCallback needs API 24.
        if (callback != null || AndroidVersion.sdkInt() < 24) return
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = record("available")

            override fun onLost(network: Network) = record("lost")
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // Kept only once registered, so a failed registration is tried again on the next
            // enable.
            callback = networkCallback
        } catch (e: RuntimeException) {
            DevMetrics.logException(e)
        }
    }

    @Synchronized
    private fun stop() {
        val networkCallback = callback ?: return
        // Cleared first, so listening counts as stopped even if the service cannot be fetched.
        // Recorded events are kept.
        callback = null
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: RuntimeException) {
            DevMetrics.logException(e)
        }
    }

    @Synchronized
    private fun record(event: String) {
        // At 50 the oldest goes before the new one is added, so the size never exceeds MAX_EVENTS.
        if (events.size == MAX_EVENTS) {
            events.removeFirst()
        }
        events.addLast(JSONObject().put("timestamp", clock.currentTimeMillis()).put("event", event))
    }

    /**
     * The recorded events, oldest first, as a copy.
     */
    @Synchronized
    fun getEvents(): JSONArray = JSONArray().also { array -> events.forEach { array.put(it) } }

    private companion object {
        const val MAX_EVENTS = 50
    }
}
