/*
 * Reports once per subscription whether a VPN network is currently known, reading it on the
 * Android main thread.
 */
package OKL

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class VpnStatusMonitor(private val connectivityChangeCoordinator: ConnectivityChangeCoordinator) : VpnStatusSource {
    override fun observeVpnActive(): Single<Boolean> {
        return Single.fromCallable { connectivityChangeCoordinator.currentVpnNetwork != null }
            .subscribeOn(AndroidSchedulers.mainThread())
    }
}
