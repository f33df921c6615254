package OKL

import io.reactivex.Single

/**
 * Implementations decide which scheduler does the work; subscribers should not assume the calling
 * thread.
 */
interface VpnStatusSource {
    /**
     * Emits current VPN activity state once on subscription.
     */
    fun observeVpnActive(): Single<Boolean>
}
