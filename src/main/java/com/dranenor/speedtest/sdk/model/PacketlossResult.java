package com.dranenor.speedtest.sdk.model;

/**
 * Outcome of the packet-loss task: packets sent and packets that came back.
 */
public final class PacketlossResult {
    /**
     * Loss is not stored: 100 sent and 97 received give 3 lost, or 3 percent. Guard against zero
     * sent before dividing.
     */
    private final long packetsSent;
    private final long packetsReceived;

    public PacketlossResult(long packetsSent, long packetsReceived) {
        this.packetsSent = packetsSent;
        this.packetsReceived = packetsReceived;
    }

    public long getPacketsSent() {
        return packetsSent;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    @Override
    public String toString() {
        return "PacketlossResult{packetsSent=" + packetsSent + ", packetsReceived=" + packetsReceived + "}";
    }
}
