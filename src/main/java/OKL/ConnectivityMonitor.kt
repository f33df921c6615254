package OKL

import io.reactivex.Observable

/**
 * Watches the device's networks; NetworkMonitorFactory picks one for the Android release.
 */
interface ConnectivityMonitor {
    /** The current connection state, then each change. */
    fun networkChanges(): Observable<ConnectionState>
}
