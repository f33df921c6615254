/*
 * Reads a speed test's duration, optional server id, server sponsor and post-task delay from the
 * task Bundle; the setters let callers replace the imported values afterwards.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class SpeedTaskConfig extends BaseTaskConfig {
    private long delayAfterTask;

    private String overrideServer;

    private String serverSponsor;

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        // The task duration comes from the "duration" key, while delayAfterTask below is read from
        // the "taskDuration" key.
        super.setTaskDuration(super.getLongTaskParameter(bundle, "duration"));
        // Missing or null values become empty strings, so right after an import these getters do
        // not return null.
        overrideServer = bundle.getString("serverId", "");
        serverSponsor = bundle.getString("serverSponsor", "");
        delayAfterTask = super.getLongTaskParameter(bundle, "taskDuration");
    }

    public long getDelayAfterTask() {
        return delayAfterTask;
    }

    public void setDelayAfterTask(long delayAfterTask) {
        this.delayAfterTask = delayAfterTask;
    }

    public String getOverrideServer() {
        return overrideServer;
    }

    public void setOverrideServer(String overrideServer) {
        this.overrideServer = overrideServer;
    }

    public String getServerSponsor() {
        return serverSponsor;
    }

    public void setServerSponsor(String serverSponsor) {
        this.serverSponsor = serverSponsor;
    }
}
