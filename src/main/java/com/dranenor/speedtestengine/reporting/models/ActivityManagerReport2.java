/*
 * Holds one required MemoryInfoReport as an immutable value with value-based equality, plus a
 * builder that will not produce an instance until that report is set. The constructor and the
 * builder setter both reject null, so memoryInfo is never null after construction, and equals and
 * hashCode can call it without a check.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Objects;

abstract class ActivityManagerReport2 extends ActivityManagerReport {
    ActivityManagerReport2(MemoryInfoReport memoryInfo) {
        Objects.requireNonNull(memoryInfo, "Null memoryInfo");
        this.memoryInfo = memoryInfo;
    }
    private final MemoryInfoReport memoryInfo;

    @Override
    public MemoryInfoReport memoryInfo() {
        return memoryInfo;
    }

    @Override
    public String toString() {
        return "ActivityManagerReport{"
                + "memoryInfo=" + memoryInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ActivityManagerReport, not only this class, and compares through the
        // memoryInfo() accessor, so an instance of another subclass with an equal report counts as
        // equal.
        if (o instanceof ActivityManagerReport) {
            ActivityManagerReport that = (ActivityManagerReport) o;
            return (this.memoryInfo.equals(that.memoryInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003, then XORs the report's hash, so equal reports always
        // give equal hashes, as equals requires.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= memoryInfo.hashCode();
        return h$;
    }

    static class Builder extends ActivityManagerReport.Builder {
        private MemoryInfoReport memoryInfo;
        @Override
        public ActivityManagerReport.Builder setMemoryInfo(MemoryInfoReport memoryInfo) {
            if (memoryInfo == null) {
                throw new NullPointerException("Null memoryInfo");
            }
            this.memoryInfo = memoryInfo;
            return this;
        }
        @Override
        public ActivityManagerReport build() {
            // Catches a builder on which setMemoryInfo was never called, because the field then
            // still holds its default null.
            if (this.memoryInfo == null) {
                String missing = " memoryInfo";
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ActivityManagerReportAdapters(
                    this.memoryInfo);
        }
    }
}
