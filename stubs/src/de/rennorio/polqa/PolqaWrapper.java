package de.rennorio.polqa;

import android.telephony.TelephonyManager;

/**
 * Stand-in for the POLQA SDK's front end to its native analysis engine, which is proprietary and
 * not served. There is no engine and no licence here: device registration and licence activation
 * always refuse, and without a licence the engine never initialises, so no analysis runs.
 */
public class PolqaWrapper {
    public static final int POLQA_OK = 0;
    public static final int POLQA_NO_VALID_LICENSE = 101;
    public static final int POLQA_LICENSE_SERVER_REFUSED = 102;

    public static String getMessageForReturnCode(int code) {
        switch (code) {
            case POLQA_OK: return "OK";
            case POLQA_NO_VALID_LICENSE: return "No valid POLQA licence";
            case POLQA_LICENSE_SERVER_REFUSED: return "The licence server refused the request";
            default: return "Unknown return code " + code;
        }
    }

    public int PolqaLibInit(String licenseFileDir, int mode, Object telephonyManager) {
        return POLQA_NO_VALID_LICENSE;
    }

    public int PolqaLibRun(float[] reference, int referenceOffset, int referenceLength, int referenceSampleRate,
                           float[] degraded, int degradedOffset, int degradedLength, int degradedSampleRate) {
        return POLQA_NO_VALID_LICENSE;
    }

    public int PolqaLibGetSecondsToWait() {
        return 0;
    }

    public int PolqaLibGetResult(PolqaResultData results) {
        return POLQA_NO_VALID_LICENSE;
    }

    public int PolqaLibFree() {
        return POLQA_OK;
    }

    public int PolqaLibRegisterDevice(String username, String password, String pool, String deviceName,
                                      String host, String licenseDirPath, TelephonyManager telephonyManager) {
        return POLQA_LICENSE_SERVER_REFUSED;
    }

    public int PolqaLibActivateLicense2(String licenseType, String multiplex, String host, String licenseDirPath,
                                        boolean useExisting, String instances, String application, int count,
                                        String aux) {
        return POLQA_LICENSE_SERVER_REFUSED;
    }
}
