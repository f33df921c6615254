/*
 * Holds one SIM subscription snapshot as an immutable value of eighteen final fields. The nested
 * Builder collects the values, checks that nine required ones are set, and passes all of them to
 * SubscriptionInfoReportValue. Each overridden SimSubscriptionRecord getter returns one field.
 * equals pairs every field with the getter that returns it and checks that getter on the other
 * record, so any two SimSubscriptionRecords whose getters return equal values are equal. hashCode
 * folds the same eighteen fields, so two equal instances of this class hash alike, and toString
 * prints them under their field names.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Abstract, so it is never instantiated directly; the Builder's build creates
 * SubscriptionInfoReportValue objects. Field names and getter names differ, and the getter bodies
 * are the only map between them: for example getCardId returns the subscriptionId field and
 * getSimSlotIndex returns the mcc field.
 */
abstract class SubscriptionInfoReportData extends com.dranenor.speedtestengine.reporting.models.telephony.SimSubscriptionRecord {

    /**
     * Stores each argument in one field, and only two arguments are checked for null. Most
     * argument names differ from their field names: cardId goes to subscriptionId and is read back
     * by getCardId, and simSlotIndex goes to mcc and is read back by getSimSlotIndex.
     */
    SubscriptionInfoReportData(String sourceClass, int cardId, String mnc, int subscriptionType, String mcc, String carrierName, int subscriptionId,
                               int simSlotIndex, int carrierId, String countryIso, boolean opportunistic, boolean roaming, Boolean defaultDataSlot,
                               Boolean defaultSmsSlot, Boolean defaultVoiceSlot, String iccId, String displayName, Boolean activeDataSlot) {
        // sourceClass must be non-null because equals and hashCode call methods on it without a
        // null check. A null value throws NullPointerException with the message "Null
        // sourceClass".
        Objects.requireNonNull(sourceClass, "Null sourceClass");
        this.sourceClass = sourceClass;
        this.subscriptionId = cardId;
        this.iccId = mnc;
        this.simSlotIndex = subscriptionType;
        this.displayName = mcc;
        // carrierName, which getDisplayName returns, is required for the same reason: equals and
        // hashCode call methods on it without a null check.
        Objects.requireNonNull(carrierName, "Null carrierName");
        this.carrierName = carrierName;
        this.dataRoaming = subscriptionId;
        this.mcc = simSlotIndex;
        this.mnc = carrierId;
        this.countryIso = countryIso;
        this.networkRoaming = opportunistic;
        this.hidden = roaming;
        this.defaultDataSubscription = defaultDataSlot;
        this.defaultSmsSubscription = defaultSmsSlot;
        this.defaultVoiceSubscription = defaultVoiceSlot;
        this.mccString = iccId;
        this.mncString = displayName;
        this.activeDataSubscription = activeDataSlot;
    }

    /**
     * Never returns null, because the constructor rejects a null sourceClass.
     */
    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        // When both references are the same instance, this returns true without comparing the
        // eighteen fields.
        if (o == this) {
            return true;
        } else if (o instanceof SimSubscriptionRecord) {
            SimSubscriptionRecord that = (SimSubscriptionRecord) o;
            // Primitive fields are compared with ==. Nullable String and Boolean fields are
            // null-checked first and then compared with equals, so null matches only null. For
            // example, a null defaultDataSubscription equals another record only if that record's
            // isDefaultSms() also returns null.
            return this.sourceClass.equals(that.getSourceClass()) &&
                    this.subscriptionId == that.getCardId() &&
                    (this.iccId == null ? that.getMnc() == null : this.iccId.equals(that.getMnc())) &&
                    this.simSlotIndex == that.getSubscriptionType() &&
                    (this.displayName == null ? that.getMcc() == null : this.displayName.equals(that.getMcc())) &&
                    this.carrierName.equals(that.getDisplayName()) &&
                    this.dataRoaming == that.getSubscriptionId() &&
                    this.mcc == that.getSimSlotIndex() &&
                    this.mnc == that.getCarrierId() &&
                    (this.countryIso == null ? that.getCarrierName() == null : this.countryIso.equals(that.getCarrierName())) &&
                    this.networkRoaming == that.isOpportunistic() &&
                    this.hidden == that.isRoaming() &&
                    (this.defaultDataSubscription == null ? that.isDefaultSms() == null : this.defaultDataSubscription.equals(that.isDefaultSms())) &&
                    (this.defaultSmsSubscription == null ? that.isDefaultVoice() == null : this.defaultSmsSubscription.equals(that.isDefaultVoice())) &&
                    (this.defaultVoiceSubscription == null ? that.isActiveData() == null : this.defaultVoiceSubscription.equals(that.isActiveData())) &&
                    (this.mccString == null ? that.getCountryIso() == null : this.mccString.equals(that.getCountryIso())) &&
                    (this.mncString == null ? that.getIccId() == null : this.mncString.equals(that.getIccId())) &&
                    (this.activeDataSubscription == null ? that.isDefaultData() == null : this.activeDataSubscription.equals(that.isDefaultData()));
        }
        // Anything that is not a SimSubscriptionRecord is unequal, including null, because
        // instanceof is false for null.
        return false;
    }

    /**
     * Returns activeDataSubscription, the last constructor argument. It may be null.
     */
    @Override
    public Boolean isDefaultData() {
        return activeDataSubscription;
    }

    /**
     * Returns carrierName, which the constructor guarantees is non-null.
     */
    @Override
    public String getDisplayName() {
        return carrierName;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash; int overflow wraps around. After the first field, h equals 1000003 ^
        // sourceClass.hashCode(). A null object contributes 0 and a boolean contributes 1231 or
        // 1237, the values Boolean.hashCode uses, so equal field values give equal results.
        int h = 1;
        h *= 1000003;
        h ^= sourceClass.hashCode();
        h *= 1000003;
        h ^= subscriptionId;
        h *= 1000003;
        h ^= (iccId == null) ? 0 : iccId.hashCode();
        h *= 1000003;
        h ^= simSlotIndex;
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= carrierName.hashCode();
        h *= 1000003;
        h ^= dataRoaming;
        h *= 1000003;
        h ^= mcc;
        h *= 1000003;
        h ^= mnc;
        h *= 1000003;
        h ^= (countryIso == null) ? 0 : countryIso.hashCode();
        h *= 1000003;
        // networkRoaming and hidden are primitives, so the 1231/1237 pair stands in for
        // Boolean.hashCode without boxing.
        h ^= networkRoaming ? 1231 : 1237;
        h *= 1000003;
        h ^= hidden ? 1231 : 1237;
        h *= 1000003;
        h ^= (defaultDataSubscription == null) ? 0 : defaultDataSubscription.hashCode();
        h *= 1000003;
        h ^= (defaultSmsSubscription == null) ? 0 : defaultSmsSubscription.hashCode();
        h *= 1000003;
        h ^= (defaultVoiceSubscription == null) ? 0 : defaultVoiceSubscription.hashCode();
        h *= 1000003;
        h ^= (mccString == null) ? 0 : mccString.hashCode();
        h *= 1000003;
        h ^= (mncString == null) ? 0 : mncString.hashCode();
        h *= 1000003;
        h ^= (activeDataSubscription == null) ? 0 : activeDataSubscription.hashCode();
        return h;
    }

    /**
     * Returns the countryIso field, the tenth constructor argument, which may be null.
     */
    @Override
    public String getCarrierName() {
        return countryIso;
    }

    @Override
    public int getSubscriptionId() {
        return dataRoaming;
    }

    /**
     * Returns defaultDataSubscription, the thirteenth constructor argument, which may be null.
     */
    @Override
    public Boolean isDefaultSms() {
        return defaultDataSubscription;
    }

    @Override
    public Boolean isDefaultVoice() {
        return defaultSmsSubscription;
    }

    @Override
    public Boolean isActiveData() {
        return defaultVoiceSubscription;
    }

    @Override
    public String getMcc() {
        return displayName;
    }

    @Override
    public boolean isRoaming() {
        return hidden;
    }

    @Override
    public String getMnc() {
        return iccId;
    }

    /**
     * Returns the int field mcc, which the constructor fills from its simSlotIndex argument.
     */
    @Override
    public int getSimSlotIndex() {
        return mcc;
    }

    @Override
    public String getCountryIso() {
        return mccString;
    }

    @Override
    public int getCarrierId() {
        return mnc;
    }

    @Override
    public String getIccId() {
        return mncString;
    }

    @Override
    public String toString() {
        // Labels use field names, not getter names, so the text shows "mcc=" for the value
        // getSimSlotIndex returns. Null fields print as "null".
        return "SubscriptionInfoReport{" +
                "sourceClass=" + sourceClass +
                ", subscriptionId=" + subscriptionId +
                ", iccId=" + iccId +
                ", simSlotIndex=" + simSlotIndex +
                ", displayName=" + displayName +
                ", carrierName=" + carrierName +
                ", dataRoaming=" + dataRoaming +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", countryIso=" + countryIso +
                ", networkRoaming=" + networkRoaming +
                ", hidden=" + hidden +
                ", defaultDataSubscription=" + defaultDataSubscription +
                ", defaultSmsSubscription=" + defaultSmsSubscription +
                ", defaultVoiceSubscription=" + defaultVoiceSubscription +
                ", mccString=" + mccString +
                ", mncString=" + mncString +
                ", activeDataSubscription=" + activeDataSubscription +
                "}";
    }

    @Override
    public boolean isOpportunistic() {
        return networkRoaming;
    }

    @Override
    public int getSubscriptionType() {
        return simSlotIndex;
    }

    @Override
    public int getCardId() {
        return subscriptionId;
    }

    /**
     * All eighteen fields are final and assigned once in the constructor. Only sourceClass and
     * carrierName are guaranteed non-null; the other reference fields may be null.
     */
    private final String sourceClass;
    private final int subscriptionId;
    private final String iccId;
    private final int simSlotIndex;
    private final String displayName;
    private final String carrierName;
    private final int dataRoaming;
    private final int mcc;
    private final int mnc;
    private final String countryIso;
    private final boolean networkRoaming;
    private final boolean hidden;
    private final Boolean defaultDataSubscription;
    private final Boolean defaultSmsSubscription;
    private final Boolean defaultVoiceSubscription;
    private final String mccString;
    private final String mncString;
    private final Boolean activeDataSubscription;

    /**
     * Mutable collector for the same eighteen values. It keeps int and boolean properties in
     * Integer and Boolean fields so that build can tell an unset property (null) from one set to 0
     * or false. Setters return this so calls can be chained.
     */
    static class Builder extends SimSubscriptionRecord.SimSubscriptionBuilder {
        private String sourceClass;
        private Integer subscriptionId;
        private String iccId;
        private Integer simSlotIndex;
        private String displayName;
        private String carrierName;
        private Integer dataRoaming;
        private Integer mcc;
        private Integer mnc;
        private String countryIso;
        private Boolean networkRoaming;
        private Boolean hidden;
        private Boolean defaultDataSubscription;
        private Boolean defaultSmsSubscription;
        private Boolean defaultVoiceSubscription;
        private String mccString;
        private String mncString;
        private Boolean activeDataSubscription;

        @Override
        public SimSubscriptionBuilder setCarrierName(String carrierName) {
            // Rejects null at the call rather than in build, so the NullPointerException points at
            // the caller of this setter.
            if (carrierName == null) {
                throw new NullPointerException("Null carrierName");
            }
            this.carrierName = carrierName;
            return this;
        }

        /**
         * Stores into the builder's mnc field, which build passes ninth and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setCarrierId(int carrierId) {
            this.mnc = carrierId;
            return this;
        }

        /**
         * Stores into simSlotIndex, which build passes fourth and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setSubscriptionType(int subscriptionType) {
            this.simSlotIndex = subscriptionType;
            return this;
        }

        /**
         * Stores into subscriptionId, which build passes second and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setCardId(int cardId) {
            this.subscriptionId = cardId;
            return this;
        }

        /**
         * Stores into mccString, which is optional and passed sixteenth.
         */
        @Override
        public SimSubscriptionBuilder setMcc(String mcc) {
            this.mccString = mcc;
            return this;
        }

        /**
         * Stores into mncString, which is optional and passed seventeenth.
         */
        @Override
        public SimSubscriptionBuilder setMnc(String mnc) {
            this.mncString = mnc;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * Stores into dataRoaming, which build passes seventh and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setSimSlotIndex(int simSlotIndex) {
            this.dataRoaming = simSlotIndex;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setCountryIso(String countryIso) {
            this.countryIso = countryIso;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setIccId(String iccId) {
            this.iccId = iccId;
            return this;
        }

        /**
         * Stores into hidden, which build passes twelfth and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setOpportunistic(boolean opportunistic) {
            this.hidden = opportunistic;
            return this;
        }

        /**
         * Stores into mcc, which build passes eighth and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setSubscriptionId(int subscriptionId) {
            this.mcc = subscriptionId;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setDefaultSms(Boolean defaultSms) {
            this.defaultSmsSubscription = defaultSms;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setDefaultVoice(Boolean defaultVoice) {
            this.defaultVoiceSubscription = defaultVoice;
            return this;
        }

        @Override
        public SimSubscriptionBuilder setActiveData(Boolean activeData) {
            this.activeDataSubscription = activeData;
            return this;
        }

        /**
         * Stores into networkRoaming, which build passes eleventh and treats as required.
         */
        @Override
        public SimSubscriptionBuilder setRoaming(boolean roaming) {
            this.networkRoaming = roaming;
            return this;
        }

        @Override
        public SimSubscriptionRecord build() {
            // Required are the values set by setSourceClass, setCardId, setSubscriptionType,
            // setCarrierName, setSimSlotIndex, setSubscriptionId, setCarrierId, setRoaming and
            // setOpportunistic: every int or boolean setter plus the two non-null strings. All
            // other properties may stay null.
            if (this.sourceClass == null ||
                    this.subscriptionId == null ||
                    this.simSlotIndex == null ||
                    this.carrierName == null ||
                    this.dataRoaming == null ||
                    this.mcc == null ||
                    this.mnc == null ||
                    this.networkRoaming == null ||
                    this.hidden == null) {
                // Reports every missing property, not just the first, using builder field names.
                // For example, if setSubscriptionId and setOpportunistic were never called, the
                // message is "Missing required properties: mcc hidden".
                StringBuilder missing = new StringBuilder();
                if (this.sourceClass == null) {
                    missing.append(" sourceClass");
                }
                if (this.subscriptionId == null) {
                    missing.append(" subscriptionId");
                }

                if (this.simSlotIndex == null) {
                    missing.append(" simSlotIndex");
                }
                if (this.carrierName == null) {
                    missing.append(" carrierName");
                }
                if (this.dataRoaming == null) {
                    missing.append(" dataRoaming");
                }
                if (this.mcc == null) {
                    missing.append(" mcc");
                }
                if (this.mnc == null) {
                    missing.append(" mnc");
                }
                if (this.networkRoaming == null) {
                    missing.append(" networkRoaming");
                }
                if (this.hidden == null) {
                    missing.append(" hidden");
                }

                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // Passes the builder fields positionally, in their declaration order. The check above
            // guarantees that the nine required wrappers are non-null at this point.
            return new com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionInfoReportValue(
                    sourceClass,
                    subscriptionId,
                    iccId,
                    simSlotIndex,
                    displayName,
                    carrierName,
                    dataRoaming,
                    mcc,
                    mnc,
                    countryIso,
                    networkRoaming,
                    hidden,
                    defaultDataSubscription,
                    defaultSmsSubscription,
                    defaultVoiceSubscription,
                    mccString,
                    mncString,
                    activeDataSubscription);
        }

        /**
         * Stores into defaultDataSubscription, which is optional and passed thirteenth.
         */
        @Override
        public SimSubscriptionBuilder setDefaultData(Boolean defaultData) {
            this.defaultDataSubscription = defaultData;
            return this;
        }
    }
}
