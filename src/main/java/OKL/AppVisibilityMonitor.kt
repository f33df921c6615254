package OKL

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Knows whether the app is in the foreground: at least one of its activities is started. The
 * connection tracker and the power report read it.
 */
class AppVisibilityMonitor {
    /**
     * A count, not a flag: one activity can start before the previous one stops, so the count
     * briefly reaches 2.
     */
    private var startedActivities = 0

    /** True while at least one activity is started (false until [start] has seen one). */
    val isForeground: Boolean
        get() = synchronized(this) { startedActivities > 0 }

    /** Follows the application's activities from now on. */
    fun start(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Guarded because isForeground may be read off the main thread.
                synchronized(this@AppVisibilityMonitor) { startedActivities++ }
            }

            override fun onActivityStopped(activity: Activity) {
                synchronized(this@AppVisibilityMonitor) {
                    // A stop for an activity that started before start() registered would
                    // otherwise make the count negative.
                    if (startedActivities > 0) startedActivities--
                }
            }

            // Only start and stop change visibility.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
