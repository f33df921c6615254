/*
 * Offers static helpers for attaching key-value context and exceptions to crash reports, with
 * fixed key names grouped by area and a two-value severity enum. Every helper ends in
 * setCustomKey, recordException or log. Those three have empty bodies, so calls return without
 * recording anything.
 */
package com.jalririx.ts.core;

import android.content.Context;
import android.util.Pair;

import java.util.List;

public class Crashlytics {

    public static final String DEBUG = "debug";
    public static final String RELEASE = "release";

    //base
    public static final String IS_APP_ON_FOREGROUND = "IS_APP_ON_FOREGROUND";
    public static final String IS_LOCK_SCREEN_ENABLED = "IS_LOCK_SCREEN_ENABLED";
    public static final String IS_SCREEN_LOCKED = "IS_SCREEN_LOCKED";
    public static final String IS_NETWORK_AVAILABLE = "IS_NETWORK_AVAILABLE";
    public static final String IS_POWER_SAVE_MODE_ENABLED = "IS_POWER_SAVE_MODE_ENABLED";
    public static final String NETWORK_TYPE = "NETWORK_TYPE";
    public static final String USER_LOCATION = "USER_LOCATION";

    //device
    public static final String IMEI = "IMEI";

    //tas
    public static final String DTA_USER_NAME = "DTA_USER_NAME";
    public static final String LAST_SENT_TAS_MESSAGE = "LAST_SENT_TAS_MESSAGE";
    public static final String LAST_RECEIVED_TAS_MESSAGE = "LAST_RECEIVED_TAS_MESSAGE";
    public static final String CUSTOMER = "CUSTOMER";

    //client
    public static final String USER_NAME = "USER_NAME";

    //tests
    public static final String ACTIVE_TESTS = "ACTIVE_TESTS";
    public static final String SCHEDULED_TESTS = "SCHEDULED_TESTS";
    public static final String AVAILABLE_TESTS = "AVAILABLE_TESTS";
    public static final String COMPLETED_TESTS = "COMPLETED_TESTS";

    public static final String BUILD_FLAVOR = "BUILD_FLAVOR";
    public static final String BUILD_TYPE = "BUILD_TYPE";
    public static final String EXCEPTION_TYPE = "EXCEPTION_TYPE";
    public static final String LAST_RECEIVED_E10_CONFIG = "LAST_RECEIVED_E10_CONFIG";

    /**
     * Writes the fixed values release and WARNING; it takes no input and has no branch.
     */
    public static void logAppBuildInfo(){
        setCustomKey(BUILD_TYPE, RELEASE);
        logExceptionType(exceptionType.WARNING);
    }

    public static void logLastReceivedE10Config(String configAsXML){
        setCustomKey(LAST_RECEIVED_E10_CONFIG, configAsXML);
    }

    public static void logDeviceInformation(Context context, List<Pair<String,String>> deviceInformation){
        // Each pair's first element becomes the key and its second the value, so duplicate first
        // elements pass the same key more than once, in list order.
        for(Pair<String,String> values : deviceInformation){
            setCustomKey(values.first, values.second);
        }
    }

    public static void logUserLocation(String lastLocation){
        setCustomKey(USER_LOCATION, lastLocation);
    }

    /**
     * Passes the enum's string value, which for both constants equals the constant's name.
     */
    public static void logExceptionType(exceptionType type){
        setCustomKey(EXCEPTION_TYPE, type.getValue());
    }

    /**
     * Receives failures from other classes, such as EncryptionManager's constructor, which passes
     * any setup exception here.
     */
    public static void recordException(Throwable e){
    }

    public static void log(String message){
    }

    public static void setCustomKey(String key, String value){
    }

    /**
     * The overloads for boolean, int, float, long and double let callers pass primitive values
     * without converting them to text.
     */
    public static void setCustomKey(String replace, boolean connected) {
    }

    public static void setCustomKey(String replace, int connected) {
    }

    public static void setCustomKey(String replace, float connected) {
    }

    public static void setCustomKey(String replace, long connected) {
    }

    public static void setCustomKey(String replace, double connected) {
    }

    /**
     * Severity labels for EXCEPTION_TYPE; each carries a string identical to its constant name.
     */
    public enum exceptionType {

        CRITICAL("CRITICAL"),
        WARNING("WARNING");

        private final String value;

        exceptionType(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
