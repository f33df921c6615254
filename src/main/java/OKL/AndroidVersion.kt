package OKL

import android.os.Build

/**
 * The Android release the SDK runs on, read in one place so version gates can be tested.
 */
object AndroidVersion {
    @JvmStatic
    fun sdkInt(): Int = Build.VERSION.SDK_INT

    /**
     * Same value as sdkInt, under a getter-style name.
     */
    @JvmStatic
    fun getSdkInt(): Int = sdkInt()
}
