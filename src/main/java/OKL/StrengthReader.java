package OKL;

import android.os.Build;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

/**
 * Reads the per-radio signal values that CellSignalStrengthModel records: through the public
 * getter from the API level that has it, below that from the platform's private field by
 * reflection (empty when the field is absent).
 */
public final class StrengthReader {
    private StrengthReader() {
    }

    /**
     * The public getter exists from API 29 (Q). Older releases keep the value only in the private
     * field.
     */
    public static LocationResult readBitErrorRate(CellSignalStrengthGsm gsm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return LocationResult.of(gsm.getBitErrorRate());
        }
        // Reflection gives an empty result when this release lacks the field, so callers must
        // handle empty as well as a value.
        return Reflect.getField(gsm, Integer.class, "mBitErrorRate");
    }

    /**
     * The GSM signal strength (ASU) field; no public getter reads it.
     */
    public static LocationResult readSignalStrength(CellSignalStrengthGsm gsm) {
        return Reflect.getField(gsm, Integer.class, "mSignalStrength");
    }

    /**
     * The LTE signal strength field; no public getter reads it.
     */
    public static LocationResult readSignalStrength(CellSignalStrengthLte lte) {
        return Reflect.getField(lte, Integer.class, "mSignalStrength");
    }

    /**
     * The WCDMA signal strength field; no public getter reads it.
     */
    public static LocationResult readSignalStrength(CellSignalStrengthWcdma wcdma) {
        return Reflect.getField(wcdma, Integer.class, "mSignalStrength");
    }

    /**
     * getCqi, getRsrp, getRsrq and getRssnr are public from API 26 (O), so the four LTE readers
     * share that cutoff.
     */
    public static LocationResult readCqi(CellSignalStrengthLte lte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocationResult.of(lte.getCqi());
        }
        return Reflect.getField(lte, Integer.class, "mCqi");
    }

    public static LocationResult readRsrp(CellSignalStrengthLte lte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocationResult.of(lte.getRsrp());
        }
        return Reflect.getField(lte, Integer.class, "mRsrp");
    }

    public static LocationResult readRsrq(CellSignalStrengthLte lte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocationResult.of(lte.getRsrq());
        }
        return Reflect.getField(lte, Integer.class, "mRsrq");
    }

    public static LocationResult readRssnr(CellSignalStrengthLte lte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocationResult.of(lte.getRssnr());
        }
        return Reflect.getField(lte, Integer.class, "mRssnr");
    }

    /**
     * getEcNo is public only from API 30 (R), a later cutoff than the LTE getters.
     */
    public static LocationResult readEcNo(CellSignalStrengthWcdma wcdma) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return LocationResult.of(wcdma.getEcNo());
        }
        return Reflect.getField(wcdma, Integer.class, "mEcNo");
    }
}
