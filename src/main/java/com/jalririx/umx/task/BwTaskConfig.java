package com.jalririx.umx.task;

import android.os.Bundle;

/**
 * This class attempts to expose task behaviors common to tasks with time bounded long running tests.
 */
public class BwTaskConfig extends DataTaskConfig {

    private int initialParallelism;
    private boolean dynamicStreamCount;
    private int durationMs;
    private int timeoutMs;

    @Override
    public void importFrom(Bundle bundle) {
        // Base import runs first so the shared data task settings exist before these are read.
        super.importFrom(bundle);
        //Initial number of parallel streams
        initialParallelism = getIntTaskParameter(bundle, "streamCount");

        dynamicStreamCount = getBooleanTaskParameter(bundle, "dynamicStreamCount", false);

        //Test duration
        durationMs = getIntTaskParameter(bundle, "duration");

        //Test timeout
        timeoutMs = getIntTaskParameter(bundle, "timeout");
    }

    public int getInitialParallelism() {
        return initialParallelism;
    }

    public boolean isDynamicStreamCount() {
        return dynamicStreamCount;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }
}
