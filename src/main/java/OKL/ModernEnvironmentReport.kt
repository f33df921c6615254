package OKL

import android.Manifest.permission
import android.content.Context
import android.telephony.SubscriptionManager
import com.dranenor.speedtestengine.reporting.FieldFilter
import org.json.JSONObject

/**
 * The environment report from API 22 on: it adds the number of active SIM subscriptions, read only
 * with READ_PHONE_STATE (without it the value is written as null).
 */
class ModernEnvironmentReport(
    logger: JsonSerializer,
    context: Context,
    permissionsChecker: PermissionsChecker
) : EnvironmentReport(logger, context, permissionsChecker) {

    override fun addVersionFields(json: JSONObject, filter: FieldFilter) {
        // Returns without writing when the filter does not ask for the field, so the key is absent
        // rather than null.
        if (!filter.containsKey("activeSubscriptionCount")) {
            return
        }
        var count: Int? = null
        if (permissionsChecker.isGranted(permission.READ_PHONE_STATE)) {
            val subscriptionManager =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
            count = try {
                subscriptionManager?.activeSubscriptionInfoCount
            } catch (e: SecurityException) {
                null
            }
        }
        logger.putValue(json, "activeSubscriptionCount", count)
    }
}
