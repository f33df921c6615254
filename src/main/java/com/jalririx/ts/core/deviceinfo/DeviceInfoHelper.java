/*
 * Reads device identifiers and radio signal figures from TelephonyManager. For identifiers it
 * falls back to the values stored in DeviceIdsRepository whenever the system returns null or
 * empty, or throws. Signal methods choose between per-cell CellInfo data and the aggregate
 * SignalStrength depending on the API level, and several return null or 0 when nothing is
 * available. NR support is delegated to NrSupportDetector and awaited synchronously.
 */
package com.jalririx.ts.core.deviceinfo;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.common.NrSupportDetector;
import com.jalririx.ts.core.logging.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DeviceInfoHelper {
    private static final String TAG = "DeviceInfoHelper";

    private DeviceIdsRepository deviceIdsRepository;
    private TelephonyManager telephonyManager;

    @Inject
    public DeviceInfoHelper(DeviceIdsRepository deviceIdsRepository, TelephonyManager telephonyManager) {
        this.deviceIdsRepository = deviceIdsRepository;
        this.telephonyManager = telephonyManager;
    }

    /**
     * A SecurityException, such as a missing phone-state permission, is swallowed without logging
     * while other exceptions are logged. Either way the repository value is tried, so the result
     * can still be null.
     */
    public String getImei() {
        String imei = null;
        try {
            imei = telephonyManager.getImei();
        } catch (Exception e) {
            if (!(e instanceof SecurityException)) {
                Log.e(TAG, e);
            }
        }

        if (TextUtils.isEmpty(imei)) {
            final DeviceIdsRepository deviceIdsRepository = this.deviceIdsRepository;
            if (deviceIdsRepository != null) {
                imei = deviceIdsRepository.getImei();
            }
        }

        return imei;
    }

    /**
     * Prefers the IMEI and falls back to the phone number, which itself may come from the
     * repository. It returns null only when both are empty.
     */
    public String getUniqueId() {
        final String imei = getImei();
        if (TextUtils.isEmpty(imei)) {
            return getPhoneNumber();
        }

        return imei;
    }

    public String getImsi() {
        String imsi = null;
        try {
            imsi = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            if (!(e instanceof SecurityException)) {
                Log.e(TAG, e);
            }
        }

        if (TextUtils.isEmpty(imsi)) {
            final DeviceIdsRepository deviceIdsRepository = this.deviceIdsRepository;
            if (deviceIdsRepository != null) {
                imsi = deviceIdsRepository.getImsi();
            }
        }

        return imsi;
    }

    public String getPhoneNumber() {
        String phoneNumber = null;
        try {
            phoneNumber = telephonyManager.getLine1Number();
        } catch (Exception e) {
            if (!(e instanceof SecurityException)) {
                Log.e(TAG, e);
            }
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            final DeviceIdsRepository deviceIdsRepository = this.deviceIdsRepository;
            if (deviceIdsRepository != null) {
                phoneNumber = deviceIdsRepository.getPhoneNumber();
            }
        }

        return phoneNumber;
    }

    /**
     * On API 24 and below it reads Build.SERIAL, and on API 26 to 28 it calls Build.getSerial().
     * On API 25 and on API 29 and above no system value is read, so only the stored repository
     * serial is returned.
     */
    public String getSerialNumber() {
        String serial = null;
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                serial = Build.SERIAL;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // android.os.Build.getSerial requires Build.Version.SDK_INT >= Build.VERSION_CODES.O
                serial = Build.getSerial();
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }

        if (TextUtils.isEmpty(serial)) {
            final DeviceIdsRepository deviceIdsRepository = this.deviceIdsRepository;
            if (deviceIdsRepository != null) {
                serial = deviceIdsRepository.getSerialNumber();
            }
        }
        return serial;
    }

    public CellSignalStrength getCellSignalStrength() {
        return getCellSignalStrength(null);
    }

    /**
     * Returns the first LTE, WCDMA, CDMA or GSM entry in list order, skipping any other cell
     * types. On API 29 and above it then falls back to the first entry of SignalStrength. Any
     * exception is recorded and results in null.
     */
    public CellSignalStrength getCellSignalStrength(SignalStrength signalStrength) throws SecurityException {
        try {
            final List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
            if (allCellInfo != null) {
                for (CellInfo info : allCellInfo) {
                    if (info instanceof CellInfoLte) {
                        return ((CellInfoLte) info).getCellSignalStrength();
                    } else if (info instanceof CellInfoWcdma) {
                        return ((CellInfoWcdma) info).getCellSignalStrength();
                    } else if (info instanceof CellInfoCdma) {
                        return ((CellInfoCdma) info).getCellSignalStrength();
                    } else if (info instanceof CellInfoGsm) {
                        return ((CellInfoGsm) info).getCellSignalStrength();
                    }
                }
            }
            // Uses the snapshot passed in by the caller when present and queries the system only
            // otherwise.
            if (Build.VERSION.SDK_INT >= 29) {
                if (signalStrength == null) {
                    signalStrength = telephonyManager.getSignalStrength();
                }
                if (signalStrength != null && !signalStrength.getCellSignalStrengths().isEmpty()) {
                    return signalStrength.getCellSignalStrengths().get(0);
                }
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Keeps only the LTE and NR entries, the pair reported together in non-standalone 5G. Returns
     * an empty list, never null, below API 29, when no strengths are reported, or on error.
     */
    public List<CellSignalStrength> getCellNSASignalStrength() {
        List<CellSignalStrength> cellSignalStrengthsNSA = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                SignalStrength signalStrength = telephonyManager.getSignalStrength();
                if (signalStrength != null && !signalStrength.getCellSignalStrengths().isEmpty()) {
                    signalStrength.getCellSignalStrengths().forEach(cellSignalStrength -> {
                        if (cellSignalStrength instanceof CellSignalStrengthLte)
                            cellSignalStrengthsNSA.add(cellSignalStrength);
                        if (cellSignalStrength instanceof CellSignalStrengthNr)
                            cellSignalStrengthsNSA.add(cellSignalStrength);
                    });
                    // This returns only the filtered LTE/NR list.
                    return cellSignalStrengthsNSA;
                }
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
            Log.e(TAG, e);
        }
        return cellSignalStrengthsNSA;
    }

    public int getMaxSignalStrength() {
        return getMaxSignalStrength(null);
    }

    /**
     * With no argument, it queries the system on API 28 and above. On API 29 and above it picks
     * the strongest entry by dBm, e.g. LTE -95 and NR -88 give -88. On API 28 it converts the GSM
     * strength instead. It returns 0 when nothing is available.
     */
    public int getMaxSignalStrength(SignalStrength signalStrength) {
        if (signalStrength == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            signalStrength = telephonyManager.getSignalStrength();
        }
        if (signalStrength == null) {
            return 0;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();

            if (!cellSignalStrengths.isEmpty()) {
                CellSignalStrength maxCell = Collections.max(cellSignalStrengths,
                        (o1, o2) -> Integer.compare(o1.getDbm(), o2.getDbm()));
                return maxCell.getDbm();
            }
        } else {
            int signalMasterLevel = signalStrength.getGsmSignalStrength();
            return convertSignalStrengthToDbm(signalMasterLevel);
        }
        return 0;
    }

    /**
     * Reads the SNR from the first cell: EVDO SNR for CDMA, RSSNR for LTE on API 26 and above.
     * When neither applies, including no cell at all, it falls back to SignalStrength's EVDO SNR
     * on API 28 and above.
     */
    public Integer getSnr() {
        CellSignalStrength cellSignalStrength = getCellSignalStrength();
        Integer snr = null;

        if (cellSignalStrength instanceof CellSignalStrengthCdma) {
            snr = ((CellSignalStrengthCdma) cellSignalStrength).getEvdoSnr();
        } else if ((cellSignalStrength instanceof CellSignalStrengthLte) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            snr = ((CellSignalStrengthLte) cellSignalStrength).getRssnr();
        }

        if (snr == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final SignalStrength signalStrength = telephonyManager.getSignalStrength();
            if (signalStrength != null) {
                snr = signalStrength.getEvdoSnr();
            }
        }

        // Integer.MAX_VALUE is the platform's "unavailable" value, so it is reported as null.
        return snr != null && snr == Integer.MAX_VALUE ? null : snr;
    }

    public String getNetworkOperatorName() {
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * Blocks the calling thread while the detector runs its `getprop` queries. The detector
     * converts errors to false, so this returns true or false and never null.
     */
    public Boolean extractAndGetNRSupported() {
        return new NrSupportDetector(telephonyManager).isNrSupported()
                .doOnSuccess(nrSupported -> Log.i(TAG, "Is NR supported: " + nrSupported + ". Model: " + Build.MODEL))
                .blockingGet();
    }

    /**
     * Linear conversion: 31 gives -51 and 0 gives -113. Any input above 56 would give a positive
     * figure, which is clamped to 0; e.g. 99 gives 85, clamped to 0.
     */
    public int convertSignalStrengthToDbm(int gsmSignalStrength) {
        int dbm = 2 * gsmSignalStrength - 113;
        if (dbm > 0) {
            dbm = 0;
        }

        return dbm;
    }
}
