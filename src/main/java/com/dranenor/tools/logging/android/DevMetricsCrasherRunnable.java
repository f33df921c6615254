package com.dranenor.tools.logging.android;

/**
 * Throws the given crasher when run, so whichever thread runs it ends with that exception.
 */
final class DevMetricsCrasherRunnable implements Runnable {

    final DevMetricsCrasher crasher;

    DevMetricsCrasherRunnable(DevMetricsCrasher crasher) {
        this.crasher = crasher;
    }

    @Override
    public final void run() {
        throw crasher;
    }

}
