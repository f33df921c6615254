/*
 * Reads traceroute settings from a Bundle, on top of the media-server settings the superclass
 * imports, and exposes them through getters.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

 public class TraceRouteTaskConfigNew extends MediaServerBasedTaskConfig {

    private int maxHops;
    private int timeoutInSeconds;
    private String testMethod;

    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);

        // 30 is passed as the fallback for maxHops, and 5 seconds for the key "timeout".
        maxHops = super.getIntTaskParameter(bundle, "maxHops", 30);
        timeoutInSeconds = super.getIntTaskParameter(bundle, "timeout", 5);
        // The method is fixed to ICMP here, whatever the Bundle holds.
        testMethod = "icmp";
    }

    public int getMaxHops() {
        return maxHops;
    }

    public int getTimeout() {
        return timeoutInSeconds;
    }

    public boolean isTestMethodIcmp() {
        // A null method, as before importFrom runs, also counts as ICMP.
        return testMethod == null || "icmp".equalsIgnoreCase(testMethod);
    }

    public String getTestMethod() {
        return testMethod;
    }

}
