package OKL

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends the network subtype to be overridden through
 * [LocalBroadcastManager].
 *
 * @param context Context for getting the [LocalBroadcastManager.getInstance].
 */
class SubtypeOverrideBroadcaster(context: Context) {
    /**
     * Application context avoids holding an activity past its lifetime.
     */
    private val appContext = context.applicationContext

    /**
     * Sends the subtype's override broadcast with a local broadcast manager.
     *
     * @param subtype The intent argument containing the overridden subType.
     * @return true if the broadcast was sent or enqueued.
     */
    fun sendSubtypeOverride(subtype: Int): Boolean {
        // The local broadcast stays within this app's process.
        val bm = LocalBroadcastManager.getInstance(appContext)
        val intent = Intent("com.dranenor.speedtest.app.net.override.ACTION_CHANGE")
            .putExtra("extra_overridden_subtype", subtype)
        // False means no receiver was registered for the action.
        return bm.sendBroadcast(intent)
    }
}
