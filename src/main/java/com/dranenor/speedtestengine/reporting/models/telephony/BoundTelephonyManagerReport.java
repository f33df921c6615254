/*
 * Holds one fixed snapshot of per-SIM telephony values as a SimInstanceReport. A nested Builder
 * collects the values through chained setters and passes them all, in one fixed positional order,
 * to SimInstanceReportValue. Every value except sourceClass may be null. sourceClass is checked in
 * the builder's setter, again in build, and once more in the constructor. equals compares the
 * fields null-safely and in declaration order against the matching getters of any
 * SimInstanceReport, and hashCode folds the same fields in the same order, so the two must be
 * changed together. toString prints every field by name.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable telephony manager report values with value-based equality and a {@link Builder}
 * that requires only the source class.
 */
abstract class BoundTelephonyManagerReport extends SimInstanceReport {
    /**
     * The only value that is guaranteed non-null. equals and hashCode call methods on it directly
     * and rely on the constructor guard, so weakening that guard would let them throw
     * NullPointerException.
     */
    private final String sourceClass;
    /**
     * This and the other Boolean fields are boxed, and a builder flag that was never set arrives
     * here as null. equals and hashCode treat null, TRUE and FALSE as three distinct states.
     */
    private final Boolean canChangeDtmfToneLength;
    private final Boolean doesSwitchMultiSimConfigTriggerReboot;
    private final Integer callStateForSubscription;
    private final Integer carriedIdFromSimMccMnc;
    private final Integer dataNetworkType;
    private final String deviceId;
    private final String deviceSoftwareVersion;
    /**
     * Kept as the exact list reference handed in. equals uses List.equals, so the same strings in
     * a different order count as a different report.
     */
    private final List<String> equivalentHomePlmns;
    /**
     * Kept by reference like equivalentHomePlmns and compared with List.equals. An empty list and
     * null are not equal here.
     */
    private final List<String> forbiddenPlmns;
    private final String groupIdLevel1;
    private final String imei;
    private final String manufacturerCode;
    private final String networkCountryIso;
    private final String networkOperator;
    private final String networkOperatorName;
    private final Integer phoneType;
    /**
     * Compared and hashed through NetworkRecord's own equals and hashCode, so that type decides
     * whether two reports match on this value.
     */
    private final NetworkRecord serviceState;
    /**
     * Compared and hashed through SignalStrengthRecord's own equals and hashCode, and printed with
     * its toString.
     */
    private final SignalStrengthRecord signalStrength;
    /**
     * Separate from simSpecificCarrierId. getSimCarrierId and setSimCarrierId read and write this
     * field, so the two ids must not be crossed when accessors are added.
     */
    private final Integer simCarrierId;
    private final String simCarrierIdName;
    private final String simCountryIso;
    private final String simOperator;
    private final String simOperatorName;
    /**
     * Read through getCarrierId and written through the builder's setCarrierId, not through
     * accessors with its own name. equals compares it against the other report's getCarrierId.
     */
    private final Integer simSpecificCarrierId;
    private final String simSpecificCarrierIdName;
    private final Integer simstate;
    private final Integer slotId;
    private final Integer subscriptionId;
    private final String tac;
    private final String typeAllocationCode;
    private final Integer voiceNetworkType;
    private final String meid;
    private final Boolean hasIccCard;
    private final Boolean concurrentVoiceAndDataSupported;
    private final Boolean dataConnectionAllowed;
    private final Boolean dataRoamingEnabled;
    private final Boolean modemEnabledForSlot;
    private final Boolean networkRoaming;
    private final Boolean preferredOpportunisticDataSubscription;
    private final Boolean rttSupported;
    private final Boolean worldPhone;

    /**
     * Takes every value positionally, in field-declaration order. Several neighbours share a type,
     * such as the run of Boolean flags at the end, so swapped arguments would still compile and
     * land in the wrong field.
     */
    BoundTelephonyManagerReport(String sourceClass, Boolean canChangeDtmfToneLength, Boolean doesSwitchMultiSimConfigTriggerReboot, Integer callStateForSubscription, Integer carriedIdFromSimMccMnc, Integer dataNetworkType, String deviceId, String deviceSoftwareVersion, List<String> equivalentHomePlmns, List<String> forbiddenPlmns, String groupIdLevel1, String imei, String manufacturerCode, String networkCountryIso, String networkOperator, String networkOperatorName, Integer phoneType, NetworkRecord serviceState, SignalStrengthRecord signalStrength, Integer simCarrierId, String simCarrierIdName, String simCountryIso, String simOperator, String simOperatorName, Integer simSpecificCarrierId, String simSpecificCarrierIdName, Integer simstate, Integer slotId, Integer subscriptionId, String tac, String typeAllocationCode, Integer voiceNetworkType, String meid, Boolean hasIccCard, Boolean concurrentVoiceAndDataSupported, Boolean dataConnectionAllowed, Boolean dataRoamingEnabled, Boolean modemEnabledForSlot, Boolean networkRoaming, Boolean preferredOpportunisticDataSubscription, Boolean rttSupported, Boolean worldPhone) {
        // The guard keeps sourceClass non-null for the object's whole life. A null fails here with
        // the message "Null sourceClass" rather than later inside equals or hashCode.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        // Every field is final and assigned exactly once. The two lists and the two record objects
        // are stored as passed, with no copy taken here, so a caller that later mutates a passed
        // list changes what this report returns and hashes.
        this.sourceClass = sourceClass;
        this.canChangeDtmfToneLength = canChangeDtmfToneLength;
        this.doesSwitchMultiSimConfigTriggerReboot = doesSwitchMultiSimConfigTriggerReboot;
        this.callStateForSubscription = callStateForSubscription;
        this.carriedIdFromSimMccMnc = carriedIdFromSimMccMnc;
        this.dataNetworkType = dataNetworkType;
        this.deviceId = deviceId;
        this.deviceSoftwareVersion = deviceSoftwareVersion;
        this.equivalentHomePlmns = equivalentHomePlmns;
        this.forbiddenPlmns = forbiddenPlmns;
        this.groupIdLevel1 = groupIdLevel1;
        this.imei = imei;
        this.manufacturerCode = manufacturerCode;
        this.networkCountryIso = networkCountryIso;
        this.networkOperator = networkOperator;
        this.networkOperatorName = networkOperatorName;
        this.phoneType = phoneType;
        this.serviceState = serviceState;
        this.signalStrength = signalStrength;
        this.simCarrierId = simCarrierId;
        this.simCarrierIdName = simCarrierIdName;
        this.simCountryIso = simCountryIso;
        this.simOperator = simOperator;
        this.simOperatorName = simOperatorName;
        this.simSpecificCarrierId = simSpecificCarrierId;
        this.simSpecificCarrierIdName = simSpecificCarrierIdName;
        this.simstate = simstate;
        this.slotId = slotId;
        this.subscriptionId = subscriptionId;
        this.tac = tac;
        this.typeAllocationCode = typeAllocationCode;
        this.voiceNetworkType = voiceNetworkType;
        this.meid = meid;
        this.hasIccCard = hasIccCard;
        this.concurrentVoiceAndDataSupported = concurrentVoiceAndDataSupported;
        this.dataConnectionAllowed = dataConnectionAllowed;
        this.dataRoamingEnabled = dataRoamingEnabled;
        this.modemEnabledForSlot = modemEnabledForSlot;
        this.networkRoaming = networkRoaming;
        this.preferredOpportunisticDataSubscription = preferredOpportunisticDataSubscription;
        this.rttSupported = rttSupported;
        this.worldPhone = worldPhone;
    }

    /**
     * Returns the stored value as is, possibly null. equals on another report reads this getter
     * rather than the field, so overriding it changes how this report compares.
     */
    @Override
    public String getNetworkOperator() {
        return this.networkOperator;
    }

    /**
     * Plain read of networkOperatorName, which equals compares right after networkOperator.
     */
    @Override
    public String getNetworkOperatorName() {
        return this.networkOperatorName;
    }

    /**
     * May be null when the builder never set it; equals treats that as different from FALSE.
     */
    @Override
    public Boolean getNetworkRoaming() {
        return this.networkRoaming;
    }

    /**
     * Returns the boxed Integer unchanged. No range or set of allowed values is enforced anywhere
     * in this class.
     */
    @Override
    public Integer getPhoneType() {
        return this.phoneType;
    }

    /**
     * Plain read of the stored flag. It is compared and hashed after networkRoaming and before
     * rttSupported.
     */
    @Override
    public Boolean getPreferredOpportunisticDataSubscription() {
        return this.preferredOpportunisticDataSubscription;
    }

    /**
     * Plain read; equals checks this flag second to last, just before worldPhone.
     */
    @Override
    public Boolean getRttSupported() {
        return this.rttSupported;
    }

    /**
     * Returns the held NetworkRecord reference itself, not a copy, so a mutable record would be
     * shared with the caller.
     */
    @Override
    public NetworkRecord getServiceState() {
        return this.serviceState;
    }

    /**
     * Returns the held SignalStrengthRecord reference itself, the same object that equals and
     * hashCode consult.
     */
    @Override
    public SignalStrengthRecord getSignalStrength() {
        return this.signalStrength;
    }

    /**
     * Returns simCarrierId, not simSpecificCarrierId, which is exposed through getCarrierId
     * instead.
     */
    @Override
    public Integer getSimCarrierId() {
        return this.simCarrierId;
    }

    /**
     * Plain read of the name stored beside simCarrierId.
     */
    @Override
    public String getSimCarrierIdName() {
        return this.simCarrierIdName;
    }

    /**
     * Plain read, compared in equals after simCarrierIdName and before simOperator.
     */
    @Override
    public String getSimCountryIso() {
        return this.simCountryIso;
    }

    /**
     * Returns simOperator unchanged; equals compares it with String.equals, so case and spacing
     * count.
     */
    @Override
    public String getSimOperator() {
        return this.simOperator;
    }

    /**
     * Plain read of simOperatorName, compared after simOperator.
     */
    @Override
    public String getSimOperatorName() {
        return this.simOperatorName;
    }

    /**
     * The only getter whose name differs from its field: it returns simSpecificCarrierId, and the
     * builder's setCarrierId fills that same field.
     */
    @Override
    public Integer getCarrierId() {
        return this.simSpecificCarrierId;
    }

    /**
     * Plain read; this name pairs with simSpecificCarrierId even though the id itself is reached
     * through getCarrierId.
     */
    @Override
    public String getSimSpecificCarrierIdName() {
        return this.simSpecificCarrierIdName;
    }

    /**
     * Returns the boxed value as set on the builder, or null, with no check on its range.
     */
    @Override
    public Integer getSimstate() {
        return this.simstate;
    }

    /**
     * Plain read; equals compares slotId after simstate and before subscriptionId.
     */
    @Override
    public Integer getSlotId() {
        return this.slotId;
    }

    /**
     * Plain read of the boxed id, possibly null.
     */
    @Override
    public Integer getSubscriptionId() {
        return this.subscriptionId;
    }

    /**
     * Plain read of tac. It is stored, compared and hashed apart from typeAllocationCode, so both
     * must match for equality.
     */
    @Override
    public String getTac() {
        return this.tac;
    }

    /**
     * Plain read of typeAllocationCode, checked in equals right after tac.
     */
    @Override
    public String getTypeAllocationCode() {
        return this.typeAllocationCode;
    }

    /**
     * Plain read, compared after typeAllocationCode and before meid.
     */
    @Override
    public Integer getVoiceNetworkType() {
        return this.voiceNetworkType;
    }

    /**
     * Plain read of the last field. hashCode folds it in with a final XOR and no multiply.
     */
    @Override
    public Boolean getWorldPhone() {
        return this.worldPhone;
    }

    /**
     * The annotation gives this accessor the serialized name "class". The value is never null
     * because both the constructor and the builder refuse null.
     */
    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return this.sourceClass;
    }

    /**
     * Accepts any SimInstanceReport, not only this class, and reads the other side through its
     * getters. Each field is checked null-safely in declaration order: a null field matches only a
     * null getter result, otherwise the field's own equals decides. The first mismatch falls
     * through to the final return false. For example, two reports that are identical except that
     * worldPhone is TRUE on this side and null on the other pass every check until the last, where
     * TRUE.equals(null) is false.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: an object always equals itself, so all field comparisons are skipped.
        if (obj == this) {
            return true;
        }
        // This also rejects null, because instanceof is false for a null reference.
        if (!(obj instanceof SimInstanceReport)) {
            return false;
        }
        SimInstanceReport that = (SimInstanceReport) obj;
        // Safe to call directly because this.sourceClass is never null. If the other report
        // returns null here, String.equals gives false.
        if (this.sourceClass.equals(that.getSourceClass())) {
            Boolean bool = this.canChangeDtmfToneLength;
            if (bool == null ? that.getCanChangeDtmfToneLength() == null : bool.equals(that.getCanChangeDtmfToneLength())) {
                bool = this.doesSwitchMultiSimConfigTriggerReboot;
                if (bool == null ? that.getDoesSwitchMultiSimConfigTriggerReboot() == null : bool.equals(that.getDoesSwitchMultiSimConfigTriggerReboot())) {
                    Integer num = this.callStateForSubscription;
                    if (num == null ? that.getCallStateForSubscription() == null : num.equals(that.getCallStateForSubscription())) {
                        num = this.carriedIdFromSimMccMnc;
                        if (num == null ? that.getCarriedIdFromSimMccMnc() == null : num.equals(that.getCarriedIdFromSimMccMnc())) {
                            num = this.dataNetworkType;
                            if (num == null ? that.getDataNetworkType() == null : num.equals(that.getDataNetworkType())) {
                                String str = this.deviceId;
                                if (str == null ? that.getDeviceId() == null : str.equals(that.getDeviceId())) {
                                    str = this.deviceSoftwareVersion;
                                    if (str == null ? that.getDeviceSoftwareVersion() == null : str.equals(that.getDeviceSoftwareVersion())) {
                                        // Raw List types are used for the two list fields. The
                                        // comparison relies on List.equals, which needs the same
                                        // size, order and element equality.
                                        List list = this.equivalentHomePlmns;
                                        if (list == null ? that.getEquivalentHomePlmns() == null : list.equals(that.getEquivalentHomePlmns())) {
                                            list = this.forbiddenPlmns;
                                            if (list == null ? that.getForbiddenPlmns() == null : list.equals(that.getForbiddenPlmns())) {
                                                str = this.groupIdLevel1;
                                                if (str == null ? that.getGroupIdLevel1() == null : str.equals(that.getGroupIdLevel1())) {
                                                    str = this.imei;
                                                    if (str == null ? that.getImei() == null : str.equals(that.getImei())) {
                                                        str = this.manufacturerCode;
                                                        if (str == null ? that.getManufacturerCode() == null : str.equals(that.getManufacturerCode())) {
                                                            str = this.networkCountryIso;
                                                            if (str == null ? that.getNetworkCountryIso() == null : str.equals(that.getNetworkCountryIso())) {
                                                                str = this.networkOperator;
                                                                if (str == null ? that.getNetworkOperator() == null : str.equals(that.getNetworkOperator())) {
                                                                    str = this.networkOperatorName;
                                                                    if (str == null ? that.getNetworkOperatorName() == null : str.equals(that.getNetworkOperatorName())) {
                                                                        num = this.phoneType;
                                                                        if (num == null ? that.getPhoneType() == null : num.equals(that.getPhoneType())) {
                                                                            NetworkRecord networkRecord = this.serviceState;
                                                                            // Record equality is delegated to
                                                                            // NetworkRecord.equals, so this report's equality is
                                                                            // only as strict as that method.
                                                                            if (networkRecord == null ? that.getServiceState() == null : networkRecord.equals(that.getServiceState())) {
                                                                                SignalStrengthRecord signalStrengthRecord = this.signalStrength;
                                                                                if (signalStrengthRecord == null ? that.getSignalStrength() == null : signalStrengthRecord.equals(that.getSignalStrength())) {
                                                                                    num = this.simCarrierId;
                                                                                    if (num == null ? that.getSimCarrierId() == null : num.equals(that.getSimCarrierId())) {
                                                                                        str = this.simCarrierIdName;
                                                                                        if (str == null ? that.getSimCarrierIdName() == null : str.equals(that.getSimCarrierIdName())) {
                                                                                            str = this.simCountryIso;
                                                                                            if (str == null ? that.getSimCountryIso() == null : str.equals(that.getSimCountryIso())) {
                                                                                                str = this.simOperator;
                                                                                                if (str == null ? that.getSimOperator() == null : str.equals(that.getSimOperator())) {
                                                                                                    str = this.simOperatorName;
                                                                                                    if (str == null ? that.getSimOperatorName() == null : str.equals(that.getSimOperatorName())) {
                                                                                                        num = this.simSpecificCarrierId;
                                                                                                        // Compares simSpecificCarrierId with the other
                                                                                                        // report's getCarrierId, matching how the getter on
                                                                                                        // this class maps that field.
                                                                                                        if (num == null ? that.getCarrierId() == null : num.equals(that.getCarrierId())) {
                                                                                                            str = this.simSpecificCarrierIdName;
                                                                                                            if (str == null ? that.getSimSpecificCarrierIdName() == null : str.equals(that.getSimSpecificCarrierIdName())) {
                                                                                                                num = this.simstate;
                                                                                                                if (num == null ? that.getSimstate() == null : num.equals(that.getSimstate())) {
                                                                                                                    num = this.slotId;
                                                                                                                    if (num == null ? that.getSlotId() == null : num.equals(that.getSlotId())) {
                                                                                                                        num = this.subscriptionId;
                                                                                                                        if (num == null ? that.getSubscriptionId() == null : num.equals(that.getSubscriptionId())) {
                                                                                                                            str = this.tac;
                                                                                                                            if (str == null ? that.getTac() == null : str.equals(that.getTac())) {
                                                                                                                                str = this.typeAllocationCode;
                                                                                                                                if (str == null ? that.getTypeAllocationCode() == null : str.equals(that.getTypeAllocationCode())) {
                                                                                                                                    num = this.voiceNetworkType;
                                                                                                                                    if (num == null ? that.getVoiceNetworkType() == null : num.equals(that.getVoiceNetworkType())) {
                                                                                                                                        str = this.meid;
                                                                                                                                        if (str == null ? that.getMeid() == null : str.equals(that.getMeid())) {
                                                                                                                                            bool = this.hasIccCard;
                                                                                                                                            if (bool == null ? that.getHasIccCard() == null : bool.equals(that.getHasIccCard())) {
                                                                                                                                                bool = this.concurrentVoiceAndDataSupported;
                                                                                                                                                if (bool == null ? that.getConcurrentVoiceAndDataSupported() == null : bool.equals(that.getConcurrentVoiceAndDataSupported())) {
                                                                                                                                                    bool = this.dataConnectionAllowed;
                                                                                                                                                    if (bool == null ? that.getDataConnectionAllowed() == null : bool.equals(that.getDataConnectionAllowed())) {
                                                                                                                                                        bool = this.dataRoamingEnabled;
                                                                                                                                                        if (bool == null ? that.getDataRoamingEnabled() == null : bool.equals(that.getDataRoamingEnabled())) {
                                                                                                                                                            bool = this.modemEnabledForSlot;
                                                                                                                                                            if (bool == null ? that.getModemEnabledForSlot() == null : bool.equals(that.getModemEnabledForSlot())) {
                                                                                                                                                                bool = this.networkRoaming;
                                                                                                                                                                if (bool == null ? that.getNetworkRoaming() == null : bool.equals(that.getNetworkRoaming())) {
                                                                                                                                                                    bool = this.preferredOpportunisticDataSubscription;
                                                                                                                                                                    if (bool == null ? that.getPreferredOpportunisticDataSubscription() == null : bool.equals(that.getPreferredOpportunisticDataSubscription())) {
                                                                                                                                                                        bool = this.rttSupported;
                                                                                                                                                                        if (bool == null ? that.getRttSupported() == null : bool.equals(that.getRttSupported())) {
                                                                                                                                                                            bool = this.worldPhone;
                                                                                                                                                                            if (bool == null ? that.getWorldPhone() == null : bool.equals(that.getWorldPhone())) {
                                                                                                                                                                                // Reached only when all 42 fields have matched.
                                                                                                                                                                                // Adding a field means adding one more nested check
                                                                                                                                                                                // here and a matching step in hashCode.
                                                                                                                                                                                return true;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the type check failing or on any field mismatch along the chain.
        return false;
    }

    /**
     * Plain read of the value compared and hashed third, after the two leading Boolean flags.
     */
    @Override
    public Integer getCallStateForSubscription() {
        return this.callStateForSubscription;
    }

    /**
     * Folds all fields in the same order equals uses: start from sourceClass, then for each later
     * field XOR its hash (0 when null) and multiply by 1000003, with int overflow wrapping. The
     * last field, worldPhone, is XORed without the multiply. Equal field values therefore give
     * equal hashes, which keeps the contract with equals for reports of this class.
     */
    @Override
    public int hashCode() {
        int hashCode;
        // Seed step. For sourceClass "A", whose String hash is 65, (65 ^ 1000003) is 999938, and
        // 999938 * 1000003 wraps in int arithmetic to -786380154.
        int hashCode2 = (this.sourceClass.hashCode() ^ 1000003) * 1000003;
        Boolean bool = this.canChangeDtmfToneLength;
        // Holds worldPhone's contribution only. It stays 0 when that flag is null.
        int i = 0;
        // A null field contributes 0, so the next step becomes a plain multiply of the running
        // value by 1000003.
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        // Each field is mixed in by XOR and then spread by the multiply, so the same values placed
        // in different fields give different hashes.
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.doesSwitchMultiSimConfigTriggerReboot;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        Integer num = this.callStateForSubscription;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.carriedIdFromSimMccMnc;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.dataNetworkType;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        String str = this.deviceId;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.deviceSoftwareVersion;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        // Uses List.hashCode, which depends on element order, in line with List.equals in equals.
        List list = this.equivalentHomePlmns;
        if (list == null) {
            hashCode = 0;
        } else {
            hashCode = list.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        list = this.forbiddenPlmns;
        if (list == null) {
            hashCode = 0;
        } else {
            hashCode = list.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.groupIdLevel1;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.imei;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.manufacturerCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.networkCountryIso;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.networkOperator;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.networkOperatorName;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.phoneType;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        // Delegates to NetworkRecord.hashCode. That method must agree with NetworkRecord.equals
        // for this hash to stay consistent with equals.
        NetworkRecord networkRecord = this.serviceState;
        if (networkRecord == null) {
            hashCode = 0;
        } else {
            hashCode = networkRecord.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        SignalStrengthRecord signalStrengthRecord = this.signalStrength;
        if (signalStrengthRecord == null) {
            hashCode = 0;
        } else {
            hashCode = signalStrengthRecord.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.simCarrierId;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.simCarrierIdName;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.simCountryIso;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.simOperator;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.simOperatorName;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.simSpecificCarrierId;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.simSpecificCarrierIdName;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.simstate;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.slotId;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.subscriptionId;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.tac;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.typeAllocationCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        num = this.voiceNetworkType;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        str = this.meid;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.hasIccCard;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.concurrentVoiceAndDataSupported;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.dataConnectionAllowed;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.dataRoamingEnabled;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.modemEnabledForSlot;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.networkRoaming;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.preferredOpportunisticDataSubscription;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.rttSupported;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        hashCode2 = (hashCode2 ^ hashCode) * 1000003;
        bool = this.worldPhone;
        // The last field skips the multiply, so the result is the running value XORed with
        // worldPhone's hash, or XORed with 0 when it is null.
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode2 ^ i;
    }

    /**
     * Plain read of the first field that equals and hashCode check after sourceClass.
     */
    @Override
    public Boolean getCanChangeDtmfToneLength() {
        return this.canChangeDtmfToneLength;
    }

    /**
     * Plain read of the second Boolean flag, possibly null.
     */
    @Override
    public Boolean getDoesSwitchMultiSimConfigTriggerReboot() {
        return this.doesSwitchMultiSimConfigTriggerReboot;
    }

    /**
     * Returns the boxed value under its name as stored, compared fourth in equals.
     */
    @Override
    public Integer getCarriedIdFromSimMccMnc() {
        return this.carriedIdFromSimMccMnc;
    }

    /**
     * Plain read; no mapping from the integer to any named type is done here.
     */
    @Override
    public Integer getDataNetworkType() {
        return this.dataNetworkType;
    }

    /**
     * Returns the stored string unchanged, or null.
     */
    @Override
    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Plain read of deviceSoftwareVersion.
     */
    @Override
    public String getDeviceSoftwareVersion() {
        return this.deviceSoftwareVersion;
    }

    /**
     * Plain read of imei. It is compared in equals between groupIdLevel1 and manufacturerCode.
     */
    @Override
    public String getImei() {
        return this.imei;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this report's
     * equality and hash.
     */
    @Override
    public List<String> getEquivalentHomePlmns() {
        return this.equivalentHomePlmns;
    }

    /**
     * Returns the stored list reference itself, with the same sharing as getEquivalentHomePlmns.
     */
    @Override
    public List<String> getForbiddenPlmns() {
        return this.forbiddenPlmns;
    }

    /**
     * Plain read of groupIdLevel1.
     */
    @Override
    public String getGroupIdLevel1() {
        return this.groupIdLevel1;
    }

    /**
     * Prints every field in declaration order as name=value pairs inside braces, starting from the
     * class label. StringBuilder.append prints a null field as "null", and the lists and records
     * appear through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder append = StringBuilders.create("BoundTelephonyManagerReport{sourceClass=").append(this.sourceClass).append(", canChangeDtmfToneLength=").append(this.canChangeDtmfToneLength).append(", doesSwitchMultiSimConfigTriggerReboot=").append(this.doesSwitchMultiSimConfigTriggerReboot).append(", callStateForSubscription=").append(this.callStateForSubscription).append(", carriedIdFromSimMccMnc=").append(this.carriedIdFromSimMccMnc).append(", dataNetworkType=").append(this.dataNetworkType).append(", deviceId=").append(this.deviceId).append(", deviceSoftwareVersion=").append(this.deviceSoftwareVersion).append(", equivalentHomePlmns=").append(this.equivalentHomePlmns).append(", forbiddenPlmns=").append(this.forbiddenPlmns).append(", groupIdLevel1=").append(this.groupIdLevel1).append(", imei=").append(this.imei).append(", manufacturerCode=").append(this.manufacturerCode).append(", networkCountryIso=").append(this.networkCountryIso).append(", networkOperator=").append(this.networkOperator).append(", networkOperatorName=").append(this.networkOperatorName).append(", phoneType=").append(this.phoneType).append(", serviceState=").append(this.serviceState).append(", signalStrength=").append(this.signalStrength).append(", simCarrierId=").append(this.simCarrierId).append(", simCarrierIdName=").append(this.simCarrierIdName).append(", simCountryIso=").append(this.simCountryIso).append(", simOperator=").append(this.simOperator).append(", simOperatorName=").append(this.simOperatorName).append(", simSpecificCarrierId=").append(this.simSpecificCarrierId).append(", simSpecificCarrierIdName=").append(this.simSpecificCarrierIdName).append(", simstate=").append(this.simstate).append(", slotId=").append(this.slotId).append(", subscriptionId=").append(this.subscriptionId).append(", tac=").append(this.tac).append(", typeAllocationCode=").append(this.typeAllocationCode).append(", voiceNetworkType=").append(this.voiceNetworkType).append(", meid=").append(this.meid).append(", hasIccCard=").append(this.hasIccCard).append(", concurrentVoiceAndDataSupported=").append(this.concurrentVoiceAndDataSupported).append(", dataConnectionAllowed=").append(this.dataConnectionAllowed).append(", dataRoamingEnabled=").append(this.dataRoamingEnabled).append(", modemEnabledForSlot=").append(this.modemEnabledForSlot).append(", networkRoaming=").append(this.networkRoaming).append(", preferredOpportunisticDataSubscription=").append(this.preferredOpportunisticDataSubscription).append(", rttSupported=").append(this.rttSupported).append(", worldPhone=");
        // worldPhone is appended separately from the long chain, and then the closing brace is
        // added.
        append = append.append(this.worldPhone);
        append.append("}");
        return append.toString();
    }

    /**
     * Plain read; null, TRUE and FALSE stay distinct.
     */
    @Override
    public Boolean getHasIccCard() {
        return this.hasIccCard;
    }

    /**
     * Plain read of meid, compared after voiceNetworkType.
     */
    @Override
    public String getMeid() {
        return this.meid;
    }

    /**
     * Plain read of manufacturerCode.
     */
    @Override
    public String getManufacturerCode() {
        return this.manufacturerCode;
    }

    /**
     * Plain read of the flag, compared right after hasIccCard.
     */
    @Override
    public Boolean getConcurrentVoiceAndDataSupported() {
        return this.concurrentVoiceAndDataSupported;
    }

    /**
     * Plain read of dataConnectionAllowed.
     */
    @Override
    public Boolean getDataConnectionAllowed() {
        return this.dataConnectionAllowed;
    }

    /**
     * Plain read of dataRoamingEnabled. It is a separate field from networkRoaming, and the two
     * are compared independently.
     */
    @Override
    public Boolean getDataRoamingEnabled() {
        return this.dataRoamingEnabled;
    }

    /**
     * Plain read, compared just before networkRoaming.
     */
    @Override
    public Boolean getModemEnabledForSlot() {
        return this.modemEnabledForSlot;
    }

    /**
     * Plain read of networkCountryIso.
     */
    @Override
    public String getNetworkCountryIso() {
        return this.networkCountryIso;
    }

    /**
     * Mutable collector for one report. Its fields all start null, and each setter overwrites one
     * of them and returns this for chaining. build copies the current values into a new report
     * without resetting anything, so one builder can produce several reports, and values set
     * earlier carry over into later builds.
     */
    static class Builder extends com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder {
        /**
         * The builder's fields start null and are declared in a different order from the report's
         * fields. Only build's argument list fixes which builder value reaches which constructor
         * slot.
         */
        private Boolean concurrentVoiceAndDataSupported;
        private Boolean dataConnectionAllowed;
        private Boolean dataRoamingEnabled;
        private Boolean hasIccCard;
        private Integer callStateForSubscription;
        private Integer carriedIdFromSimMccMnc;
        private Integer dataNetworkType;
        private List<String> equivalentHomePlmns;
        private List<String> forbiddenPlmns;
        private Integer simCarrierId;
        private Integer simSpecificCarrierId;
        private Integer simstate;
        private Integer slotId;
        private Integer subscriptionId;
        private Integer voiceNetworkType;
        private Boolean canChangeDtmfToneLength;
        private Boolean doesSwitchMultiSimConfigTriggerReboot;
        private Boolean modemEnabledForSlot;
        private Boolean networkRoaming;
        private Boolean preferredOpportunisticDataSubscription;
        private Boolean rttSupported;
        private Boolean worldPhone;
        /**
         * The one required value. Both setSourceClass and build enforce that it is not null.
         */
        private String sourceClass;
        private String deviceId;
        private String deviceSoftwareVersion;
        private String groupIdLevel1;
        private String imei;
        private String manufacturerCode;
        private String meid;
        private String networkCountryIso;
        private String networkOperator;
        private String networkOperatorName;
        private String simCarrierIdName;
        private String simCountryIso;
        private String simOperator;
        private String simOperatorName;
        private String simSpecificCarrierIdName;
        private String tac;
        private String typeAllocationCode;
        private Integer phoneType;
        private NetworkRecord serviceState;
        private SignalStrengthRecord signalStrength;

        /**
         * Package-private, so code outside this package cannot create the builder directly with
         * this constructor.
         */
        Builder() {
        }

        /**
         * Stores the value, null included, and returns this builder as its base type for chaining.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setCarriedIdFromSimMccMnc(Integer carriedIdFromSimMccMnc) {
            this.carriedIdFromSimMccMnc = carriedIdFromSimMccMnc;
            return this;
        }

        /**
         * Overwrites any earlier value; the last call before build wins.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setDataNetworkType(Integer dataNetworkType) {
            this.dataNetworkType = dataNetworkType;
            return this;
        }

        /**
         * Accepts null, which clears an earlier setting.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setGroupIdLevel1(String groupIdLevel1) {
            this.groupIdLevel1 = groupIdLevel1;
            return this;
        }

        /**
         * Stores the boxed flag as given, so null stays distinct from FALSE in the built report.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setDoesSwitchMultiSimConfigTriggerReboot(Boolean doesSwitchMultiSimConfigTriggerReboot) {
            this.doesSwitchMultiSimConfigTriggerReboot = doesSwitchMultiSimConfigTriggerReboot;
            return this;
        }

        /**
         * Plain store; nothing is trimmed or checked.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setManufacturerCode(String manufacturerCode) {
            this.manufacturerCode = manufacturerCode;
            return this;
        }

        /**
         * Stores the integer with no range check.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimstate(Integer simstate) {
            this.simstate = simstate;
            return this;
        }

        /**
         * Plain store of networkCountryIso.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setNetworkCountryIso(String networkCountryIso) {
            this.networkCountryIso = networkCountryIso;
            return this;
        }

        /**
         * Plain store of networkOperator, read back by getNetworkOperator.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setNetworkOperator(String networkOperator) {
            this.networkOperator = networkOperator;
            return this;
        }

        /**
         * Plain store of networkOperatorName.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setNetworkOperatorName(String networkOperatorName) {
            this.networkOperatorName = networkOperatorName;
            return this;
        }

        /**
         * Plain store of simCarrierIdName.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimCarrierIdName(String simCarrierIdName) {
            this.simCarrierIdName = simCarrierIdName;
            return this;
        }

        /**
         * Plain store of simCountryIso.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimCountryIso(String simCountryIso) {
            this.simCountryIso = simCountryIso;
            return this;
        }

        /**
         * Plain store of simOperator.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimOperator(String simOperator) {
            this.simOperator = simOperator;
            return this;
        }

        /**
         * Plain store of simOperatorName.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimOperatorName(String simOperatorName) {
            this.simOperatorName = simOperatorName;
            return this;
        }

        /**
         * Stores the name only; its matching id is set through setCarrierId.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimSpecificCarrierIdName(String simSpecificCarrierIdName) {
            this.simSpecificCarrierIdName = simSpecificCarrierIdName;
            return this;
        }

        /**
         * Stores tac, which is kept apart from typeAllocationCode.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setTac(String tac) {
            this.tac = tac;
            return this;
        }

        /**
         * Stores typeAllocationCode, which is kept apart from tac.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setTypeAllocationCode(String typeAllocationCode) {
            this.typeAllocationCode = typeAllocationCode;
            return this;
        }

        /**
         * The only setter that validates. A null throws NullPointerException here, at the call
         * site, instead of surfacing later as an IllegalStateException from build.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * Stores the first Boolean flag, null included.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setCanChangeDtmfToneLength(Boolean canChangeDtmfToneLength) {
            this.canChangeDtmfToneLength = canChangeDtmfToneLength;
            return this;
        }

        /**
         * Plain store of deviceId.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Plain store of deviceSoftwareVersion.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setDeviceSoftwareVersion(String deviceSoftwareVersion) {
            this.deviceSoftwareVersion = deviceSoftwareVersion;
            return this;
        }

        /**
         * Plain store of phoneType, with no check against known values.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setPhoneType(Integer phoneType) {
            this.phoneType = phoneType;
            return this;
        }

        /**
         * Plain store of imei.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        /**
         * Writes simSpecificCarrierId, the field that the report's getCarrierId returns.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setCarrierId(Integer simSpecificCarrierId) {
            this.simSpecificCarrierId = simSpecificCarrierId;
            return this;
        }

        /**
         * Plain store of meid.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setMeid(String meid) {
            this.meid = meid;
            return this;
        }

        /**
         * Plain store of slotId, with no range check.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSlotId(Integer slotId) {
            this.slotId = slotId;
            return this;
        }

        /**
         * Plain store of subscriptionId.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSubscriptionId(Integer subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        /**
         * Plain store of voiceNetworkType.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setVoiceNetworkType(Integer voiceNetworkType) {
            this.voiceNetworkType = voiceNetworkType;
            return this;
        }

        /**
         * Stores the flag that build passes last to the constructor.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setWorldPhone(Boolean worldPhone) {
            this.worldPhone = worldPhone;
            return this;
        }

        /**
         * Plain store of callStateForSubscription.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setCallStateForSubscription(Integer callStateForSubscription) {
            this.callStateForSubscription = callStateForSubscription;
            return this;
        }

        /**
         * Stores the list reference as given, with no copy, so later changes to the list before or
         * after build reach the report.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setForbiddenPlmns(List<String> forbiddenPlmns) {
            this.forbiddenPlmns = forbiddenPlmns;
            return this;
        }

        /**
         * Plain store of dataConnectionAllowed.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setDataConnectionAllowed(Boolean dataConnectionAllowed) {
            this.dataConnectionAllowed = dataConnectionAllowed;
            return this;
        }

        /**
         * Plain store of dataRoamingEnabled.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setDataRoamingEnabled(Boolean dataRoamingEnabled) {
            this.dataRoamingEnabled = dataRoamingEnabled;
            return this;
        }

        /**
         * Writes simCarrierId, which is separate from the id that setCarrierId writes.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSimCarrierId(Integer simCarrierId) {
            this.simCarrierId = simCarrierId;
            return this;
        }

        /**
         * Plain store of hasIccCard.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setHasIccCard(Boolean hasIccCard) {
            this.hasIccCard = hasIccCard;
            return this;
        }

        /**
         * Plain store of modemEnabledForSlot.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setModemEnabledForSlot(Boolean modemEnabledForSlot) {
            this.modemEnabledForSlot = modemEnabledForSlot;
            return this;
        }

        /**
         * Plain store of networkRoaming.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setNetworkRoaming(Boolean networkRoaming) {
            this.networkRoaming = networkRoaming;
            return this;
        }

        /**
         * Plain store of preferredOpportunisticDataSubscription.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setPreferredOpportunisticDataSubscription(Boolean preferredOpportunisticDataSubscription) {
            this.preferredOpportunisticDataSubscription = preferredOpportunisticDataSubscription;
            return this;
        }

        /**
         * Plain store of rttSupported.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setRttSupported(Boolean rttSupported) {
            this.rttSupported = rttSupported;
            return this;
        }

        /**
         * Stores the list reference as given, the same as setForbiddenPlmns.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setEquivalentHomePlmns(List<String> equivalentHomePlmns) {
            this.equivalentHomePlmns = equivalentHomePlmns;
            return this;
        }

        /**
         * Plain store of concurrentVoiceAndDataSupported.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setConcurrentVoiceAndDataSupported(Boolean concurrentVoiceAndDataSupported) {
            this.concurrentVoiceAndDataSupported = concurrentVoiceAndDataSupported;
            return this;
        }

        /**
         * Stores the NetworkRecord reference itself.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setServiceState(NetworkRecord serviceState) {
            this.serviceState = serviceState;
            return this;
        }

        /**
         * Stores the SignalStrengthRecord reference itself.
         */
        @Override
        public com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.Builder setSignalStrength(SignalStrengthRecord signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        /**
         * Collects the names of missing required properties, each preceded by a space, into one
         * string. If none are missing, it builds the report; otherwise it throws. For example,
         * calling build without setSourceClass yields IllegalStateException with the message
         * "Missing required properties: sourceClass".
         */
        @Override
        public SimInstanceReport build() {
            String str = "";
            // Normally unreachable through setSourceClass, which refuses null. It still covers a
            // builder on which setSourceClass was never called.
            if (this.sourceClass == null) {
                str = str + " sourceClass";
            }
            if (str.isEmpty()) {
                // Arguments follow the report constructor's positional order, not the builder's
                // field order. Here simSpecificCarrierId fills the slot that the report exposes
                // through getCarrierId.
                return new SimInstanceReportValue(this.sourceClass, this.canChangeDtmfToneLength, this.doesSwitchMultiSimConfigTriggerReboot, this.callStateForSubscription, this.carriedIdFromSimMccMnc, this.dataNetworkType, this.deviceId, this.deviceSoftwareVersion, this.equivalentHomePlmns, this.forbiddenPlmns, this.groupIdLevel1, this.imei, this.manufacturerCode, this.networkCountryIso, this.networkOperator, this.networkOperatorName, this.phoneType, this.serviceState, this.signalStrength, this.simCarrierId, this.simCarrierIdName, this.simCountryIso, this.simOperator, this.simOperatorName, this.simSpecificCarrierId, this.simSpecificCarrierIdName, this.simstate, this.slotId, this.subscriptionId, this.tac, this.typeAllocationCode, this.voiceNetworkType, this.meid, this.hasIccCard, this.concurrentVoiceAndDataSupported, this.dataConnectionAllowed, this.dataRoamingEnabled, this.modemEnabledForSlot, this.networkRoaming, this.preferredOpportunisticDataSubscription, this.rttSupported, this.worldPhone);
            }
            // The message is the label followed by the collected names, each already carrying its
            // leading space.
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
