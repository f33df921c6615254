/*
 * Describes lock-screen state: whether the device is secure, whether the keyguard is locked, two
 * long time values, and the source class from ReportBase. Instances come from the nested Builder,
 * which inherits setSourceClass(Class) to store a class's canonical name.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class KeyguardReport extends ReportModel implements ReportBase {

    public static TypeAdapter<KeyguardReport> createTypeAdapter(Gson gson) {
        return new KeyguardManagerReportImpl.KeyguardManagerReportTypeAdapter(gson);
    }

    public static Builder builder() {
        return new KeyguardManagerReport.KeyguardManagerReportBuilder();
    }

    /**
     * Boxed so it can stay null when the factory has no secure state to set.
     */
    public abstract Boolean isSecure();

    public abstract boolean isKeyguardLocked();

    public abstract long elapsedSinceBoot();

    public abstract long uptime();

    public static abstract class Builder extends ReportBuilder<Builder> {
        public abstract Builder setElapsedSinceBoot(final long elapsedSinceBoot);
        public abstract Builder setSecure(final Boolean secure);
        public abstract Builder setKeyguardLocked(final boolean keyguardLocked);
        public abstract KeyguardReport build();
        public abstract Builder setUptime(final long uptime);
    }

}
