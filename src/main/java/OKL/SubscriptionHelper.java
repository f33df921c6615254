/*
 * Version-gated access to telephony subscription data. Each method checks the platform level and
 * returns an empty LocationResult or DeviceIdSource when the API is missing. Where the public
 * SubscriptionManager API exists it calls that; on API 22 and 23 it falls back to reflection on
 * older method names through Reflect. getSubIdSlotMap uses reflection on every version.
 */
package OKL;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

public abstract class SubscriptionHelper {
    public static DeviceIdSource getSubscriptionService(Context context) {
        // SubscriptionManager arrived in API 22; this gate reads AndroidVersion.sdkInt(), while
        // the methods below read Build.VERSION.SDK_INT directly.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return DeviceIdSource.empty();
        } else {
            SubscriptionManager subscriptionService = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // A missing system service also yields empty instead of wrapping null.
            return subscriptionService == null ? DeviceIdSource.empty() : DeviceIdSource.of(subscriptionService);
        }
    }

    public static LocationResult getDefaultDataSubId() {
        // API 24 and up use the public static getter. API 22 and 23 call getDefaultDataSubId by
        // name, and the result and any failure are whatever Reflect.invokeStaticMethod returns.
        // Older versions give empty. The next three methods follow the same pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocationResult.of(SubscriptionManager.getDefaultDataSubscriptionId());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Reflect.invokeStaticMethod(SubscriptionManager.class, Integer.class, "getDefaultDataSubId", new Object[0]);
        } else {
            return LocationResult.empty();
        }
    }

    public static LocationResult getDefaultSmsSubId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocationResult.of(SubscriptionManager.getDefaultSmsSubscriptionId());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Reflect.invokeStaticMethod(SubscriptionManager.class, Integer.class, "getDefaultSmsSubId", new Object[0]);
        } else {
            return LocationResult.empty();
        }
    }

    public static LocationResult getDefaultSubId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocationResult.of(SubscriptionManager.getDefaultSubscriptionId());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Reflect.invokeStaticMethod(SubscriptionManager.class, Integer.class, "getDefaultSubId", new Object[0]);
        } else {
            return LocationResult.empty();
        }
    }

    public static LocationResult getDefaultVoiceSubId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocationResult.of(SubscriptionManager.getDefaultVoiceSubscriptionId());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Reflect.invokeStaticMethod(SubscriptionManager.class, Integer.class, "getDefaultVoiceSubId", new Object[0]);
        } else {
            return LocationResult.empty();
        }
    }

    public static LocationResult getCompleteSubscriptionInfo(SubscriptionManager manager) {

        // getCompleteActiveSubscriptionInfoList and getActiveDataSubscriptionId exist from API 30
        // (R), so both methods return empty below it.
        if (Build.VERSION.SDK_INT < 30) {
            return LocationResult.empty();
        }
        return LocationResult.of(manager.getCompleteActiveSubscriptionInfoList());
    }

    public static SparseIntArray getSubIdSlotMap(SubscriptionManager manager) {
        SparseIntArray subIdSlotMap = new SparseIntArray();
        // maps the subscription ids of SIM slots 0 to 2 to their slot
        for (int slot : new int[]{0, 1, 2}) {
            // getSubId is looked up with an explicit int parameter type, and results that are not
            // present are skipped.
            LocationResult subIdResult = Reflect.invokeMethodWithTypes(
                    manager,
                    int[].class,
                    "getSubId",
                    new Class[]{int.class},
                    new Object[]{slot});
            if (subIdResult.isPresent()) {
                int[] subIds = (int[]) subIdResult.getValue();
                for (int subId : subIds) {
                    // If a subscription id appears under several slots, the later slot wins; slot
                    // 0 returning {3} and slot 1 returning {5} gives 3 to 0 and 5 to 1.
                    subIdSlotMap.put(subId, slot);
                }
            }
        }
        return subIdSlotMap;
    }

    public static LocationResult getActiveDataSubId() {
        if (Build.VERSION.SDK_INT < 30) {
            return LocationResult.empty();
        }
        return LocationResult.of(SubscriptionManager.getActiveDataSubscriptionId());
    }
}
