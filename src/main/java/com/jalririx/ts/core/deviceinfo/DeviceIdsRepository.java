/*
 * Keeps the device's IMEI, IMSI, serial number and phone number in the app's default
 * SharedPreferences. loadFromFile seeds those values from a text file with one identifier per
 * line. Every instance built with the same context reads the same preference store, so values
 * saved through one instance are visible through any other. Getters return null for any identifier
 * never stored.
 */
package com.jalririx.ts.core.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.user.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class DeviceIdsRepository {
    private static final String TAG = "DeviceIdsRepository";

    /**
     * Line order is IMEI, IMSI, serial number, then phone number. Any lines after the fourth are
     * ignored.
     */
    private static final String DATA_FILE = Constants.LOCAL_DIR + "/device_ids";

    private final String IMEI = "DeviceImei";
    private final String IMSI = "DeviceImsi";
    private final String SERIAL_NUMBER = "SN";
    private final String PHONE_NUMBER = "DevicePhoneNumber";

    private SharedPreferences preferences;

    @Inject
    UserManager userManager;

    public DeviceIdsRepository(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getImei() {
        return preferences.getString(IMEI, null);
    }

    private void setImei(String imei) {
        save(IMEI, imei);
    }

    public String getImsi() {
        return preferences.getString(IMSI, null);
    }

    private void setImsi(String imsi) {
        save(IMSI, imsi);
    }

    public String getPhoneNumber() {
        return preferences.getString(PHONE_NUMBER, null);
    }

    private void setPhoneNumber(String phoneNumber) {
        save(PHONE_NUMBER, phoneNumber);
    }

    public String getSerialNumber() {
        return preferences.getString(SERIAL_NUMBER, null);
    }

    private void setSerialNumber(String serialNumber) {
        save(SERIAL_NUMBER, serialNumber);
    }

    /**
     * Returns null when the file is missing or has no lines. Otherwise it stores as many
     * identifiers as there are lines, in order. For example, a two-line file saves IMEI and IMSI,
     * logs the missing serial, and leaves serial and phone number at whatever was stored before.
     */
    public static DeviceIdsRepository loadFromFile(Context context) {
        BufferedReader br;
        List<String> ids = new ArrayList<>();
        String path = DATA_FILE;
        File dataFile = new File(path);
        if (!dataFile.exists()) {
            Log.e(TAG, "No file with ids found.");
            return null;
        }

        try {
            br = new BufferedReader(new FileReader(path));
            String line;
            while ((line = br.readLine()) != null) {
                Log.d(TAG, "line: " + line);
                ids.add(line);
            }
            br.close();

            // An empty file yields null rather than a repository with nothing written.
            if (ids.size() == 0) {
                Log.e(TAG, "IDs file is empty");
                return null;
            }
        } catch (IOException ex) {
            // After an IOException, execution continues with any lines read before the failure.
            // With none, the "Missing IMEI" branch runs and an unchanged repository is returned.
            Crashlytics.recordException(ex);
            Log.e(TAG, ex.getMessage());
        }

        // Created only to write the values. They go to the shared default preferences, so they
        // outlive this object.
        DeviceIdsRepository deviceIdsRepository = new DeviceIdsRepository(context);

        if (ids.size() > 0) {
            deviceIdsRepository.setImei(ids.get(0));
            if (ids.size() > 1) {
                deviceIdsRepository.setImsi(ids.get(1));
                if (ids.size() > 2) {
                    deviceIdsRepository.setSerialNumber(ids.get(2));
                    if (ids.size() > 3) {
                        deviceIdsRepository.setPhoneNumber(ids.get(3));
                    } else {
                        Log.e(TAG, "Missing phone number. " + ids.get(0));
                    }
                } else {
                    Log.e(TAG, "Missing SERIAL number. ");
                }
            } else {
                Log.e(TAG, "Missing IMSI number. ");
            }
        } else {
            Log.e(TAG, "Missing IMEI number. ");
        }

        return deviceIdsRepository;
    }

    /**
     * apply() updates the in-memory preferences immediately and writes to disk asynchronously, so
     * a getter called right after sees the new value.
     */
    private void save(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
