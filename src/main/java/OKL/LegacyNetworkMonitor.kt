package OKL

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The network monitor below Android N: reads the active NetworkInfo on every connectivity
 * broadcast and publishes it as a [ConnectionState] (a VPN in the VPN slot).
 */
class LegacyNetworkMonitor(
    context: Context,
    private val connectedNetworkFactory: ConnectedNetworkFactoryImpl
) : ConnectivityMonitor {
    /**
     * The application context keeps the long-lived receiver from holding an Activity; the fallback
     * covers a null application context.
     */
    private val appContext: Context = context.applicationContext ?: context
    /**
     * Starts at InitialState so that a new subscriber gets a value at once.
     */
    private val states = BehaviorSubject.createDefault(InitialState)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            publish()
        }
    }

    init {
        @Suppress("DEPRECATION")
        appContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Publishes the current state at construction instead of waiting for the first broadcast.
        publish()
    }

    /**
     * A state equal to the last one is dropped, so broadcasts that repeat the same network reach
     * no subscriber.
     */
    override fun networkChanges(): Observable<ConnectionState> = states.distinctUntilChanged()

    private fun publish() {
        @Suppress("DEPRECATION")
        val networkInfo = ConnectivityManagers.getConnectivityManager(appContext)?.activeNetworkInfo
        val connected = connectedNetworkFactory.create(networkInfo)
        states.onNext(
            when {
                // No active network, or one the factory gives no result for, falls back to
                // InitialState.
                connected == null -> InitialState
                connected.isVpn -> ConnectionState(null, connected)
                else -> ConnectionState(connected, null)
            }
        )
    }
}
