/*
 * Turns a network specifier into a JSON-ready record that holds the specifier's class name and,
 * depending on its type, a subscription id or a Wi-Fi band. A null specifier gives null. An
 * unrecognised type also gives null, after it is reported to DevMetrics.
 */
package OKL

import android.net.NetworkSpecifier
import android.net.TelephonyNetworkSpecifier
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build

class NetworkSpecifierConverter {
    fun toNetworkSpecifierJson(specifier: NetworkSpecifier?): NetworkSpecifierJson? {
        return if (specifier == null) null
        else if (specifier is TelephonyNetworkSpecifier) {
            NetworkSpecifierJson(
                specifier::class.java.name,
                subscriptionId = specifier.subscriptionId,
                band = null,
            )
        } else if (specifier is WifiNetworkSpecifier) {
            // The band is read only on API level S and above; on older devices the record keeps a
            // null band.
            if (AndroidVersion.sdkInt() < Build.VERSION_CODES.S) NetworkSpecifierJson(specifier::class.java.name, subscriptionId = null, band = null)
            else NetworkSpecifierJson(specifier::class.java.name, subscriptionId = null, band = specifier.band)
        } else {
            DevMetrics.report(RuntimeException("Unknown type of specifier ${specifier::class.java.name}"))
            null
        }
    }
}
