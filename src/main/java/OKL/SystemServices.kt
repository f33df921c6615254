package OKL

import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

/**
 * The platform services the telephony monitors read.
 */
internal object SystemServices {
    /** Null where the device has no subscription service (no telephony). */
    @JvmStatic
    fun subscriptionManager(context: Context): SubscriptionManager? =
        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?

    @JvmStatic
    fun telephonyManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
