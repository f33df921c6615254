/*
 * Holds the traceroute limits (maximum hops and a timeout in seconds) and the test method, filled
 * either from a Bundle or from a TraceRouteConfig; both paths set the method to "icmp".
 */
package com.jalririx.traceroute_test;

import android.os.Bundle;

import com.jalririx.umx.task.DataTaskConfig;

public class TraceRouteTaskConfig extends DataTaskConfig {
    private int maxHops;
    private int timeoutInSeconds;
    private String testMethod;

    public TraceRouteTaskConfig() {}

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        // The third argument is the fallback, so a Bundle with neither key gives 30 hops and 5
        // seconds.
        maxHops = super.getIntTaskParameter(bundle,"maxHops", 30);
        timeoutInSeconds = super.getIntTaskParameter(bundle,"timeout" , 5);
        testMethod = "icmp";
    }

    public void importFrom(TraceRouteConfig traceRouteConfig) {
        // The remote path comes before the hop count: a path "host" with 30 hops gives "TRACEROUTE
        // maxHops host 30 HOPS".
        setTaskName("TRACEROUTE maxHops " + traceRouteConfig.getRemotePath() + " " + traceRouteConfig.getMaxHops() + " HOPS");

        setTaskType("TRACEROUTE");
        setTaskId(0);
        setRemotePath(traceRouteConfig.getRemotePath());
        setIpVersion(traceRouteConfig.getIpVersion());
        setTarget(traceRouteConfig.getTarget());
        // Tracing parameters
        maxHops = traceRouteConfig.getMaxHops();
        timeoutInSeconds = traceRouteConfig.getMaxWaitSeconds();
        testMethod = "icmp";
    }

    public int getMaxHops() {
        return maxHops;
    }

    public int getTimeout() {
        return timeoutInSeconds;
    }

    public boolean isTestMethodIcmp() {
        // A null method counts as ICMP, and the comparison ignores case.
        return null == testMethod || "icmp".equalsIgnoreCase( testMethod );
    }

    public String getTestMethod() {
        return testMethod;
    }
}
