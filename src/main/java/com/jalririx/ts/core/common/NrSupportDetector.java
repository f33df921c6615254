/*
 * Decides whether the device supports 5G NR by trying several signs in order: an exact match of
 * Build.MODEL in a known list, a live NR network, a modem property naming a known modem, then
 * product-name properties containing "NR". The work runs lazily on subscribe and blocks on four
 * `getprop` queries through DevicePropertiesFetcher. Any exception along the way turns the result
 * into false rather than an error.
 */
package com.jalririx.ts.core.common;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.ts.core.utils.NrUtils;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NrSupportDetector {
    private final static String TAG = NrSupportDetector.class.getSimpleName();

    /**
     * Matched as substrings of each modem property value, so "X55" also matches a longer
     * identifier such as one ending in "X55M".
     */
    private final static List<String> MODEMS_WITH_NR = Arrays.asList("X50", "X51", "X52", "X55", "X60");
    /**
     * Loaded once when the class initialises, from NrUtils.
     */
    private final static List<String> MODELS_WITH_NR = NrUtils.getNrSupportedDevices();

    private TelephonyManager telephonyManager;

    public NrSupportDetector(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public Single<Boolean> isNrSupported() {
        return Single.fromCallable(() -> {
                    String model = Build.MODEL;
                    if (isDeviceModelIncludedInNrSupportList(model)) {
                        Log.i(TAG, "Identified by device model: " + model);
                        return true;
                    } else {
                        DevicePropertiesFetcher devicePropertiesFetcher = new DevicePropertiesFetcher();
                        // All four property queries run before the network check, so the `getprop`
                        // commands execute even when the network alone would decide the answer.
                        Map<String, String> modem = devicePropertiesFetcher.fetchDeviceProperty("modem").blockingGet();
                        Map<String, String> ro = devicePropertiesFetcher.fetchDeviceProperty("ro.product.vendor.name").blockingGet();
                        Map<String, String> ro2 = devicePropertiesFetcher.fetchDeviceProperty("ro.product.device").blockingGet();
                        Map<String, String> ro3 = devicePropertiesFetcher.fetchDeviceProperty("ro.build.product").blockingGet();
                        // The modem and name checks below are reached only when no NR network is
                        // seen.
                        if (NetworkUtils.isNRAvailable(telephonyManager)) {
                            Log.i(TAG, "Identified by NR network");
                            return true;
                        } else {
                            for (Map.Entry<String, String> entry : modem.entrySet()) {
                                if (isModemIncludedInNrSupportList(entry.getValue())) {
                                    Log.i(TAG, "Identified by modem: " + entry.getValue());
                                    return true;
                                }
                            }
                            if (isPropertyContainsNR(ro)) return true;
                            if (isPropertyContainsNR(ro2)) return true;
                            if (isPropertyContainsNR(ro3)) return true;
                            return false;
                        }
                    }
                }
        ).onErrorReturn(throwable -> {
            Log.e(TAG, throwable);
            return false;
        });
    }

    private boolean isPropertyContainsNR(Map<String, String> ro) {
        for (Map.Entry<String, String> entry : ro.entrySet()) {
            // The check is case-sensitive, so "nr" in lower case does not count.
            if (entry.getValue().contains("NR")) {
                Log.i(TAG, "Identified by device name: " + entry.getValue());
                return true;
            }
        }
        return false;
    }

    private boolean isModemIncludedInNrSupportList(String modem) {
        for (String nrModem : MODEMS_WITH_NR) {
            if (modem.contains(nrModem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parameter holds a model name. The match is exact and case-sensitive against the NrUtils
     * list.
     */
    private boolean isDeviceModelIncludedInNrSupportList(String modem) {
        return MODELS_WITH_NR.contains(modem);
    }
}
