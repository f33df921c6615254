package OKL

import io.reactivex.Single

/**
 * VPN state for a report: whether a VPN is active, and whether it is the speed-test VPN.
 */
interface ReportVpnInfo {
    fun isSpeedtestVpn(): Boolean

    /**
     * Emits one value per subscription: true when a VPN is active.
     */
    fun observeVpnStatus(): Single<Boolean>
}
