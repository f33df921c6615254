package com.dranenor.speedtest.sdk.config;

import java.util.ArrayList;

/**
 * A test config as the app builds it: a name, the tasks to run, the transfer duration and an
 * optional server id that skips server selection (0 means select).
 */
public final class Config {
    private final String name;
    /**
     * 0, the default, means the server is selected rather than fixed.
     */
    private int serverIdForTesting;
    /**
     * A byte, so the duration is limited to -128..127 seconds; it defaults to 0.
     */
    private byte transferTestDurationSeconds;
    private ArrayList<Task> tasks = new ArrayList<>();

    private Config(String name) {
        this.name = name;
    }

    public static Config newConfig(String name) {
        return new Config(name);
    }

    public String getName() {
        return name;
    }

    public int getServerIdForTesting() {
        return serverIdForTesting;
    }

    public void setServerIdForTesting(int serverIdForTesting) {
        this.serverIdForTesting = serverIdForTesting;
    }

    public byte getTransferTestDurationSeconds() {
        return transferTestDurationSeconds;
    }

    public void setTransferTestDurationSeconds(byte transferTestDurationSeconds) {
        this.transferTestDurationSeconds = transferTestDurationSeconds;
    }

    public ArrayList<Task> getTasks() {
        // Returns the live list, so changes made by a caller change this config.
        return tasks;
    }

    public void setTasks(ArrayList<Task> tasks) {
        // Keeps the given list itself, not a copy.
        this.tasks = tasks;
    }

    @Override
    public String toString() {
        return "Config{name=" + name + ", serverIdForTesting=" + serverIdForTesting
                + ", transferTestDurationSeconds=" + transferTestDurationSeconds + ", tasks=" + tasks + "}";
    }
}
