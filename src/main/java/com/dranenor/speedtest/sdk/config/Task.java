package com.dranenor.speedtest.sdk.config;

/**
 * One task of a config: throughput (latency, download, upload), traceroute to the selected
 * server, or packet loss.
 */
public final class Task {
    public enum Type {
        THROUGHPUT,
        SERVER_TRACEROUTE,
        PACKETLOSS,
    }

    private final Type type;

    private Task(Type type) {
        this.type = type;
    }

    public static Task newThroughputTask() {
        return new Task(Type.THROUGHPUT);
    }

    public static Task newServerTracerouteTask() {
        return new Task(Type.SERVER_TRACEROUTE);
    }

    public static Task newPacketlossTask() {
        return new Task(Type.PACKETLOSS);
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Task{" + type + "}";
    }
}
