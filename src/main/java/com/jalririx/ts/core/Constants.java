/*
 * Shared constants: a file extension, a local directory path, result keys for network type and NR
 * band tracking, a location-permission error code with its description, and intent action names.
 */
package com.jalririx.ts.core;

import android.os.Environment;

import com.jalririx.ts.core.result.ResultKey;

public class Constants {

    public static final CharSequence RET_EXTENSION = ".ret";
    /**
     * Evaluated once when the class loads, so the path reflects the external storage directory at
     * that moment; it ends with a slash so file names can be appended directly.
     */
    public static final String LOCAL_DIR = Environment.getExternalStorageDirectory() + "/Android/data/com.elvevia.datumandroid/";

    /**
     * Each group of three keys covers one measured value, its changes and the time offsets of
     * those changes.
     */
    public static final ResultKey PREVAILING_NETWORK_TYPE = ResultKey.create("NetworkPrevailing", "Prevailing network");
    public static final ResultKey NETWORK_TYPE_CHANGES = ResultKey.create("NetworkChanges", "Network changes");
    public static final ResultKey NETWORK_TYPE_CHANGES_OFFSET = ResultKey.create("NetworkChangesTimeOffset", "Network changes time");

    public static final ResultKey NR_BAND_PRIMARY = ResultKey.create("NrBandPrimary", "Primary NR band");
    public static final ResultKey NR_BAND_CHANGES = ResultKey.create("NrBandChanges", "NR band changes");
    public static final ResultKey NR_BAND_CHANGES_OFFSET = ResultKey.create("NrBandChangesTimeOffset", "NR changes time");

    public static final String ERROR_LOCATION_PERMISSION = "BACKGROUND_LOCATION_PERMISSION_NOT_GRANTED";
    public static final String ERROR_LOCATION_PERMISSION_DESCRIPTION = "Test was executed in the background without granted Location Permission";

    public static final String INTENT_ACTION_GET_IMEI = "com.elvevia.datumandroid.GET_IMEI";
    public static final String INTENT_ACTION_GET_IMSI = "com.elvevia.datumandroid.GET_IMSI";
    public static final String INTENT_ACTION_GET_PHONE_NUMBER = "com.elvevia.datumandroid.GET_PHONE_NUMBER";
}
