/*
 * Reads the ping timeout, repeat count, packet size and interval from the task Bundle after the
 * parent's own parsing, and exposes them read-only.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class PingTaskConfig extends MediaServerBasedTaskConfig {
    private int packetSizeBytes;
    private int timeout;
    private int repeats;
    private int interval;

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        timeout = super.getIntTaskParameter(bundle, "timeout");
        repeats = super.getIntTaskParameter(bundle, "repeats");
        packetSizeBytes = super.getIntTaskParameter(bundle, "packetSizeBytes");
        // Only interval is given an explicit fallback, -1, for when the bundle does not supply it.
        interval = super.getIntTaskParameter(bundle, "interval", -1);
    }

    public int getPacketSizeBytes() {
        return packetSizeBytes;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRepeats() {
        return repeats;
    }

    public int getInterval() {
        return interval;
    }
}
