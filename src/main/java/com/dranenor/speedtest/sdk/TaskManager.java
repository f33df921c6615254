package com.dranenor.speedtest.sdk;

/**
 * Runs the tasks of one validated config; made by SpeedtestSDK.newTaskManager. After the latency
 * and download stages the run waits for startNextStage.
 */
public abstract class TaskManager {
    public abstract void cancel();

    public abstract boolean isStarted();

    public abstract boolean setSupplementalData(byte[] data);

    public abstract TaskStatus start();

    /**
     * Resumes a run paused after its latency and download stages.
     */
    public abstract void startNextStage();
}
