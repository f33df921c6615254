/*
 * Holds the usage-stats manager's class name and an app standby bucket number as an immutable
 * value. The class name is required and is exposed as the source class under the JSON key "class".
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class UsageStatsManagerReport extends UsageStatsReport {

    private final String managerClassName;
    private final int appStandbyBucket;

    UsageStatsManagerReport(String managerClassName, int appStandbyBucket) {
        if (managerClassName == null) {
            throw new NullPointerException("Null managerClassName");
        }
        this.managerClassName = managerClassName;
        this.appStandbyBucket = appStandbyBucket;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UsageStatsReport) {
            UsageStatsReport that = (UsageStatsReport) o;
            // Compares against any UsageStatsReport through its getters, so the stored class name
            // is matched with the other side's source class.
            return (this.managerClassName.equals(that.getSourceClass()))
                    && (this.appStandbyBucket == that.getAppStandbyBucket());
        }
        return false;
    }

    @Override
    public int getAppStandbyBucket() {
        return appStandbyBucket;
    }

    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return managerClassName;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.managerClassName.hashCode();
        h *= 1000003;
        // The int bucket is XORed in directly as its own hash, after the class name step has been
        // multiplied by 1000003.
        h ^= this.appStandbyBucket;
        return h;
    }

    @Override
    public String toString() {
        return "UsageStatsManagerReport{"
                + "managerClassName=" + managerClassName + ", "
                + "appStandbyBucket=" + appStandbyBucket
                + "}";
    }
}
