package OKL

import android.telephony.SubscriptionManager
import android.util.SparseIntArray

/**
 * Reads the device's active subscriptions for the telephony monitors.
 */
internal object SubscriptionManagerHelper {
    /**
     * The active subscriptions, subscription id -> SIM slot index. Reading them needs
     * READ_PHONE_STATE; without it (or with no SIM) the map is empty.
     */
    @JvmStatic
    fun getAllSubscriptions(subscriptionManager: SubscriptionManager): SparseIntArray {
        val subscriptions = SparseIntArray()
        // Without READ_PHONE_STATE this call throws SecurityException. It is caught so the caller
        // gets an empty map instead.
        val infos = try {
            subscriptionManager.activeSubscriptionInfoList
        } catch (e: SecurityException) {
            null
        }
        // A null list leaves the map empty, and a repeated id keeps the last slot put.
        infos?.forEach { subscriptions.put(it.subscriptionId, it.simSlotIndex) }
        return subscriptions
    }
}
