/*
 * Wraps TelephonyManager calls so each is tried only on API levels where it can run, giving back a
 * LocationResult (success, empty or failure) or, for getDataEnabled, a DeviceIdSource.
 * Per-subscription methods ending in 2 reach subscription i through createForSubscriptionId on new
 * levels and, for some, through hidden int-taking methods called by Reflect on older ones.
 * Slot-based calls take the slot index directly. registerCallback and unregisterCallback are a
 * pair that share state through the listener field of a TelephonyDisplayInfoCallbackBase, choosing
 * PhoneStateListener or TelephonyCallback by API level in the same way.
 */
package OKL;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Version-gated wrappers over TelephonyManager: each returns empty below the API level where the
 * call exists, so callers never hit a missing method.
 */
public abstract class TelephonyCompat {
    /**
     * Needs API 30; older devices get an empty result.
     */
    public static LocationResult getActiveModemCount(TelephonyManager telephonyManager) {
        // Reads the modem count only from API 30; any lower level returns empty without touching
        // the manager.
        return Build.VERSION.SDK_INT >= 30
                ? LocationResult.success(telephonyManager.getActiveModemCount())
                : LocationResult.empty();
    }

    /**
     * Gated at API 29, so older devices get empty and never call the method.
     */
    public static LocationResult getCardIdForDefaultEuicc(TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(telephonyManager.getCardIdForDefaultEuicc())
                : LocationResult.empty();
    }

    /**
     * From API 24 the current data network type code is wrapped as success.
     */
    public static LocationResult getDataNetworkType(TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 24
                ? LocationResult.success(telephonyManager.getDataNetworkType())
                : LocationResult.empty();
    }

    /**
     * Gated at API 29 like the other eSIM and subscription queries.
     */
    public static LocationResult getPreferredOpportunisticDataSubscription(
            TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(telephonyManager.getPreferredOpportunisticDataSubscription())
                : LocationResult.empty();
    }

    /**
     * Counts modems the device supports, gated at API 30 like getActiveModemCount.
     */
    public static LocationResult getSupportedModemCount(TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 30
                ? LocationResult.success(telephonyManager.getSupportedModemCount())
                : LocationResult.empty();
    }

    /**
     * The newest gate here, API 31; every lower level returns empty.
     */
    public static LocationResult isDataCapable(TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 31
                ? LocationResult.success(telephonyManager.isDataCapable())
                : LocationResult.empty();
    }

    /**
     * Null manager yields empty. From API 26 the public isDataEnabled is used; below that the
     * hidden getDataEnabled is reached by reflection, and any failure there, including a missing
     * method, also yields empty.
     */
    public static DeviceIdSource getDataEnabled(TelephonyManager telephonyManager) {
        // Only this wrapper checks for a null manager; every other method here calls straight into
        // the one it is given.
        if (telephonyManager == null) {
            return DeviceIdSource.empty();
        }
        // Uses AndroidVersion for the level check while most wrappers read Build.VERSION.SDK_INT
        // directly.
        if (AndroidVersion.getSdkInt() >= 26) {
            return DeviceIdSource.of(Boolean.valueOf(telephonyManager.isDataEnabled()));
        }
        try {
            // getDeclaredMethod looks only at the runtime class's own methods, so one declared on
            // a superclass is not found and the catch returns empty.
            Method method = telephonyManager.getClass().getDeclaredMethod("getDataEnabled");
            // Makes the method callable even though it is not public.
            method.setAccessible(true);
            // A null result would fail the Boolean unboxing, and that failure is also caught below
            // as empty.
            return DeviceIdSource.of(
                    Boolean.valueOf(((Boolean) method.invoke(telephonyManager)).booleanValue()));
        } catch (Exception unused) {
            return DeviceIdSource.empty();
        }
    }

    /**
     * The "2" variants call through createForSubscriptionId(i), so the answer is for subscription
     * i rather than the default one.
     */
    public static LocationResult getEquivalentHomePlmns2(
            TelephonyManager telephonyManager,
            int i) {
        // Needs API 31; the per-subscription manager then answers for subscription i.
        return Build.VERSION.SDK_INT >= 31
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getEquivalentHomePlmns())
                : LocationResult.empty();
    }

    /**
     * Takes a slot index rather than a subscription id, so no per-subscription manager is made.
     */
    public static LocationResult getTypeAllocationCode(TelephonyManager telephonyManager, int i) {
        return AndroidVersion.getSdkInt() >= 29
                ? LocationResult.success(telephonyManager.getTypeAllocationCode(i))
                : LocationResult.empty();
    }

    public static LocationResult isConcurrentVoiceAndDataSupported2(
            TelephonyManager telephonyManager,
            int i) {
        // Gated at API 26 and asked through the manager for subscription i.
        return Build.VERSION.SDK_INT >= 26
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i)
                        .isConcurrentVoiceAndDataSupported())
                : LocationResult.empty();
    }

    public static LocationResult getCallStateForSubscription2(
            TelephonyManager telephonyManager,
            int i) {
        // Call state for subscription i from API 31; empty below.
        return Build.VERSION.SDK_INT >= 31
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getCallStateForSubscription())
                : LocationResult.empty();
    }

    /**
     * Carrier id read from the SIM of subscription i, from API 29.
     */
    public static LocationResult getSimSpecificCarrierId2(TelephonyManager telephonyManager, int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getSimSpecificCarrierId())
                : LocationResult.empty();
    }

    /**
     * API 24+ uses the per-subscription manager; API 22-23 calls a hidden int-taking overload by
     * reflection; older gives empty.
     */
    public static LocationResult getNetworkOperatorName2(TelephonyManager telephonyManager, int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 22-23 the reflected call returns whatever LocationResult Reflect builds, which
        // may be empty or an error rather than success.
        return sdkInt >= 24
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getNetworkOperatorName())
                : sdkInt >= 22
                ? Reflect.invokeMethodWithTypes(
                telephonyManager,
                String.class,
                "getNetworkOperatorName",
                new Class[]{Integer.TYPE},
                new Object[]{Integer.valueOf(i)})
                : LocationResult.empty();
    }

    /**
     * Asked through the manager for subscription i, from API 29.
     */
    public static LocationResult doesSwitchMultiSimConfigTriggerReboot2(
            TelephonyManager telephonyManager,
            int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager
                        .createForSubscriptionId(i)
                        .doesSwitchMultiSimConfigTriggerReboot())
                : LocationResult.empty();
    }

    /**
     * Pairs with getSimSpecificCarrierId2, returning the name rather than the id for the same
     * subscription.
     */
    public static LocationResult getSimSpecificCarrierIdName2(
            TelephonyManager telephonyManager,
            int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getSimSpecificCarrierIdName())
                : LocationResult.empty();
    }

    /**
     * From API 29 this always returns an error, because the call needs a privileged permission.
     * API 26-28 calls getImei(slot) directly, and API 22-25 calls the hidden overload by
     * reflection.
     */
    public static LocationResult getImei(TelephonyManager telephonyManager, int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Version checks run from newest to oldest, so an API 30 device takes the failure branch
        // before the getImei branches are reached.
        return sdkInt >= 29
                ? LocationResult.failure(
                new IllegalStateException("Call requires READ_PRIVILEGED_PHONE_STATE"))
                : sdkInt >= 26
                ? LocationResult.success(telephonyManager.getImei(i))
                : sdkInt >= 22
                ? Reflect.invokeMethodWithTypes(
                telephonyManager,
                String.class,
                "getImei",
                new Class[]{Integer.TYPE},
                new Object[]{Integer.valueOf(i)})
                : LocationResult.empty();
    }

    /**
     * Per-subscription data permission from API 31.
     */
    public static LocationResult isDataConnectionAllowed2(TelephonyManager telephonyManager, int i) {
        return Build.VERSION.SDK_INT >= 31
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).isDataConnectionAllowed())
                : LocationResult.empty();
    }

    /**
     * Takes a slot index directly, from API 30.
     */
    public static LocationResult isModemEnabledForSlot(TelephonyManager telephonyManager, int i) {
        return Build.VERSION.SDK_INT >= 30
                ? LocationResult.success(telephonyManager.isModemEnabledForSlot(i))
                : LocationResult.empty();
    }

    /**
     * Read through the per-subscription manager from API 29.
     */
    public static LocationResult getManufacturerCode2(TelephonyManager telephonyManager, int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getManufacturerCode())
                : LocationResult.empty();
    }

    /**
     * A device without voice reports phone type 0 on API 22-23 without reflection. An empty
     * voice-capable result counts as not voice capable.
     */
    public static LocationResult getPhoneType2(TelephonyManager telephonyManager, int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            return LocationResult.success(
                    telephonyManager.createForSubscriptionId(i).getPhoneType());
        }
        // Levels below 22 return empty, so the voice check and reflection below run only on API 22
        // and 23.
        if (sdkInt < 22) {
            return LocationResult.empty();
        }

        // orElse(FALSE) makes an unknown voice capability take the type 0 path.
        if (!(Boolean) isVoiceCapable(telephonyManager).orElse(Boolean.FALSE)) {
            // 0 is TelephonyManager.PHONE_TYPE_NONE, returned without any reflective call.
            return LocationResult.success(0);
        }
        // Only a voice-capable API 22-23 device reaches the hidden getCurrentPhoneType(int)
        // through reflection.
        return Reflect.invokeMethodWithTypes(
                telephonyManager,
                Integer.class,
                "getCurrentPhoneType",
                new Class[]{Integer.TYPE},
                new Object[]{Integer.valueOf(i)});
    }

    /**
     * Available from API 23, one level lower than the per-subscription wrappers.
     */
    public static LocationResult isHearingAidCompatibilitySupported(TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 23
                ? LocationResult.success(telephonyManager.isHearingAidCompatibilitySupported())
                : LocationResult.empty();
    }

    /**
     * Wraps isMultiSimSupported from API 29.
     */
    public static LocationResult getMultiSimSupported(TelephonyManager telephonyManager) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(telephonyManager.isMultiSimSupported())
                : LocationResult.empty();
    }

    /**
     * Roaming setting for subscription i, from API 29.
     */
    public static LocationResult isDataRoamingEnabled2(TelephonyManager telephonyManager, int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).isDataRoamingEnabled())
                : LocationResult.empty();
    }

    /**
     * Below API 22 the method is reached by reflection, so this path can return an empty or error
     * result.
     */
    public static LocationResult isVoiceCapable(TelephonyManager telephonyManager) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Unlike most wrappers this never returns empty by a version gate; API 22 and up always
        // call the public method.
        return sdkInt >= 22
                ? LocationResult.success(telephonyManager.isVoiceCapable())
                : Reflect.invokeMethod(telephonyManager, Boolean.class, "isVoiceCapable", new Object[0]);
    }

    /**
     * RTT support through the per-subscription manager from API 29.
     */
    public static LocationResult isRttSupported2(TelephonyManager telephonyManager, int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).isRttSupported())
                : LocationResult.empty();
    }

    /**
     * Carrier id derived from the SIM MCC/MNC of subscription i, from API 29.
     */
    public static LocationResult getCarrierIdFromSimMccMnc2(
            TelephonyManager telephonyManager,
            int i) {
        return Build.VERSION.SDK_INT >= 29
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getCarrierIdFromSimMccMnc())
                : LocationResult.empty();
    }

    /**
     * The per-subscription getter changed name across versions: the public call from API 26, a
     * hidden getSimOperatorName(int) on 24-25, and getSimOperatorNameForSubscription(int) on
     * 22-23.
     */
    public static LocationResult getSimOperatorName2(TelephonyManager telephonyManager, int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Branches are tried from newest to oldest, so each level range reaches exactly one method
        // name.
        return sdkInt >= 26
                ? LocationResult.success(
                telephonyManager.createForSubscriptionId(i).getSimOperatorName())
                : sdkInt >= 24
                ? Reflect.invokeMethodWithTypes(
                telephonyManager,
                String.class,
                "getSimOperatorName",
                new Class[]{Integer.TYPE},
                new Object[]{Integer.valueOf(i)})
                : sdkInt >= 22
                ? Reflect.invokeMethodWithTypes(
                telephonyManager,
                String.class,
                "getSimOperatorNameForSubscription",
                new Class[]{Integer.TYPE},
                new Object[]{Integer.valueOf(i)})
                : LocationResult.empty();
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        // "phone" is the name of the telephony system service; callers must pass a non-null result
        // to every wrapper except getDataEnabled.
        return (TelephonyManager) context.getSystemService("phone");
    }

    /**
     * Below API 31 a PhoneStateListener is used; from 31 a TelephonyCallback is used. The object
     * is stored on callbackBase, and unregisterCallback needs it to detach.
     */
    public static void registerCallback(
            TelephonyManager manager, TelephonyDisplayInfoCallbackBase callbackBase) {
        Object callback;
        // The level read here decides which listener type is stored, and unregisterCallback checks
        // that type against the level it reads.
        int sdkInt = AndroidVersion.getSdkInt();
        if (sdkInt < 31) {
            // The listener forwards display-info changes to callbackBase.
            DisplayInfoPhoneStateListener listener = new DisplayInfoPhoneStateListener(callbackBase);
            callback = listener;
            // 1048576 is PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
            manager.listen(listener, 1048576);
        } else {
            // Callbacks from API 31 run on the shared executor, not on the main looper.
            Executor executor = ExecutorProvider.getExecutor();
            // The TelephonyCallback variant wraps the same callbackBase, so the caller sees one
            // interface on every level.
            DisplayInfoTelephonyCallback telephonyCallback = new DisplayInfoTelephonyCallback(callbackBase);
            callback = telephonyCallback;
            manager.registerTelephonyCallback(executor, telephonyCallback);
        }

        // Overwrites any earlier listener, so registering twice without unregistering leaves the
        // first one attached and unreachable.
        callbackBase.listener = callback;
    }

    /**
     * Clears the stored listener before detaching. If the stored object is the wrong kind for this
     * API level, the error is reported and nothing is detached.
     */
    public static void unregisterCallback(TelephonyManager manager, TelephonyDisplayInfoCallbackBase callbackBase) {
        // A second call after a successful unregister finds a null listener, fails the type check
        // and reports an exception instead of detaching again.
        int sdkInt = AndroidVersion.getSdkInt();
        Object phoneStateListener;
        Object teleCallback;
        if (sdkInt < 31) {
            phoneStateListener = callbackBase.listener;
            // A null or wrong-typed stored object fails this check and leads to the reported error
            // below.
            if (phoneStateListener instanceof PhoneStateListener) {
                callbackBase.listener = null;
                // Listening with event mask 0 stops all callbacks to this listener.
                manager.listen((PhoneStateListener) phoneStateListener, 0);
            } else {
                ErrorReporter.reportException(new IllegalArgumentException(
                        "The provided O2TelephonyDisplayInfoListener must contain a PhoneStateListener"));
            }
        } else {
            teleCallback = callbackBase.listener;
            if (teleCallback instanceof TelephonyCallback) {
                callbackBase.listener = null;
                // Detaches the callback that registerCallback attached with the shared executor.
                manager.unregisterTelephonyCallback((TelephonyCallback) teleCallback);
            } else {
                ErrorReporter.reportException(new IllegalArgumentException(
                        "The provided O2ServiceStateListener must contain a TelephonyCallback"));
            }
        }
    }
}
