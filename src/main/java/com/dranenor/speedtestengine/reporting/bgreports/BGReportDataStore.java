package com.dranenor.speedtestengine.reporting.bgreports;

import android.location.Location;

import java.util.Date;

/**
 * Keeps the state the background report policies check before they create a report: when the last
 * report was made and where.
 */
public interface BGReportDataStore {

    ReportState getState();

    /**
     * The implementation here writes only the non-null parts, so a null field leaves the stored
     * value as it was.
     */
    void saveState(ReportState state);

    /**
     * Immutable; change it through toBuilder(). Both values are null until a report has been made.
     */
    final class ReportState {
        private final Date lastReportDate;
        private final Location location;

        private ReportState(Builder builder) {
            this.lastReportDate = builder.lastReportDate;
            this.location = builder.location;
        }

        public Date getLastReportDate() {
            return lastReportDate;
        }

        public Location getLocation() {
            return location;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            // Copies both fields, so a value that is not set again carries over into the new
            // state.
            return new Builder().setLastReportDate(lastReportDate).setLocation(location);
        }

        public static final class Builder {
            private Date lastReportDate;
            private Location location;

            /**
             * Private, so builders come only from newBuilder or toBuilder.
             */
            private Builder() {
            }

            public Builder setLastReportDate(Date lastReportDate) {
                this.lastReportDate = lastReportDate;
                return this;
            }

            public Builder setLocation(Location location) {
                this.location = location;
                return this;
            }

            public ReportState build() {
                return new ReportState(this);
            }
        }
    }
}
