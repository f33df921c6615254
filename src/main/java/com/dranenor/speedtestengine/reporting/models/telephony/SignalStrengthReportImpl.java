package com.dranenor.speedtestengine.reporting.models.telephony;

import java.util.Date;

/**
 * Value state of SignalStrengthRecord: one final field per property, its getters, value equality
 * over all of them, and SignalStrengthBuilderImpl, the builder fromTelephonyManager/fromCallback
 * and the adapter fill. SignalStrengthReportValue is the concrete class with the Gson adapter.
 * Unset builder values stay null (0/false for the primitive ones).
 */
abstract class SignalStrengthReportImpl extends SignalStrengthRecord {
    /**
     * Boxed properties are null when never set on the builder. Only for these can a reader tell
     * "unset" apart from 0.
     */
    private final String sourceClass;
    private final Integer signalBars;
    private final Integer timingAdvance;
    private final Integer earfcn;
    private final Integer networkLevel;
    private final Integer quality;
    private final Integer sampleCount;
    private final Date timestamp;
    private final Integer subscriptionId;
    private final Integer simSlot;
    private final String source;
    private final Integer asuLevel;
    private final Integer dbm;
    /**
     * Primitive properties (gsm and the int strengths, rates and ecio/snr values below) can't be
     * null. When unset they hold false or 0, the same as a real reading of 0.
     */
    private final boolean gsm;
    private final Integer gsmDbm;
    private final Integer gsmAsuLevel;
    private final Integer gsmLevel;
    private final int gsmSignalStrength;
    private final int gsmBitErrorRate;
    private final int cdmaDbm;
    private final Integer cdmaAsuLevel;
    private final Integer cdmaLevel;
    private final int cdmaEcio;
    private final int evdoDbm;
    private final int evdoEcio;
    private final int evdoSnr;
    private final Integer evdoAsuLevel;
    private final Integer evdoLevel;
    private final Integer lteCqi;
    private final Integer lteRsrq;
    private final Integer lteRsrp;
    private final Integer lteRssnr;
    private final Integer lteSignalStrength;
    private final Integer lteRsrqValue;
    private final Integer lteDbm;
    private final Integer lteLevel;
    private final Integer lteAsuLevel;
    /**
     * This is read through describe(), not a getter, and equals compares it with that.describe().
     */
    private final String description;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private final Boolean cdmaValid;

    /**
     * Arguments are positional and mostly Integer, so swapping two of them still compiles. build()
     * in SignalStrengthBuilderImpl must pass them in exactly this order.
     */
    SignalStrengthReportImpl(String sourceClass, Integer signalBars, Integer timingAdvance, Integer earfcn, Integer networkLevel, Integer quality, Integer sampleCount, Date timestamp, Integer subscriptionId, Integer simSlot, String source, Integer asuLevel, Integer dbm, boolean gsm, Integer gsmDbm, Integer gsmAsuLevel, Integer gsmLevel, int gsmSignalStrength, int gsmBitErrorRate, int cdmaDbm, Integer cdmaAsuLevel, Integer cdmaLevel, int cdmaEcio, int evdoDbm, int evdoEcio, int evdoSnr, Integer evdoAsuLevel, Integer evdoLevel, Integer lteCqi, Integer lteRsrq, Integer lteRsrp, Integer lteRssnr, Integer lteSignalStrength, Integer lteRsrqValue, Integer lteDbm, Integer lteLevel, Integer lteAsuLevel, String description, Boolean cdmaValid) {
        this.sourceClass = sourceClass;
        this.signalBars = signalBars;
        this.timingAdvance = timingAdvance;
        this.earfcn = earfcn;
        this.networkLevel = networkLevel;
        this.quality = quality;
        this.sampleCount = sampleCount;
        // The Date is stored as passed, not copied. A later change to that Date shows in
        // getTimestamp(), equals and hashCode.
        this.timestamp = timestamp;
        this.subscriptionId = subscriptionId;
        this.simSlot = simSlot;
        this.source = source;
        this.asuLevel = asuLevel;
        this.dbm = dbm;
        this.gsm = gsm;
        this.gsmDbm = gsmDbm;
        this.gsmAsuLevel = gsmAsuLevel;
        this.gsmLevel = gsmLevel;
        this.gsmSignalStrength = gsmSignalStrength;
        this.gsmBitErrorRate = gsmBitErrorRate;
        this.cdmaDbm = cdmaDbm;
        this.cdmaAsuLevel = cdmaAsuLevel;
        this.cdmaLevel = cdmaLevel;
        this.cdmaEcio = cdmaEcio;
        this.evdoDbm = evdoDbm;
        this.evdoEcio = evdoEcio;
        this.evdoSnr = evdoSnr;
        this.evdoAsuLevel = evdoAsuLevel;
        this.evdoLevel = evdoLevel;
        this.lteCqi = lteCqi;
        this.lteRsrq = lteRsrq;
        this.lteRsrp = lteRsrp;
        this.lteRssnr = lteRssnr;
        this.lteSignalStrength = lteSignalStrength;
        this.lteRsrqValue = lteRsrqValue;
        this.lteDbm = lteDbm;
        this.lteLevel = lteLevel;
        this.lteAsuLevel = lteAsuLevel;
        this.description = description;
        this.cdmaValid = cdmaValid;
    }

    /**
     * Getters return the stored fields as they are; none of them computes or defaults a value.
     */
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public Integer getSignalBars() {
        return signalBars;
    }

    @Override
    public Integer getTimingAdvance() {
        return timingAdvance;
    }

    @Override
    public Integer getEarfcn() {
        return earfcn;
    }

    @Override
    public Integer getNetworkLevel() {
        return networkLevel;
    }

    @Override
    public Integer getQuality() {
        return quality;
    }

    @Override
    public Integer getSampleCount() {
        return sampleCount;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public Integer getSimSlot() {
        return simSlot;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public Integer getAsuLevel() {
        return asuLevel;
    }

    @Override
    public Integer getDbm() {
        return dbm;
    }

    @Override
    public boolean isGsm() {
        return gsm;
    }

    @Override
    public Integer getGsmDbm() {
        return gsmDbm;
    }

    @Override
    public Integer getGsmAsuLevel() {
        return gsmAsuLevel;
    }

    @Override
    public Integer getGsmLevel() {
        return gsmLevel;
    }

    @Override
    public int getGsmSignalStrength() {
        return gsmSignalStrength;
    }

    @Override
    public int getGsmBitErrorRate() {
        return gsmBitErrorRate;
    }

    @Override
    public int getCdmaDbm() {
        return cdmaDbm;
    }

    @Override
    public Integer getCdmaAsuLevel() {
        return cdmaAsuLevel;
    }

    @Override
    public Integer getCdmaLevel() {
        return cdmaLevel;
    }

    @Override
    public int getCdmaEcio() {
        return cdmaEcio;
    }

    @Override
    public int getEvdoDbm() {
        return evdoDbm;
    }

    @Override
    public int getEvdoEcio() {
        return evdoEcio;
    }

    @Override
    public int getEvdoSnr() {
        return evdoSnr;
    }

    @Override
    public Integer getEvdoAsuLevel() {
        return evdoAsuLevel;
    }

    @Override
    public Integer getEvdoLevel() {
        return evdoLevel;
    }

    @Override
    public Integer getLteCqi() {
        return lteCqi;
    }

    @Override
    public Integer getLteRsrq() {
        return lteRsrq;
    }

    @Override
    public Integer getLteRsrp() {
        return lteRsrp;
    }

    @Override
    public Integer getLteRssnr() {
        return lteRssnr;
    }

    @Override
    public Integer getLteSignalStrength() {
        return lteSignalStrength;
    }

    @Override
    public Integer getLteRsrqValue() {
        return lteRsrqValue;
    }

    @Override
    public Integer getLteDbm() {
        return lteDbm;
    }

    @Override
    public Integer getLteLevel() {
        return lteLevel;
    }

    @Override
    public Integer getLteAsuLevel() {
        return lteAsuLevel;
    }

    @Override
    public String describe() {
        return description;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it must handle null.
     */
    @Override
    public Boolean isCdmaValid() {
        return cdmaValid;
    }

    /**
     * Value equality over all 39 properties against any SignalStrengthRecord, read through its
     * getters. A record of another subclass with the same values is therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof, not getClass(), lets subclasses such as SignalStrengthReportValue compare
        // equal to this. A subclass must not bring extra state into equals, or symmetry is lost.
        if (!(o instanceof SignalStrengthRecord)) {
            return false;
        }
        SignalStrengthRecord that = (SignalStrengthRecord) o;
        // Boxed fields compare null-safely: two nulls match, and null never matches 0. Primitives
        // compare with ==. A field added here must also be added to hashCode.
        return (this.sourceClass == null ? that.getSourceClass() == null : this.sourceClass.equals(that.getSourceClass()))
                && (this.signalBars == null ? that.getSignalBars() == null : this.signalBars.equals(that.getSignalBars()))
                && (this.timingAdvance == null ? that.getTimingAdvance() == null : this.timingAdvance.equals(that.getTimingAdvance()))
                && (this.earfcn == null ? that.getEarfcn() == null : this.earfcn.equals(that.getEarfcn()))
                && (this.networkLevel == null ? that.getNetworkLevel() == null : this.networkLevel.equals(that.getNetworkLevel()))
                && (this.quality == null ? that.getQuality() == null : this.quality.equals(that.getQuality()))
                && (this.sampleCount == null ? that.getSampleCount() == null : this.sampleCount.equals(that.getSampleCount()))
                && (this.timestamp == null ? that.getTimestamp() == null : this.timestamp.equals(that.getTimestamp()))
                && (this.subscriptionId == null ? that.getSubscriptionId() == null : this.subscriptionId.equals(that.getSubscriptionId()))
                && (this.simSlot == null ? that.getSimSlot() == null : this.simSlot.equals(that.getSimSlot()))
                && (this.source == null ? that.getSource() == null : this.source.equals(that.getSource()))
                && (this.asuLevel == null ? that.getAsuLevel() == null : this.asuLevel.equals(that.getAsuLevel()))
                && (this.dbm == null ? that.getDbm() == null : this.dbm.equals(that.getDbm()))
                && this.gsm == that.isGsm()
                && (this.gsmDbm == null ? that.getGsmDbm() == null : this.gsmDbm.equals(that.getGsmDbm()))
                && (this.gsmAsuLevel == null ? that.getGsmAsuLevel() == null : this.gsmAsuLevel.equals(that.getGsmAsuLevel()))
                && (this.gsmLevel == null ? that.getGsmLevel() == null : this.gsmLevel.equals(that.getGsmLevel()))
                && this.gsmSignalStrength == that.getGsmSignalStrength()
                && this.gsmBitErrorRate == that.getGsmBitErrorRate()
                && this.cdmaDbm == that.getCdmaDbm()
                && (this.cdmaAsuLevel == null ? that.getCdmaAsuLevel() == null : this.cdmaAsuLevel.equals(that.getCdmaAsuLevel()))
                && (this.cdmaLevel == null ? that.getCdmaLevel() == null : this.cdmaLevel.equals(that.getCdmaLevel()))
                && this.cdmaEcio == that.getCdmaEcio()
                && this.evdoDbm == that.getEvdoDbm()
                && this.evdoEcio == that.getEvdoEcio()
                && this.evdoSnr == that.getEvdoSnr()
                && (this.evdoAsuLevel == null ? that.getEvdoAsuLevel() == null : this.evdoAsuLevel.equals(that.getEvdoAsuLevel()))
                && (this.evdoLevel == null ? that.getEvdoLevel() == null : this.evdoLevel.equals(that.getEvdoLevel()))
                && (this.lteCqi == null ? that.getLteCqi() == null : this.lteCqi.equals(that.getLteCqi()))
                && (this.lteRsrq == null ? that.getLteRsrq() == null : this.lteRsrq.equals(that.getLteRsrq()))
                && (this.lteRsrp == null ? that.getLteRsrp() == null : this.lteRsrp.equals(that.getLteRsrp()))
                && (this.lteRssnr == null ? that.getLteRssnr() == null : this.lteRssnr.equals(that.getLteRssnr()))
                && (this.lteSignalStrength == null ? that.getLteSignalStrength() == null : this.lteSignalStrength.equals(that.getLteSignalStrength()))
                && (this.lteRsrqValue == null ? that.getLteRsrqValue() == null : this.lteRsrqValue.equals(that.getLteRsrqValue()))
                && (this.lteDbm == null ? that.getLteDbm() == null : this.lteDbm.equals(that.getLteDbm()))
                && (this.lteLevel == null ? that.getLteLevel() == null : this.lteLevel.equals(that.getLteLevel()))
                && (this.lteAsuLevel == null ? that.getLteAsuLevel() == null : this.lteAsuLevel.equals(that.getLteAsuLevel()))
                && (this.description == null ? that.describe() == null : this.description.equals(that.describe()))
                && (this.cdmaValid == null ? that.isCdmaValid() == null : this.cdmaValid.equals(that.isCdmaValid()));
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, so equal records hash alike. Each step
        // multiplies by 1000003, wrapping on overflow, then xors in the field's hash, with null
        // counting as 0.
        int h = 1;
        h *= 1000003;
        // With sourceClass and signalBars null, h goes 1, then 1000003, then -721379959 after the
        // second multiply.
        h ^= sourceClass == null ? 0 : sourceClass.hashCode();
        h *= 1000003;
        h ^= signalBars == null ? 0 : signalBars.hashCode();
        h *= 1000003;
        h ^= timingAdvance == null ? 0 : timingAdvance.hashCode();
        h *= 1000003;
        h ^= earfcn == null ? 0 : earfcn.hashCode();
        h *= 1000003;
        h ^= networkLevel == null ? 0 : networkLevel.hashCode();
        h *= 1000003;
        h ^= quality == null ? 0 : quality.hashCode();
        h *= 1000003;
        h ^= sampleCount == null ? 0 : sampleCount.hashCode();
        h *= 1000003;
        // Date.hashCode depends only on its millisecond time, so two Dates for the same instant
        // hash alike.
        h ^= timestamp == null ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= subscriptionId == null ? 0 : subscriptionId.hashCode();
        h *= 1000003;
        h ^= simSlot == null ? 0 : simSlot.hashCode();
        h *= 1000003;
        h ^= source == null ? 0 : source.hashCode();
        h *= 1000003;
        h ^= asuLevel == null ? 0 : asuLevel.hashCode();
        h *= 1000003;
        h ^= dbm == null ? 0 : dbm.hashCode();
        h *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so a boxed gsm would
        // hash the same.
        h ^= gsm ? 1231 : 1237;
        h *= 1000003;
        h ^= gsmDbm == null ? 0 : gsmDbm.hashCode();
        h *= 1000003;
        h ^= gsmAsuLevel == null ? 0 : gsmAsuLevel.hashCode();
        h *= 1000003;
        h ^= gsmLevel == null ? 0 : gsmLevel.hashCode();
        h *= 1000003;
        // Primitive ints are xored in directly. Integer.hashCode is the value itself, so a
        // primitive 0 and a boxed 0 contribute alike, as does a null boxed field.
        h ^= gsmSignalStrength;
        h *= 1000003;
        h ^= gsmBitErrorRate;
        h *= 1000003;
        h ^= cdmaDbm;
        h *= 1000003;
        h ^= cdmaAsuLevel == null ? 0 : cdmaAsuLevel.hashCode();
        h *= 1000003;
        h ^= cdmaLevel == null ? 0 : cdmaLevel.hashCode();
        h *= 1000003;
        h ^= cdmaEcio;
        h *= 1000003;
        h ^= evdoDbm;
        h *= 1000003;
        h ^= evdoEcio;
        h *= 1000003;
        h ^= evdoSnr;
        h *= 1000003;
        h ^= evdoAsuLevel == null ? 0 : evdoAsuLevel.hashCode();
        h *= 1000003;
        h ^= evdoLevel == null ? 0 : evdoLevel.hashCode();
        h *= 1000003;
        h ^= lteCqi == null ? 0 : lteCqi.hashCode();
        h *= 1000003;
        h ^= lteRsrq == null ? 0 : lteRsrq.hashCode();
        h *= 1000003;
        h ^= lteRsrp == null ? 0 : lteRsrp.hashCode();
        h *= 1000003;
        h ^= lteRssnr == null ? 0 : lteRssnr.hashCode();
        h *= 1000003;
        h ^= lteSignalStrength == null ? 0 : lteSignalStrength.hashCode();
        h *= 1000003;
        h ^= lteRsrqValue == null ? 0 : lteRsrqValue.hashCode();
        h *= 1000003;
        h ^= lteDbm == null ? 0 : lteDbm.hashCode();
        h *= 1000003;
        h ^= lteLevel == null ? 0 : lteLevel.hashCode();
        h *= 1000003;
        h ^= lteAsuLevel == null ? 0 : lteAsuLevel.hashCode();
        h *= 1000003;
        h ^= description == null ? 0 : description.hashCode();
        h *= 1000003;
        h ^= cdmaValid == null ? 0 : cdmaValid.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label reads SignalStrengthReport, not the class name. The timestamp prints via
        // Date.toString in the JVM's default zone, and null fields print as "null".
        return "SignalStrengthReport{"
                + "sourceClass=" + sourceClass
                + ", signalBars=" + signalBars
                + ", timingAdvance=" + timingAdvance
                + ", earfcn=" + earfcn
                + ", networkLevel=" + networkLevel
                + ", quality=" + quality
                + ", sampleCount=" + sampleCount
                + ", timestamp=" + timestamp
                + ", subscriptionId=" + subscriptionId
                + ", simSlot=" + simSlot
                + ", source=" + source
                + ", asuLevel=" + asuLevel
                + ", dbm=" + dbm
                + ", gsm=" + gsm
                + ", gsmDbm=" + gsmDbm
                + ", gsmAsuLevel=" + gsmAsuLevel
                + ", gsmLevel=" + gsmLevel
                + ", gsmSignalStrength=" + gsmSignalStrength
                + ", gsmBitErrorRate=" + gsmBitErrorRate
                + ", cdmaDbm=" + cdmaDbm
                + ", cdmaAsuLevel=" + cdmaAsuLevel
                + ", cdmaLevel=" + cdmaLevel
                + ", cdmaEcio=" + cdmaEcio
                + ", evdoDbm=" + evdoDbm
                + ", evdoEcio=" + evdoEcio
                + ", evdoSnr=" + evdoSnr
                + ", evdoAsuLevel=" + evdoAsuLevel
                + ", evdoLevel=" + evdoLevel
                + ", lteCqi=" + lteCqi
                + ", lteRsrq=" + lteRsrq
                + ", lteRsrp=" + lteRsrp
                + ", lteRssnr=" + lteRssnr
                + ", lteSignalStrength=" + lteSignalStrength
                + ", lteRsrqValue=" + lteRsrqValue
                + ", lteDbm=" + lteDbm
                + ", lteLevel=" + lteLevel
                + ", lteAsuLevel=" + lteAsuLevel
                + ", description=" + description
                + ", cdmaValid=" + cdmaValid
                + "}";
    }

    /**
     * Mutable builder: each setter stores its argument unchecked and returns this for chaining.
     * build() copies the current values into a new record, so later setter calls don't change a
     * built record, except through a shared Date.
     */
    static final class SignalStrengthBuilderImpl extends SignalStrengthBuilder {
        private String sourceClass;
        private Integer signalBars;
        private Integer timingAdvance;
        private Integer earfcn;
        private Integer networkLevel;
        private Integer quality;
        private Integer sampleCount;
        private Date timestamp;
        private Integer subscriptionId;
        private Integer simSlot;
        private String source;
        private Integer asuLevel;
        private Integer dbm;
        /**
         * Primitive fields start at false or 0 explicitly, the same as Java's defaults. A record
         * built without setting them reports 0, not absence.
         */
        private boolean gsm = false;
        private Integer gsmDbm;
        private Integer gsmAsuLevel;
        private Integer gsmLevel;
        private int gsmSignalStrength = 0;
        private int gsmBitErrorRate = 0;
        private int cdmaDbm = 0;
        private Integer cdmaAsuLevel;
        private Integer cdmaLevel;
        private int cdmaEcio = 0;
        private int evdoDbm = 0;
        private int evdoEcio = 0;
        private int evdoSnr = 0;
        private Integer evdoAsuLevel;
        private Integer evdoLevel;
        private Integer lteCqi;
        private Integer lteRsrq;
        private Integer lteRsrp;
        private Integer lteRssnr;
        private Integer lteSignalStrength;
        private Integer lteRsrqValue;
        private Integer lteDbm;
        private Integer lteLevel;
        private Integer lteAsuLevel;
        private String description;
        /**
         * Stays null unless setCdmaValid is called; a null passes straight through to
         * isCdmaValid().
         */
        private Boolean cdmaValid;

        SignalStrengthBuilderImpl() {
        }

        @Override
        public SignalStrengthBuilder setSourceClass(String sourceClass) {
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public SignalStrengthBuilder setSignalBars(Integer signalBars) {
            this.signalBars = signalBars;
            return this;
        }

        @Override
        public SignalStrengthBuilder setTimingAdvance(Integer timingAdvance) {
            this.timingAdvance = timingAdvance;
            return this;
        }

        @Override
        public SignalStrengthBuilder setEarfcn(Integer earfcn) {
            this.earfcn = earfcn;
            return this;
        }

        @Override
        public SignalStrengthBuilder setNetworkLevel(Integer networkLevel) {
            this.networkLevel = networkLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setQuality(Integer quality) {
            this.quality = quality;
            return this;
        }

        @Override
        public SignalStrengthBuilder setSampleCount(Integer sampleCount) {
            this.sampleCount = sampleCount;
            return this;
        }

        /**
         * The Date reference is kept, not copied, and may be null.
         */
        @Override
        public SignalStrengthBuilder setTimestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public SignalStrengthBuilder setSubscriptionId(Integer subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        @Override
        public SignalStrengthBuilder setSimSlot(Integer simSlot) {
            this.simSlot = simSlot;
            return this;
        }

        @Override
        public SignalStrengthBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public SignalStrengthBuilder setAsuLevel(Integer asuLevel) {
            this.asuLevel = asuLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setDbm(Integer dbm) {
            this.dbm = dbm;
            return this;
        }

        @Override
        public SignalStrengthBuilder setGsm(boolean gsm) {
            this.gsm = gsm;
            return this;
        }

        @Override
        public SignalStrengthBuilder setGsmDbm(Integer gsmDbm) {
            this.gsmDbm = gsmDbm;
            return this;
        }

        @Override
        public SignalStrengthBuilder setGsmAsuLevel(Integer gsmAsuLevel) {
            this.gsmAsuLevel = gsmAsuLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setGsmLevel(Integer gsmLevel) {
            this.gsmLevel = gsmLevel;
            return this;
        }

        /**
         * Takes a primitive, so gsmSignalStrength can't be cleared back to unset; passing 0 is the
         * only reset.
         */
        @Override
        public SignalStrengthBuilder setGsmSignalStrength(int gsmSignalStrength) {
            this.gsmSignalStrength = gsmSignalStrength;
            return this;
        }

        @Override
        public SignalStrengthBuilder setGsmBitErrorRate(int gsmBitErrorRate) {
            this.gsmBitErrorRate = gsmBitErrorRate;
            return this;
        }

        @Override
        public SignalStrengthBuilder setCdmaDbm(int cdmaDbm) {
            this.cdmaDbm = cdmaDbm;
            return this;
        }

        @Override
        public SignalStrengthBuilder setCdmaAsuLevel(Integer cdmaAsuLevel) {
            this.cdmaAsuLevel = cdmaAsuLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setCdmaLevel(Integer cdmaLevel) {
            this.cdmaLevel = cdmaLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setCdmaEcio(int cdmaEcio) {
            this.cdmaEcio = cdmaEcio;
            return this;
        }

        @Override
        public SignalStrengthBuilder setEvdoDbm(int evdoDbm) {
            this.evdoDbm = evdoDbm;
            return this;
        }

        @Override
        public SignalStrengthBuilder setEvdoEcio(int evdoEcio) {
            this.evdoEcio = evdoEcio;
            return this;
        }

        @Override
        public SignalStrengthBuilder setEvdoSnr(int evdoSnr) {
            this.evdoSnr = evdoSnr;
            return this;
        }

        @Override
        public SignalStrengthBuilder setEvdoAsuLevel(Integer evdoAsuLevel) {
            this.evdoAsuLevel = evdoAsuLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setEvdoLevel(Integer evdoLevel) {
            this.evdoLevel = evdoLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteCqi(Integer lteCqi) {
            this.lteCqi = lteCqi;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteRsrq(Integer lteRsrq) {
            this.lteRsrq = lteRsrq;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteRsrp(Integer lteRsrp) {
            this.lteRsrp = lteRsrp;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteRssnr(Integer lteRssnr) {
            this.lteRssnr = lteRssnr;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteSignalStrength(Integer lteSignalStrength) {
            this.lteSignalStrength = lteSignalStrength;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteRsrqValue(Integer lteRsrqValue) {
            this.lteRsrqValue = lteRsrqValue;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteDbm(Integer lteDbm) {
            this.lteDbm = lteDbm;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteLevel(Integer lteLevel) {
            this.lteLevel = lteLevel;
            return this;
        }

        @Override
        public SignalStrengthBuilder setLteAsuLevel(Integer lteAsuLevel) {
            this.lteAsuLevel = lteAsuLevel;
            return this;
        }

        /**
         * This value is what describe() returns on the built record.
         */
        @Override
        public SignalStrengthBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public SignalStrengthBuilder setCdmaValid(Boolean cdmaValid) {
            this.cdmaValid = cdmaValid;
            return this;
        }

        @Override
        public SignalStrengthRecord build() {
            // Arguments follow the constructor's order exactly, and the result is always the
            // concrete SignalStrengthReportValue. Calling build() again gives a new, equal record
            // from the same values.
            return new SignalStrengthReportValue(sourceClass, signalBars, timingAdvance, earfcn, networkLevel, quality, sampleCount, timestamp, subscriptionId, simSlot, source, asuLevel, dbm, gsm, gsmDbm, gsmAsuLevel, gsmLevel, gsmSignalStrength, gsmBitErrorRate, cdmaDbm, cdmaAsuLevel, cdmaLevel, cdmaEcio, evdoDbm, evdoEcio, evdoSnr, evdoAsuLevel, evdoLevel, lteCqi, lteRsrq, lteRsrp, lteRssnr, lteSignalStrength, lteRsrqValue, lteDbm, lteLevel, lteAsuLevel, description, cdmaValid);
        }
    }
}
