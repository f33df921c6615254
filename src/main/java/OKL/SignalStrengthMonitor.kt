package OKL

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Pair
import java.util.Date

/**
 * Keeps the last signal strength the platform reported for each subscription, with the time it
 * arrived, for reports on devices where TelephonyManager cannot be asked directly. start() registers
 * the listeners on the main thread.
 */
class SignalStrengthMonitor {

    /**
     * Guarded by its own lock. Listeners write it on the main thread, and it is read from any
     * thread.
     */
    private val lastSignalStrength = HashMap<Int, Pair<SignalStrength, Date>>()
    /**
     * Keeps a reference to each registered listener.
     */
    private val listeners = ArrayList<PhoneStateListener>()

    fun start(context: Context) {
        val appContext = context.applicationContext ?: context
        // Registers on the main thread because a PhoneStateListener made without an executor uses
        // the looper of the thread that creates it.
        Handler(Looper.getMainLooper()).post { register(appContext) }
    }

    /**
     * Null until the platform has reported a signal strength for this subscription.
     */
    fun getSignalStrengthCallback(subId: Int): Pair<SignalStrength, Date>? = synchronized(lastSignalStrength) {
        lastSignalStrength[subId]
    }

    @Suppress("DEPRECATION")
    private fun register(context: Context) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return
        for (subId in subscriptionIds(context)) {
            // Below API 24, or when there is no valid id, the shared manager is used.
            val manager = if (AndroidVersion.sdkInt() >= 24 && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                telephonyManager.createForSubscriptionId(subId)
            } else {
                telephonyManager
            }
            val listener = object : PhoneStateListener() {
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                    if (signalStrength == null) return
                    synchronized(lastSignalStrength) {
                        // Keyed by the id the listener was made for, not by anything in the
                        // reading.
                        lastSignalStrength[subId] = Pair(signalStrength, Date())
                    }
                }
            }
            try {
                // Without permission listen throws SecurityException. Only that subscription is
                // skipped, and the rest still register.
                manager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                listeners.add(listener)
            } catch (e: SecurityException) {
                DevMetrics.logException(e)
            }
        }
    }

    /**
     * The active subscriptions, or the default one when they cannot be read (no permission, or no
     * subscription manager).
     */
    private fun subscriptionIds(context: Context): List<Int> {
        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
        val active = try {
            subscriptionManager?.activeSubscriptionInfoList?.map { it.subscriptionId }
        } catch (e: SecurityException) {
            null
        }
        // An empty list also falls back to the default, so at least one listener is always
        // registered.
        return if (active.isNullOrEmpty()) {
            listOf(
                if (AndroidVersion.sdkInt() >= 24) SubscriptionManager.getDefaultSubscriptionId()
                else SubscriptionManager.INVALID_SUBSCRIPTION_ID
            )
        } else active
    }
}
