package OKL

import android.net.NetworkInfo

/**
 * Gives the cellular network type (a TelephonyManager.NETWORK_TYPE_* value) to report for a
 * connected network where the platform's NetworkInfo subtype falls short (e.g. LTE reported while
 * NR carries the data); empty when it has nothing better to say.
 */
interface TelephonyNetworkTypeOverride {
    /**
     * Empty means no type better than the NetworkInfo subtype is known.
     */
    fun resolveNetworkType(networkInfo: NetworkInfo): DeviceIdSource<Int>
}
