/*
 * Stores values encrypted in the inherited preferences file. Each value is saved under its key as
 * a two-element string list built from encryptText's pair, and that key is also passed to the
 * encryption manager. Numbers and booleans travel as their string form. Errors are reported and
 * swallowed: a read returns the default, and a write leaves the old value. No backup manager is
 * passed, so changes here only reach subscribers.
 */
package com.jalririx.ts.core.base;

import android.content.Context;
import android.util.Pair;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.EncryptionManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BaseSecurePreferenceManager extends BasePreferenceManager {
    private EncryptionManager encryptionManager;

    public BaseSecurePreferenceManager(Context context, String preferenceName,
                                       EncryptionManager encryptionManager) {
        super(context, preferenceName, null);

        this.encryptionManager = encryptionManager;
    }

    protected long getSecureLong(String key, long defValue) {
        // Passing the default as text means a missing value parses back to defValue. Decrypted
        // text that is not a number throws NumberFormatException.
        String value = getSecureString(key, String.valueOf(defValue));
        return Long.valueOf(value);
    }

    protected void putSecureLong(String key, long value) {
        putSecureString(key, String.valueOf(value));
    }

    protected boolean getSecureBoolean(String key, boolean defValue) {
        String value = getSecureString(key, String.valueOf(defValue));
        // Boolean.valueOf yields true only for "true" in any case. Anything else gives false.
        return Boolean.valueOf(value);
    }

    protected void putSecureBoolean(String key, boolean value) {
        putSecureString(key, String.valueOf(value));
    }

    protected String getSecureString(String key, String defValue) {
        try {
            List<String> pair = getStringList(key, Collections.emptyList());
            // A missing key gives an empty list, and fewer than two parts also falls through to
            // the default.
            if (pair.size() > 1) {
                return encryptionManager.decryptData(key, pair.get(0), pair.get(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
        return defValue;
    }

    protected void putSecureString(String key, String value) {
        try {
            Pair<String, String> encryptedData = encryptionManager.encryptText(key, value);
            // The order matters: first and second are read back as get(0) and get(1) for
            // decryptData.
            putStringList(key, Arrays.asList(encryptedData.first, encryptedData.second));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
    }

    protected int getSecureInt(String key, int defValue) {
        String value = getSecureString(key, String.valueOf(defValue));
        return Integer.valueOf(value);
    }

    protected void putSecureInt(String key, int value) {
        putSecureString(key, String.valueOf(value));
    }
}
