/*
 * Defines the abstract model for device-wide telephony state: SIM and modem counts, data
 * capability and activity codes, a few capability flags, and a list of per-SIM SimInstanceReport
 * entries. Values are read through abstract getters and assembled through the nested abstract
 * Builder, whose setters each return the builder so calls chain until build(). JSON conversion is
 * delegated to an adapter created from a Gson instance, and a concrete builder comes from the
 * static builder() factory.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

/**
 * Every getter returns a wrapper type or a List, so any field can be null when it was never set; a
 * concrete subclass must implement all of them.
 */
public abstract class GlobalTelephonyManagerReport2 extends ReportModel implements ReportBase {

    // =========================================
    // = Factories =
    // =========================================

    /**
     * Create a type adapter for this type.
     *
     * @param gson the Gson instance for use in reading/writing serialized objects
     * @return TypeAdapter
     */
    public static TypeAdapter<GlobalTelephonyManagerReport2> createTypeAdapter(final Gson gson) {
        // Returns a new adapter on each call; the Gson instance is handed to the adapter's
        // constructor rather than stored here.
        return new GlobalTelephonyManagerReportValue.GlobalTelephonyManagerReportAdapter(gson);
    }

    public static Builder builder() {
        // Each call creates a new builder; its class GlobalTelephonyManagerReport.Builder must
        // extend this Builder for the return type to compile.
        return new GlobalTelephonyManagerReport.Builder();
    }

    // =========================================
    // = Accessors =
    // =========================================

    public abstract Integer getSimCount();

    public abstract Integer getSupportedModemCount();

    public abstract Integer getMultiSimSupported();
    public abstract Integer getPreferredOpportunisticDataSubscription();
    public abstract Integer getActiveModemCount();
    public abstract Boolean getDataEnabled();
    public abstract Boolean getHearingAidCompatibilitySupported();
    public abstract Boolean getVoiceCapable();
    public abstract Boolean getSmsCapable();
    public abstract Boolean getDataCapable();
    public abstract Integer getDataNetworkType();
    public abstract Integer getDataState();
    public abstract Integer getDataActivity();
    public abstract Integer getCardIdForDefaultEuicc();
    /**
     * Per-SIM details sit in this list as SimInstanceReport values rather than as flat fields
     * here; the list may be null or empty.
     */
    public abstract List<SimInstanceReport> getInstances();

    // =========================================
    // = Type =
    // =========================================

    public abstract static class Builder extends ReportBase.ReportBuilder<Builder> {

        public abstract Builder setSimCount(Integer value);
        public abstract Builder setSupportedModemCount(Integer value);
        public abstract Builder setMultiSimSupported(Integer value);
        public abstract Builder setPreferredOpportunisticDataSubscription(Integer value);
        public abstract Builder setActiveModemCount(Integer value);
        public abstract Builder setDataEnabled(Boolean value);
        public abstract Builder setHearingAidCompatibilitySupported(Boolean value);
        public abstract Builder setVoiceCapable(Boolean value);
        public abstract Builder setSmsCapable(Boolean value);
        public abstract Builder setDataCapable(Boolean value);
        public abstract Builder setDataNetworkType(Integer value);
        public abstract Builder setDataState(Integer value);
        public abstract Builder setDataActivity(Integer value);
        public abstract Builder setCardIdForDefaultEuicc(Integer value);
        public abstract Builder setInstances(final List<SimInstanceReport> value);

        /**
         * Call last, after the setters; the result is typed as this abstract report, not as a
         * concrete class.
         */
        public abstract GlobalTelephonyManagerReport2 build();
    }

}
