package OKL

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Registers for the subtype overrides the SubtypeOverrideBroadcaster sends inside the app and keeps
 * the last one. Registered when built, for the life of the process.
 */
class OverrideDispatcherRegistrar(
    context: Context,
    // The broadcaster whose broadcasts are received here; it is not called.
    @Suppress("UNUSED_PARAMETER") overrideDispatcher5G: SubtypeOverrideBroadcaster
) {
    /**
     * The receiver writes this on the thread LocalBroadcastManager delivers on, and callers read
     * it from any thread.
     */
    @Volatile
    private var lastOverride: Int? = null

    init {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the extra leaves the last override as it was.
                if (intent.hasExtra(EXTRA_OVERRIDDEN_SUBTYPE)) {
                    // -1 is stored only when the extra is present but is not an int.
                    lastOverride = intent.getIntExtra(EXTRA_OVERRIDDEN_SUBTYPE, -1)
                }
            }
        }
        // The application context keeps the registration from holding an activity. It is never
        // unregistered.
        LocalBroadcastManager.getInstance(context.applicationContext)
            .registerReceiver(receiver, IntentFilter(ACTION_CHANGE))
    }

    /**
     * The last subtype sent through the broadcaster, or null when none was sent.
     */
    fun lastOverride(): Int? = lastOverride

    private companion object {
        // The action and extra SubtypeOverrideBroadcaster sends.
        const val ACTION_CHANGE = "com.dranenor.speedtest.app.net.override.ACTION_CHANGE"
        const val EXTRA_OVERRIDDEN_SUBTYPE = "extra_overridden_subtype"
    }
}
