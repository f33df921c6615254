package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;
import OKL.Reflect;
import OKL.SignalStrengthReader;

import android.os.Build;
import android.telephony.SignalStrength;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.Date;

/**
 * Defines an immutable object of signal strength metadata.
 *
 * This data is initialized from {@link SignalStrength}, either directly or from a {@link Pair} of
 * {@link SignalStrength} and {@link Date}.
 */
public abstract class SignalStrengthRecord extends ReportModel implements ReportBase {

    //
    // Getters
    //

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getSignalBars();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getTimingAdvance();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getEarfcn();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getNetworkLevel();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getQuality();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getSampleCount();

    /**
     * Time the sample was taken.
     */
    public abstract Date getTimestamp();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getSubscriptionId();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getSimSlot();

    /**
     * Record source: "callback" or "telephonyManager".
     */
    public abstract String getSource();

    /**
     * {@link SignalStrength#getAsuLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getAsuLevel();

    /**
     * {@link SignalStrength#getDbm()} Integer raw value provided by the OS.
     */
    public abstract Integer getDbm();

    //
    // GSM
    //

    /**
     * {@link SignalStrength#isGsm()} boolean raw value provided by the OS.
     */
    public abstract boolean isGsm();

    /**
     * {@link SignalStrength#getGsmDbm()} Integer raw value provided by the OS.
     */
    public abstract Integer getGsmDbm();

    /**
     * {@link SignalStrength#getGsmAsuLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getGsmAsuLevel();

    /**
     * {@link SignalStrength#getGsmLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getGsmLevel();

    /**
     * {@link SignalStrength#getGsmSignalStrength()} Integer raw value provided by the OS.
     */
    public abstract int getGsmSignalStrength();

    /**
     * {@link SignalStrength#getGsmBitErrorRate()} Integer raw value provided by the OS.
     */
    public abstract int getGsmBitErrorRate();

    //
    // CDMA
    //

    /**
     * {@link SignalStrength#getCdmaDbm()} Integer raw value provided by the OS.
     */
    public abstract int getCdmaDbm();

    /**
     * {@link SignalStrength#getCdmaAsuLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getCdmaAsuLevel();

    /**
     * {@link SignalStrength#getCdmaLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getCdmaLevel();

    /**
     * {@link SignalStrength#getCdmaEcio()} Integer raw value provided by the OS.
     */
    public abstract int getCdmaEcio();

    //
    // EVDO
    //

    /**
     * {@link SignalStrength#getEvdoDbm()} Integer raw value provided by the OS.
     */
    public abstract int getEvdoDbm();

    /**
     * {@link SignalStrength#getEvdoEcio()} Integer raw value provided by the OS.
     */
    public abstract int getEvdoEcio();

    /**
     * {@link SignalStrength#getEvdoSnr()} Integer raw value provided by the OS.
     */
    public abstract int getEvdoSnr();

    /**
     * {@link SignalStrength#getEvdoAsuLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getEvdoAsuLevel();

    /**
     * {@link SignalStrength#getEvdoLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getEvdoLevel();

    //
    // LTE
    //

    /**
     * {@link SignalStrength#getLteCqi()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteCqi();

    /**
     * {@link SignalStrength#getLteRsrq()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteRsrq();

    /**
     * {@link SignalStrength#getLteRsrp()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteRsrp();

    /**
     * {@link SignalStrength#getLteRssnr()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteRssnr();

    /**
     * getLteSignalStrength() / getLteSignalStrenght() Integer raw value provided by the OS.
     */
    public abstract Integer getLteSignalStrength();

    /**
     * Integer raw value provided by the OS.
     */
    public abstract Integer getLteRsrqValue();

    /**
     * {@link SignalStrength#getLteDbm()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteDbm();

    /**
     * {@link SignalStrength#getLteLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteLevel();

    /**
     * {@link SignalStrength#getLteAsuLevel()} Integer raw value provided by the OS.
     */
    public abstract Integer getLteAsuLevel();

    //
    // Other
    //

    /**
     * String description of the signal strength {@link SignalStrength#toString()}.
     */
    @SerializedName("toString")
    public abstract String describe();

    /*
     * Boolean value provided by the OS.
     */
    public abstract Boolean isCdmaValid();


    //
    // Builder
    //

    public static abstract class SignalStrengthBuilder extends ReportBuilder<SignalStrengthBuilder> {

        public abstract SignalStrengthBuilder setSignalBars(Integer signalBars);

        public abstract SignalStrengthBuilder setTimingAdvance(Integer timingAdvance);

        public abstract SignalStrengthBuilder setEarfcn(Integer earfcn);

        public abstract SignalStrengthBuilder setNetworkLevel(Integer networkLevel);

        public abstract SignalStrengthBuilder setQuality(Integer quality);

        public abstract SignalStrengthBuilder setSampleCount(Integer sampleCount);

        public abstract SignalStrengthBuilder setTimestamp(Date timestamp);

        public abstract SignalStrengthBuilder setSubscriptionId(Integer subscriptionId);

        public abstract SignalStrengthBuilder setSimSlot(Integer simSlot);

        public abstract SignalStrengthBuilder setSource(String source);

        public abstract SignalStrengthBuilder setAsuLevel(Integer asuLevel);

        public abstract SignalStrengthBuilder setDbm(Integer dbm);

        public abstract SignalStrengthBuilder setGsm(boolean gsm);

        public abstract SignalStrengthBuilder setGsmDbm(Integer gsmDbm);

        public abstract SignalStrengthBuilder setGsmAsuLevel(Integer gsmAsuLevel);

        public abstract SignalStrengthBuilder setGsmLevel(Integer gsmLevel);

        public abstract SignalStrengthBuilder setGsmSignalStrength(int gsmSignalStrength);

        public abstract SignalStrengthBuilder setGsmBitErrorRate(int gsmBitErrorRate);

        public abstract SignalStrengthBuilder setCdmaDbm(int cdmaDbm);

        public abstract SignalStrengthBuilder setCdmaAsuLevel(Integer cdmaAsuLevel);

        public abstract SignalStrengthBuilder setCdmaLevel(Integer cdmaLevel);

        public abstract SignalStrengthBuilder setCdmaEcio(int cdmaEcio);

        public abstract SignalStrengthBuilder setEvdoDbm(int evdoDbm);

        public abstract SignalStrengthBuilder setEvdoEcio(int evdoEcio);

        public abstract SignalStrengthBuilder setEvdoSnr(int evdoSnr);

        public abstract SignalStrengthBuilder setEvdoAsuLevel(Integer evdoAsuLevel);

        public abstract SignalStrengthBuilder setEvdoLevel(Integer evdoLevel);

        public abstract SignalStrengthBuilder setLteCqi(Integer lteCqi);

        public abstract SignalStrengthBuilder setLteRsrq(Integer lteRsrq);

        public abstract SignalStrengthBuilder setLteRsrp(Integer lteRsrp);

        public abstract SignalStrengthBuilder setLteRssnr(Integer lteRssnr);

        public abstract SignalStrengthBuilder setLteSignalStrength(Integer lteSignalStrength);

        public abstract SignalStrengthBuilder setLteRsrqValue(Integer lteRsrqValue);

        public abstract SignalStrengthBuilder setLteDbm(Integer lteDbm);

        public abstract SignalStrengthBuilder setLteLevel(Integer lteLevel);

        public abstract SignalStrengthBuilder setLteAsuLevel(Integer lteAsuLevel);

        public abstract SignalStrengthBuilder setDescription(String description);

        public abstract SignalStrengthBuilder setCdmaValid(Boolean cdmaValid);

        /**
         * Callers normally get a builder through fromTelephonyManager or fromCallback, which fill
         * every field first.
         */
        public abstract SignalStrengthRecord build();
    }

    //
    // Serializer
    //

    public static TypeAdapter<SignalStrengthRecord> createTypeAdapter(Gson gson) {

        // Every signal strength record is serialized through this adapter, which must be updated
        // with any new getter.
        return new SignalStrengthReportValue.SignalStrengthTypeAdapter(gson);
    }

    //
    //
    //

    /**
     * Creates a builder filled from the given signal strength, reading most values via reflection.
     */
    private static SignalStrengthBuilder fromSignalStrength(SignalStrength from) {

        // Most values are read by method name through Reflect, so a getter the running OS lacks
        // does not stop the build. Methods called directly must exist on every supported API
        // level, or this fails at runtime.
        return new SignalStrengthReportImpl.SignalStrengthBuilderImpl()
                .setSourceClass(from.getClass())
                .setAsuLevel(Reflect.invokeMethod(from, Integer.class, "getAsuLevel").get())
                .setDbm(Reflect.invokeMethod(from, Integer.class, "getDbm").get())
                .setSignalBars(SignalStrengthReader.getSignalBars(from).get())
                .setCdmaAsuLevel(Reflect.invokeMethod(from, Integer.class,"getCdmaAsuLevel").get())
                .setCdmaDbm(from.getCdmaDbm())
                .setCdmaEcio(from.getCdmaEcio())
                .setCdmaLevel(Reflect.invokeMethod(from, Integer.class,"getCdmaLevel").get())
                .setEvdoAsuLevel(Reflect.invokeMethod(from, Integer.class,"getEvdoAsuLevel").get())
                .setEvdoDbm(from.getEvdoDbm())
                .setEvdoEcio(from.getEvdoEcio())
                .setEvdoLevel(Reflect.invokeMethod(from, Integer.class,"getEvdoLevel").get())
                .setEvdoSnr(from.getEvdoSnr())
                .setGsm(from.isGsm())
                .setGsmAsuLevel(Reflect.invokeMethod(from, Integer.class,"getGsmAsuLevel").get())
                .setGsmBitErrorRate(from.getGsmBitErrorRate())
                .setGsmDbm(Reflect.invokeMethod(from, Integer.class,"getGsmDbm").get())
                .setGsmLevel(Reflect.invokeMethod(from, Integer.class,"getGsmLevel").get())
                .setGsmSignalStrength(from.getGsmSignalStrength())
                .setLteAsuLevel(Reflect.invokeMethod(from, Integer.class,"getLteAsuLevel").get())
                .setLteCqi(Reflect.invokeMethod(from, Integer.class,"getLteCqi").get())
                .setLteDbm(Reflect.invokeMethod(from, Integer.class,"getLteDbm").get())
                .setLteLevel(Reflect.invokeMethod(from, Integer.class,"getLteLevel").get())
                .setLteRsrp(Reflect.invokeMethod(from, Integer.class,"getLteRsrp").get())
                .setLteRsrqValue(SignalStrengthReader.getLteRsrqValue(from).get())
                .setLteRsrq(Reflect.invokeMethod(from, Integer.class,"getLteRsrq").get())
                .setLteRssnr(Reflect.invokeMethod(from, Integer.class,"getLteRssnr").get())
                .setLteSignalStrength((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ?
                        // Below API 19 the method is looked up under its misspelled name.
                        Reflect.invokeMethod(from, Integer.class,"getLteSignalStrength").get() :
                        Reflect.invokeMethod(from, Integer.class,"getLteSignalStrenght").get())
                .setCdmaValid(SignalStrengthReader.getCdmaValid(from).get())
                .setTimingAdvance(SignalStrengthReader.getTimingAdvance(from).get())
                .setEarfcn(SignalStrengthReader.getEarfcn(from).get())
                .setNetworkLevel(SignalStrengthReader.getNetworkLevel(from).get())
                .setQuality(SignalStrengthReader.getQuality(from).get())
                .setSampleCount(SignalStrengthReader.getSampleCount(from).get())
                .setSubscriptionId(SignalStrengthReader.getSubscriptionId(from).get())
                .setSimSlot(SignalStrengthReader.getSimSlot(from).get())
                .setTimestamp(new Date())
                .setDescription(from.toString());
    }

    /**
     * Builds a record with source "telephonyManager", or returns null for a null input.
     */
    public static SignalStrengthRecord fromTelephonyManager(SignalStrength from) {

        // A null input returns null instead of throwing, so callers must handle a missing record.
        SignalStrengthRecord signal = null;
        if (null != from) {
            // The source is set after filling the builder, so it always reads "telephonyManager"
            // for this path.
            final SignalStrengthBuilder builder = SignalStrengthRecord.fromSignalStrength(from).setSource("telephonyManager");
            signal = builder.build();
        }
        return signal;
    }

    /**
     * Builds a record with source "callback" and the paired timestamp, or returns null for a null input.
     */
    public static SignalStrengthRecord fromCallback(Pair<SignalStrength, Date> from) {

        // Only a null pair is checked here. A pair whose signal strength is null still goes into
        // fromSignalStrength.
        SignalStrengthRecord signal = null;
        if (null != from) {

            // The timestamp setter runs after fromSignalStrength, so the paired date replaces the
            // current time stamped there. A null second value gives a null timestamp.
            final SignalStrengthBuilder builder = SignalStrengthRecord.fromSignalStrength(from.first).setTimestamp(from.second).setSource("callback");
            signal = builder.build();
        }
        return signal;
    }
}
