/*
 * Holds one immutable snapshot of device-wide telephony values plus a list of per-SIM
 * SimInstanceReport entries, and implements the abstract getters of GlobalTelephonyManagerReport2.
 * Values arrive either through the constructor or through the nested Builder. The Builder's
 * build() checks the five required properties and then passes all sixteen to
 * GlobalTelephonyManagerReportValue in constructor order. sourceClass, dataActivity, dataState,
 * smsCapable and instances may never be null, while the other eleven properties are nullable.
 * equals and hashCode cover all sixteen properties, and toString prints them in field order.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class GlobalTelephonyManagerReport extends GlobalTelephonyManagerReport2 {

    /**
     * Rejects a null sourceClass, dataActivity, dataState, smsCapable or instances with a
     * NullPointerException whose message names the field, for example "Null dataState". Any of the
     * other eleven arguments may be null and is stored as it is. The parameter order must match
     * the call in Builder.build(): most parameters are plain Integer or Boolean, so swapping two
     * of them would still compile.
     */
    GlobalTelephonyManagerReport(String sourceClass, Integer activeModemCount, Integer cardIdForDefaultEuicc, Integer dataActivity, Integer dataNetworkType, Integer dataState, Integer preferredOpportunisticDataSubscription, Integer simCount, Integer supportedModemCount, Boolean dataCapable, Boolean dataEnabled, Boolean hearingAidCompatibilitySupported, Integer multiSimSupported, Boolean smsCapable, Boolean voiceCapable, List<SimInstanceReport> instances) {
        super();
        Objects.requireNonNull(sourceClass, "Null sourceClass");
        this.sourceClass = sourceClass;
        this.activeModemCount = activeModemCount;
        this.cardIdForDefaultEuicc = cardIdForDefaultEuicc;
        // Because the constructor rejects null here, and again for dataState and smsCapable,
        // callers can unbox these three getters without a null check.
        Objects.requireNonNull(dataActivity, "Null dataActivity");
        this.dataActivity = dataActivity;
        this.dataNetworkType = dataNetworkType;
        Objects.requireNonNull(dataState, "Null dataState");
        this.dataState = dataState;
        this.preferredOpportunisticDataSubscription = preferredOpportunisticDataSubscription;
        this.simCount = simCount;
        this.supportedModemCount = supportedModemCount;
        this.dataCapable = dataCapable;
        this.dataEnabled = dataEnabled;
        this.hearingAidCompatibilitySupported = hearingAidCompatibilitySupported;
        this.multiSimSupported = multiSimSupported;
        Objects.requireNonNull(smsCapable, "Null smsCapable");
        this.smsCapable = smsCapable;
        this.voiceCapable = voiceCapable;
        // The list is kept by reference with no copy. Changes the caller later makes to it show up
        // in getInstances(), equals and hashCode.
        Objects.requireNonNull(instances, "Null instances");
        this.instances = instances;
    }

    /**
     * These final fields match the constructor parameters one to one. Integer and Boolean wrappers
     * let the optional values stay null instead of defaulting to 0 or false.
     */
    private final String sourceClass;
    private final Integer activeModemCount;
    private final Integer cardIdForDefaultEuicc;
    private final Integer dataActivity;
    private final Integer dataNetworkType;
    private final Integer dataState;
    private final Integer preferredOpportunisticDataSubscription;
    private final Integer simCount;
    private final Integer supportedModemCount;
    private final Boolean dataCapable;
    private final Boolean dataEnabled;
    private final Boolean hearingAidCompatibilitySupported;
    private final Integer multiSimSupported;
    private final Boolean smsCapable;
    private final Boolean voiceCapable;
    private final List<SimInstanceReport> instances;

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    /**
     * Accepts any GlobalTelephonyManagerReport2, not only this class, and compares through its
     * getters, so another implementation holding the same sixteen values counts as equal. The five
     * required fields are compared with a direct equals call because the constructor guarantees
     * they are non-null. Each optional field uses the null-check pattern, so two nulls match and a
     * null never equals a value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GlobalTelephonyManagerReport2) {
            GlobalTelephonyManagerReport2 that = (GlobalTelephonyManagerReport2) o;
            return ((this.sourceClass.equals(that.getSourceClass())) &&
                    ((this.activeModemCount == null) ? (that.getActiveModemCount() == null) : this.activeModemCount.equals(that.getActiveModemCount())) &&
                    ((this.cardIdForDefaultEuicc == null) ? (that.getCardIdForDefaultEuicc() == null) : this.cardIdForDefaultEuicc.equals(that.getCardIdForDefaultEuicc())) &&
                    (this.dataActivity.equals(that.getDataActivity())) &&
                    ((this.dataNetworkType == null) ? (that.getDataNetworkType() == null) : this.dataNetworkType.equals(that.getDataNetworkType())) &&
                    (this.dataState.equals(that.getDataState())) &&
                    ((this.preferredOpportunisticDataSubscription == null) ? (that.getPreferredOpportunisticDataSubscription() == null) : this.preferredOpportunisticDataSubscription.equals(that.getPreferredOpportunisticDataSubscription())) &&
                    ((this.simCount == null) ? (that.getSimCount() == null) : this.simCount.equals(that.getSimCount())) &&
                    ((this.supportedModemCount == null) ? (that.getSupportedModemCount() == null) : this.supportedModemCount.equals(that.getSupportedModemCount())) &&
                    ((this.dataCapable == null) ? (that.getDataCapable() == null) : this.dataCapable.equals(that.getDataCapable())) &&
                    ((this.dataEnabled == null) ? (that.getDataEnabled() == null) : this.dataEnabled.equals(that.getDataEnabled())) &&
                    ((this.hearingAidCompatibilitySupported == null) ? (that.getHearingAidCompatibilitySupported() == null) : this.hearingAidCompatibilitySupported.equals(that.getHearingAidCompatibilitySupported())) &&
                    ((this.multiSimSupported == null) ? (that.getMultiSimSupported() == null) : this.multiSimSupported.equals(that.getMultiSimSupported())) &&
                    (this.smsCapable.equals(that.getSmsCapable())) &&
                    ((this.voiceCapable == null) ? (that.getVoiceCapable() == null) : this.voiceCapable.equals(that.getVoiceCapable())) &&
                    (this.instances.equals(that.getInstances())));
        }
        // Anything that is not a GlobalTelephonyManagerReport2, including null, is unequal.
        return false;
    }

    /**
     * Folds the fields in the same order as equals: multiply the running value by 1000003, then
     * XOR in the next field's hash, using 0 for a null optional field. Starting from 1, the first
     * step gives 1000003, and a sourceClass of "a" (hash 97) turns it into 1000003 ^ 97 = 999970.
     * Int overflow wraps as Java defines and needs no handling. Every field that equals compares
     * feeds in, so equal reports share a hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= (this.activeModemCount == null) ? 0 : this.activeModemCount.hashCode();
        h$ *= 1000003;
        h$ ^= (this.cardIdForDefaultEuicc == null) ? 0 : this.cardIdForDefaultEuicc.hashCode();
        h$ *= 1000003;
        h$ ^= this.dataActivity.hashCode();
        h$ *= 1000003;
        h$ ^= (this.dataNetworkType == null) ? 0 : this.dataNetworkType.hashCode();
        h$ *= 1000003;
        h$ ^= this.dataState.hashCode();
        h$ *= 1000003;
        h$ ^= (this.preferredOpportunisticDataSubscription == null) ? 0 : this.preferredOpportunisticDataSubscription.hashCode();
        h$ *= 1000003;
        h$ ^= (this.simCount == null) ? 0 : this.simCount.hashCode();
        h$ *= 1000003;
        h$ ^= (this.supportedModemCount == null) ? 0 : this.supportedModemCount.hashCode();
        h$ *= 1000003;
        h$ ^= (this.dataCapable == null) ? 0 : this.dataCapable.hashCode();
        h$ *= 1000003;
        h$ ^= (this.dataEnabled == null) ? 0 : this.dataEnabled.hashCode();
        h$ *= 1000003;
        h$ ^= (this.hearingAidCompatibilitySupported == null) ? 0 : this.hearingAidCompatibilitySupported.hashCode();
        h$ *= 1000003;
        h$ ^= (this.multiSimSupported == null) ? 0 : this.multiSimSupported.hashCode();
        h$ *= 1000003;
        h$ ^= this.smsCapable.hashCode();
        h$ *= 1000003;
        h$ ^= (this.voiceCapable == null) ? 0 : this.voiceCapable.hashCode();
        h$ *= 1000003;
        h$ ^= this.instances.hashCode();
        return h$;
    }

    @Override
    public Integer getActiveModemCount() {
        return activeModemCount;
    }

    @Override
    public Integer getCardIdForDefaultEuicc() {
        return cardIdForDefaultEuicc;
    }

    @Override
    public Integer getDataActivity() {
        return dataActivity;
    }

    @Override
    public Boolean getDataCapable() {
        return dataCapable;
    }

    @Override
    public Boolean getDataEnabled() {
        return dataEnabled;
    }

    @Override
    public Integer getDataNetworkType() {
        return dataNetworkType;
    }

    @Override
    public Integer getDataState() {
        return dataState;
    }

    @Override
    public Boolean getHearingAidCompatibilitySupported() {
        return hearingAidCompatibilitySupported;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this report's equality
     * and hash.
     */
    @Override
    public List<SimInstanceReport> getInstances() {
        return instances;
    }

    @Override
    public Integer getMultiSimSupported() {
        return multiSimSupported;
    }

    @Override
    public Integer getPreferredOpportunisticDataSubscription() {
        return preferredOpportunisticDataSubscription;
    }

    @Override
    public Integer getSimCount() {
        return simCount;
    }

    @Override
    public Boolean getSmsCapable() {
        return smsCapable;
    }

    @Override
    public Integer getSupportedModemCount() {
        return supportedModemCount;
    }

    @Override
    public Boolean getVoiceCapable() {
        return voiceCapable;
    }

    /**
     * Chains appends onto the object from StringBuilders.create, one name=value pair per field in
     * declaration order, and closes with a brace.
     */
    @Override
    public String toString() {
        return StringBuilders.create("GlobalTelephonyManagerReport{sourceClass=").append(sourceClass)
                .append(", activeModemCount=").append(activeModemCount)
                .append(", cardIdForDefaultEuicc=").append(cardIdForDefaultEuicc)
                .append(", dataActivity=").append(dataActivity)
                .append(", dataNetworkType=").append(dataNetworkType)
                .append(", dataState=").append(dataState)
                .append(", preferredOpportunisticDataSubscription=").append(preferredOpportunisticDataSubscription)
                .append(", simCount=").append(simCount)
                .append(", supportedModemCount=").append(supportedModemCount)
                .append(", dataCapable=").append(dataCapable)
                .append(", dataEnabled=").append(dataEnabled)
                .append(", hearingAidCompatibilitySupported=").append(hearingAidCompatibilitySupported)
                .append(", multiSimSupported=").append(multiSimSupported)
                .append(", smsCapable=").append(smsCapable)
                .append(", voiceCapable=").append(voiceCapable)
                .append(", instances=").append(instances)
                .append("}").toString();
    }

    /**
     * Mutable collector for the same sixteen properties. Every setter returns this so calls can be
     * chained in any order, and calling a setter again replaces the earlier value. Nothing is
     * checked across fields until build().
     */
    static class Builder extends GlobalTelephonyManagerReport2.Builder {
        Builder() {
        }

        /**
         * All fields start null, and build() treats null in a required field as not set.
         */
        private String sourceClass;
        private Integer activeModemCount;
        private Integer cardIdForDefaultEuicc;
        private Integer dataActivity;
        private Integer dataNetworkType;
        private Integer dataState;
        private Integer preferredOpportunisticDataSubscription;
        private Integer simCount;
        private Integer supportedModemCount;
        private Boolean dataCapable;
        private Boolean dataEnabled;
        private Boolean hearingAidCompatibilitySupported;
        private Integer multiSimSupported;
        private Boolean smsCapable;
        private Boolean voiceCapable;
        private List<SimInstanceReport> instances;

        /**
         * Required setters fail fast with a NullPointerException on null, so a null argument never
         * reaches build(). Only a setter that was never called leaves a gap for build() to report.
         */
        @Override
        public GlobalTelephonyManagerReport2.Builder setSourceClass(String sourceClass) {
            Objects.requireNonNull(sourceClass, "Null sourceClass");
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * Optional setters such as this one accept null, which clears any earlier value.
         */
        @Override
        public GlobalTelephonyManagerReport2.Builder setActiveModemCount(Integer activeModemCount) {
            this.activeModemCount = activeModemCount;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setCardIdForDefaultEuicc(Integer cardIdForDefaultEuicc) {
            this.cardIdForDefaultEuicc = cardIdForDefaultEuicc;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataActivity(Integer dataActivity) {
            Objects.requireNonNull(dataActivity, "Null dataActivity");
            this.dataActivity = dataActivity;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataCapable(Boolean dataCapable) {
            this.dataCapable = dataCapable;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataEnabled(Boolean dataEnabled) {
            this.dataEnabled = dataEnabled;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataNetworkType(Integer dataNetworkType) {
            this.dataNetworkType = dataNetworkType;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataState(Integer dataState) {
            Objects.requireNonNull(dataState, "Null dataState");
            this.dataState = dataState;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setHearingAidCompatibilitySupported(Boolean hearingAidCompatibilitySupported) {
            this.hearingAidCompatibilitySupported = hearingAidCompatibilitySupported;
            return this;
        }

        /**
         * Keeps the caller's list without copying, so every report built from this builder shares
         * that same list.
         */
        @Override
        public GlobalTelephonyManagerReport2.Builder setInstances(List<SimInstanceReport> instances) {
            Objects.requireNonNull(instances, "Null instances");
            this.instances = instances;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setMultiSimSupported(Integer multiSimSupported) {
            this.multiSimSupported = multiSimSupported;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setPreferredOpportunisticDataSubscription(Integer preferredOpportunisticDataSubscription) {
            this.preferredOpportunisticDataSubscription = preferredOpportunisticDataSubscription;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setSimCount(Integer simCount) {
            this.simCount = simCount;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setSmsCapable(Boolean smsCapable) {
            Objects.requireNonNull(smsCapable, "Null smsCapable");
            this.smsCapable = smsCapable;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setSupportedModemCount(Integer supportedModemCount) {
            this.supportedModemCount = supportedModemCount;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setVoiceCapable(Boolean voiceCapable) {
            this.voiceCapable = voiceCapable;
            return this;
        }

        /**
         * Builds only when all five required fields are set, passing the sixteen fields to
         * GlobalTelephonyManagerReportValue in constructor order. The builder stays usable, so
         * calling build() again yields another report with the same values.
         */
        @Override
        public GlobalTelephonyManagerReport2 build() {
            if (
                    this.sourceClass != null &&
                            this.dataActivity != null &&
                            this.dataState != null &&
                            this.smsCapable != null &&
                            this.instances != null) {
                return new GlobalTelephonyManagerReportValue(
                        this.sourceClass,
                        this.activeModemCount,
                        this.cardIdForDefaultEuicc,
                        this.dataActivity,
                        this.dataNetworkType,
                        this.dataState,
                        this.preferredOpportunisticDataSubscription,
                        this.simCount,
                        this.supportedModemCount,
                        this.dataCapable,
                        this.dataEnabled,
                        this.hearingAidCompatibilitySupported,
                        this.multiSimSupported,
                        this.smsCapable,
                        this.voiceCapable,
                        this.instances);
            }
            // Otherwise collects the name of each unset required field in declaration order, each
            // preceded by a space. For example, with only sourceClass and instances set, the
            // message is "Missing required properties: dataActivity dataState smsCapable".
            StringBuilder missing = new StringBuilder();
            if (this.sourceClass == null) {
                missing.append(" sourceClass");
            }
            if (this.dataActivity == null) {
                missing.append(" dataActivity");
            }
            if (this.dataState == null) {
                missing.append(" dataState");
            }
            if (this.smsCapable == null) {
                missing.append(" smsCapable");
            }
            if (this.instances == null) {
                missing.append(" instances");
            }
            // An IllegalStateException here means build() ran before all required setters were
            // called. A setter given a null argument throws a NullPointerException instead.
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
