package OKL

import android.net.NetworkInfo

/**
 * Picks the network subtype to report: the override when there is one, else the subtype the
 * platform gives.
 */
class DefaultSubtypeResolver {
    /**
     * An override of 0 still wins; only a null override falls back to the platform subtype.
     */
    @Suppress("DEPRECATION")
    fun resolve(networkInfo: NetworkInfo, override: Int?): Int = override ?: networkInfo.subtype
}
