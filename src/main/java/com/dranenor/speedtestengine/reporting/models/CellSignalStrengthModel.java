package com.dranenor.speedtestengine.reporting.models;

import OKL.AndroidVersion;
import OKL.ReportModel;
import OKL.Reflect;
import OKL.StrengthReader;

import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Report model for one cell signal reading. asuLevel, dbm and level are always set from the base
 * CellSignalStrength; the other values are boxed and stay null when the radio type or SDK level
 * does not provide them.
 */
public abstract class CellSignalStrengthModel extends ReportModel implements ReportBase {

    public abstract int asuLevel();

    public abstract int dbm();

    public abstract int level();

    public abstract Integer bitErrorRate();

    public abstract Integer cdmaDbm();

    public abstract Integer cdmaEcio();

    public abstract Integer cdmaLevel();

    public abstract Integer cqi();

    public abstract Integer cqiTableIndex();

    public abstract List<Integer> csiCqiReport();

    public abstract Integer csiCqiTableIndex();

    public abstract Integer csiRsrp();

    public abstract Integer csiRsrq();

    public abstract Integer csiSinr();

    public abstract Integer ecNo();

    public abstract Integer evdoDbm();

    public abstract Integer evdoEcio();

    public abstract Integer evdoLevel();

    public abstract Integer evdoSnr();

    public abstract Integer rsrpBoost();

    public abstract Integer rscp();

    public abstract Integer rsrp();

    public abstract Integer rsrq();

    public abstract Integer rssi();

    public abstract Integer rssnr();

    public abstract Integer signalStrength();

    public abstract Integer ssRsrp();

    public abstract Integer ssRsrq();

    public abstract Integer ssSinr();

    /**
     * Serialized under the JSON key "toString" and filled from the platform object's toString().
     */
    @SerializedName("toString")
    public abstract String textRepresentation();

    public abstract Integer timingAdvance();

    public abstract static class Builder extends ReportBuilder<Builder> {
        public abstract Builder setAsuLevel(int asuLevel);

        public abstract Builder setBitErrorRate(Integer bitErrorRate);

        public abstract Builder setCsiCqiReport(List<Integer> csiCqiReport);

        public abstract CellSignalStrengthModel build();

        public abstract Builder setDbm(int dbm);

        public abstract Builder setCdmaDbm(Integer cdmaDbm);

        public abstract Builder setTextRepresentation(String textRepresentation);

        public abstract Builder setLevel(int level);

        public abstract Builder setCdmaEcio(Integer cdmaEcio);

        public abstract Builder setCdmaLevel(Integer cdmaLevel);

        public abstract Builder setCqi(Integer cqi);

        public abstract Builder setCqiTableIndex(Integer cqiTableIndex);

        public abstract Builder setCsiCqiTableIndex(Integer csiCqiTableIndex);

        public abstract Builder setCsiRsrp(Integer csiRsrp);

        public abstract Builder setCsiRsrq(Integer csiRsrq);

        public abstract Builder setCsiSinr(Integer csiSinr);

        public abstract Builder setEcNo(Integer ecNo);

        public abstract Builder setEvdoDbm(Integer evdoDbm);

        public abstract Builder setEvdoEcio(Integer evdoEcio);

        public abstract Builder setEvdoLevel(Integer evdoLevel);

        public abstract Builder setEvdoSnr(Integer evdoSnr);

        public abstract Builder setRsrpBoost(Integer rsrpBoost);

        public abstract Builder setRscp(Integer rscp);

        public abstract Builder setRsrp(Integer rsrp);

        public abstract Builder setRsrq(Integer rsrq);

        public abstract Builder setRssi(Integer rssi);

        public abstract Builder setRssnr(Integer rssnr);

        public abstract Builder setSignalStrength(Integer signalStrength);

        public abstract Builder setSsRsrp(Integer ssRsrp);

        public abstract Builder setSsRsrq(Integer ssRsrq);

        public abstract Builder setSsSinr(Integer ssSinr);

        public abstract Builder setTimingAdvance(Integer timingAdvance);
    }

    /**
     * Shared base for every factory: records the source class and the three values common to all
     * radio types, so each from* method only adds its own extra fields.
     */
    private static Builder builderFromStrength(CellSignalStrength strength) {
        return new CellSignalStrengthReport.CellSignalStrengthReportBuilder()
                .setSourceClass(strength.getClass())
                .setAsuLevel(strength.getAsuLevel())
                .setDbm(strength.getDbm())
                .setLevel(strength.getLevel())
                .setTextRepresentation(strength.toString());
    }

    /**
     * A convenience method for creating a cell signal strength model direct from a {@link CellSignalStrengthCdma} signal strength information.
     *
     * @param cdma a {@link CellSignalStrengthCdma} signal strength
     * @return a cell signal strength model direct from a {@link CellSignalStrengthCdma} signal strength information.
     */
    public static CellSignalStrengthModel fromCdma(CellSignalStrengthCdma cdma) {
        return builderFromStrength(cdma)
                .setCdmaDbm(cdma.getCdmaDbm())
                .setCdmaEcio(cdma.getCdmaEcio())
                .setCdmaLevel(cdma.getCdmaLevel())
                .setEvdoDbm(cdma.getEvdoDbm())
                .setEvdoEcio(cdma.getEvdoEcio())
                .setEvdoLevel(cdma.getEvdoLevel())
                .setEvdoSnr(cdma.getEvdoSnr()).build();
    }

    /**
     * getRssi on GSM is only called on API 30 and newer; below that the field stays null.
     */
    private static void addGsmRssi(Builder builder, CellSignalStrengthGsm strength) {
        if (AndroidVersion.sdkInt() >= 30) {
            builder.setRssi(strength.getRssi());
        }
    }

    /**
     * getTimingAdvance on GSM is only called on API 26 and newer.
     */
    private static void addGsmTimingAdvance(Builder builder, CellSignalStrengthGsm strength) {
        if (AndroidVersion.sdkInt() >= 26) {
            builder.setTimingAdvance(strength.getTimingAdvance());
        }
    }

    /**
     * A convenience method for creating a cell signal strength model direct from a {@link CellSignalStrengthGsm} signal strength information.
     *
     * @param gsm a {@link CellSignalStrengthGsm} signal strength
     * @return a cell signal strength model from a {@link CellSignalStrengthGsm} signal strength information.
     */
    public static CellSignalStrengthModel fromGsm(CellSignalStrengthGsm gsm) {
        // Bit error rate and signal strength go through StrengthReader, and a reading with no
        // value gives null.
        Builder builder = builderFromStrength(gsm)
                .setBitErrorRate((Integer) StrengthReader.readBitErrorRate(gsm).value())
                .setSignalStrength((Integer) StrengthReader.readSignalStrength(gsm).value());
        addGsmTimingAdvance(builder, gsm);
        addGsmRssi(builder, gsm);
        return builder.build();
    }

    private static void addLteRssi(Builder builder, CellSignalStrengthLte strength) {
        if (AndroidVersion.sdkInt() >= 29) {
            builder.setRssi(strength.getRssi());
        }
    }

    /**
     * getCqiTableIndex on LTE is only called on API 31 and newer.
     */
    private static void addLteCqiTableIndex(Builder builder, CellSignalStrengthLte strength) {
        if (AndroidVersion.sdkInt() >= 31) {
            builder.setCqiTableIndex(strength.getCqiTableIndex());
        }
    }

    /**
     * A convenience method for creating a cell signal strength model direct from a {@link CellSignalStrengthLte} signal strength information.
     *
     * @param lte a {@link CellSignalStrengthLte} signal strength
     * @return a cell signal strength model from a {@link CellSignalStrengthLte} signal strength information.
     */
    public static CellSignalStrengthModel fromLte(CellSignalStrengthLte lte) {
        // rsrpBoost is read by reflection on method "sRsrpBoost"; when that lookup gives no value,
        // the field is null.
        Builder builder = builderFromStrength(lte)
                .setCqi((Integer) StrengthReader.readCqi(lte).value())
                .setRsrpBoost((Integer) Reflect.invokeMethod(lte, Integer.class, "sRsrpBoost").value())
                .setRsrp((Integer) StrengthReader.readRsrp(lte).value())
                .setRsrq((Integer) StrengthReader.readRsrq(lte).value())
                .setRssnr((Integer) StrengthReader.readRssnr(lte).value())
                .setSignalStrength((Integer) StrengthReader.readSignalStrength(lte).value())
                .setTimingAdvance(lte.getTimingAdvance());
        // RSSI is only added on API 29 and newer, after the base LTE fields.
        addLteRssi(builder, lte);
        addLteCqiTableIndex(builder, lte);
        return builder.build();
    }

    /**
     * Both CSI CQI fields are read together and only on API 31 and newer; older devices leave them
     * null.
     */
    private static void addNrCqi(Builder builder, CellSignalStrengthNr strength) {
        if (AndroidVersion.sdkInt() >= 31) {
            builder
                    .setCsiCqiReport(strength.getCsiCqiReport())
                    .setCsiCqiTableIndex(strength.getCsiCqiTableIndex());
        }
    }

    /**
     * A convenience method for creating a cell signal strength model direct from a {@link CellSignalStrengthNr} signal strength information.
     *
     * @param nr a {@link CellSignalStrengthNr} signal strength
     * @return a cell signal strength model from a {@link CellSignalStrengthNr} signal strength information.
     */
    public static CellSignalStrengthModel fromNr(CellSignalStrengthNr nr) {
        Builder builder = builderFromStrength(nr)
                .setCsiRsrp(nr.getCsiRsrp())
                .setCsiRsrq(nr.getCsiRsrq())
                .setCsiSinr(nr.getCsiSinr())
                .setSsRsrp(nr.getSsRsrp())
                .setSsRsrq(nr.getSsRsrq())
                .setSsSinr(nr.getSsSinr());
        addNrCqi(builder, nr);
        return builder.build();
    }

    /**
     * A convenience method for creating a cell signal strength model direct from a {@link CellSignalStrengthTdscdma} signal strength information.
     *
     * @param tdscdma a {@link CellSignalStrengthTdscdma} signal strength
     * @return a cell signal strength model from a {@link CellSignalStrengthTdscdma} signal strength information.
     */
    public static CellSignalStrengthModel fromTdscdma(CellSignalStrengthTdscdma tdscdma) {
        // The bit error rate is read by reflection from field "mBitErrorRate" and is null when no
        // value comes back.
        return builderFromStrength(tdscdma)
                .setRscp(tdscdma.getRscp())
                .setBitErrorRate((Integer) Reflect.getField(tdscdma, Integer.class, "mBitErrorRate").value())
                .build();
    }

    private static void addWcdmaEcNo(Builder builder, CellSignalStrengthWcdma strength) {
        if (AndroidVersion.sdkInt() >= 30) {
            builder.setEcNo(strength.getEcNo());
        }
    }

    /**
     * A convenience method for creating a cell signal strength model direct from a {@link CellSignalStrengthWcdma} signal strength information.
     *
     * @param wcdma a {@link CellSignalStrengthWcdma} signal strength
     * @return a cell signal strength model from a {@link CellSignalStrengthWcdma} signal strength information.
     */
    public static CellSignalStrengthModel fromWcdma(CellSignalStrengthWcdma wcdma) {
        // Several WCDMA values are read by reflection from private fields, and each is null when
        // it cannot be read.
        Builder builder = builderFromStrength(wcdma)
                .setBitErrorRate((Integer) Reflect.getField(wcdma, Integer.class, "mBitErrorRate").value())
                .setEcNo((Integer) StrengthReader.readEcNo(wcdma).value())
                .setRscp((Integer) Reflect.getField(wcdma, Integer.class, "mRscp").value())
                .setRssi((Integer) Reflect.getField(wcdma, Integer.class, "mRssi").value())
                .setSignalStrength((Integer) StrengthReader.readSignalStrength(wcdma).value());
        // On API 30 and newer this overwrites the reflected ecNo with the public getEcNo value, so
        // call order matters: it must come after the first setEcNo.
        addWcdmaEcNo(builder, wcdma);
        return builder.build();
    }

    public static TypeAdapter<CellSignalStrengthModel> typeAdapter(Gson gson) {
        return new CellSignalStrengthReportData.CellSignalStrengthReportAdapter(gson);
    }
}
