/*
 * Holds the log tag that ReportQueue uses for its verbose queue messages.
 */
package com.dranenor.speedtestengine.reporting;

class ReportingTags {
    public static final String LOG_TAG = "Reporting";
}
