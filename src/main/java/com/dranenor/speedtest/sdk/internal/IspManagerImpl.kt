/*
 * Keeps the current IspInfo and serves it to reporting, falling back to IspInfo.empty() when none
 * is set. start() subscribes once to the subscription inspector and stores the name and source it
 * emits. setServerProvidedIspName replaces that value with a server name only when the connected
 * network is not cellular. Reads and writes of the stored value are synchronized on this instance.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.AlarmingSingleObserver
import OKL.ConnectedNetwork
import OKL.ConnectivityChangeCoordinator
import OKL.ConnectivityCoordinator
import OKL.TransportType
import OKL.nop
import com.dranenor.speedtestengine.reporting.IspInfo

@Suppress("MaxLineLength")
internal class IspManagerImpl(
    private val connectivityChangeCoordinator: ConnectivityChangeCoordinator,
    private val subscriptionInspector: SubscriptionInspector
) : IspInfo.IspInfoProvider {
    private var ispInfo: IspInfo? = null

    private fun isCurrentNetworkWifi(): Boolean {
        val conn: ConnectedNetwork? = (this.connectivityChangeCoordinator as ConnectivityCoordinator).connectedNetwork
        // Any non-null network whose transport is not cellular counts as wifi here, so other
        // transports also pass.
        return conn != null && !requiresSubscriberInfo(conn)
    }

    private fun requiresSubscriberInfo(connectedNetwork: ConnectedNetwork?): Boolean {
        return connectedNetwork != null && connectedNetwork.transportType == TransportType.TRANSPORT_CELLULAR
    }

    val ispName: String
        get() = ispInfo().ispName

    override fun ispInfo(): IspInfo {
        var result: IspInfo?
        synchronized(this) {
            result = this.ispInfo
        }
        // The copy is taken inside the lock, but the fallback is built outside it.
        return result ?: IspInfo.empty()
    }

    internal fun replaceIspInfo(ispInfo: IspInfo?) {
        synchronized(this) {
            this.ispInfo = ispInfo
        }
    }

    fun setServerProvidedIspName(serverProvidedIspName: String?) {
        if (isCurrentNetworkWifi()) {
            // Server names get source 0, while start() passes the source reported by the
            // inspector.
            replaceIspInfo(IspInfo.create(serverProvidedIspName, 0))
        }
    }

    fun start() {
        // Runs once for the application's lifetime, so the disposable is not kept.
        subscriptionInspector.discoverProviderName()
            .subscribeWith(AlarmingSingleObserver<Pair<String, Int>> { nameSourcePair ->
                replaceIspInfo(IspInfo.create(nameSourcePair.first, nameSourcePair.second))
            })
            .nop("Application scoped. Happens once. No need to keep the disposable.")
    }
}
