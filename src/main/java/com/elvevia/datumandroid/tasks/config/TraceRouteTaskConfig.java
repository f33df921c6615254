/*
 * Reads the hop limit and wait time from the task Bundle and decides whether the configured test
 * method means ICMP.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class TraceRouteTaskConfig extends MediaServerBasedTaskConfig {
    private int maxHops;
    private int maxWaitSeconds;

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);

        maxHops = super.getIntTaskParameter(bundle, "maxHops", 30);
        // The "timeout" key fills maxWaitSeconds; the defaults are 30 hops and 5.
        maxWaitSeconds = super.getIntTaskParameter(bundle, "timeout", 5);
    }

    public int getMaxHops() {
        return maxHops;
    }

    public int getMaxWaitSeconds() {
        return maxWaitSeconds;
    }

    public boolean isTestMethodIcmp() {
        String test_method = super.getTestMethod();

        // Null, empty, "icmp" or "ICMP" all count as ICMP, while "udp" does not.
        return test_method == null
                || test_method.isEmpty()
                || "icmp".equalsIgnoreCase(test_method);
    }
}
