package com.dranenor.tools.logging.android;

/**
 * An unchecked fault meant to end the thread it is thrown on; DevMetricsCrasherRunnable throws it
 * on whichever thread runs it.
 */
public class DevMetricsCrasher extends RuntimeException {
}
