package OKL

import android.content.Context

/**
 * Makes the significant-motion monitor on the application context, so it does not hold an
 * activity.
 */
object SignificantMotionMonitorFactory {
    @JvmStatic
    fun create(context: Context): SignificantMotionMonitor =
        SignificantMotionMonitor(context.applicationContext ?: context)
}
