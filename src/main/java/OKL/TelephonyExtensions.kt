package OKL

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

/** The telephony manager of this context. */
fun Context.telephonyManager(): TelephonyManager =
    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

/** The subscription manager, or null where the device has none. */
fun Context.subscriptionManager(): SubscriptionManager? =
    getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?

/**
 * The phone type of subscription subId; null below API 24, where no public call reads it for one
 * subscription.
 */
fun TelephonyManager.compatPhoneType(subId: Int): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createForSubscriptionId(subId).phoneType else null

/** The network operator name of subscription subId; null below API 24. */
fun TelephonyManager.compatNetworkOperatorName(subId: Int): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createForSubscriptionId(subId).networkOperatorName else null

/** The SIM operator name of subscription subId; null below API 24. */
fun TelephonyManager.compatSimOperatorName(subId: Int): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createForSubscriptionId(subId).simOperatorName else null

/** Whether the app holds a runtime permission. */
object PermissionUtils {
    /**
     * Context.checkSelfPermission exists from API 23. It only reads the grant state and never
     * prompts the user.
     */
    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
