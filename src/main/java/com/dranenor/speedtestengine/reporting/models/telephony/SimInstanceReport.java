/*
 * Defines the abstract per-SIM report model: subscription, carrier and slot identifiers, operator
 * and country strings, network and phone type codes, roaming and capability flags, device
 * identifiers, nested signal-strength and service-state records, and PLMN lists. Readers use the
 * abstract getters, and writers use the nested abstract Builder, whose setters each return the
 * builder so calls chain until build(). JSON conversion goes through an adapter created from a
 * Gson instance, and values of this type fill the instance list of the global telephony report.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

/**
 * All getters return wrapper, String, List or record types, so each field can be null when it was
 * not set; a concrete subclass must implement every one.
 */
public abstract class SimInstanceReport extends ReportModel implements ReportBase {

    // =========================================
    // = Factories =
    // =========================================

    /**
     * Create a type adapter for this type.
     *
     * @param gson the Gson instance for use in reading/writing serialized objects
     * @return TypeAdapter
     */
    public static TypeAdapter<SimInstanceReport> createTypeAdapter(final Gson gson) {
        // Returns a new adapter on each call; the adapter class lives in SimInstanceReportValue
        // and receives the Gson instance through its constructor.
        return new SimInstanceReportValue.SimInstanceAdapter(gson);
    }

    public static Builder builder() {
        // Each call creates a new builder of class BoundTelephonyManagerReport.Builder, which must
        // extend this Builder for the return type to compile.
        return new BoundTelephonyManagerReport.Builder();
    }

    // =========================================
    // = Accessors =
    // =========================================

    public abstract Integer getSubscriptionId();

    public abstract Integer getCarrierId();

    public abstract String getTac();

    /**
     * getTac and getTypeAllocationCode are separate fields with separate setters, so a builder can
     * set one without the other.
     */
    public abstract String getTypeAllocationCode();
    public abstract String getNetworkOperator();
    public abstract String getNetworkOperatorName();
    public abstract String getSimCountryIso();
    public abstract String getSimOperator();
    public abstract String getSimOperatorName();

    public abstract String getSimSpecificCarrierIdName();

    public abstract String getGroupIdLevel1();

    /**
     * The name is spelled getCarriedIdFromSimMccMnc here and in its setter; both must keep the
     * same spelling for the pair to line up.
     */
    public abstract Integer getCarriedIdFromSimMccMnc();

    public abstract Integer getSimCarrierId();
    public abstract String getSimCarrierIdName();

    public abstract Integer getSimstate();
    public abstract Integer getSlotId();
    public abstract Integer getDataNetworkType();
    public abstract Integer getVoiceNetworkType();
    public abstract Integer getPhoneType();
    public abstract Boolean getDataRoamingEnabled();
    public abstract Boolean getNetworkRoaming();
    public abstract String getNetworkCountryIso();
    public abstract Boolean getDataConnectionAllowed();
    public abstract Boolean getHasIccCard();
    public abstract Boolean getRttSupported();
    public abstract Boolean getDoesSwitchMultiSimConfigTriggerReboot();
    /**
     * Typed Boolean here, while the global report's getter of the same name returns Integer, so
     * the two values cannot be copied across without conversion.
     */
    public abstract Boolean getPreferredOpportunisticDataSubscription();
    public abstract Boolean getCanChangeDtmfToneLength();
    public abstract Boolean getModemEnabledForSlot();
    public abstract Boolean getWorldPhone();
    public abstract Boolean getConcurrentVoiceAndDataSupported();

    public abstract String getDeviceId();
    public abstract String getDeviceSoftwareVersion();
    public abstract Integer getCallStateForSubscription();
    public abstract String getImei();
    public abstract String getMeid();
    public abstract String getManufacturerCode();
    /**
     * Signal strength and service state are whole nested records, not single values, so they may
     * be null independently of the flat fields.
     */
    public abstract SignalStrengthRecord getSignalStrength();
    public abstract NetworkRecord getServiceState();

    /**
     * Both PLMN getters return lists of strings; either list may be null or empty.
     */
    public abstract List<String> getForbiddenPlmns();
    public abstract List<String> getEquivalentHomePlmns();

    // =========================================
    // = Type =
    // =========================================

    public abstract static class Builder extends ReportBase.ReportBuilder<Builder> {

        /**
         * Call after the setters; the result is typed as this abstract report, not as a concrete
         * class.
         */
        public abstract SimInstanceReport build();

        public abstract Builder setSubscriptionId(Integer value);
        public abstract Builder setCarrierId(Integer value);
        public abstract Builder setTac(String value);
        public abstract Builder setTypeAllocationCode(String value);
        public abstract Builder setNetworkOperator(String value);
        public abstract Builder setNetworkOperatorName(String value);
        public abstract Builder setSimCountryIso(String value);
        public abstract Builder setSimOperator(String value);
        public abstract Builder setSimOperatorName(String value);

        public abstract Builder setGroupIdLevel1(String value);
        public abstract Builder setCarriedIdFromSimMccMnc(Integer value);

        public abstract Builder setSimSpecificCarrierIdName(String value);
        public abstract Builder setSimCarrierId(Integer value);
        public abstract Builder setSimCarrierIdName(String value);

        public abstract Builder setSimstate(Integer value);
        public abstract Builder setSlotId(Integer value);
        public abstract Builder setDataNetworkType(Integer value);
        public abstract Builder setVoiceNetworkType(Integer value);
        public abstract Builder setPhoneType(Integer value);
        public abstract Builder setDataRoamingEnabled(Boolean value);
        public abstract Builder setNetworkRoaming(Boolean value);
        public abstract Builder setNetworkCountryIso(String value);
        public abstract Builder setDataConnectionAllowed(Boolean value);
        public abstract Builder setHasIccCard(Boolean value);
        public abstract Builder setRttSupported(Boolean value);
        public abstract Builder setDoesSwitchMultiSimConfigTriggerReboot(Boolean value);
        public abstract Builder setPreferredOpportunisticDataSubscription(Boolean value);
        public abstract Builder setCanChangeDtmfToneLength(Boolean value);
        public abstract Builder setModemEnabledForSlot(Boolean value);
        public abstract Builder setWorldPhone(Boolean value);
        public abstract Builder setConcurrentVoiceAndDataSupported(Boolean value);

        public abstract Builder setImei(String value);
        public abstract Builder setMeid(String value);
        public abstract Builder setManufacturerCode(String value);
        /**
         * Only the setter is marked deprecated, so code that sets the device id gets a compiler
         * warning while getDeviceId stays unmarked.
         */
        @Deprecated
        public abstract Builder setDeviceId(String value);
        public abstract Builder setDeviceSoftwareVersion(String value);
        public abstract Builder setCallStateForSubscription(Integer value);
        public abstract Builder setSignalStrength(SignalStrengthRecord value);

        /**
         * Takes the list as given; the builder's contract for copying it is defined by the
         * concrete subclass.
         */
        public abstract Builder setForbiddenPlmns(List<String> value);
        public abstract Builder setEquivalentHomePlmns(List<String> value);

        /**
         * Takes a NetworkRecord, the same type returned by getServiceState.
         */
        public abstract Builder setServiceState(NetworkRecord value);
    }
}
