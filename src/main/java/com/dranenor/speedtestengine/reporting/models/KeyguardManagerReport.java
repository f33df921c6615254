/*
 * Holds an immutable keyguard report with value equality, plus a builder that refuses to build
 * unless every required property has been set. Five values are stored. sourceClass must be
 * non-null, deviceLocked may be null, and the lock flag and two timestamps are primitives. The
 * accessors map stored fields to differently named methods: deviceLocked is returned by isSecure,
 * lastUnlockTime by uptime and lastLockTime by elapsedSinceBoot. equals, hashCode and the builder
 * all follow that same mapping.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances come from a subclass; the builder creates KeyguardManagerReportImpl.
 */
abstract class KeyguardManagerReport extends KeyguardReport {
    private final String sourceClass;
    private final Boolean deviceLocked;
    private final boolean keyguardLocked;
    private final long lastUnlockTime;
    private final long lastLockTime;

    /**
     * Only sourceClass is null-checked; a null deviceLocked is kept as is and means "unknown" to
     * isSecure.
     */
    KeyguardManagerReport(String sourceClass, Boolean deviceLocked, boolean keyguardLocked, long lastUnlockTime, long lastLockTime) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.deviceLocked = deviceLocked;
        this.keyguardLocked = keyguardLocked;
        this.lastUnlockTime = lastUnlockTime;
        this.lastLockTime = lastLockTime;
    }

    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeyguardReport)) {
            return false;
        }
        KeyguardReport that = (KeyguardReport) o;
        return this.sourceClass.equals(that.getSourceClass())
                && (this.deviceLocked == null ? that.isSecure() == null : this.deviceLocked.equals(that.isSecure()))
                && this.keyguardLocked == that.isKeyguardLocked()
                && this.lastUnlockTime == that.uptime()
                && this.lastLockTime == that.elapsedSinceBoot();
    }

    @Override
    public Boolean isSecure() {
        return deviceLocked;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceLocked == null) ? 0 : deviceLocked.hashCode();
        h$ *= 1000003;
        h$ ^= keyguardLocked ? 1231 : 1237;
        h$ *= 1000003;
        // For example, lastUnlockTime = 0x1_00000002 folds to 1 ^ 2 = 3.
        h$ ^= (int) ((lastUnlockTime >>> 32) ^ lastUnlockTime);
        h$ *= 1000003;
        h$ ^= (int) ((lastLockTime >>> 32) ^ lastLockTime);
        return h$;
    }

    @Override
    public boolean isKeyguardLocked() {
        return keyguardLocked;
    }

    @Override
    public long elapsedSinceBoot() {
        return lastLockTime;
    }

    @Override
    public long uptime() {
        return lastUnlockTime;
    }

    @Override
    public String toString() {
        return StringBuilders.create("KeyguardManagerReport{sourceClass=")
                .append(sourceClass)
                .append(", isDeviceLocked=").append(deviceLocked)
                .append(", isKeyguardLocked=").append(keyguardLocked)
                .append(", lastUnlockTime=").append(lastUnlockTime)
                .append(", lastLockTime=").append(lastLockTime)
                .append("}")
                .toString();
    }

    /**
     * Boxed fields let build tell an unset value from a false or zero one. A primitive false or 0L
     * would look like a value that had been set.
     */
    static class KeyguardManagerReportBuilder extends Builder {
        private String sourceClass;
        private Boolean deviceLocked;
        /**
         * Stored boxed even though the setter takes a primitive, so null here can only mean that
         * the setter was never called.
         */
        private Boolean keyguardLocked;
        private Long lastUnlockTime;
        private Long lastLockTime;

        @Override
        public Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public Builder setSecure(Boolean deviceLocked) {
            this.deviceLocked = deviceLocked;
            return this;
        }

        @Override
        public Builder setKeyguardLocked(boolean isKeyguardLocked) {
            this.keyguardLocked = isKeyguardLocked;
            return this;
        }

        @Override
        public Builder setUptime(long lastUnlockTime) {
            this.lastUnlockTime = lastUnlockTime;
            return this;
        }

        @Override
        public Builder setElapsedSinceBoot(long lastLockTime) {
            this.lastLockTime = lastLockTime;
            return this;
        }

        @Override
        public KeyguardReport build() {
            if (sourceClass == null
                    || keyguardLocked == null
                    || lastUnlockTime == null
                    || lastLockTime == null) {
                StringBuilder missing = new StringBuilder();
                if (sourceClass == null) {
                    missing.append(" sourceClass");
                }
                if (keyguardLocked == null) {
                    missing.append(" isKeyguardLocked");
                }
                if (lastUnlockTime == null) {
                    missing.append(" lastUnlockTime");
                }
                if (lastLockTime == null) {
                    missing.append(" lastLockTime");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed into the primitive constructor parameters here; the
            // check above guarantees that none of them is null.
            return new KeyguardManagerReportImpl(
                    sourceClass,
                    deviceLocked,
                    keyguardLocked,
                    lastUnlockTime,
                    lastLockTime
            );
        }
    }
}
