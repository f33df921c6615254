/*
 * Holds one immutable snapshot of traffic counters: total and mobile packet and byte counts for
 * receive and transmit, plus an optional list of per-interface entries, tagged with the name of
 * the class that produced them. Values enter through the nested Builder. Its build() checks the
 * one required field and passes all ten values, in fixed order, to the TrafficStatsReportValue
 * constructor. The getters, equals, hashCode and toString all read the same ten fields, so a field
 * added here must be added to each of them and to the Builder.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractTrafficStatsReport extends TrafficStatsReport {
    /**
     * This is the only field that may not be null. Both the constructor and Builder.setSourceClass
     * reject null, so equals and hashCode call its methods without a null check.
     */
    private final String sourceClass;
    /**
     * Each counter is a boxed Long, so null stands for a value that was never set on the Builder,
     * as distinct from a count of zero.
     */
    private final Long totalRxPackets;
    private final Long totalRxBytes;
    private final Long totalTxPackets;
    private final Long totalTxBytes;
    private final Long mobileRxPackets;
    private final Long mobileRxBytes;
    private final Long mobileTxPackets;
    private final Long mobileTxBytes;
    /**
     * Kept as the list passed in, with no copy made here, so later changes to that list by its
     * owner show up in the getters, equals and hashCode.
     */
    private final List<TrafficStatsInfo> interfaceTrafficStats;

    /**
     * The parameters are positional and eight of them share the type Long, so the call in build()
     * must keep this exact order. Swapping two counters still compiles but files them under the
     * wrong names.
     */
    AbstractTrafficStatsReport(
            String sourceClass,
            Long totalRxPackets,
            Long totalRxBytes,
            Long totalTxPackets,
            Long totalTxBytes,
            Long mobileRxPackets,
            Long mobileRxBytes,
            Long mobileTxPackets,
            Long mobileTxBytes,
            List<TrafficStatsInfo> interfaceTrafficStats) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.totalRxPackets = totalRxPackets;
        this.totalRxBytes = totalRxBytes;
        this.totalTxPackets = totalTxPackets;
        this.totalTxBytes = totalTxBytes;
        this.mobileRxPackets = mobileRxPackets;
        this.mobileRxBytes = mobileRxBytes;
        this.mobileTxPackets = mobileTxPackets;
        this.mobileTxBytes = mobileTxBytes;
        this.interfaceTrafficStats = interfaceTrafficStats;
    }

    /**
     * The annotation names this value "class" in JSON, the same key that ReportBase declares for
     * the source class.
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TrafficStatsReport, not only this class, and reads the other side through
        // its getters. Two objects of different subclasses therefore compare equal when all ten
        // values match.
        if (o instanceof TrafficStatsReport) {
            TrafficStatsReport that = (TrafficStatsReport) o;
            // Every nullable field follows the same rule: null equals only null, and otherwise
            // Long.equals or List.equals decides. For example, a counter of 5 equals another
            // counter of 5, but a null counter never equals one of 0.
            return this.sourceClass.equals(that.getSourceClass())
                    && (this.totalRxPackets == null ? that.getTotalRxPackets() == null : this.totalRxPackets.equals(that.getTotalRxPackets()))
                    && (this.totalRxBytes == null ? that.getTotalRxBytes() == null : this.totalRxBytes.equals(that.getTotalRxBytes()))
                    && (this.totalTxPackets == null ? that.getTotalTxPackets() == null : this.totalTxPackets.equals(that.getTotalTxPackets()))
                    && (this.totalTxBytes == null ? that.getTotalTxBytes() == null : this.totalTxBytes.equals(that.getTotalTxBytes()))
                    && (this.mobileRxPackets == null ? that.getMobileRxPackets() == null : this.mobileRxPackets.equals(that.getMobileRxPackets()))
                    && (this.mobileRxBytes == null ? that.getMobileRxBytes() == null : this.mobileRxBytes.equals(that.getMobileRxBytes()))
                    && (this.mobileTxPackets == null ? that.getMobileTxPackets() == null : this.mobileTxPackets.equals(that.getMobileTxPackets()))
                    && (this.mobileTxBytes == null ? that.getMobileTxBytes() == null : this.mobileTxBytes.equals(that.getMobileTxBytes()))
                    && (this.interfaceTrafficStats == null ? that.getInterfaceTrafficStats() == null : this.interfaceTrafficStats.equals(that.getInterfaceTrafficStats()));
        }
        return false;
    }

    @Override
    public List<TrafficStatsInfo> getInterfaceTrafficStats() {
        return interfaceTrafficStats;
    }

    @Override
    public Long getMobileRxBytes() {
        return mobileRxBytes;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in the same order as equals it multiplies by 1000003
        // and XORs in that field's hash, with a null field adding 0. The first step gives 1 ×
        // 1000003 = 1000003 before the source class hash is mixed in; later products wrap around
        // on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceClass.hashCode();
        h *= 1000003;
        h ^= (totalRxPackets == null) ? 0 : totalRxPackets.hashCode();
        h *= 1000003;
        h ^= (totalRxBytes == null) ? 0 : totalRxBytes.hashCode();
        h *= 1000003;
        h ^= (totalTxPackets == null) ? 0 : totalTxPackets.hashCode();
        h *= 1000003;
        h ^= (totalTxBytes == null) ? 0 : totalTxBytes.hashCode();
        h *= 1000003;
        h ^= (mobileRxPackets == null) ? 0 : mobileRxPackets.hashCode();
        h *= 1000003;
        h ^= (mobileRxBytes == null) ? 0 : mobileRxBytes.hashCode();
        h *= 1000003;
        h ^= (mobileTxPackets == null) ? 0 : mobileTxPackets.hashCode();
        h *= 1000003;
        h ^= (mobileTxBytes == null) ? 0 : mobileTxBytes.hashCode();
        h *= 1000003;
        // A List's hash depends on its elements in order, so the same entries in another order
        // give a different hash, and equals also treats them as different.
        h ^= (interfaceTrafficStats == null) ? 0 : interfaceTrafficStats.hashCode();
        return h;
    }

    @Override
    public Long getMobileRxPackets() {
        return mobileRxPackets;
    }

    @Override
    public Long getMobileTxBytes() {
        return mobileTxBytes;
    }

    @Override
    public Long getMobileTxPackets() {
        return mobileTxPackets;
    }

    @Override
    public Long getTotalRxBytes() {
        return totalRxBytes;
    }

    @Override
    public Long getTotalRxPackets() {
        return totalRxPackets;
    }

    @Override
    public Long getTotalTxBytes() {
        return totalTxBytes;
    }

    @Override
    public Long getTotalTxPackets() {
        return totalTxPackets;
    }

    @Override
    public String toString() {
        // The label reads TrafficStatsReport rather than this class's name, and null fields print
        // as the text null.
        return "TrafficStatsReport{"
                + "sourceClass=" + sourceClass + ", "
                + "totalRxPackets=" + totalRxPackets + ", "
                + "totalRxBytes=" + totalRxBytes + ", "
                + "totalTxPackets=" + totalTxPackets + ", "
                + "totalTxBytes=" + totalTxBytes + ", "
                + "mobileRxPackets=" + mobileRxPackets + ", "
                + "mobileRxBytes=" + mobileRxBytes + ", "
                + "mobileTxPackets=" + mobileTxPackets + ", "
                + "mobileTxBytes=" + mobileTxBytes + ", "
                + "interfaceTrafficStats=" + interfaceTrafficStats
                + "}";
    }

    /**
     * Collects values through chained setters, each returning this builder. Any setter not called
     * leaves its field null. build() may be called more than once, and each call makes a new
     * report from the current values.
     */
    static class Builder extends TrafficStatsReport.TrafficStatsReportBuilder {
        private String sourceClass;
        private Long totalRxPackets;
        private Long totalRxBytes;
        private Long totalTxPackets;
        private Long totalTxBytes;
        private Long mobileRxPackets;
        private Long mobileRxBytes;
        private Long mobileTxPackets;
        private Long mobileTxBytes;
        private List<TrafficStatsInfo> interfaceTrafficStats;
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setSourceClass(String sourceClass) {
            // Null is refused here at once, so the missing-field check in build() only fires when
            // setSourceClass was never called.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setMobileTxBytes(Long mobileTxBytes) {
            this.mobileTxBytes = mobileTxBytes;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setMobileTxPackets(Long mobileTxPackets) {
            this.mobileTxPackets = mobileTxPackets;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setTotalRxBytes(Long totalRxBytes) {
            this.totalRxBytes = totalRxBytes;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setTotalRxPackets(Long totalRxPackets) {
            this.totalRxPackets = totalRxPackets;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setTotalTxBytes(Long totalTxBytes) {
            this.totalTxBytes = totalTxBytes;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setTotalTxPackets(Long totalTxPackets) {
            this.totalTxPackets = totalTxPackets;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setMobileRxBytes(Long mobileRxBytes) {
            this.mobileRxBytes = mobileRxBytes;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setInterfaces(List<TrafficStatsInfo> interfaceTrafficStats) {
            // Stores the caller's list as is, without copying it here.
            this.interfaceTrafficStats = interfaceTrafficStats;
            return this;
        }
        @Override
        public TrafficStatsReport.TrafficStatsReportBuilder setMobileRxPackets(Long mobileRxPackets) {
            this.mobileRxPackets = mobileRxPackets;
            return this;
        }
        @Override
        public TrafficStatsReport build() {
            // The name of each missing required field is appended with a leading space, so the
            // exception reads "Missing required properties: sourceClass". sourceClass is the only
            // field checked.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TrafficStatsReportValue(
                    this.sourceClass,
                    this.totalRxPackets,
                    this.totalRxBytes,
                    this.totalTxPackets,
                    this.totalTxBytes,
                    this.mobileRxPackets,
                    this.mobileRxBytes,
                    this.mobileTxPackets,
                    this.mobileTxBytes,
                    this.interfaceTrafficStats);
        }
    }

}
