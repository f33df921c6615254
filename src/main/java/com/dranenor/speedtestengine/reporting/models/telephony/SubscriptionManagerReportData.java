/*
 * Holds a required sourceClass string and five nullable Integer values as an immutable
 * DefaultSubscriptionRecord. The nested Builder collects the values and its build passes them to
 * SubscriptionManagerReportValue. Each getter returns one field. equals compares each field with
 * the getter that returns it on any DefaultSubscriptionRecord, and hashCode folds the same six
 * fields. Only sourceClass is mandatory, both in the constructor and in build.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Abstract, so it is never instantiated directly; the Builder creates
 * SubscriptionManagerReportValue objects.
 */
abstract class SubscriptionManagerReportData extends com.dranenor.speedtestengine.reporting.models.telephony.DefaultSubscriptionRecord {

    /**
     * Argument and field names differ. defaultDataSlot goes to defaultDataSubscriptionId, which
     * getDefaultVoiceSlot reads. activeDataSlot goes to defaultVoiceSubscriptionId, which
     * getSlotCount reads. slotCount goes to activeDataSubscriptionId, which getDefaultDataSlot
     * reads.
     */
    SubscriptionManagerReportData(String sourceClass,
                                  Integer defaultSubscriptionId,
                                  Integer defaultDataSlot,
                                  Integer defaultSmsSlot,
                                  Integer activeDataSlot,
                                  Integer slotCount) {
        // A non-null sourceClass is required because equals and hashCode call methods on it
        // directly.
        Objects.requireNonNull(sourceClass, "Null sourceClass");
        this.sourceClass = sourceClass;
        this.defaultSubscriptionId = defaultSubscriptionId;
        this.defaultDataSubscriptionId = defaultDataSlot;
        this.defaultSmsSubscriptionId = defaultSmsSlot;
        this.defaultVoiceSubscriptionId = activeDataSlot;
        this.activeDataSubscriptionId = slotCount;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof DefaultSubscriptionRecord) {
            DefaultSubscriptionRecord that = (DefaultSubscriptionRecord) o;
            // Integer fields are compared with equals, so boxed values match by value rather than
            // by reference, even outside the small Integer cache, and null matches only null. Each
            // field is paired with the getter that returns it, for example defaultSubscriptionId
            // with getActiveDataSlot.
            return this.sourceClass.equals(that.getSourceClass()) &&
                    (this.defaultSubscriptionId == null ? that.getActiveDataSlot() == null : this.defaultSubscriptionId.equals(that.getActiveDataSlot())) &&
                    (this.defaultDataSubscriptionId == null ? that.getDefaultVoiceSlot() == null : this.defaultDataSubscriptionId.equals(that.getDefaultVoiceSlot())) &&
                    (this.defaultSmsSubscriptionId == null ? that.getDefaultSmsSlot() == null : this.defaultSmsSubscriptionId.equals(that.getDefaultSmsSlot())) &&
                    (this.defaultVoiceSubscriptionId == null ? that.getSlotCount() == null : this.defaultVoiceSubscriptionId.equals(that.getSlotCount())) &&
                    (this.activeDataSubscriptionId == null ? that.getDefaultDataSlot() == null : this.activeDataSubscriptionId.equals(that.getDefaultDataSlot()));
        }
        return false;
    }

    @Override
    public Integer getDefaultDataSlot() {
        return activeDataSubscriptionId;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR fold as the sibling records, with 0 for each
        // null Integer. An Integer's hash is its own value, so a field holding 2 XORs in 2.
        int h = 1;
        h *= 1000003;
        h ^= sourceClass.hashCode();
        h *= 1000003;
        h ^= (defaultSubscriptionId == null) ? 0 : defaultSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (defaultDataSubscriptionId == null) ? 0 : defaultDataSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (defaultSmsSubscriptionId == null) ? 0 : defaultSmsSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (defaultVoiceSubscriptionId == null) ? 0 : defaultVoiceSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (activeDataSubscriptionId == null) ? 0 : activeDataSubscriptionId.hashCode();
        return h;
    }

    @Override
    public Integer getDefaultVoiceSlot() {
        return defaultDataSubscriptionId;
    }

    @Override
    public Integer getDefaultSmsSlot() {
        return defaultSmsSubscriptionId;
    }

    @Override
    public Integer getActiveDataSlot() {
        return defaultSubscriptionId;
    }

    @Override
    public Integer getSlotCount() {
        return defaultVoiceSubscriptionId;
    }

    @Override
    public String toString() {
        // Labels use field names, so the value getSlotCount returns appears under
        // "defaultVoiceSubscriptionId=".
        return "SubscriptionManagerReport{" +
                "sourceClass=" + sourceClass +
                ", defaultSubscriptionId=" + defaultSubscriptionId +
                ", defaultDataSubscriptionId=" + defaultDataSubscriptionId +
                ", defaultSmsSubscriptionId=" + defaultSmsSubscriptionId +
                ", defaultVoiceSubscriptionId=" + defaultVoiceSubscriptionId +
                ", activeDataSubscriptionId=" + activeDataSubscriptionId +
                "}";
    }

    private final String sourceClass;
    private final Integer defaultSubscriptionId;
    private final Integer defaultDataSubscriptionId;
    private final Integer defaultSmsSubscriptionId;
    private final Integer defaultVoiceSubscriptionId;
    private final Integer activeDataSubscriptionId;

    /**
     * All five Integer properties are optional; only setSourceClass must be called before build.
     */
    static class Builder extends DefaultSubscriptionRecord.DefaultSubscriptionBuilder {
        private String sourceClass;
        private Integer defaultSubscriptionId;
        private Integer defaultDataSubscriptionId;
        private Integer defaultSmsSubscriptionId;
        private Integer defaultVoiceSubscriptionId;
        private Integer activeDataSubscriptionId;

        @Override
        public DefaultSubscriptionBuilder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public DefaultSubscriptionBuilder setDefaultVoiceSlot(Integer defaultVoiceSlot) {
            // Stores into defaultSmsSubscriptionId, which build passes fourth.
            this.defaultSmsSubscriptionId = defaultVoiceSlot;
            return this;
        }

        @Override
        public DefaultSubscriptionBuilder setDefaultSmsSlot(Integer defaultSmsSlot) {
            // Stores into defaultSubscriptionId, which build passes second.
            this.defaultSubscriptionId = defaultSmsSlot;
            return this;
        }

        @Override
        public DefaultSubscriptionBuilder setActiveDataSlot(Integer activeDataSlot) {
            // Stores into defaultVoiceSubscriptionId, which build passes fifth.
            this.defaultVoiceSubscriptionId = activeDataSlot;
            return this;
        }

        @Override
        public DefaultSubscriptionBuilder setSlotCount(Integer slotCount) {
            // Stores into activeDataSubscriptionId, which build passes sixth.
            this.activeDataSubscriptionId = slotCount;
            return this;
        }

        @Override
        public DefaultSubscriptionBuilder setDefaultDataSlot(Integer defaultDataSlot) {
            // Stores into defaultDataSubscriptionId, which build passes third.
            this.defaultDataSubscriptionId = defaultDataSlot;
            return this;
        }

        @Override
        public DefaultSubscriptionRecord build() {
            // Only sourceClass is checked, so the failure message is always "Missing required
            // properties: sourceClass".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the six builder fields positionally in declaration order; the five Integers
            // may be null.
            return new com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportValue(
                    sourceClass,
                    defaultSubscriptionId,
                    defaultDataSubscriptionId,
                    defaultSmsSubscriptionId,
                    defaultVoiceSubscriptionId,
                    activeDataSubscriptionId);
        }
    }
}
