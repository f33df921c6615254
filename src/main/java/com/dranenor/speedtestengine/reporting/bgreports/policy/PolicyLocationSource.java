package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;
import android.os.SystemClock;

import OKL.Clock;
import OKL.LocationResult;
import OKL.LocationState;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import io.reactivex.Single;

public interface PolicyLocationSource {
    /**
     * Pairs a wall clock reading with an elapsed realtime reading taken together, so times can be
     * converted between the two bases.
     */
    class LocationTimestamps {
        private final long wallClockMillis;
        private final long elapsedRealtimeMillis;

        public LocationTimestamps(long wallClockMillis, long elapsedRealtimeMillis) {
            this.wallClockMillis = wallClockMillis;
            this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        }

        /**
         * The two readings are taken one after the other, so they can differ by the time between
         * the calls.
         */
        public static LocationTimestamps capture(Clock clock) {
            return new LocationTimestamps(
                    clock.currentTimeMillis(),
                    SystemClock.elapsedRealtime()
            );
        }

        public long getWallClockMillis() {
            return wallClockMillis;
        }

        /**
         * Moves an elapsed realtime value onto the wall clock by the same offset; with wall
         * 1000000, elapsed 5000 and input 3000, the result is 998000.
         */
        public long toWallClock(long elapsedRealtimeMillis) {
            return wallClockMillis + (elapsedRealtimeMillis - this.elapsedRealtimeMillis);
        }

        public long getElapsedRealtimeMillis() {
            return elapsedRealtimeMillis;
        }

        public long toElapsedRealtime(long wallClockMillis) {
            return elapsedRealtimeMillis + (wallClockMillis - this.wallClockMillis);
        }
    }

    /**
     * Fetch last known location
     */
    Single<LocationState> getLastKnownLocation();

    /**
     * Request updated location
     */
    Single<LocationResult> requestCurrentLocation();

    /**
     * Returns if enough time has elapsed from configured time since last report
     */
    Single<Boolean> isTimeAllowed(LocationTimestamps now);

    /**
     * Returns if the supplied location & time would allow a report against the currently
     * allocated policy config values for distance & time from related to the params and last report.
     */
    Single<Boolean> isDistanceAndTimeAllowed(Location location, LocationTimestamps now);

    /**
     * If the supplied location needs to request real location or can be satisfied by
     * last known location
     */
    boolean isLocationRefreshRequired(LocationTimestamps now, Location lastKnown);

    void storeReportState(BGReportDataStore.ReportState currentReportState);
}
