/*
 * Abstract base for UDP packet test settings. importFrom parses packet timeout, size, interval,
 * repeat count, segment size and server port from the task Bundle and derives the task duration.
 * toJson turns the settings into the JSON text describing the test. The stream id is never read
 * from the bundle, so a caller must call setStreamId before toJson or null is passed as clientId.
 * Setters let callers adjust each value after import.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;

public abstract class UdpTaskConfig extends MediaServerBasedTaskConfig {
    private int packetTimeout;
    private long packetSizeBytes;
    private long packetInterval;
    private long repeats;
    private int maxSegmentSize;
    private int serverPort;
    /**
     * Not set by importFrom; only setLatencyTest changes it from false.
     */
    private boolean latencyTest;

    private String streamId;
    private boolean oneSecondBin;

    public int getPacketTimeout() {
        return packetTimeout;
    }

    public void setPacketTimeout(int packetTimeout) {
        this.packetTimeout = packetTimeout;
    }

    public long getPacketSizeBytes() {
        return packetSizeBytes;
    }

    public void setPacketSizeBytes(long packetSizeBytes) {
        this.packetSizeBytes = packetSizeBytes;
    }

    public long getPacketInterval() {
        return packetInterval;
    }

    public void setPacketInterval(long packetInterval) {
        this.packetInterval = packetInterval;
    }

    public long getRepeats() {
        return repeats;
    }

    public void setRepeats(long repeats) {
        this.repeats = repeats;
    }

    public int getMaxSegmentSize() {
        return maxSegmentSize;
    }

    public void setMaxSegmentSize(int maxSegmentSize) {
        this.maxSegmentSize = maxSegmentSize;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Fixed port returned regardless of serverPort or any bundle value.
     */
    public int getServerHttpPort() {
        return 8888;
    }

    public boolean isLatencyTest() {
        return latencyTest;
    }

    public void setLatencyTest(boolean latencyTest) {
        this.latencyTest = latencyTest;
    }

    public void setOneSecondBin(boolean oneSecondBin) {
        this.oneSecondBin = oneSecondBin;
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);

        packetTimeout = super.getIntTaskParameter(bundle, "timeout");
        packetSizeBytes = super.getLongTaskParameter(bundle, "packetSizeBytes");
        packetInterval = super.getLongTaskParameter(bundle, "packetInterval");
        repeats = super.getLongTaskParameter(bundle, "repeats");
        maxSegmentSize = super.getIntTaskParameter(bundle, "maxSegmentSize");
        serverPort = super.getIntTaskParameter(bundle, "serverPort");
        // Forced to true on each import, overriding any earlier setOneSecondBin call; there is no
        // bundle key for it.
        oneSecondBin = true;

        // Example: 100 repeats at a packetInterval of 20 give a task duration of 2000, in the same
        // unit as packetInterval.
        super.setTaskDuration(repeats * packetInterval);
    }

    /**
     * Builds the object by string concatenation in a fixed attribute order; latencyTest and
     * serverPort are not included.
     */
    public String toJson() {
        return "{"
                + formatJsonAttribute("taskType", getTaskType()) + ","
                + formatJsonAttribute("clientId", streamId) + ","
                + formatJsonAttribute("NTPSrv", NtpUtils.getInstance().getNtpServer()) + ","
                + formatJsonAttribute("target", getTaskTarget()) + ","
                + formatJsonAttribute("timeout", packetTimeout) + ","
                // 18 bytes of header overhead are added to the payload size
                + formatJsonAttribute("packetSizeBytes", packetSizeBytes + 18L) + ","
                + formatJsonAttribute("packetInterval", packetInterval) + ","
                + formatJsonAttribute("repeats", repeats) + ","
                + formatJsonAttribute("maxSegmentSize", maxSegmentSize) + ","
                + formatJsonAttribute("oneSecondBin", oneSecondBin)
                + "}";
    }
}
