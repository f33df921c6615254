package OKL

import android.content.Context

/**
 * Reads the device's ANDROID_ID for the device report.
 */
interface AndroidIdDataSource {
    /**
     * Callers must handle null, meaning no id could be read.
     */
    fun getAndroidId(context: Context): String?
}
