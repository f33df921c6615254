package com.dranenor.speedtest.sdk.model;

/**
 * One candidate of server selection: the server, the address it resolved to and the latency
 * measured to it.
 */
public final class ServerSelection {
    private final TestServer server;
    private final String serverIp;
    private final double latencyMillis;

    public ServerSelection(TestServer server, String serverIp, double latencyMillis) {
        this.server = server;
        this.serverIp = serverIp;
        this.latencyMillis = latencyMillis;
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

    @Override
    public String toString() {
        return "ServerSelection{server=" + server + ", serverIp=" + serverIp + ", latencyMillis=" + latencyMillis + "}";
    }
}
