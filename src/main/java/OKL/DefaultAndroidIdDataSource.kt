package OKL

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Reads ANDROID_ID from the secure settings; null when it cannot be read.
 */
class DefaultAndroidIdDataSource : AndroidIdDataSource {

    @SuppressLint("HardwareIds")
    override fun getAndroidId(context: Context): String? = try {
        // This can also return null by itself; callers get that unchanged.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: SecurityException) {
        null
    }
}
