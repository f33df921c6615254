package OKL

import io.reactivex.Single

/**
 * Joins the device VPN status (from the connectivity coordinator) and the speed-test VPN status
 * for the report. initialize() must run before the first read, so the speed-test VPN provider is
 * set up.
 */
class VpnInfoReporter(
    private val vpnStatusProvider: VpnStatusSource,
    private val speedtestVpnStatusProvider: PlaybackController
) : ReportVpnInfo {

    /**
     * Must run before isSpeedtestVpn is first read.
     */
    fun initialize() {
        speedtestVpnStatusProvider.initialize()
    }

    /**
     * The speed-test VPN counts as active whenever its provider reports ready.
     */
    override fun isSpeedtestVpn(): Boolean = speedtestVpnStatusProvider.isReady()

    override fun observeVpnStatus(): Single<Boolean> = vpnStatusProvider.observeVpnActive()
}
