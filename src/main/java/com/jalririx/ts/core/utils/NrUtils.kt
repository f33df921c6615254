/*
 * Resolves a band label from a channel number through NrBand, and loads the model names treated as
 * NR-capable from a JSON file, falling back to a list built into the code.
 */
@file:JvmName("NrUtils")
@file:JvmMultifileClass

package com.jalririx.ts.core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalririx.ts.core.Constants
import com.jalririx.ts.core.Crashlytics
import com.jalririx.ts.core.logging.Log

private const val TAG = "NrUtils"

/**
 * Declared var, so the path can be reassigned before getNrSupportedDevices reads it.
 */
var NR_SUPPORTED_LIST_FILE_PATH = Constants.LOCAL_DIR + "/nr_supported_handsets"

fun getNrBand(nrarfcn: Int): String {
    Log.i(TAG, "getNrBand(): $nrarfcn")
    // Bands are checked in declaration order and the first inclusive range holding the number
    // wins; when no range matches, the result is "0".
    for (nrBand in NrBand.values()) {
        if (nrarfcn in nrBand.dlRange) {
            return nrBand.band
        }
    }

    return "0"
}

fun getNrSupportedDevices(): List<String> {
    return try {
        // Any exception from reading or parsing, a missing file included, is logged, recorded and
        // answered with the built-in list below.
        val json = FileUtils.readFile(NR_SUPPORTED_LIST_FILE_PATH)
        val listType = object : TypeToken<ArrayList<String?>?>() {}.type
        // Expects the file to hold a JSON array of strings.
        Gson().fromJson(json, listType)
    } catch(e: Exception) {
        Log.e("File not found", e.message)
        Crashlytics.recordException(e)
        listOf("SM-A716V", "SM-A716F", "SM-A716F/DS", "SM-A716F/DSN", "SM-A7160", "SM-A516F", "SM-A516F/DSN", "SM-A516N", "SM-G988", "SM-G988U", "SM-G988U1", "SM-G9880", "SM-G988B/DS", "SM-G988N", "SM-G988B", "SM-G986", "SM-G986F", "SM-G986F/DS", "SM-G986U", "SM-G986U1", "SM-G9860", "SM-G986B/DS", "SM-G986N", "SM-G986B", "SM-G981", "SM-G981F", "SM-G981F/DS", "SM-G981B/DS", "SM-G981U", "SM-G981U1", "SM-G981N", "SM-G991U", "SM-G991B", "SM-G991W", "SM-G9910", "SM-G9918", "SM-G991N", "SM-S901B", "SM-S901B/DS", "SM-S901U", "SM-S901U1", "SM-S901W", "SM-S901N", "SM-S9010", "SM-S901E", "SM-S906B", "SM-S906B/DS", "SM-S906U", "SM-S906U1", "SM-S906W", "SM-S906N", "SM-S9060", "SM-S906E", "SM-S908B", "SM-S908B/DS", "SM-S908U", "SM-S908U1", "SM-S908W", "SM-S908N", "SM-S9080", "SM-S908E", "SM-N980F", "SM-N981U", "SM-N986B", "SM-A908B", "SM-A908N", "SM-A9080", "SM-N976F", "SM-N976U", "SM-N976", "SM-N976B", "SM-N976N", "SM-N976V", "SM-N9760", "SM-N976Q", "SM-N971U", "SM-N971N", "SM-G977U", "SM-G977N", "SM-G977B", "SM-G9770", "HD1925", "GM1920", "GM1925", "IN2020", "IN2023", "IN2021", "IN2017", "IN2010", "IN2019", "Pixel 5a", "LE2117", "SCG06", "SCG09", "SC-51B")
    }
}
