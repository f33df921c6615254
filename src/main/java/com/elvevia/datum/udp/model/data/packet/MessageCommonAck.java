/*
 * Holds a server clock token and three arrays of packet counts, named warmup, primary and
 * secondary, which Gson maps from JSON keys. It has no binary form: readFromBytes does nothing and
 * getBytes returns null, so its values come only from JSON or setSrvClockToken.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;

public class MessageCommonAck extends MessageAck implements Packet {

    @SerializedName("systemTimeToken")
    private long srvClockToken;
    @SerializedName("warmupPackets")
    private long[] warmupPackets;
    @SerializedName("primaryPackets")
    private long[] primaryPackets;
    @SerializedName("secondaryPackets")
    private long[] secondaryPackets;

    public long getSrvClockToken() {
        return srvClockToken;
    }

    public void setSrvClockToken(long srvClockToken) {
        this.srvClockToken = srvClockToken;
    }

    /**
     * Returns the array itself, not a copy, and the field is null until filled.
     */
    public long[] getWarmupPackets() {
        return warmupPackets;
    }

    public long[] getPrimaryPackets() {
        return primaryPackets;
    }

    public long[] getSecondaryPackets() {
        return secondaryPackets;
    }

    @Override
    public void readFromBytes(byte[] bytes) throws IOException {

    }

    @Override
    public byte[] getBytes() {
        return null;
    }

}
