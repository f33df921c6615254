/*
 * Produces a device identifier string once per instance and caches it. readDeviceId needs the
 * READ_PHONE_STATE permission, takes the telephony device id below Android Q, and falls back to
 * the ANDROID_ID secure setting. getDeviceId repeats that fallback and caches an empty string when
 * nothing is found, so later calls return the cached value without reading again.
 */
package OKL

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

@Deprecated(
    message = "This \"device id\" should not be used in any new code. We want to delete in ANDROID-3984",
)
open class LegacyDeviceId(
    private val context: Context,
) {
    /**
     * Null until the first getDeviceId call completes; after that it is never null, though it may
     * be empty.
     */
    private var cachedDeviceId: String? = null

    private fun readDeviceId(): String? {
        val info = context.applicationInfo
        val packageManager = context.packageManager
        val result =
            packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, info.packageName)
        if (result != PackageManager.PERMISSION_GRANTED) {
            return null
        }

        var deviceId: String? = null
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // From Android Q onward the telephony id is not requested and an empty source is used
            // in its place.
            val device =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    DeviceIdSource.of(value = telephonyManager.deviceId)
                } else {
                    DeviceIdSource.empty()
                }

            deviceId = device.orNull()

            if (deviceId.isNullOrEmpty()) {
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        } catch (e: Exception) {
            Log.e("LegacyDeviceId...Source", "Error getting device id", e.cause)
        }

        return deviceId
    }

    /**
     * Return the device id from various sources.
     */
    open fun getDeviceId(): String {
        if (cachedDeviceId == null) {
            var deviceId: String? = readDeviceId()

            try {
                // When the permission is missing, readDeviceId returns null before it reaches its
                // own ANDROID_ID read, so this is the only path to ANDROID_ID in that case.
                if (deviceId.isNullOrEmpty()) {
                    deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                }
            } catch (e: Exception) {
                Log.e("LegacyDeviceId...Source", "Error getting device id", e.cause)
            }
            // Storing an empty string instead of null marks the lookup as done, so a lookup that
            // finds nothing is not retried.
            cachedDeviceId = deviceId ?: ""
        }
        return cachedDeviceId!!
    }
}
