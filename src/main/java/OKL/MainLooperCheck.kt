/*
 * Reports whether the calling thread is running Android's main looper.
 */
package OKL

import android.os.Looper

internal object MainLooperCheck
        : () -> Boolean
{
    override fun invoke(): Boolean
    {
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
