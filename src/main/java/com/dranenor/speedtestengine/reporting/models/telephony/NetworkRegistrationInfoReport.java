/*
 * Holds one immutable record of network registration values and implements the abstract getters of
 * ServiceStateRecord, with a nested Builder that assembles the same sixteen properties. Only
 * sourceClass and the description text (the string field, returned by describe()) must be
 * non-null; all others may be null. Field names do not follow getter names: each getter returns a
 * differently named field, for example getRoamingType() returns domain. equals and hashCode keep
 * that same field-to-getter pairing, while toString labels output by field name. build() passes
 * the builder's fields by position to NetworkRegistrationInfoReportValue.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.CellIdentity2;

import java.util.ArrayList;
import java.util.Objects;

abstract class NetworkRegistrationInfoReport extends ServiceStateRecord {

    /**
     * Parameters are stored by position, not by name. The second parameter, roamingType, goes to
     * domain, the third goes to transportType, and so on. Each parameter therefore lands in the
     * field that the getter of the same name returns; for example, roamingType is read back by
     * getRoamingType(). A null sourceClass or describe throws a NullPointerException.
     */
    NetworkRegistrationInfoReport(String sourceClass, Integer roamingType, Integer systemId, Integer channelNumber, Integer networkId, Integer cellId, Integer bandwidth, Integer dataRat, Boolean emergencyOnly, ArrayList<Integer> availableNetworks, String operatorName, Boolean isRoaming, Boolean isDataAllowed, Boolean isVoiceRegistered, CellIdentity2 registrationState, String describe) {
        super();
        Objects.requireNonNull(sourceClass, "Null sourceClass");
        this.sourceClass = sourceClass;
        this.domain = roamingType;
        this.transportType = systemId;
        this.registrationState = channelNumber;
        this.roamingType = networkId;
        this.accessNetworkTechnology = cellId;
        this.rejectCause = bandwidth;
        this.nrState = dataRat;
        this.emergencyOnly = emergencyOnly;
        // The list is stored by reference, so later changes by the caller appear in
        // getAvailableNetworks(), equals and hashCode.
        this.availableServices = availableNetworks;
        this.registeredPlmn = operatorName;
        this.isRegistered = isRoaming;
        this.isRoaming = isDataAllowed;
        this.isSearching = isVoiceRegistered;
        this.cellIdentity = registrationState;
        // The message names the target field, string, rather than the parameter describe.
        Objects.requireNonNull(describe, "Null string");
        this.string = describe;
    }

    /**
     * Each field is read back by one getter with a different name: domain by getRoamingType(),
     * transportType by getSystemId(), registrationState by getChannelNumber(), roamingType by
     * getNetworkId(), accessNetworkTechnology by getCellId(), rejectCause by getBandwidth(),
     * nrState by getDataRat(), availableServices by getAvailableNetworks(), registeredPlmn by
     * getOperatorName(), isRegistered by isRoaming(), isRoaming by isDataAllowed(), isSearching by
     * isVoiceRegistered(), cellIdentity by getRegistrationState() and string by describe().
     */
    private final String sourceClass;
    private final Integer domain;
    private final Integer transportType;
    private final Integer registrationState;
    private final Integer roamingType;
    private final Integer accessNetworkTechnology;
    private final Integer rejectCause;
    private final Integer nrState;
    private final Boolean emergencyOnly;
    private final ArrayList<Integer> availableServices;
    private final String registeredPlmn;
    private final Boolean isRegistered;
    private final Boolean isRoaming;
    private final Boolean isSearching;
    private final CellIdentity2 cellIdentity;
    private final String string;

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    /**
     * Accepts any ServiceStateRecord and compares each field with the getter that returns that
     * field on this class (domain with getRoamingType(), and so on), so this pairing must stay in
     * step with the getters below. sourceClass and string are compared without a null check
     * because the constructor forbids null for them. For every other field, two nulls match and a
     * null never equals a value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceStateRecord) {
            ServiceStateRecord that = (ServiceStateRecord) o;
            return ((this.sourceClass.equals(that.getSourceClass())) &&
                    ((this.domain == null) ? (that.getRoamingType() == null) : this.domain.equals(that.getRoamingType())) &&
                    ((this.transportType == null) ? (that.getSystemId() == null) : this.transportType.equals(that.getSystemId())) &&
                    ((this.registrationState == null) ? (that.getChannelNumber() == null) : this.registrationState.equals(that.getChannelNumber())) &&
                    ((this.roamingType == null) ? (that.getNetworkId() == null) : this.roamingType.equals(that.getNetworkId())) &&
                    ((this.accessNetworkTechnology == null) ? (that.getCellId() == null) : this.accessNetworkTechnology.equals(that.getCellId())) &&
                    ((this.rejectCause == null) ? (that.getBandwidth() == null) : this.rejectCause.equals(that.getBandwidth())) &&
                    ((this.nrState == null) ? (that.getDataRat() == null) : this.nrState.equals(that.getDataRat())) &&
                    ((this.emergencyOnly == null) ? (that.isEmergencyOnly() == null) : this.emergencyOnly.equals(that.isEmergencyOnly())) &&
                    ((this.availableServices == null) ? (that.getAvailableNetworks() == null) : this.availableServices.equals(that.getAvailableNetworks())) &&
                    ((this.registeredPlmn == null) ? (that.getOperatorName() == null) : this.registeredPlmn.equals(that.getOperatorName())) &&
                    ((this.isRegistered == null) ? (that.isRoaming() == null) : this.isRegistered.equals(that.isRoaming())) &&
                    ((this.isRoaming == null) ? (that.isDataAllowed() == null) : this.isRoaming.equals(that.isDataAllowed())) &&
                    ((this.isSearching == null) ? (that.isVoiceRegistered() == null) : this.isSearching.equals(that.isVoiceRegistered())) &&
                    ((this.cellIdentity == null) ? (that.getRegistrationState() == null) : this.cellIdentity.equals(that.getRegistrationState())) &&
                    (this.string.equals(that.describe())));
        }
        // Anything that is not a ServiceStateRecord, including null, is unequal.
        return false;
    }

    /**
     * Uses the same fold as the other report, in equals order: multiply by 1000003, then XOR in
     * the field's hash, using 0 for null. A null field and an Integer 0 field (whose hash is 0)
     * both XOR in 0 at that step, so such records hash alike, though equals still tells them
     * apart.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= (this.domain == null) ? 0 : this.domain.hashCode();
        h$ *= 1000003;
        h$ ^= (this.transportType == null) ? 0 : this.transportType.hashCode();
        h$ *= 1000003;
        h$ ^= (this.registrationState == null) ? 0 : this.registrationState.hashCode();
        h$ *= 1000003;
        h$ ^= (this.roamingType == null) ? 0 : this.roamingType.hashCode();
        h$ *= 1000003;
        h$ ^= (this.accessNetworkTechnology == null) ? 0 : this.accessNetworkTechnology.hashCode();
        h$ *= 1000003;
        h$ ^= (this.rejectCause == null) ? 0 : this.rejectCause.hashCode();
        h$ *= 1000003;
        h$ ^= (this.nrState == null) ? 0 : this.nrState.hashCode();
        h$ *= 1000003;
        h$ ^= (this.emergencyOnly == null) ? 0 : this.emergencyOnly.hashCode();
        h$ *= 1000003;
        h$ ^= (this.availableServices == null) ? 0 : this.availableServices.hashCode();
        h$ *= 1000003;
        h$ ^= (this.registeredPlmn == null) ? 0 : this.registeredPlmn.hashCode();
        h$ *= 1000003;
        h$ ^= (this.isRegistered == null) ? 0 : this.isRegistered.hashCode();
        h$ *= 1000003;
        h$ ^= (this.isRoaming == null) ? 0 : this.isRoaming.hashCode();
        h$ *= 1000003;
        h$ ^= (this.isSearching == null) ? 0 : this.isSearching.hashCode();
        h$ *= 1000003;
        h$ ^= (this.cellIdentity == null) ? 0 : this.cellIdentity.hashCode();
        h$ *= 1000003;
        h$ ^= this.string.hashCode();
        return h$;
    }

    @Override
    public Integer getBandwidth() {
        return rejectCause;
    }

    @Override
    public Integer getCellId() {
        return accessNetworkTechnology;
    }

    @Override
    public Integer getChannelNumber() {
        return registrationState;
    }

    @Override
    @SerializedName("toString")
    public String describe() {
        return string;
    }

    @Override
    public Integer getDataRat() {
        return nrState;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    @Override
    public ArrayList<Integer> getAvailableNetworks() {
        return availableServices;
    }

    @Override
    public CellIdentity2 getRegistrationState() {
        return cellIdentity;
    }

    @Override
    public Integer getRoamingType() {
        return domain;
    }

    @Override
    public Integer getSystemId() {
        return transportType;
    }

    @Override
    public Boolean isDataAllowed() {
        return isRoaming;
    }

    @Override
    public Boolean isEmergencyOnly() {
        return emergencyOnly;
    }

    @Override
    public Boolean isRoaming() {
        return isRegistered;
    }

    @Override
    public Boolean isVoiceRegistered() {
        return isSearching;
    }

    @Override
    public String getOperatorName() {
        return registeredPlmn;
    }

    @Override
    public Integer getNetworkId() {
        return roamingType;
    }

    /**
     * Labels each value by its field name, not its getter name, so the value returned by
     * getRoamingType() prints as domain=.
     */
    @Override
    public String toString() {
        return StringBuilders.create("NetworkRegistrationInfoReport{sourceClass=").append(sourceClass)
                .append(", domain=").append(domain)
                .append(", transportType=").append(transportType)
                .append(", registrationState=").append(registrationState)
                .append(", roamingType=").append(roamingType)
                .append(", accessNetworkTechnology=").append(accessNetworkTechnology)
                .append(", rejectCause=").append(rejectCause)
                .append(", nrState=").append(nrState)
                .append(", emergencyOnly=").append(emergencyOnly)
                .append(", availableServices=").append(availableServices)
                .append(", registeredPlmn=").append(registeredPlmn)
                .append(", isRegistered=").append(isRegistered)
                .append(", isRoaming=").append(isRoaming)
                .append(", isSearching=").append(isSearching)
                .append(", cellIdentity=").append(cellIdentity)
                .append(", string=").append(string)
                .append("}").toString();
    }

    /**
     * Collects the sixteen properties with chaining setters. Only setSourceClass and
     * setDescription reject null, and build() checks just those two. The builder's fields share
     * the value class's names and are passed by position in build(), so the builder's domain
     * becomes the value's domain, and so on.
     */
    static class Builder extends ServiceStateRecord.ServiceStateBuilder {
        Builder() {
        }

        /**
         * All fields start null, and build() treats a null sourceClass or string as unset.
         */
        private String sourceClass;
        private Integer domain;
        private Integer transportType;
        private Integer registrationState;
        private Integer roamingType;
        private Integer accessNetworkTechnology;
        private Integer rejectCause;
        private Integer nrState;
        private Boolean emergencyOnly;
        private ArrayList<Integer> availableServices;
        private String registeredPlmn;
        private Boolean isRegistered;
        private Boolean isRoaming;
        private Boolean isSearching;
        private CellIdentity2 cellIdentity;
        private String string;

        /**
         * Rejects null at once, so build() reports sourceClass missing only when this setter was
         * never called.
         */
        @Override
        public ServiceStateRecord.ServiceStateBuilder setSourceClass(String sourceClass) {
            Objects.requireNonNull(sourceClass, "Null sourceClass");
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setBandwidth(Integer bandwidth) {
            this.registrationState = bandwidth;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setCellId(Integer cellId) {
            this.accessNetworkTechnology = cellId;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setChannelNumber(Integer channelNumber) {
            this.nrState = channelNumber;
            return this;
        }

        /**
         * Fills the string field that build() requires; a null argument throws with the message
         * "Null string".
         */
        @Override
        public ServiceStateRecord.ServiceStateBuilder setDescription(String describe) {
            Objects.requireNonNull(describe, "Null string");
            this.string = describe;
            return this;
        }

        /**
         * Stores the caller's list without copying, so reports built from this builder share it.
         */
        @Override
        public ServiceStateRecord.ServiceStateBuilder setAvailableNetworks(ArrayList<Integer> availableNetworks) {
            this.availableServices = availableNetworks;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setDataAllowed(Boolean dataAllowed) {
            this.isRoaming = dataAllowed;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setDataRat(Integer dataRat) {
            this.domain = dataRat;
            return this;
        }

        /**
         * Optional setters such as this one accept null and overwrite any earlier value.
         */
        @Override
        public ServiceStateRecord.ServiceStateBuilder setEmergencyOnly(Boolean emergencyOnly) {
            this.emergencyOnly = emergencyOnly;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setNetworkId(Integer networkId) {
            this.rejectCause = networkId;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setSystemId(Integer systemId) {
            this.roamingType = systemId;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setOperatorName(String operatorName) {
            this.registeredPlmn = operatorName;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setRegistrationState(CellIdentity2 registrationState) {
            this.cellIdentity = registrationState;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setRoaming(Boolean roaming) {
            this.isRegistered = roaming;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setRoamingType(Integer roamingType) {
            this.transportType = roamingType;
            return this;
        }

        @Override
        public ServiceStateRecord.ServiceStateBuilder setVoiceRegistered(Boolean voiceRegistered) {
            this.isSearching = voiceRegistered;
            return this;
        }

        /**
         * Builds only when sourceClass and string are both set. The builder stays reusable, so
         * each call yields a separate NetworkRegistrationInfoReportValue holding the current
         * values.
         */
        @Override
        public ServiceStateRecord build() {
            if (this.sourceClass != null && this.string != null) {
                return new NetworkRegistrationInfoReportValue(
                        this.sourceClass,
                        this.domain,
                        this.transportType,
                        this.registrationState,
                        this.roamingType,
                        this.accessNetworkTechnology,
                        this.rejectCause,
                        this.nrState,
                        this.emergencyOnly,
                        this.availableServices,
                        this.registeredPlmn,
                        this.isRegistered,
                        this.isRoaming,
                        this.isSearching,
                        this.cellIdentity,
                        this.string);
            }
            // Otherwise lists the unset fields, each with a leading space. With neither set, the
            // message is "Missing required properties: sourceClass string".
            StringBuilder missing = new StringBuilder();
            if (this.sourceClass == null) {
                missing.append(" sourceClass");
            }
            if (this.string == null) {
                missing.append(" string");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

    }

}
