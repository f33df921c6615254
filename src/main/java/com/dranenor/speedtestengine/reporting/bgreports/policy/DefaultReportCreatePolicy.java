/*
 * Decides whether a background report may be created by chaining the checks of a
 * PolicyLocationSource built for the given config, and records the report once they all pass. The
 * chain runs the time check, loads the last known location and refreshes it when missing or stale.
 * It then records the chosen location, runs the distance-and-time check, and on success stamps the
 * report date and saves the state. A failed check ends the Completable with
 * PolicyProhibitsReportException, while location lookup failures are absorbed and fall back. A
 * fresh LocationTimestamps is captured before each check.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import OKL.Clock;
import OKL.DevMetrics;
import OKL.LocationResult;
import OKL.LocationState;
import OKL.LogUtils;
import OKL.PolicyFactory;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

/**
 * Makes its own calls for location with last known and location refresh
 */
public class DefaultReportCreatePolicy implements BGReportCreatePolicy {
    /**
     * Wall-clock source for the check timestamps and for the saved last report date.
     */
    private final Clock appContext;
    private final PolicyFactory policyFactory;

    public DefaultReportCreatePolicy(Clock appContext, PolicyFactory policyFactory) {
        this.appContext = appContext;
        this.policyFactory = policyFactory;

    }

    @Override
    public Completable ensureCreateReportAllowed(final BgReportConfig createReportConfig) {

        // A new location source is built per call, so each call uses the thresholds of its own
        // config.
        final PolicyLocationSource locationSource = policyFactory.createPolicy(createReportConfig);

        // Starts as an empty ReportState on each call and collects the chosen location and the
        // report date; it is saved only after every check passes. All subscriptions to the
        // returned Completable share this reference.
        final AtomicReference<BGReportDataStore.ReportState> stateRef =
                new AtomicReference<>(BGReportDataStore.ReportState.newBuilder().build());

        return locationSource.isTimeAllowed(PolicyLocationSource.LocationTimestamps.capture(appContext))
                .flatMap(new Function<Boolean, SingleSource<LocationState>>() {
                    @Override
                    public SingleSource<LocationState> apply(Boolean allowed) {
                        if (allowed) {
                            return loadLastKnownLocation(locationSource);
                        } else {
                            // Skips all location work when the time window has not yet elapsed.
                            return Single.error(new PolicyProhibitsReportException("Not called in valid window"));
                        }
                    }
                })
                .flatMap(new Function<LocationState, SingleSource<LocationState>>() {
                    @Override
                    public SingleSource<LocationState> apply(LocationState lastKnownLocationState) {
                        // The last known fix is reused only when present and not stale; a missing
                        // fix, or the empty state left by a failed lookup, goes to refresh.
                        if (lastKnownLocationState.hasLocation() && !locationSource.isLocationRefreshRequired(
                                PolicyLocationSource.LocationTimestamps.capture(appContext), lastKnownLocationState.getLocation())) {
                            return Single.just(lastKnownLocationState);
                        }
                        return refreshLocationOrFallback(locationSource, lastKnownLocationState);
                    }
                })
                .doOnSuccess(new Consumer<LocationState>() {
                    @Override
                    public void accept(LocationState locationState) {
                        // Records the chosen location before the distance check, which compares
                        // against the previously saved location; this location may be null when
                        // none was found.
                        stateRef.set(stateRef.get().toBuilder()
                                .setLocation(locationState.getLocation())
                                .build());
                    }
                })
                .flatMap(new Function<LocationState, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(LocationState locationState) {
                        // DefaultPolicyLocationSource allows a null location, so a report can
                        // proceed without any fix.
                        return locationSource.isDistanceAndTimeAllowed(locationState.getLocation(),
                                PolicyLocationSource.LocationTimestamps.capture(appContext));
                    }
                })
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Boolean allowed) {
                        return allowed ? Completable.complete() :
                                Completable.error(new PolicyProhibitsReportException("Distance & time check prevents creation"));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // All rules passed, track state
                        stateRef.set(stateRef.get().toBuilder()
                                .setLastReportDate(new Date(appContext.currentTimeMillis()))
                                .build());
                        // Delegate save to reportStore via the locationSource
                        locationSource.storeReportState(stateRef.get());
                    }
                });
    }

    /**
     * Records lookup errors and turns them into an empty state, so a failed lookup leads to a
     * refresh instead of ending the chain.
     */
    private Single<LocationState> loadLastKnownLocation(PolicyLocationSource locationSource) {
        return locationSource.getLastKnownLocation()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        DevMetrics.record("BGR:Policy:getLastKnownLocation failed", LogUtils.describe(e, "null"), 8);
                    }
                })
                // If the lastKnown failed then lastState.getLocation() isn't valid
                .onErrorReturnItem(LocationState.empty());

    }

    /**
     * Maps a fresh fix to a LocationState. A successful result with a value becomes that location,
     * and a successful result without one becomes an empty state. Any failure, including errors
     * raised by the request, falls back to the state passed in.
     */
    Single<LocationState> refreshLocationOrFallback(PolicyLocationSource locationSource, final LocationState lastState) {
        return locationSource.requestCurrentLocation()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        DevMetrics.record("BGR:Policy:refreshCurrentLocation failed", LogUtils.describe(e, "null"), 8);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends LocationResult>>() {
                    @Override
                    public SingleSource<? extends LocationResult> apply(Throwable e) {
                        return Single.just(LocationResult.failure(e));
                    }
                })
                .map(new Function<LocationResult, LocationState>() {
                    @Override
                    public LocationState apply(LocationResult result) {
                        if (result.isSuccess() && result.isPresent()) {
                            // Current location got a location
                            Timber.d("Current location successfully updated");
                            // Successfully got a location for current values
                            return LocationState.of((Location) result.getValue());
                        } else if (result.isSuccess()) {
                            // Here the last known state is not reused; the empty state lets the
                            // distance check run with no location.
                            DevMetrics.record("BGR:Policy:refreshCurrentLocation failed", "null location provided", 8);
                            return LocationState.empty();
                        } else {
                            Timber.d("Falling back on last known location");
                            // Current location didn't get a location use the last known location instead
                            return lastState;
                        }
                    }
                });
    }
}
