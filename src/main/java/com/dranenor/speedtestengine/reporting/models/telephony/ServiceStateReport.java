/*
 * Holds one telephony service state as an immutable value that implements NetworkRecord's
 * accessors, and supplies a Builder that gathers values through chained setters. The Builder's
 * buildInternal checks four required values and passes all collected values by position to
 * ServiceStateReportImpl, the shown way instances of this abstract class are made. The constructor
 * rejects null for sourceClass, isManualSelection, state and stringValue. The equals and hashCode
 * methods rely on that and call methods on those four fields without null checks. Equality
 * compares against any NetworkRecord through its getters, so each getter here pairs with the field
 * it returns, and equals and hashCode follow that same pairing.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Immutable report of a telephony service state.
 */
abstract class ServiceStateReport extends NetworkRecord {

    /**
     * Stores each argument as given, checking only four for null; Objects.requireNonNull throws
     * NullPointerException with messages such as "Null state". The lists are stored by reference,
     * so a caller that later changes cellBandwidths or networkRegistrationInfos also changes what
     * this report's getters, equals and hashCode see.
     */
    ServiceStateReport(String sourceClass, Boolean isSearching, Integer voiceRoamingType, Integer dataRoamingType, String operatorAlphaLong, String operatorAlphaShort, String operatorNumeric, String operatorAlphaLongRaw, String operatorAlphaShortRaw, Boolean isIwlanPreferred, Boolean isManualSelection, Boolean isEmergencyOnly, Integer rilVoiceRadioTechnology, Integer rilDataRadioTechnology, List<Integer> cellBandwidths, Integer cdmaNetworkId, Integer cdmaSystemId, Integer channelNumber, Integer duplexMode, Integer lteEarfcnRsrpBoost, Integer nrFrequencyRange, Boolean isDataRoamingFromRegistration, Boolean isUsingCarrierAggregation, Integer state, Integer dataRegState, Boolean roaming, Integer nrState, Integer nrStatus, List<ServiceStateRecord> networkRegistrationInfos, String stringValue) {
        // Checked before any assignment so a null source class fails at once; equals, hashCode and
        // toString all read this field, and the first two call methods on it directly.
        Objects.requireNonNull(sourceClass, "Null sourceClass");
        this.sourceClass = sourceClass;
        this.isSearching = isSearching;
        this.voiceRoamingType = voiceRoamingType;
        this.dataRoamingType = dataRoamingType;
        this.operatorAlphaLong = operatorAlphaLong;
        this.operatorAlphaShort = operatorAlphaShort;
        this.operatorNumeric = operatorNumeric;
        this.operatorAlphaLongRaw = operatorAlphaLongRaw;
        this.operatorAlphaShortRaw = operatorAlphaShortRaw;
        this.isIwlanPreferred = isIwlanPreferred;
        // Required even though most Boolean fields may be null; equals and hashCode dereference it
        // without a null test.
        Objects.requireNonNull(isManualSelection, "Null isManualSelection");
        this.isManualSelection = isManualSelection;
        this.isEmergencyOnly = isEmergencyOnly;
        this.rilVoiceRadioTechnology = rilVoiceRadioTechnology;
        this.rilDataRadioTechnology = rilDataRadioTechnology;
        this.cellBandwidths = cellBandwidths;
        this.cdmaNetworkId = cdmaNetworkId;
        this.cdmaSystemId = cdmaSystemId;
        this.channelNumber = channelNumber;
        this.duplexMode = duplexMode;
        this.lteEarfcnRsrpBoost = lteEarfcnRsrpBoost;
        this.nrFrequencyRange = nrFrequencyRange;
        this.isDataRoamingFromRegistration = isDataRoamingFromRegistration;
        this.isUsingCarrierAggregation = isUsingCarrierAggregation;
        // Required; the getter for this field, getNetworkType, therefore never returns null.
        Objects.requireNonNull(state, "Null state");
        this.state = state;
        this.dataRegState = dataRegState;
        this.roaming = roaming;
        this.nrState = nrState;
        this.nrStatus = nrStatus;
        this.networkRegistrationInfos = networkRegistrationInfos;
        // The message says "Null string" rather than naming the field, matching the label that
        // buildInternal reports for the same value.
        Objects.requireNonNull(stringValue, "Null string");
        this.stringValue = stringValue;
    }

    /**
     * Every field is final and set once in the constructor; the boxed types let all but the four
     * checked fields hold null.
     */
    private final String sourceClass;
    private final Boolean isSearching;
    private final Integer voiceRoamingType;
    private final Integer dataRoamingType;
    private final String operatorAlphaLong;
    private final String operatorAlphaShort;
    private final String operatorNumeric;
    private final String operatorAlphaLongRaw;
    private final String operatorAlphaShortRaw;
    private final Boolean isIwlanPreferred;
    private final Boolean isManualSelection;
    private final Boolean isEmergencyOnly;
    private final Integer rilVoiceRadioTechnology;
    private final Integer rilDataRadioTechnology;
    /**
     * Held by reference to the caller's list; no copy or unmodifiable wrapper is made here.
     */
    private final List<Integer> cellBandwidths;
    private final Integer cdmaNetworkId;
    private final Integer cdmaSystemId;
    private final Integer channelNumber;
    private final Integer duplexMode;
    private final Integer lteEarfcnRsrpBoost;
    private final Integer nrFrequencyRange;
    private final Boolean isDataRoamingFromRegistration;
    private final Boolean isUsingCarrierAggregation;
    private final Integer state;
    private final Integer dataRegState;
    private final Boolean roaming;
    private final Integer nrState;
    private final Integer nrStatus;
    /**
     * Also held by reference; its equality and hash depend on ServiceStateRecord's own equals and
     * hashCode.
     */
    private final List<ServiceStateRecord> networkRegistrationInfos;
    private final String stringValue;

    /**
     * The SerializedName annotation gives this accessor the name "class"; the value is never null
     * because the constructor checks it.
     */
    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    /**
     * Returns the field filled from the isSearching constructor argument. Each getter below
     * likewise returns exactly one field, and the same getter-to-field pairing is repeated in
     * equals and hashCode.
     */
    @Override
    public Boolean isMobileDataOn() {
        return isSearching;
    }

    @Override
    public Integer getBandCount() {
        return voiceRoamingType;
    }

    @Override
    public Integer getTac() {
        return dataRoamingType;
    }

    @Override
    public String getMccMnc() {
        return operatorAlphaLong;
    }

    @Override
    public String getOperatorCode() {
        return operatorAlphaShort;
    }

    @Override
    public String getSimOperator() {
        return operatorNumeric;
    }

    @Override
    public String getProviderName() {
        return operatorAlphaLongRaw;
    }

    @Override
    public String getCountryIso() {
        return operatorAlphaShortRaw;
    }

    @Override
    public Boolean isDataCapable() {
        return isIwlanPreferred;
    }

    /**
     * Never null, because it returns isManualSelection, which the constructor requires.
     */
    @Override
    public Boolean isRoamingState() {
        return isManualSelection;
    }

    @Override
    public Boolean isVoiceCapable() {
        return isEmergencyOnly;
    }

    @Override
    public Integer getCid() {
        return rilVoiceRadioTechnology;
    }

    @Override
    public Integer getLac() {
        return rilDataRadioTechnology;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * report's equals and hashCode.
     */
    @Override
    public List<Integer> getCellIds() {
        return cellBandwidths;
    }

    @Override
    public Integer getRat() {
        return cdmaNetworkId;
    }

    @Override
    public Integer getPci() {
        return cdmaSystemId;
    }

    @Override
    public Integer getFrequency() {
        return channelNumber;
    }

    @Override
    public Integer getBandwidth() {
        return duplexMode;
    }

    @Override
    public Integer getTimeOffset() {
        return lteEarfcnRsrpBoost;
    }

    @Override
    public Integer getSignalQuality() {
        return nrFrequencyRange;
    }

    @Override
    public Boolean isIdle() {
        return isDataRoamingFromRegistration;
    }

    @Override
    public Boolean isLteAvailable() {
        return isUsingCarrierAggregation;
    }

    /**
     * Never null, because it returns state, which the constructor requires.
     */
    @Override
    public Integer getNetworkType() {
        return state;
    }

    @Override
    public Integer getArfcn() {
        return dataRegState;
    }

    @Override
    public Boolean isNetworkSharing() {
        return roaming;
    }

    @Override
    public Integer getRssi() {
        return nrState;
    }

    @Override
    public Integer getRsrp() {
        return nrStatus;
    }

    /**
     * Returns the stored list itself; may be null if none was supplied.
     */
    @Override
    public List<ServiceStateRecord> getServiceStates() {
        return networkRegistrationInfos;
    }

    /**
     * Returns the stored stringValue, never null. The "toString" serialized name labels this
     * value, which is separate from the Java toString method below that builds its own text from
     * all fields.
     */
    @Override
    @SerializedName("toString")
    public String describe() {
        return stringValue;
    }

    @Override
    public String toString() {
        // Lists all thirty fields in declaration order as label=value pairs separated by ", ",
        // opening with "ServiceStateReport{sourceClass=" and closing with "}". Lists are appended
        // as whole objects, and stringValue appears under the label "string".
        return StringBuilders.create("ServiceStateReport{sourceClass=").append(sourceClass)
                .append(", isSearching=").append(isSearching)
                .append(", voiceRoamingType=").append(voiceRoamingType)
                .append(", dataRoamingType=").append(dataRoamingType)
                .append(", operatorAlphaLong=").append(operatorAlphaLong)
                .append(", operatorAlphaShort=").append(operatorAlphaShort)
                .append(", operatorNumeric=").append(operatorNumeric)
                .append(", operatorAlphaLongRaw=").append(operatorAlphaLongRaw)
                .append(", operatorAlphaShortRaw=").append(operatorAlphaShortRaw)
                .append(", isIwlanPreferred=").append(isIwlanPreferred)
                .append(", isManualSelection=").append(isManualSelection)
                .append(", isEmergencyOnly=").append(isEmergencyOnly)
                .append(", rilVoiceRadioTechnology=").append(rilVoiceRadioTechnology)
                .append(", rilDataRadioTechnology=").append(rilDataRadioTechnology)
                .append(", cellBandwidths=").append(cellBandwidths)
                .append(", cdmaNetworkId=").append(cdmaNetworkId)
                .append(", cdmaSystemId=").append(cdmaSystemId)
                .append(", channelNumber=").append(channelNumber)
                .append(", duplexMode=").append(duplexMode)
                .append(", lteEarfcnRsrpBoost=").append(lteEarfcnRsrpBoost)
                .append(", nrFrequencyRange=").append(nrFrequencyRange)
                .append(", isDataRoamingFromRegistration=").append(isDataRoamingFromRegistration)
                .append(", isUsingCarrierAggregation=").append(isUsingCarrierAggregation)
                .append(", state=").append(state)
                .append(", dataRegState=").append(dataRegState)
                .append(", roaming=").append(roaming)
                .append(", nrState=").append(nrState)
                .append(", nrStatus=").append(nrStatus)
                .append(", networkRegistrationInfos=").append(networkRegistrationInfos)
                .append(", string=").append(stringValue)
                .append("}").toString();
    }

    /**
     * Accepts any NetworkRecord, not only this class, and compares each field with the matching
     * getter of the other object. A null argument fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits the thirty comparisons.
        if (o == this) {
            return true;
        }
        if (o instanceof NetworkRecord) {
            NetworkRecord that = (NetworkRecord) o;
            // Nullable fields match only if both sides are null or equals holds. The fields
            // sourceClass, isManualSelection, state and stringValue are compared without a null
            // test because the constructor keeps them non-null. Lists compare through List.equals,
            // so element order matters. The && chain stops at the first mismatch.
            return this.sourceClass.equals(that.getSourceClass()) && (this.isSearching == null ? that.isMobileDataOn() == null : this.isSearching.equals(that.isMobileDataOn())) && (this.voiceRoamingType == null ? that.getBandCount() == null : this.voiceRoamingType.equals(that.getBandCount())) && (this.dataRoamingType == null ? that.getTac() == null : this.dataRoamingType.equals(that.getTac())) && (this.operatorAlphaLong == null ? that.getMccMnc() == null : this.operatorAlphaLong.equals(that.getMccMnc())) && (this.operatorAlphaShort == null ? that.getOperatorCode() == null : this.operatorAlphaShort.equals(that.getOperatorCode())) && (this.operatorNumeric == null ? that.getSimOperator() == null : this.operatorNumeric.equals(that.getSimOperator())) && (this.operatorAlphaLongRaw == null ? that.getProviderName() == null : this.operatorAlphaLongRaw.equals(that.getProviderName())) && (this.operatorAlphaShortRaw == null ? that.getCountryIso() == null : this.operatorAlphaShortRaw.equals(that.getCountryIso())) && (this.isIwlanPreferred == null ? that.isDataCapable() == null : this.isIwlanPreferred.equals(that.isDataCapable())) && (this.isManualSelection.equals(that.isRoamingState())) && (this.isEmergencyOnly == null ? that.isVoiceCapable() == null : this.isEmergencyOnly.equals(that.isVoiceCapable())) && (this.rilVoiceRadioTechnology == null ? that.getCid() == null : this.rilVoiceRadioTechnology.equals(that.getCid())) && (this.rilDataRadioTechnology == null ? that.getLac() == null : this.rilDataRadioTechnology.equals(that.getLac())) && (this.cellBandwidths == null ? that.getCellIds() == null : this.cellBandwidths.equals(that.getCellIds())) && (this.cdmaNetworkId == null ? that.getRat() == null : this.cdmaNetworkId.equals(that.getRat())) && (this.cdmaSystemId == null ? that.getPci() == null : this.cdmaSystemId.equals(that.getPci())) && (this.channelNumber == null ? that.getFrequency() == null : this.channelNumber.equals(that.getFrequency())) && (this.duplexMode == null ? that.getBandwidth() == null : this.duplexMode.equals(that.getBandwidth())) && (this.lteEarfcnRsrpBoost == null ? that.getTimeOffset() == null : this.lteEarfcnRsrpBoost.equals(that.getTimeOffset())) && (this.nrFrequencyRange == null ? that.getSignalQuality() == null : this.nrFrequencyRange.equals(that.getSignalQuality())) && (this.isDataRoamingFromRegistration == null ? that.isIdle() == null : this.isDataRoamingFromRegistration.equals(that.isIdle())) && (this.isUsingCarrierAggregation == null ? that.isLteAvailable() == null : this.isUsingCarrierAggregation.equals(that.isLteAvailable())) && (this.state.equals(that.getNetworkType())) && (this.dataRegState == null ? that.getArfcn() == null : this.dataRegState.equals(that.getArfcn())) && (this.roaming == null ? that.isNetworkSharing() == null : this.roaming.equals(that.isNetworkSharing())) && (this.nrState == null ? that.getRssi() == null : this.nrState.equals(that.getRssi())) && (this.nrStatus == null ? that.getRsrp() == null : this.nrStatus.equals(that.getRsrp())) && (this.networkRegistrationInfos == null ? that.getServiceStates() == null : this.networkRegistrationInfos.equals(that.getServiceStates())) && this.stringValue.equals(that.describe());
        }
        // Any object that is not a NetworkRecord, including null, is never equal.
        return false;
    }

    /**
     * Combines the same thirty fields in the same order as equals, so two reports of this class
     * that are equal get the same hash. Each step multiplies the running value by 1000003 and XORs
     * in the next field's hash, with null contributing 0.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        // The int product wraps on overflow. If sourceClass hashed to 0 and isSearching were null,
        // the value after the second multiply would be 1000003 squared, which is 1000006000009,
        // wrapped to -721379959.
        hashCode = hashCode * 1000003;
        hashCode ^= this.sourceClass.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.isSearching == null) ? 0 : this.isSearching.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.voiceRoamingType == null) ? 0 : this.voiceRoamingType.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.dataRoamingType == null) ? 0 : this.dataRoamingType.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.operatorAlphaLong == null) ? 0 : this.operatorAlphaLong.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.operatorAlphaShort == null) ? 0 : this.operatorAlphaShort.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.operatorNumeric == null) ? 0 : this.operatorNumeric.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.operatorAlphaLongRaw == null) ? 0 : this.operatorAlphaLongRaw.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.operatorAlphaShortRaw == null) ? 0 : this.operatorAlphaShortRaw.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.isIwlanPreferred == null) ? 0 : this.isIwlanPreferred.hashCode();
        hashCode = hashCode * 1000003;
        // There is no null test because the constructor requires isManualSelection; a true value
        // XORs in 1231 and false XORs in 1237.
        hashCode ^= this.isManualSelection.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.isEmergencyOnly == null) ? 0 : this.isEmergencyOnly.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.rilVoiceRadioTechnology == null) ? 0 : this.rilVoiceRadioTechnology.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.rilDataRadioTechnology == null) ? 0 : this.rilDataRadioTechnology.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.cellBandwidths == null) ? 0 : this.cellBandwidths.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.cdmaNetworkId == null) ? 0 : this.cdmaNetworkId.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.cdmaSystemId == null) ? 0 : this.cdmaSystemId.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.channelNumber == null) ? 0 : this.channelNumber.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.duplexMode == null) ? 0 : this.duplexMode.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.lteEarfcnRsrpBoost == null) ? 0 : this.lteEarfcnRsrpBoost.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.nrFrequencyRange == null) ? 0 : this.nrFrequencyRange.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.isDataRoamingFromRegistration == null) ? 0 : this.isDataRoamingFromRegistration.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.isUsingCarrierAggregation == null) ? 0 : this.isUsingCarrierAggregation.hashCode();
        hashCode = hashCode * 1000003;
        // There is no null test because the constructor requires state; an Integer's hash is its
        // own int value.
        hashCode ^= this.state.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.dataRegState == null) ? 0 : this.dataRegState.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.roaming == null) ? 0 : this.roaming.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.nrState == null) ? 0 : this.nrState.hashCode();
        hashCode = hashCode * 1000003;
        hashCode ^= (this.nrStatus == null) ? 0 : this.nrStatus.hashCode();
        hashCode = hashCode * 1000003;
        // Uses List.hashCode, which depends on element order and on each ServiceStateRecord's
        // hash.
        hashCode ^= (this.networkRegistrationInfos == null) ? 0 : this.networkRegistrationInfos.hashCode();
        hashCode = hashCode * 1000003;
        // This is the last required field; the constructor keeps stringValue non-null, so it is
        // hashed directly.
        hashCode ^= this.stringValue.hashCode();
        return hashCode;
    }

    /**
     * Collects values in mutable fields that start as null; each setter returns this builder so
     * calls can be chained, and buildInternal validates them and constructs the report. Setter
     * names and field names do not always match: setMccMnc fills carrierId, setDescription fills
     * mccMnc and setLac fills subscriptionId. Trace a value by its setter, not by its field name.
     */
    static class Builder extends NetworkRecord.NetworkRecordBuilder {
        /**
         * None of these fields is reset after a build, so values carry over if the same builder is
         * built again.
         */
        private Boolean networkSharing;
        private Integer signalQuality;
        private Integer rssi;
        private List<ServiceStateRecord> serviceStates;
        private String mccMnc;
        private String sourceClass;
        private Boolean roamingState;
        private Integer bandCount;
        private Integer rat;
        private String operatorCode;
        private String simOperator;
        private String carrierId;
        private String countryIso;
        private String providerName;
        private Boolean voiceCapable;
        private Boolean mobileDataOn;
        private Boolean dataCapable;
        private Integer bandwidth;
        private Integer rsrp;
        private List<Integer> cellIds;
        private Integer cid;
        private Integer tac;
        private Integer pci;
        private Integer frequency;
        private Integer arfcn;
        private Integer timeOffset;
        private Boolean idle;
        private Boolean lteAvailable;
        private Integer subscriptionId;
        private Integer networkType;

        @Override
        public NetworkRecord.NetworkRecordBuilder setSourceClass(String sourceClass) {
            // Rejects null immediately; buildInternal separately reports sourceClass if this
            // setter was never called.
            Objects.requireNonNull(sourceClass, "Null sourceClass");
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setMobileDataOn(Boolean mobileDataOn) {
            // Throws at once on null with the message "Null isManualSelection", the same name
            // buildInternal reports when this value was never set.
            Objects.requireNonNull(mobileDataOn, "Null isManualSelection");
            this.mobileDataOn = mobileDataOn;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setBandCount(Integer bandCount) {
            this.bandCount = bandCount;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setTac(Integer tac) {
            this.tac = tac;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setMccMnc(String carrierId) {
            // Stores the value into carrierId, not into the mccMnc field; the mccMnc field is
            // filled by setDescription.
            this.carrierId = carrierId;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setOperatorCode(String operatorCode) {
            this.operatorCode = operatorCode;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setSimOperator(String simOperator) {
            this.simOperator = simOperator;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setProviderName(String providerName) {
            this.providerName = providerName;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setCountryIso(String countryIso) {
            this.countryIso = countryIso;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setRoamingState(Boolean roamingState) {
            this.roamingState = roamingState;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setVoiceCapable(Boolean voiceCapable) {
            this.voiceCapable = voiceCapable;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setCid(Integer cid) {
            this.cid = cid;
            return this;
        }

        /**
         * Has package access, unlike the public setters, so only code in this package can set the
         * cell id list through this builder.
         */
        @Override
        NetworkRecord.NetworkRecordBuilder setCellIds(List<Integer> cellIds) {
            this.cellIds = cellIds;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setRat(Integer rat) {
            this.rat = rat;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setPci(Integer pci) {
            this.pci = pci;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setFrequency(Integer frequency) {
            this.frequency = frequency;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setBandwidth(Integer bandwidth) {
            this.bandwidth = bandwidth;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setTimeOffset(Integer timeOffset) {
            this.timeOffset = timeOffset;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setSignalQuality(Integer signalQuality) {
            this.signalQuality = signalQuality;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setIdle(Boolean idle) {
            this.idle = idle;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setLteAvailable(Boolean lteAvailable) {
            this.lteAvailable = lteAvailable;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setLac(Integer subscriptionId) {
            // Fills subscriptionId and rejects null with "Null state". The subscriptionId field is
            // one of the four values buildInternal requires, and it is reported as "state" when
            // missing.
            Objects.requireNonNull(subscriptionId, "Null state");
            this.subscriptionId = subscriptionId;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setArfcn(Integer arfcn) {
            this.arfcn = arfcn;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setNetworkSharing(Boolean networkSharing) {
            this.networkSharing = networkSharing;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setRssi(Integer rssi) {
            this.rssi = rssi;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setRsrp(Integer rsrp) {
            this.rsrp = rsrp;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setServiceStates(List<ServiceStateRecord> serviceStates) {
            this.serviceStates = serviceStates;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setDescription(String mccMnc) {
            // Fills the mccMnc field, which buildInternal requires and reports as "string" when
            // missing; null is rejected here with "Null string".
            Objects.requireNonNull(mccMnc, "Null string");
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setNetworkType(Integer networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public NetworkRecord.NetworkRecordBuilder setDataCapable(Boolean dataCapable) {
            this.dataCapable = dataCapable;
            return this;
        }

        /**
         * Checks the four required values together so one exception can name every missing one,
         * then passes each collected field to the ServiceStateReportImpl constructor by position.
         * Nothing is cleared afterwards, so the same builder can build again with the same values
         * and shared list references.
         */
        @Override
        NetworkRecord buildInternal() {
            if (this.sourceClass == null ||
                    this.mobileDataOn == null ||
                    this.subscriptionId == null ||
                    this.mccMnc == null) {
                // Each missing name is appended with a leading space. With sourceClass and mccMnc
                // unset, the message reads "Missing required properties: sourceClass string".
                StringBuilder missing = new StringBuilder();
                if (this.sourceClass == null) {
                    missing.append(" sourceClass");
                }
                if (this.mobileDataOn == null) {
                    missing.append(" isManualSelection");
                }
                if (this.subscriptionId == null) {
                    missing.append(" state");
                }
                if (this.mccMnc == null) {
                    missing.append(" string");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The thirty arguments must line up with the ServiceStateReportImpl constructor's
            // parameter order. Many neighbouring parameters share a type (String, Integer or
            // Boolean), so swapping two of them would still compile and would silently store
            // values under other fields.
            return new ServiceStateReportImpl(
                    this.sourceClass, this.roamingState, this.bandCount, this.rat, this.operatorCode, this.simOperator, this.carrierId, this.countryIso, this.providerName, this.voiceCapable, this.mobileDataOn, this.dataCapable, this.bandwidth, this.rsrp, this.cellIds, this.cid, this.tac, this.pci, this.frequency, this.arfcn, this.timeOffset, this.idle, this.lteAvailable, this.subscriptionId, this.networkType, this.networkSharing, this.signalQuality, this.rssi, this.serviceStates, this.mccMnc);
        }
    }
}
