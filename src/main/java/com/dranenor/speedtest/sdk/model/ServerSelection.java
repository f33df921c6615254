package com.dranenor.speedtest.sdk.model;

import com.dranenor.speedtest.sdk.result.DranenorError;

/**
 * One candidate of server selection: the server, the address it resolved to and the latency
 * measured to it, or the error that kept it from being measured.
 */
public final class ServerSelection {
    private final TestServer server;
    private final String serverIp;
    /**
     * A double, unlike LatencyResult's whole milliseconds, so fractions such as 12.5 ms are kept.
     */
    private final double latencyMillis;
    /**
     * When error is set no measurement was made, so latencyMillis should not be read as one.
     */
    private final DranenorError error;

    public ServerSelection(TestServer server, String serverIp, double latencyMillis, DranenorError error) {
        this.server = server;
        this.serverIp = serverIp;
        this.latencyMillis = latencyMillis;
        this.error = error;
    }

    public TestServer getServer() {
        return server;
    }

    public String getServerIp() {
        return serverIp;
    }

    public double getLatencyMillis() {
        return latencyMillis;
    }

    public DranenorError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ServerSelection{server=" + server + ", serverIp=" + serverIp + ", latencyMillis=" + latencyMillis + ", error=" + error + "}";
    }
}
