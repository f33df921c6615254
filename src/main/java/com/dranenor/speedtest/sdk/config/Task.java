package com.dranenor.speedtest.sdk.config;

/**
 * One task of a config: throughput (latency, download, upload), traceroute to the selected
 * server, packet loss, or a video test (with its video test config, JSON; null runs the default).
 */
public final class Task {
    public enum Type {
        THROUGHPUT,
        SERVER_TRACEROUTE,
        PACKETLOSS,
        VIDEO,
    }

    private final Type type;
    private final String videoConfig;

    /**
     * Every task but VIDEO goes through here, so its video config is always null.
     */
    private Task(Type type) {
        this(type, null);
    }

    private Task(Type type, String videoConfig) {
        this.type = type;
        this.videoConfig = videoConfig;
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

    /**
     * A null videoConfig is accepted and means the default video test config.
     */
    public static Task newVideoTask(String videoConfig) {
        return new Task(Type.VIDEO, videoConfig);
    }

    public Type getType() {
        return type;
    }

    public String getVideoConfig() {
        return videoConfig;
    }

    @Override
    public String toString() {
        // Only the type is printed; the video config JSON is left out.
        return "Task{" + type + "}";
    }
}
