/*
 * Holds the state of polling and test execution as static fields shared across the app. reset()
 * restores most of them to their defaults.
 */
package com.elvevia.datum.datumlab;

public class DatumLabModel {
    /**
     * Only intentToBroadcast has an initializer; the other strings stay null until reset() runs.
     */
    public static String testExecutionId, datumLabUrl, mobileId, deviceCode, intentToBroadcast = "";

    public static int pollingPeriod_seconds, defaultCycles, executionCycles;
    
    public static boolean autoForwardedToConfig, autoForwardedToActivation;

    /**
     * autoForwardedToActivation is not set here, so it keeps its value across resets.
     */
    public static void reset() {
        testExecutionId = "";
        datumLabUrl = "";
        pollingPeriod_seconds = 1;
        mobileId = "";
        defaultCycles = 1;
        executionCycles = -1;
        intentToBroadcast = "";
        autoForwardedToConfig = false;
        deviceCode = "";
    }
}
