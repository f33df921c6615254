/*
 * Holds one immutable snapshot of cell signal readings and creates it through a nested builder.
 * The builder collects values in boxed fields. Its build method checks that sourceClass, asuLevel,
 * dbm, level and string were set, then passes all 32 values in constructor order to
 * CellSignalStrengthReportData. The constructor rejects a null sourceClass or string; every other
 * reference field may stay null. equals and hashCode cover all 32 fields, and equals reads the
 * other object only through CellSignalStrengthModel accessors, so it can match any implementation
 * of that model.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class is abstract, so instances come only from subclasses; the builder below creates them
 * through CellSignalStrengthReportData.
 */
abstract class CellSignalStrengthReport extends CellSignalStrengthModel {
    /**
     * This field is required: both the constructor and the builder reject null, and equals,
     * hashCode and getSourceClass dereference it without a null check.
     */
    private final String sourceClass;
    /**
     * asuLevel, dbm and level are the only primitive fields, so they always hold a value, and the
     * builder insists that they were set before build.
     */
    private final int asuLevel;
    /**
     * Boxed Integer fields such as this one are optional readings; null means the value was not
     * supplied, and equals, hashCode and toString all handle that case.
     */
    private final Integer bitErrorRate;
    private final Integer cdmaDbm;
    private final Integer cdmaEcio;
    private final Integer cdmaLevel;
    private final Integer cqi;
    private final Integer cqiTableIndex;
    /**
     * The constructor stores the given list reference without copying it, so later changes to that
     * list show through csiCqiReport, equals and hashCode.
     */
    private final List<Integer> csiCqiReport;
    private final Integer csiCqiTableIndex;
    private final Integer csiRsrp;
    private final Integer csiRsrq;
    private final Integer csiSinr;
    private final int dbm;
    private final Integer ecNo;
    private final Integer evdoDbm;
    private final Integer evdoEcio;
    private final Integer evdoLevel;
    private final Integer evdoSnr;
    private final int level;
    /**
     * This field is exposed through rsrpBoost() and filled by the builder's setRsrpBoost, so its
     * name differs from both.
     */
    private final Integer lteRsrpBoost;
    private final Integer rscp;
    private final Integer rsrp;
    private final Integer rsrq;
    private final Integer rssi;
    private final Integer rssnr;
    private final Integer signalStrength;
    private final Integer ssRsrp;
    private final Integer ssRsrq;
    private final Integer ssSinr;
    /**
     * The required text form is exposed through textRepresentation(), which is separate from the
     * toString method below.
     */
    private final String string;
    private final Integer timingAdvance;

    /**
     * Parameter order must match the argument order in the builder's build call, because many
     * adjacent parameters share the Integer type and a swap would still compile.
     */
    CellSignalStrengthReport(
            String sourceClass,
            int asuLevel,
            Integer bitErrorRate,
            Integer cdmaDbm,
            Integer cdmaEcio,
            Integer cdmaLevel,
            Integer cqi,
            Integer cqiTableIndex,
            List<Integer> csiCqiReport,
            Integer csiCqiTableIndex,
            Integer csiRsrp,
            Integer csiRsrq,
            Integer csiSinr,
            int dbm,
            Integer ecNo,
            Integer evdoDbm,
            Integer evdoEcio,
            Integer evdoLevel,
            Integer evdoSnr,
            int level,
            Integer lteRsrpBoost,
            Integer rscp,
            Integer rsrp,
            Integer rsrq,
            Integer rssi,
            Integer rssnr,
            Integer signalStrength,
            Integer ssRsrp,
            Integer ssRsrq,
            Integer ssSinr,
            String string,
            Integer timingAdvance) {
        // sourceClass is checked before any field is assigned, and string only after the others.
        // Either null throws NullPointerException, so no half-filled report is returned.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        } else {
            this.sourceClass = sourceClass;
            this.asuLevel = asuLevel;
            this.bitErrorRate = bitErrorRate;
            this.cdmaDbm = cdmaDbm;
            this.cdmaEcio = cdmaEcio;
            this.cdmaLevel = cdmaLevel;
            this.cqi = cqi;
            this.cqiTableIndex = cqiTableIndex;
            this.csiCqiReport = csiCqiReport;
            this.csiCqiTableIndex = csiCqiTableIndex;
            this.csiRsrp = csiRsrp;
            this.csiRsrq = csiRsrq;
            this.csiSinr = csiSinr;
            this.dbm = dbm;
            this.ecNo = ecNo;
            this.evdoDbm = evdoDbm;
            this.evdoEcio = evdoEcio;
            this.evdoLevel = evdoLevel;
            this.evdoSnr = evdoSnr;
            this.level = level;
            this.lteRsrpBoost = lteRsrpBoost;
            this.rscp = rscp;
            this.rsrp = rsrp;
            this.rsrq = rsrq;
            this.rssi = rssi;
            this.rssnr = rssnr;
            this.signalStrength = signalStrength;
            this.ssRsrp = ssRsrp;
            this.ssRsrq = ssRsrq;
            this.ssSinr = ssSinr;
            if (string == null) {
                throw new NullPointerException("Null string");
            } else {
                this.string = string;
                this.timingAdvance = timingAdvance;
            }
        }
    }

    /**
     * Accessors return stored values directly, so the boxed ones may be null, and a caller that
     * unboxes one without checking gets a NullPointerException.
     */
    @Override
    public Integer bitErrorRate() {
        return this.bitErrorRate;
    }

    @Override
    public Integer cdmaDbm() {
        return this.cdmaDbm;
    }

    @Override
    public Integer rscp() {
        return this.rscp;
    }

    @Override
    public Integer rsrp() {
        return this.rsrp;
    }

    @Override
    public Integer cdmaEcio() {
        return this.cdmaEcio;
    }

    @Override
    public Integer rsrq() {
        return this.rsrq;
    }

    @Override
    public Integer cdmaLevel() {
        return this.cdmaLevel;
    }

    @Override
    public Integer rssi() {
        return this.rssi;
    }

    @Override
    public Integer cqi() {
        return this.cqi;
    }

    @Override
    public Integer rssnr() {
        return this.rssnr;
    }

    @Override
    public Integer cqiTableIndex() {
        return this.cqiTableIndex;
    }

    @Override
    public Integer signalStrength() {
        return this.signalStrength;
    }

    /**
     * The stored list itself is returned, so if it is mutable a caller can change it and with it
     * this report's equals and hashCode.
     */
    @Override
    public List<Integer> csiCqiReport() {
        return this.csiCqiReport;
    }

    @Override
    public Integer ssRsrp() {
        return this.ssRsrp;
    }

    @Override
    public Integer csiCqiTableIndex() {
        return this.csiCqiTableIndex;
    }

    @Override
    public int dbm() {
        return this.dbm;
    }

    @Override
    public Integer ssRsrq() {
        return this.ssRsrq;
    }

    @Override
    public Integer csiRsrp() {
        return this.csiRsrp;
    }

    @Override
    public Integer ssSinr() {
        return this.ssSinr;
    }

    @Override
    public int level() {
        return this.level;
    }

    @Override
    public Integer csiRsrq() {
        return this.csiRsrq;
    }

    @Override
    public int asuLevel() {
        return this.asuLevel;
    }

    @Override
    public Integer timingAdvance() {
        return this.timingAdvance;
    }

    @Override
    public Integer ecNo() {
        return this.ecNo;
    }

    @Override
    public Integer evdoDbm() {
        return this.evdoDbm;
    }

    @Override
    public Integer evdoEcio() {
        return this.evdoEcio;
    }

    @Override
    public Integer evdoSnr() {
        return this.evdoSnr;
    }

    @Override
    public Integer evdoLevel() {
        return this.evdoLevel;
    }

    /**
     * This accessor takes its name from the model but is backed by lteRsrpBoost, which is the
     * label toString prints.
     */
    @Override
    public Integer rsrpBoost() {
        return this.lteRsrpBoost;
    }

    @Override
    public Integer csiSinr() {
        return this.csiSinr;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return this.sourceClass;
    }

    @Override
    @SerializedName("toString")
    public String textRepresentation() {
        return this.string;
    }

    /**
     * Returns false for null and for anything that is not a CellSignalStrengthModel, since
     * instanceof fails on both.
     */
    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips comparing all 32 fields when an object is compared with
        // itself.
        if (o == this) {
            return true;
        } else if (!(o instanceof CellSignalStrengthModel)) {
            return false;
        } else {
            // Fields are compared through the other object's accessors: primitives with ==,
            // non-null references with equals, and a null reference matches only null. sourceClass
            // and string skip the null test because the constructor forbids null there. For
            // example, a report with cqi null is not equal to one with cqi 0.
            CellSignalStrengthModel other = (CellSignalStrengthModel)o;
            return this.sourceClass.equals(other.getSourceClass()) && this.asuLevel == other.asuLevel() && (this.bitErrorRate == null ? other.bitErrorRate() == null : this.bitErrorRate.equals(other.bitErrorRate())) && (this.cdmaDbm == null ? other.cdmaDbm() == null : this.cdmaDbm.equals(other.cdmaDbm())) && (this.cdmaEcio == null ? other.cdmaEcio() == null : this.cdmaEcio.equals(other.cdmaEcio())) && (this.cdmaLevel == null ? other.cdmaLevel() == null : this.cdmaLevel.equals(other.cdmaLevel())) && (this.cqi == null ? other.cqi() == null : this.cqi.equals(other.cqi())) && (this.cqiTableIndex == null ? other.cqiTableIndex() == null : this.cqiTableIndex.equals(other.cqiTableIndex())) && (this.csiCqiReport == null ? other.csiCqiReport() == null : this.csiCqiReport.equals(other.csiCqiReport())) && (this.csiCqiTableIndex == null ? other.csiCqiTableIndex() == null : this.csiCqiTableIndex.equals(other.csiCqiTableIndex())) && (this.csiRsrp == null ? other.csiRsrp() == null : this.csiRsrp.equals(other.csiRsrp())) && (this.csiRsrq == null ? other.csiRsrq() == null : this.csiRsrq.equals(other.csiRsrq())) && (this.csiSinr == null ? other.csiSinr() == null : this.csiSinr.equals(other.csiSinr())) && this.dbm == other.dbm() && (this.ecNo == null ? other.ecNo() == null : this.ecNo.equals(other.ecNo())) && (this.evdoDbm == null ? other.evdoDbm() == null : this.evdoDbm.equals(other.evdoDbm())) && (this.evdoEcio == null ? other.evdoEcio() == null : this.evdoEcio.equals(other.evdoEcio())) && (this.evdoLevel == null ? other.evdoLevel() == null : this.evdoLevel.equals(other.evdoLevel())) && (this.evdoSnr == null ? other.evdoSnr() == null : this.evdoSnr.equals(other.evdoSnr())) && this.level == other.level() && (this.lteRsrpBoost == null ? other.rsrpBoost() == null : this.lteRsrpBoost.equals(other.rsrpBoost())) && (this.rscp == null ? other.rscp() == null : this.rscp.equals(other.rscp())) && (this.rsrp == null ? other.rsrp() == null : this.rsrp.equals(other.rsrp())) && (this.rsrq == null ? other.rsrq() == null : this.rsrq.equals(other.rsrq())) && (this.rssi == null ? other.rssi() == null : this.rssi.equals(other.rssi())) && (this.rssnr == null ? other.rssnr() == null : this.rssnr.equals(other.rssnr())) && (this.signalStrength == null ? other.signalStrength() == null : this.signalStrength.equals(other.signalStrength())) && (this.ssRsrp == null ? other.ssRsrp() == null : this.ssRsrp.equals(other.ssRsrp())) && (this.ssRsrq == null ? other.ssRsrq() == null : this.ssRsrq.equals(other.ssRsrq())) && (this.ssSinr == null ? other.ssSinr() == null : this.ssSinr.equals(other.ssSinr())) && this.string.equals(other.textRepresentation()) && (this.timingAdvance == null ? other.timingAdvance() == null : this.timingAdvance.equals(other.timingAdvance()));
        }
    }

    /**
     * This method mixes in every field that equals compares, in the same order, so equal reports
     * give equal hashes.
     */
    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with null counting as 0. The first step gives 1 * 1000003 = 1000003, which is XORed with
        // sourceClass.hashCode(); later products overflow and wrap modulo 2^32 as Java int
        // arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceClass.hashCode();
        h *= 1000003;
        // Primitive int fields are XORed in directly as their own value.
        h ^= this.asuLevel;
        h *= 1000003;
        h ^= this.bitErrorRate == null ? 0 : this.bitErrorRate.hashCode();
        h *= 1000003;
        h ^= this.cdmaDbm == null ? 0 : this.cdmaDbm.hashCode();
        h *= 1000003;
        h ^= this.cdmaEcio == null ? 0 : this.cdmaEcio.hashCode();
        h *= 1000003;
        h ^= this.cdmaLevel == null ? 0 : this.cdmaLevel.hashCode();
        h *= 1000003;
        h ^= this.cqi == null ? 0 : this.cqi.hashCode();
        h *= 1000003;
        h ^= this.cqiTableIndex == null ? 0 : this.cqiTableIndex.hashCode();
        h *= 1000003;
        // List.hashCode and List.equals depend on element order, so the same values in another
        // order give a different hash and compare unequal.
        h ^= this.csiCqiReport == null ? 0 : this.csiCqiReport.hashCode();
        h *= 1000003;
        h ^= this.csiCqiTableIndex == null ? 0 : this.csiCqiTableIndex.hashCode();
        h *= 1000003;
        h ^= this.csiRsrp == null ? 0 : this.csiRsrp.hashCode();
        h *= 1000003;
        h ^= this.csiRsrq == null ? 0 : this.csiRsrq.hashCode();
        h *= 1000003;
        h ^= this.csiSinr == null ? 0 : this.csiSinr.hashCode();
        h *= 1000003;
        h ^= this.dbm;
        h *= 1000003;
        h ^= this.ecNo == null ? 0 : this.ecNo.hashCode();
        h *= 1000003;
        h ^= this.evdoDbm == null ? 0 : this.evdoDbm.hashCode();
        h *= 1000003;
        h ^= this.evdoEcio == null ? 0 : this.evdoEcio.hashCode();
        h *= 1000003;
        h ^= this.evdoLevel == null ? 0 : this.evdoLevel.hashCode();
        h *= 1000003;
        h ^= this.evdoSnr == null ? 0 : this.evdoSnr.hashCode();
        h *= 1000003;
        h ^= this.level;
        h *= 1000003;
        h ^= this.lteRsrpBoost == null ? 0 : this.lteRsrpBoost.hashCode();
        h *= 1000003;
        h ^= this.rscp == null ? 0 : this.rscp.hashCode();
        h *= 1000003;
        h ^= this.rsrp == null ? 0 : this.rsrp.hashCode();
        h *= 1000003;
        h ^= this.rsrq == null ? 0 : this.rsrq.hashCode();
        h *= 1000003;
        h ^= this.rssi == null ? 0 : this.rssi.hashCode();
        h *= 1000003;
        h ^= this.rssnr == null ? 0 : this.rssnr.hashCode();
        h *= 1000003;
        h ^= this.signalStrength == null ? 0 : this.signalStrength.hashCode();
        h *= 1000003;
        h ^= this.ssRsrp == null ? 0 : this.ssRsrp.hashCode();
        h *= 1000003;
        h ^= this.ssRsrq == null ? 0 : this.ssRsrq.hashCode();
        h *= 1000003;
        h ^= this.ssSinr == null ? 0 : this.ssSinr.hashCode();
        h *= 1000003;
        // string is XORed in without a null guard, which the constructor's check allows.
        h ^= this.string.hashCode();
        h *= 1000003;
        h ^= this.timingAdvance == null ? 0 : this.timingAdvance.hashCode();
        return h;
    }

    /**
     * Lists every field, nulls included; it is separate from textRepresentation, which returns the
     * stored string.
     */
    @Override
    public String toString() {
        // Null fields print as "null", and csiCqiReport prints through the list's own toString.
        return "CellSignalStrengthReport{sourceClass=" + this.sourceClass + ", asuLevel=" + this.asuLevel + ", bitErrorRate=" + this.bitErrorRate + ", cdmaDbm=" + this.cdmaDbm + ", cdmaEcio=" + this.cdmaEcio + ", cdmaLevel=" + this.cdmaLevel + ", cqi=" + this.cqi + ", cqiTableIndex=" + this.cqiTableIndex + ", csiCqiReport=" + this.csiCqiReport + ", csiCqiTableIndex=" + this.csiCqiTableIndex + ", csiRsrp=" + this.csiRsrp + ", csiRsrq=" + this.csiRsrq + ", csiSinr=" + this.csiSinr + ", dbm=" + this.dbm + ", ecNo=" + this.ecNo + ", evdoDbm=" + this.evdoDbm + ", evdoEcio=" + this.evdoEcio + ", evdoLevel=" + this.evdoLevel + ", evdoSnr=" + this.evdoSnr + ", level=" + this.level + ", lteRsrpBoost=" + this.lteRsrpBoost + ", rscp=" + this.rscp + ", rsrp=" + this.rsrp + ", rsrq=" + this.rsrq + ", rssi=" + this.rssi + ", rssnr=" + this.rssnr + ", signalStrength=" + this.signalStrength + ", ssRsrp=" + this.ssRsrp + ", ssRsrq=" + this.ssRsrq + ", ssSinr=" + this.ssSinr + ", string=" + this.string + ", timingAdvance=" + this.timingAdvance + "}";
    }

    /**
     * Setters return the builder for chaining, and build validates the values and creates the
     * report. Fields left unset stay null.
     */
    static class CellSignalStrengthReportBuilder extends Builder {
        private String sourceClass;
        /**
         * This field is boxed even though the report holds an int, so build can tell an unset
         * value from 0; dbm and level work the same way.
         */
        private Integer asuLevel;
        private Integer bitErrorRate;
        private Integer cdmaDbm;
        private Integer cdmaEcio;
        private Integer cdmaLevel;
        private Integer cqi;
        private Integer cqiTableIndex;
        private List<Integer> csiCqiReport;
        private Integer csiCqiTableIndex;
        private Integer csiRsrp;
        private Integer csiRsrq;
        private Integer csiSinr;
        private Integer dbm;
        private Integer ecNo;
        private Integer evdoDbm;
        private Integer evdoEcio;
        private Integer evdoLevel;
        private Integer evdoSnr;
        private Integer level;
        private Integer lteRsrpBoost;
        private Integer rscp;
        private Integer rsrp;
        private Integer rsrq;
        private Integer rssi;
        private Integer rssnr;
        private Integer signalStrength;
        private Integer ssRsrp;
        private Integer ssRsrq;
        private Integer ssSinr;
        private String string;
        private Integer timingAdvance;


        /**
         * Each optional setter stores its argument, null included, into its report field and
         * returns this for chaining; a later call overwrites an earlier one.
         */
        @Override
        public Builder setCdmaDbm(Integer dbm) {
            this.cdmaDbm = dbm;
            return this;
        }

        /**
         * Null is rejected at once, so the matching check in build fires only when this setter was
         * never called.
         */
        @Override
        public Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            } else {
                this.sourceClass = sourceClass;
                return this;
            }
        }

        @Override
        public Builder setCdmaLevel(Integer level) {
            this.cdmaLevel = level;
            return this;
        }

        @Override
        public Builder setCqi(Integer rsrpBoost) {
            this.cqi = rsrpBoost;
            return this;
        }

        @Override
        public Builder setCqiTableIndex(Integer lteCqiTableIndex) {
            this.cqiTableIndex = lteCqiTableIndex;
            return this;
        }

        @Override
        public Builder setCsiCqiTableIndex(Integer csiCqiTableIndex) {
            this.csiCqiTableIndex = csiCqiTableIndex;
            return this;
        }

        @Override
        public Builder setCsiRsrp(Integer csiRsrp) {
            this.csiRsrp = csiRsrp;
            return this;
        }

        @Override
        public Builder setCsiRsrq(Integer csiRsrq) {
            this.csiRsrq = csiRsrq;
            return this;
        }

        @Override
        public Builder setCsiSinr(Integer csiSinr) {
            this.csiSinr = csiSinr;
            return this;
        }

        @Override
        public Builder setEcNo(Integer ecNo) {
            this.ecNo = ecNo;
            return this;
        }

        @Override
        public Builder setEvdoDbm(Integer evdoDbm) {
            this.evdoDbm = evdoDbm;
            return this;
        }

        @Override
        public Builder setEvdoEcio(Integer evdoEcio) {
            this.evdoEcio = evdoEcio;
            return this;
        }

        @Override
        public Builder setEvdoLevel(Integer evdoLevel) {
            this.evdoLevel = evdoLevel;
            return this;
        }

        @Override
        public Builder setEvdoSnr(Integer evdoSnr) {
            this.evdoSnr = evdoSnr;
            return this;
        }

        /**
         * Fills lteRsrpBoost, which the built report exposes through rsrpBoost().
         */
        @Override
        public Builder setRsrpBoost(Integer rsrp) {
            this.lteRsrpBoost = rsrp;
            return this;
        }

        @Override
        public Builder setRscp(Integer rscp) {
            this.rscp = rscp;
            return this;
        }

        @Override
        public Builder setRsrp(Integer rsrq) {
            this.rsrp = rsrq;
            return this;
        }

        @Override
        public Builder setRsrq(Integer rssnr) {
            this.rsrq = rssnr;
            return this;
        }

        @Override
        public Builder setRssnr(Integer rssi) {
            this.rssnr = rssi;
            return this;
        }

        @Override
        public Builder setRssi(Integer signalStrength) {
            this.rssi = signalStrength;
            return this;
        }

        @Override
        public Builder setSignalStrength(Integer ssRsrp) {
            this.signalStrength = ssRsrp;
            return this;
        }

        @Override
        public Builder setSsRsrp(Integer ssRsrq) {
            this.ssRsrp = ssRsrq;
            return this;
        }

        @Override
        public Builder setSsRsrq(Integer ssSinr) {
            this.ssRsrq = ssSinr;
            return this;
        }

        @Override
        public Builder setSsSinr(Integer timingAdvance) {
            this.ssSinr = timingAdvance;
            return this;
        }

        @Override
        public Builder setTimingAdvance(Integer timingAdvance) {
            this.timingAdvance = timingAdvance;
            return this;
        }

        /**
         * The int argument is boxed on store, so after this call build no longer lists asuLevel as
         * missing; setDbm and setLevel behave the same way.
         */
        @Override
        public Builder setAsuLevel(int asuLevel) {
            this.asuLevel = asuLevel;
            return this;
        }

        @Override
        public Builder setDbm(int cqiTableIndex) {
            this.dbm = cqiTableIndex;
            return this;
        }

        @Override
        public Builder setBitErrorRate(Integer bitErrorRate) {
            this.bitErrorRate = bitErrorRate;
            return this;
        }

        /**
         * Like setSourceClass, this fails fast on null; the stored value becomes the report's
         * textRepresentation.
         */
        @Override
        public Builder setTextRepresentation(String string) {
            if (string == null) {
                throw new NullPointerException("Null string");
            } else {
                this.string = string;
                return this;
            }
        }

        @Override
        public Builder setCdmaEcio(Integer cdmaEcio) {
            this.cdmaEcio = cdmaEcio;
            return this;
        }

        /**
         * Keeps the caller's list reference as it is, so the report built from this builder holds
         * that same list.
         */
        @Override
        public Builder setCsiCqiReport(List<Integer> cqiValues) {
            this.csiCqiReport = cqiValues;
            return this;
        }

        @Override
        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Each call builds a new report from the current values and leaves the builder unchanged,
         * so build can be called again.
         */
        @Override
        public CellSignalStrengthModel build() {
            // Names of every unset required property are collected before failing, each with a
            // leading space. With only dbm and string unset, the message is "Missing required
            // properties: dbm string".
            String missing = "";
            // The order of these checks fixes the order of names in the message, with sourceClass
            // first.
            if (this.sourceClass == null) {
                missing = missing + " sourceClass";
            }

            if (this.asuLevel == null) {
                missing = missing + " asuLevel";
            }

            if (this.dbm == null) {
                missing = missing + " dbm";
            }

            if (this.level == null) {
                missing = missing + " level";
            }

            if (this.string == null) {
                missing = missing + " string";
            }

            // Optional fields are never checked, so a builder with only the five required values
            // set still builds.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Arguments follow the constructor's parameter order; asuLevel, dbm and level are
                // unboxed here, and the checks above ensure none of them is null.
                return new CellSignalStrengthReportData(this.sourceClass, this.asuLevel, this.bitErrorRate, this.cdmaDbm, this.cdmaEcio, this.cdmaLevel, this.cqi, this.cqiTableIndex, this.csiCqiReport, this.csiCqiTableIndex, this.csiRsrp, this.csiRsrq, this.csiSinr, this.dbm, this.ecNo, this.evdoDbm, this.evdoEcio, this.evdoLevel, this.evdoSnr, this.level, this.lteRsrpBoost, this.rscp, this.rsrp, this.rsrq, this.rssi, this.rssnr, this.signalStrength, this.ssRsrp, this.ssRsrq, this.ssSinr, this.string, this.timingAdvance);
            }
        }
    }
}
