package com.dranenor.speedtest.sdk;

/**
 * A task manager looked up or created for a config, and whether it existed before.
 */
public abstract class TaskManagerCreateStatus {
    public abstract TaskManager getTaskManager();

    /**
     * True if the manager existed before this lookup; false if it was just made.
     */
    public abstract boolean didExist();
}
