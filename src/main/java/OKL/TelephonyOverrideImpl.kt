package OKL

import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The network type override below API 29. Built with no parts (below API 28) it never overrides;
 * on API 28 a mobile network's subtype comes from the service state (5G NSA), else from the last
 * override broadcast, through the subtype resolver. An empty value means no override.
 */
class TelephonyOverrideImpl(
    private val serviceStateOverride: ServiceStateOverride?,
    private val subtypeResolver: DefaultSubtypeResolver?,
    private val overrideDispatcherRegistrar: OverrideDispatcherRegistrar?
) : TelephonyNetworkTypeOverride {

    /**
     * This is the form used below API 28. All parts are null, so resolveNetworkType always returns
     * empty.
     */
    constructor() : this(null, null, null)

    @Suppress("DEPRECATION")
    override fun resolveNetworkType(networkInfo: NetworkInfo): DeviceIdSource<Int> {
        // A missing part or any non-mobile network means no override.
        if (serviceStateOverride == null || subtypeResolver == null || overrideDispatcherRegistrar == null ||
            networkInfo.type != ConnectivityManager.TYPE_MOBILE
        ) {
            return DeviceIdSource.empty()
        }
        // With no default data subscription the service state is skipped and the last broadcast
        // override is used. If neither has an override, the result is empty.
        val subId = SubscriptionHelper.getDefaultDataSubId().orElse(null) as Int?
        val override = subId?.let { serviceStateOverride.overrideFor(it) } ?: overrideDispatcherRegistrar.lastOverride()
            ?: return DeviceIdSource.empty()
        return DeviceIdSource.of(subtypeResolver.resolve(networkInfo, override))
    }
}
