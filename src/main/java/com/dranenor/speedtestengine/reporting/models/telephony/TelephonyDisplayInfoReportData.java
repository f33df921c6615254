/*
 * Holds a required sourceClass string and two nullable Integer values as an immutable
 * SimSlotRecord. The nested Builder's build passes them to TelephonyDisplayInfoReportValue after
 * checking only sourceClass. equals pairs each field with the getter that returns it, and hashCode
 * folds all three fields.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class TelephonyDisplayInfoReportData extends com.dranenor.speedtestengine.reporting.models.telephony.SimSlotRecord {

    /**
     * slotIndex is stored in networkType and read back by getSlotCount. slotCount goes to
     * overrideNetworkType and is read back by getSlotIndex.
     */
    TelephonyDisplayInfoReportData(String sourceClass, Integer slotIndex, Integer slotCount) {
        Objects.requireNonNull(sourceClass, "Null sourceClass");
        this.sourceClass = sourceClass;
        this.networkType = slotIndex;
        this.overrideNetworkType = slotCount;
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
        } else if (o instanceof SimSlotRecord) {
            SimSlotRecord that = (SimSlotRecord) o;
            // Compares with any SimSlotRecord through its getters; a null Integer matches only
            // null.
            return this.sourceClass.equals(that.getSourceClass()) &&
                    (this.networkType == null ? that.getSlotCount() == null : this.networkType.equals(that.getSlotCount())) &&
                    (this.overrideNetworkType == null ? that.getSlotIndex() == null : this.overrideNetworkType.equals(that.getSlotIndex()));
        }
        return false;
    }

    @Override
    public Integer getSlotCount() {
        return networkType;
    }

    @Override
    public int hashCode() {
        // With both Integers null, the result is ((1000003 ^ s) * 1000003) * 1000003 in wrapping
        // int arithmetic, where s is sourceClass.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= sourceClass.hashCode();
        h *= 1000003;
        h ^= (networkType == null) ? 0 : networkType.hashCode();
        h *= 1000003;
        h ^= (overrideNetworkType == null) ? 0 : overrideNetworkType.hashCode();
        return h;
    }

    @Override
    public Integer getSlotIndex() {
        return overrideNetworkType;
    }

    @Override
    public String toString() {
        return "TelephonyDisplayInfoReport{" +
                "sourceClass=" + sourceClass +
                ", networkType=" + networkType +
                ", overrideNetworkType=" + overrideNetworkType +
                "}";
    }

    private final String sourceClass;
    private final Integer networkType;
    private final Integer overrideNetworkType;

    /**
     * Collects the three values; build requires only sourceClass.
     */
    static class Builder extends SimSlotRecord.SimSlotBuilder {
        private String sourceClass;
        private Integer networkType;
        private Integer overrideNetworkType;

        @Override
        public SimSlotBuilder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public SimSlotBuilder setSlotIndex(Integer slotIndex) {
            // Stores into networkType, which build passes second.
            this.networkType = slotIndex;
            return this;
        }

        @Override
        public SimSlotBuilder setSlotCount(Integer slotCount) {
            // Stores into overrideNetworkType, which build passes third.
            this.overrideNetworkType = slotCount;
            return this;
        }

        @Override
        public SimSlotRecord build() {
            // Throws IllegalStateException only if setSourceClass was never called; both Integers
            // may be null.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TelephonyDisplayInfoReportValue(
                    sourceClass,
                    networkType,
                    overrideNetworkType);
        }
    }
}
