/*
 * Answers the background-report policy checks by combining the saved report state from
 * BGReportDataStore with thresholds from BgReportConfig and location calls on LocationEndpoint.
 * Report timing compares wall-clock millis from LocationTimestamps with the stored last report
 * date. Location age is measured on the elapsed-realtime clock, because Location carries an
 * elapsed-realtime nanosecond stamp. isTimeAllowed runs on the io scheduler and
 * isDistanceAndTimeAllowed on the computation scheduler. storeReportState writes back the state
 * that later checks read.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import OKL.LocationEndpoint;
import OKL.LocationResult;
import OKL.LocationState;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

/**
 * Provide location implementation for background reporting
 */
public class DefaultPolicyLocationSource implements PolicyLocationSource {

    /**
     * Source of the ReportState read by both time checks, and the target of storeReportState.
     */
    final BGReportDataStore reportStore;
    final LocationEndpoint locationClient;
    /**
     * Supplies sample frequency, maximum location age, minimum distance and minimum time, and is
     * also passed to the location endpoint as the request config.
     */
    final BgReportConfig reportRequest;

    public DefaultPolicyLocationSource(BGReportDataStore reportStore, BgReportConfig reportRequest, LocationEndpoint locationClient) {
        // Used to track last location used for reports
        this.reportStore = reportStore;
        this.locationClient = locationClient;
        this.reportRequest = reportRequest;
    }

    /**
     * Gives a location's age in milliseconds on the elapsed-realtime clock, and gives
     * Long.MAX_VALUE for a null location so it counts as older than any limit. Example: now at
     * 100000 ms elapsed and a fix stamped 40000000000 ns (40000 ms) give an age of 60000 ms.
     */
    private long locationAgeMillis(LocationTimestamps now, Location location) {
        return (location == null) ? Long.MAX_VALUE
                : now.getElapsedRealtimeMillis() -
                  TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos());
    }

    @Override
    public Single<Boolean> isTimeAllowed(final LocationTimestamps now) {

        return Single.create(new SingleOnSubscribe<Boolean>() {

            // Read when isTimeAllowed is called rather than at subscription, so the Single keeps
            // the frequency from that moment.
            private final long frequencyMillis = reportRequest.getSampleFrequencyMillis();

            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                final BGReportDataStore.ReportState state = reportStore.getState();
                // Example: now 10000, last report 4000 and frequency 5000 give 6000 >= 5000, so a
                // sample is allowed; a missing or future last report date always allows one.
                final boolean sampleAllowed = millisSinceDate(now, state.getLastReportDate()) >= frequencyMillis;
                Timber.v("isTimeFromLastAllowsNewSample=%s (now=%tc last=%s frequency=%s)",
                        sampleAllowed, now.getWallClockMillis(), state.getLastReportDate(), frequencyMillis);
                emitter.onSuccess(sampleAllowed);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<LocationResult> requestCurrentLocation() {
        return Single.create(new SingleOnSubscribe<LocationResult>() {
            @Override
            public void subscribe(final SingleEmitter<LocationResult> emitter) {
                // Each subscription issues a new location request.
                locationClient.requestLocation(reportRequest).subscribe(new BiConsumer<Location, Throwable>() {
                    @Override
                    public void accept(Location location, Throwable throwable) {
                        if (location != null) {
                            emitter.onSuccess(LocationResult.success(location));
                        } else if (throwable instanceof TimeoutException
                                // Cancellation is treated like a timeout so it falls back to the last location
                                || throwable instanceof CancellationException) {
                            // Emitted as a value rather than an error, so the caller can fall back
                            // to the last known location instead of failing.
                            emitter.onSuccess(LocationResult.failure(throwable));
                        } else {
                            // Any other error is passed on; tryOnError drops it if the emitter is
                            // already disposed, rather than sending it to the global handler.
                            emitter.tryOnError(throwable);
                        }
                    }
                });
            }
        });
    }

    @Override
    public Single<LocationState> getLastKnownLocation() {
        return locationClient.getLastLocation();
    }

    @Override
    public boolean isLocationRefreshRequired(LocationTimestamps now, Location lastKnown) {
        // Uses strictly greater than: a fix exactly maxLocationAgeMillis old is still accepted. A
        // null fix always needs a refresh unless the limit is Long.MAX_VALUE.
        final boolean require = locationAgeMillis(now, lastKnown) > reportRequest.getMaxLocationAgeMillis();
        Timber.v("isLastKnownLocationRequireLocationRefresh=%s (now=%tc last=%tc maxLocationAge=%s)",
                require, now.getWallClockMillis(),
                (lastKnown == null) ? null : now.toWallClock(TimeUnit.NANOSECONDS.toMillis(lastKnown.getElapsedRealtimeNanos())),
                reportRequest.getMaxLocationAgeMillis());
        return require;
    }

    @Override
    public Single<Boolean> isDistanceAndTimeAllowed(final Location currentLocation, final LocationTimestamps now) {
        return Single.create(new SingleOnSubscribe<Boolean>() {

            // This state is read when isDistanceAndTimeAllowed is called, not on subscription, so
            // it reflects the store at call time.
            final BGReportDataStore.ReportState state = reportStore.getState();

            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // If no current location then it is allowed
                if (currentLocation == null) {
                    Timber.v("isDistanceAndTimeFromLastAllowsNewSample=true no current location");
                    emitter.onSuccess(true);
                    return;
                }

                final Location previousLocation = state.getLocation();

                // If no previous location then has to be allowed
                if (previousLocation == null) {
                    Timber.v("isDistanceAndTimeFromLastAllowsNewSample=true no previous location");
                    emitter.onSuccess(true);
                    return;
                }

                final float distance = currentLocation.distanceTo(previousLocation);

                // If location is at least the configured meters away allow a new report
                if (distance >= reportRequest.getMinDistanceMeters()) {
                    Timber.v("isDistanceAndTimeFromLastAllowsNewSample=true distance=%s min distance=%s",
                            distance, reportRequest.getMinDistanceMeters());
                    emitter.onSuccess(true);
                    return;
                }

                // Reached only when the new fix is closer than the minimum distance. A nearby fix
                // still allows a report once min time has passed, and a null or future last report
                // date allows it as in isTimeAllowed.
                final long reportMinTimeMillis = reportRequest.getMinTimeMillis();
                final boolean minTimeAllowed = millisSinceDate(now, state.getLastReportDate()) >= reportMinTimeMillis;
                Timber.v("isDistanceAndTimeFromLastAllowsNewSample=%s now=%tc last=%s close report min time=%s",
                        minTimeAllowed, now.getWallClockMillis(), state.getLastReportDate(), reportMinTimeMillis);
                emitter.onSuccess(minTimeAllowed);
            }
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Returns wall-clock millis since the date; a null date or one after now returns
     * Long.MAX_VALUE, so every threshold comparison passes. Example: now 10000 and date 12000 give
     * Long.MAX_VALUE rather than -2000.
     */
    private long millisSinceDate(LocationTimestamps now, Date date) {
        return (date == null || date.getTime() > now.getWallClockMillis()) ? Long.MAX_VALUE : now.getWallClockMillis() - date.getTime();
    }

    @Override
    public void storeReportState(BGReportDataStore.ReportState reportState) {
        reportStore.saveState(reportState);
    }

}
