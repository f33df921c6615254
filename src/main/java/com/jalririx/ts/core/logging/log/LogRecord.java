/*
 * Holds one log entry's tag, message and numeric level, with no setters, as stored and filtered by
 * LogList.
 */
package com.jalririx.ts.core.logging.log;

public class LogRecord {
    private String tag;
    private String description;
    private int logLevel;

    public LogRecord(String tag, String description, int logLevel) {
        this.tag = tag;
        this.description = description;
        this.logLevel = logLevel;
    }

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
