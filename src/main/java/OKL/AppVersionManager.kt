package OKL

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * The host app's version as the SDK reports it: appVersionInfo is the version name alone,
 * appVersion (also read as appVersionExtended) adds the version code.
 */
class AppVersionManager(private val context: Context) {

    class Version(val version: String)

    /**
     * Version name only, e.g. "2.3.1"; empty when it cannot be read.
     */
    val appVersionInfo: Version
        get() = Version(versionName())

    /**
     * Name and code, e.g. "2.3.1 (45)"; an unreadable package gives " (0)".
     */
    val appVersion: Version
        get() = Version("${versionName()} (${versionCode()})")

    val appVersionExtended: Version
        get() = appVersion

    private fun versionName(): String = packageInfo()?.versionName ?: ""

    /**
     * PackageInfoCompat gives the long code on every API level.
     */
    private fun versionCode(): Long = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L

    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        // Null turns into an empty name and code 0 instead of an exception.
        null
    }
}
