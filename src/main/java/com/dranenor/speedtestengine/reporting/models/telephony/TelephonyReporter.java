/*
 * Builds a telephony report made of device-wide TelephonyManager values plus one SimInstanceReport
 * per SIM or active subscription. getTelephonyReport reads the global fields, adds
 * READ_PHONE_STATE-gated fields, then asks getSimInfos for the instances. Below API 22 a single
 * instance is built from the default manager; from 22 on, each subscription/slot pair from
 * SubscriptionHelper gets its own instance. Per-subscription values come from
 * createForSubscriptionId on newer API levels, from reflective calls taking a subscription id or
 * slot on older ones, and otherwise fall back to LocationResult.empty(). Every permission check
 * casts the checker to PermissionsMonitor.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.AndroidVersion;
import OKL.DevMetrics;
import OKL.DeviceIdSource;
import OKL.LocationResult;
import OKL.PermissionsChecker;
import OKL.PermissionsMonitor;
import OKL.Reflect;
import OKL.ServiceStateReportFactory;
import OKL.SignalStrengthMonitor;
import OKL.SubscriptionHelper;
import OKL.TelephonyCompat;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TelephonyReporter {
    private final Context context;
    /**
     * Each permission check in this class casts this field to PermissionsMonitor, so the instance
     * passed in must be one or the check throws ClassCastException.
     */
    private final PermissionsChecker permissionChecker;
    private final SignalStrengthMonitor signalStrengthSource;
    /**
     * Turns a ServiceState into its report form; addSubscriptionDetails uses it only on API 26 and
     * above.
     */
    private final ServiceStateReportFactory serviceStateMapper;

    public TelephonyReporter(
            Context context,
            PermissionsChecker permissionChecker,
            SignalStrengthMonitor signalStrengthSource,
            ServiceStateReportFactory serviceStateMapper
    ) {
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.signalStrengthSource = signalStrengthSource;
        this.serviceStateMapper = serviceStateMapper;
    }

    /**
     * Returns an empty list when no TelephonyManager is available, otherwise at most one instance
     * built from the default manager.
     */
    private List<SimInstanceReport> buildSingleSimList() {
        List<SimInstanceReport> simInfos = new ArrayList<>();
        TelephonyManager tm = TelephonyCompat.getTelephonyManager(this.context);
        if (null == tm) {
            return simInfos;
        }
        SimInstanceReport simInfo = getDefaultSimInfo(tm);
        if (null != simInfo) {
            simInfos.add(simInfo);
        }
        return simInfos;
    }

    private List<SimInstanceReport> buildMultiSimList() {
        TelephonyManager telephonyManager = TelephonyCompat.getTelephonyManager(this.context);
        // The subscription service comes through SubscriptionHelper and may be null, which is
        // handled below after the TelephonyManager check.
        SubscriptionManager subscriptionManager = (SubscriptionManager) SubscriptionHelper.getSubscriptionService(this.context).getValue();
        List<SimInstanceReport> simInfos = new ArrayList<>();

        if (null == telephonyManager) {
            return simInfos;
        }

        // Without a SubscriptionManager there is no subscription list, so one default instance is
        // reported and the missing manager is logged.
        if (null == subscriptionManager) {
            DevMetrics.logException(new RuntimeException("No subscription manager found, fallback to default subscription"));
            simInfos.add(buildSimInfo(telephonyManager));
            return simInfos;
        }
        SparseIntArray subscriptionIds = getActiveSubscriptionIds(subscriptionManager);
        // An empty subscription map also falls back to one default instance, so a device with a
        // TelephonyManager always reports at least one entry here.
        if (subscriptionIds.size() < 1) {
            simInfos.add(buildSimInfo(telephonyManager));
            return simInfos;
        }
        // keys are subscription ids, values are slot indexes
        for (int index = 0; index < subscriptionIds.size(); index++) {
            // SparseIntArray keeps keys sorted, so instances come out in ascending subscription id
            // order; a null instance is skipped rather than added.
            int subId = subscriptionIds.keyAt(index);
            SimInstanceReport simInfo = buildSubscriptionInfo(telephonyManager, subscriptionIds.valueAt(index), subId);
            if (null != simInfo) {
                simInfos.add(simInfo);
            }
        }
        return simInfos;
    }

    /**
     * Returns null when no TelephonyManager exists; otherwise fills global fields, then gated
     * fields, then instances. Sim count is read by reflection only on API 22 and above, and falls
     * back to LocationResult.empty() below that.
     */
    public GlobalTelephonyManagerReport2 getTelephonyReport() {
        TelephonyManager tm = TelephonyCompat.getTelephonyManager(context);
        if (null == tm) {
            return null;
        }
        GlobalTelephonyManagerReport2.Builder builder = GlobalTelephonyManagerReport2.builder()
                .setSourceClass(tm.getClass());

        // Add non-PII TelephonyManager fields
        builder.setActiveModemCount((Integer) TelephonyCompat.getActiveModemCount(tm).getValue());
        builder.setCardIdForDefaultEuicc((Integer) TelephonyCompat.getCardIdForDefaultEuicc(tm).getValue());
        builder.setDataActivity(tm.getDataActivity());
        builder.setDataState(tm.getDataState());
        builder.setSupportedModemCount((Integer) TelephonyCompat.getSupportedModemCount(tm).getValue());
        builder.setDataCapable((Boolean) TelephonyCompat.isDataCapable(tm).getValue());

        builder.setDataEnabled((Boolean) TelephonyCompat.getDataEnabled(tm).getValue());
        builder.setHearingAidCompatibilitySupported((Boolean) TelephonyCompat.isHearingAidCompatibilitySupported(tm).getValue());
        // Special - only after api 22
        builder.setSimCount((Integer) (Build.VERSION.SDK_INT >= 22 ?
                Reflect.<Integer>invokeMethod(tm, Integer.class, "getSimCount") : LocationResult.empty()).getValue());

        builder.setSmsCapable(tm.isSmsCapable());
        builder.setVoiceCapable((Boolean) TelephonyCompat.isVoiceCapable(tm).getValue());

        // Adds nothing unless READ_PHONE_STATE is granted; the report is still built without these
        // fields.
        addPhoneStateFields(builder, tm);

        builder.setInstances(getSimInfos());

        return builder.build();
    }

    /**
     * Package-private so the API-level split can be reached without the public report; API 22 is
     * where the multi-subscription path starts.
     */
    List<SimInstanceReport> getSimInfos() {
        if (android.os.Build.VERSION.SDK_INT < 22) {
            return buildSingleSimList();
        }

        return buildMultiSimList();
    }

    private SimInstanceReport getDefaultSimInfo(TelephonyManager tm) {
        return buildSimInfo(tm);
    }

    /**
     * Wraps the slot query so any exception becomes a failed LocationResult instead of aborting
     * the instance being built.
     */
    private LocationResult getSubscriberResult(TelephonyManager tm, int slot) {

        LocationResult subscriptionResult;

        try {
            subscriptionResult = TelephonyCompat.isModemEnabledForSlot(tm, slot);
        } catch (Exception exception) {
            subscriptionResult = LocationResult.failure(exception);
        }
        return subscriptionResult;
    }

    /**
     * Catches exceptions from the compat call and turns them into a failure result; callers check
     * isSuccess or read the value from the result.
     */
    private LocationResult getSimSerialResult(TelephonyManager telephonyManager) {
        LocationResult simSerialResult;

        try {
            simSerialResult = TelephonyCompat.getPreferredOpportunisticDataSubscription(telephonyManager);
        } catch (Exception exception) {
            simSerialResult = LocationResult.failure(exception);
        }
        return simSerialResult;
    }

    /**
     * Gate for fields needing READ_PHONE_STATE; when it is denied, data network type, multi-SIM
     * support and preferred opportunistic subscription stay unset.
     */
    private void addPhoneStateFields(GlobalTelephonyManagerReport2.Builder builder, TelephonyManager tm) {
        if (!((PermissionsMonitor) permissionChecker).isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return;
        }

        builder.setDataNetworkType((Integer)TelephonyCompat.getDataNetworkType(tm).getValue());

        builder.setMultiSimSupported((Integer) getNetworkTypeResult(tm).getValue());
        builder.setPreferredOpportunisticDataSubscription((Integer) getSimSerialResult(tm).getValue());
    }

    /**
     * Same exception-to-failure wrapping as the other helpers, here around the multi-SIM support
     * query.
     */
    private LocationResult getNetworkTypeResult(TelephonyManager tm) {
        LocationResult networkResult;

        try {
            networkResult = TelephonyCompat.getMultiSimSupported(tm);
        } catch (Exception exception) {
            networkResult = LocationResult.failure(exception);
        }
        return networkResult;
    }


    /**
     * Builds an instance from the manager passed in, with no slot or subscription id set; it is
     * used on the single-SIM path and as the fallback on the multi-SIM path.
     */
    private SimInstanceReport buildSimInfo(TelephonyManager mgr) {
        SimInstanceReport.Builder builder = SimInstanceReport.builder()
                .setSourceClass(TelephonyManager.class);

        builder.setNetworkOperator(mgr.getNetworkOperator())
                .setNetworkOperatorName(mgr.getNetworkOperatorName())
                .setNetworkRoaming(mgr.isNetworkRoaming())
                .setPhoneType(mgr.getPhoneType())
                .setSimCountryIso(mgr.getSimCountryIso())
                .setSimOperatorName(mgr.getSimOperatorName())
                .setSimOperator(mgr.getSimOperator())
                .setSimstate(mgr.getSimState())
        ;

        addSimDetails(mgr, builder);

        return builder.build();
    }

    /**
     * Identifier fields added only with READ_PHONE_STATE granted.
     */
    private void addSimDetails(TelephonyManager mgr, SimInstanceReport.Builder builder) {

        if (!((PermissionsMonitor) permissionChecker).isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return;
        }

        // The device id is read only below LOLLIPOP_MR1 (API 22); group id level 1 is added at any
        // level once permission is granted.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.setDeviceId(mgr.getDeviceId());
        }
        builder.setGroupIdLevel1(mgr.getGroupIdLevel1());
    }

    /**
     * Package-private, and only delegates to SubscriptionHelper; the returned map has subscription
     * ids as keys and slot indexes as values.
     */
    SparseIntArray getActiveSubscriptionIds(SubscriptionManager manager) {
        return SubscriptionHelper.getSubIdSlotMap(manager);
    }

    /**
     * Builds one instance for a subscription id and its slot. Fields without a permission check
     * are filled first, then signal strength, then addSubscriptionDetails, which adds the
     * READ_PHONE_STATE-gated ones.
     */
    private SimInstanceReport buildSubscriptionInfo(TelephonyManager manager, int slot, int subId) {
        SimInstanceReport.Builder builder = SimInstanceReport.builder()
                .setSourceClass(TelephonyManager.class)
                .setSlotId(slot)
                .setSubscriptionId(subId);

        // Read once and reused; typical pattern below is createForSubscriptionId on API 24+, a
        // reflective call taking the subscription id on 22 or 23, and LocationResult.empty()
        // otherwise.
        int sdkInt = Build.VERSION.SDK_INT;

        // Null when READ_PHONE_STATE is denied; with permission it is the per-subscription answer
        // on API 24+, and the empty result's value below that.
        Boolean albaCha = ((PermissionsMonitor) permissionChecker).isGranted(Manifest.permission.READ_PHONE_STATE) ?
                (Boolean) (sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).canChangeDtmfToneLength()) : LocationResult.empty()).getValue()
                :
                null;

        builder.setCanChangeDtmfToneLength(albaCha);
        builder.setCarriedIdFromSimMccMnc((Integer)TelephonyCompat.getCarrierIdFromSimMccMnc2(manager, subId).getValue());
        builder.setManufacturerCode((String)TelephonyCompat.getManufacturerCode2(manager, subId).getValue());

        builder.setNetworkCountryIso((String)(sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).getNetworkCountryIso()) : LocationResult.empty()).getValue());
        // Three-way API split, e.g. on API 23 the hidden getNetworkOperatorForSubscription(int) is
        // invoked reflectively with subId, on 25 the reflective getNetworkOperator(int), and on
        // 26+ the public per-subscription call.
        builder.setNetworkOperator((String)(sdkInt >= 26 ? LocationResult.success(manager.createForSubscriptionId(subId).getNetworkOperator()) :
                sdkInt >= 24 ? Reflect.invokeMethodWithTypes(manager, String.class, "getNetworkOperator", new Class[]{int.class}, new Object[]{subId})
                        : sdkInt >= 22 ? Reflect.invokeMethodWithTypes(manager, String.class, "getNetworkOperatorForSubscription", new Class[]{int.class}, new Object[]{subId})
                        : LocationResult.empty()).getValue());
        builder.setNetworkOperatorName((String)TelephonyCompat.getNetworkOperatorName2(manager, subId).getValue());

        // Phone type is set only when the compat call succeeds; a failure is recorded to
        // DevMetrics and the field is left unset.
        LocationResult phoneSrc = TelephonyCompat.getPhoneType2(manager, subId);
        if (phoneSrc.isSuccess()) {
            builder.setPhoneType((Integer) phoneSrc.getValue());
        } else {
            DevMetrics.record("Reporting", "getPhoneType failed", null, 12);
        }

        // Carrier id and carrier id name require API 28; the name comes back as a CharSequence and
        // is converted by toStringOrNull.
        builder.setSimCarrierId((Integer)(sdkInt >=  28 ? LocationResult.success(manager.createForSubscriptionId(subId).getSimCarrierId())
                : LocationResult.empty()).getValue());

        builder.setSimCarrierIdName(toStringOrNull(sdkInt >=  28 ? LocationResult.success(manager.createForSubscriptionId(subId).getSimCarrierIdName())
                : LocationResult.empty()));

        // API 26+ uses the per-subscription manager, 22 to 25 the reflective
        // getSimCountryIso(int), below 22 the empty result.
        builder.setSimCountryIso((String)(sdkInt >= 26 ? LocationResult.success(manager.createForSubscriptionId(subId).getSimCountryIso()) :
                sdkInt >= 22 ? Reflect.invokeMethodWithTypes(manager, String.class, "getSimCountryIso", new Class[]{int.class}, new Object[]{subId}) :
                        LocationResult.empty()).getValue());
        builder.setSimOperator((String)(sdkInt >= 22 ? Reflect.invokeMethodWithTypes(manager, String.class, "getSimOperator", new Class[]{int.class}, new Object[]{subId}):
                LocationResult.empty()).getValue());
        builder.setSimOperatorName((String)TelephonyCompat.getSimOperatorName2(manager, subId).getValue());
        builder.setCarrierId((Integer)TelephonyCompat.getSimSpecificCarrierId2(manager, subId).getValue());
        builder.setSimSpecificCarrierIdName(toStringOrNull(TelephonyCompat.getSimSpecificCarrierIdName2(manager, subId)));
        // Below API 26 the SIM state comes from the shared manager, not this subscription; from 26
        // it is read by slot index, not subscription id.
        builder.setSimstate((Integer)(sdkInt < 26 ?LocationResult.success(manager.getSimState()) :LocationResult.success(manager.getSimState(slot))).getValue());

        builder.setTypeAllocationCode((String) TelephonyCompat.getTypeAllocationCode(manager, slot).getValue());
        builder.setTac((String) TelephonyCompat.getTypeAllocationCode(manager, slot).getValue());

        // hasIccCard is per subscription and read only on API 24 and above.
        builder.setHasIccCard((Boolean) (sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).hasIccCard()) : LocationResult.empty()).getValue());

        // Goes through getSubscriptionResult, which applies a permission gate only at or below API
        // 28.
        builder.setConcurrentVoiceAndDataSupported((Boolean) getSubscriptionResult(manager, subId).getValue());
        builder.setNetworkRoaming((Boolean)(sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).isNetworkRoaming()) :
                sdkInt >= 22 ? Reflect.invokeMethodWithTypes(manager, Boolean.class, "isNetworkRoaming", new Class[]{int.class}, new Object[]{subId}) :
                        LocationResult.empty()).getValue());

        builder.setWorldPhone((Boolean) (sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).isWorldPhone()) : LocationResult.empty()).getValue());

        // Any exception while reading signal strength is logged and swallowed so the instance is
        // still built. On API 28+ the manager's reading is tried first and the monitor's callback
        // for this subId is used only if that record is null; on 24 to 27 only the callback is
        // used; below 24 nothing is set.
        try {
            if (sdkInt >= 28) {
                SignalStrengthRecord sigStrength = SignalStrengthRecord.fromTelephonyManager(manager.createForSubscriptionId(subId).getSignalStrength());
                // if it is not good enough to get this info - we will try a local report
                builder.setSignalStrength(
                        sigStrength == null ?
                                SignalStrengthRecord.fromCallback(signalStrengthSource.getSignalStrengthCallback(subId))
                                : sigStrength);
            } else if (sdkInt >= 24) {
                builder.setSignalStrength(SignalStrengthRecord.fromCallback(signalStrengthSource.getSignalStrengthCallback(subId)));
            }
        } catch (Exception exception) {
            DevMetrics.logException(exception);
        }


        // Runs after the ungated fields; it returns early without READ_PHONE_STATE, leaving its
        // fields unset.
        addSubscriptionDetails(manager, slot, subId, builder);

        return builder.build();
    }

    /**
     * Adds the READ_PHONE_STATE-gated fields for one subscription; some are keyed by subId and
     * others (device id, IMEI, MEID, modem state) by slot index.
     */
    private void addSubscriptionDetails(TelephonyManager manager, int slot, int subId, SimInstanceReport.Builder builder) {
        if (!((PermissionsMonitor) permissionChecker).isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return;
        }
        builder.setDoesSwitchMultiSimConfigTriggerReboot((Boolean) TelephonyCompat.doesSwitchMultiSimConfigTriggerReboot2(manager, subId).getValue());

        builder.setCallStateForSubscription((Integer)TelephonyCompat.getCallStateForSubscription2(manager, subId).getValue());

        int sdkInt = Build.VERSION.SDK_INT;
        builder.setDataNetworkType((Integer) (sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).getDataNetworkType()) : LocationResult.empty()).getValue());
        // Below API 26 the device id is read by slot: 23 to 25 call getDeviceId(slot), 22 uses the
        // reflective getDeviceId(int), and below 22 it falls back to the empty result.
        if (sdkInt < 26) {
            LocationResult deviceIdResult;
            if (sdkInt >= 29) {
                deviceIdResult = LocationResult.failure(new IllegalStateException("Call requires READ_PRIVILEGED_PHONE_STATE"));
            } else if (sdkInt >= 23) {
                if (sdkInt >= 26) {
                    DevMetrics.logException(new RuntimeException("getDeviceId deprecated in this api"));
                }
                deviceIdResult = LocationResult.success(manager.getDeviceId(slot));
            } else {
                deviceIdResult = sdkInt >= 22 ? Reflect.invokeMethodWithTypes(manager, String.class, "getDeviceId", new Class[]{int.class}, new Object[]{slot})
                        : LocationResult.empty();
            }
            builder.setDeviceId((String) deviceIdResult.getValue());
        }

        builder.setDeviceSoftwareVersion((String)(sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).getDeviceSoftwareVersion()) : LocationResult.empty()).getValue());
        builder.setEquivalentHomePlmns((List<String>)TelephonyCompat.getEquivalentHomePlmns2(manager, subId).getValue());

        LocationResult forbiddenPlmnsResult;
        if (sdkInt >= 26) {
            String[] forbiddenPlmns = manager.createForSubscriptionId(subId).getForbiddenPlmns();
            // A null array is kept as a successful null value; otherwise the array is wrapped as a
            // fixed-size list view.
            forbiddenPlmnsResult = forbiddenPlmns == null ? LocationResult.success(null) : LocationResult.success(Arrays.asList(forbiddenPlmns));
        } else {
            forbiddenPlmnsResult = LocationResult.empty();
        }
        builder.setForbiddenPlmns((List<String>) forbiddenPlmnsResult.getValue());

        // IMEI is looked up by slot index, not subscription id.
        builder.setImei((String)TelephonyCompat.getImei(manager, slot).getValue());

        builder.setGroupIdLevel1((String) (sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).getGroupIdLevel1()) : sdkInt >= 22 ? Reflect.invokeMethodWithTypes(manager, String.class, "getGroupIdLevel1", new Class[]{int.class}, new Object[]{subId}) : LocationResult.empty()).getValue());

        // MEID is read reflectively with the slot index, and only on API 26 and above.
        builder.setMeid((String) (sdkInt >= 26 ? Reflect.invokeMethodWithTypes(manager, String.class, "getMeid", new Class[]{int.class}, new Object[]{slot}) : LocationResult.empty()).getValue());
        builder.setVoiceNetworkType((Integer) (sdkInt >= 24 ? LocationResult.success(manager.createForSubscriptionId(subId).getVoiceNetworkType()) : LocationResult.empty()).getValue());


        if (sdkInt >= 26) {
            // Service state is mapped only on API 26+; below that the field is never set.
            builder.setServiceState(serviceStateMapper.create(manager.createForSubscriptionId(subId).getServiceState()));
        }

        // If the preferred opportunistic data subscription can be read, this instance records
        // whether it equals its own subId, e.g. preferred 3 and subId 3 gives true; on failure the
        // field stays unset.
        LocationResult subscriberResult = getSimSerialResult(manager);

        if (subscriberResult.isSuccess()) {
            builder.setPreferredOpportunisticDataSubscription((Boolean)((Integer) subscriberResult.getValue() == subId));
        }

        builder.setDataConnectionAllowed((Boolean)TelephonyCompat.isDataConnectionAllowed2(manager, subId).getValue());

        builder.setDataRoamingEnabled((Boolean) TelephonyCompat.isDataRoamingEnabled2(manager, subId).getValue());

        // The modem-enabled query is keyed by slot and wrapped so exceptions become a failed
        // result.
        builder.setModemEnabledForSlot((Boolean)getSubscriberResult(manager, slot).getValue());

        builder.setRttSupported((Boolean) TelephonyCompat.isRttSupported2(manager, subId).getValue());

    }

    /**
     * Above API 28 the compat call is made directly with no permission check or exception
     * wrapping; at or below 28 it needs READ_PHONE_STATE, returning a failure without it, and any
     * thrown exception becomes a failure.
     */
    private LocationResult getSubscriptionResult(TelephonyManager manager, int subId) {
        if (AndroidVersion.getSdkInt() > Build.VERSION_CODES.P) {
            return TelephonyCompat.isConcurrentVoiceAndDataSupported2(manager, subId);
        }
        if (!((PermissionsMonitor) permissionChecker).isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return LocationResult.failure(new IllegalStateException());
        }
        LocationResult subscriptionResult;
        try {
            subscriptionResult = TelephonyCompat.isConcurrentVoiceAndDataSupported2(manager, subId);
        } catch (Exception exception) {
            subscriptionResult = LocationResult.failure(exception);
        }
        return subscriptionResult;
    }


    /**
     * Yields null for a failed result or a null value; otherwise the CharSequence value is
     * converted to a String.
     */
    private String toStringOrNull(LocationResult result) {
        return result.isSuccess() && result.getValue() != null ? ((CharSequence) result.getValue()).toString() : null;
    }
}
