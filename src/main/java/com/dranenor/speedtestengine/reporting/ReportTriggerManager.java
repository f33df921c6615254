/*
 * Keeps four trigger subscriptions (significant motion, location intents, location callbacks and
 * app foreground) in line with the background-report configuration held by BGReportManager. A new
 * config arrives through handle or applyReport and is stored, and the stored settings then drive
 * every monitor. After startMonitoring, every emission of the store's enabled flag re-runs the
 * same reconciliation. shouldSkipUpdate decides for each trigger whether to keep, dispose or
 * create its subscription. Each trigger event asks the store to create a report, using the trigger
 * name as the reason.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.ForegroundTrigger;
import OKL.DevMetrics;
import OKL.PermissionsChecker;
import OKL.PermissionsMonitor;
import OKL.ReportSource;
import OKL.SignificantMotionMonitor;
import OKL.StringBuilders;
import OKL.ValueHandler;

import android.location.Location;
import android.location.LocationManager;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * Watches the enabled report triggers and creates a report whenever one fires.
 */
public class ReportTriggerManager implements ValueHandler {

    /**
     * Supplies the stored config and enabled flag, and creates a report for each trigger event.
     */
    final BGReportManager reportStore;
    final PermissionsChecker permissions;
    private final SignificantMotionMonitor motionSource;
    private final ForegroundTrigger foregroundMonitor;
    private final LocationMonitor locationMonitor;
    /**
     * Each subscription is null until first created; isActive treats a disposed one the same as
     * null.
     */
    Disposable motionSubscription;
    Disposable foregroundSubscription;
    Disposable intentSubscription;
    Disposable callbackSubscription;

    public ReportTriggerManager(BGReportManager reportStore,
                                PermissionsChecker permissions,
                                SignificantMotionMonitor significantMotionMonitor,
                                LocationMonitor locationMonitor,
                                ForegroundTrigger foregroundMonitor) {
        this.reportStore = reportStore;
        this.permissions = permissions;
        this.motionSource = significantMotionMonitor;
        this.locationMonitor = locationMonitor;
        this.foregroundMonitor = foregroundMonitor;
    }

    @Override
    public void handle(Object o) {
        // Any object that is not a ReportSource fails here with a ClassCastException.
        applyReport((ReportSource) o);
    }

    public void applyReport(ReportSource reportSource) {
        BgReportConfig report = reportSource.getReport();
        // A source without a config leaves the stored config and every monitor as they are.
        if (report == null) {
            return;
        }
        reportStore.updateReport(report);
        // Monitors are driven by the store's config as read back after the update, not by the
        // incoming object directly.
        updateMonitors(reportStore.isReportingEnabled(), reportStore.getReport());
        updateForeground(reportStore.getReport());
    }

    public void startMonitoring(ReportSource reportSource) {
        // The source is cleared and the store initialised before enabled changes are observed. The
        // emitted boolean is ignored, and the store's current flag and config are read again
        // instead. The returned subscription is not kept.
        reportSource.clear();
        reportStore.initialize();
        reportStore.observeEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enabled) throws Exception {
                        updateMonitors(reportStore.isReportingEnabled(), reportStore.getReport());
                        updateForeground(reportStore.getReport());
                    }
                });
    }

    private void updateLocationIntent(boolean enabled, long minTime, float minDistance) {
        // Permission is checked only when a new subscription is needed, so an active one can still
        // be turned off without location permission.
        if (shouldSkipUpdate(enabled, intentSubscription)) {
            return;
        }
        if (!((PermissionsMonitor) permissions).hasLocationPermission()) {
            return;
        }
        // On error the observer disposes itself.
        intentSubscription = locationMonitor.observeLocationIntents(minTime, minDistance, LocationManager.PASSIVE_PROVIDER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createLocationObserver("location updated intent"));
    }

    private void updateMonitors(boolean enabled, BgReportConfig config) {
        // The global flag gates motion and both location triggers; the trigger names must match
        // the config's keys exactly.
        updateMotion(enabled && config.isTriggerEnabled("motion"));
        updateLocations(
                enabled && config.isTriggerEnabled("location updated intent"),
                enabled && config.isTriggerEnabled("location updated callback"),
                config.getLocationMinTime(),
                config.getLocationMinDistance());
    }

    private void updateLocations(boolean intentEnabled, boolean callbackEnabled, long minTime, float minDistance) {
        // The intent and callback triggers use separate state in LocationMonitor, so both can run
        // at once with the same minimum time and distance.
        updateLocationIntent(intentEnabled, minTime, minDistance);
        updateLocationCallback(callbackEnabled, minTime, minDistance);
    }

    private void updateLocationCallback(boolean enabled, long minTime, float minDistance) {
        if (shouldSkipUpdate(enabled, callbackSubscription)) {
            return;
        }
        if (!((PermissionsMonitor) permissions).hasLocationPermission()) {
            return;
        }
        callbackSubscription =
                locationMonitor.observeLocationUpdates(minTime, minDistance, LocationManager.PASSIVE_PROVIDER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createLocationObserver("location updated callback"));
    }

    /**
     * Each emission creates a "motion" report, whatever its value. On error or completion, the
     * observer disposes whatever motionSubscription holds at that moment.
     */
    DisposableObserver<Boolean> createMotionObserver() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                reportStore.createReport("motion");
            }

            @Override
            public void onError(Throwable throwable) {
                DevMetrics.logException(throwable);
                disposeSubscription(motionSubscription);
            }

            @Override
            public void onComplete() {
                DevMetrics
                        .logMessage("Somehow completed the observable that was watching significant motion", null, null, 14);
                disposeSubscription(motionSubscription);
            }
        };
    }

    /**
     * Disposes the subscription if is active
     */
    static void disposeSubscription(Disposable subscription) {
        // A null or already disposed subscription is left alone.
        if (isActive(subscription)) {
            subscription.dispose();
        }
    }

    /**
     * Motion needs no permission check here, unlike the location triggers.
     */
    private void updateMotion(boolean enabled) {
        if (shouldSkipUpdate(enabled, motionSubscription)) {
            return;
        }

        motionSubscription = (Disposable) motionSource.observeMotion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        createMotionObserver()
                );
    }

    private void updateForeground(BgReportConfig report) {
        // Unlike the other triggers, this one ignores the global enabled flag.
        if (shouldSkipUpdate(report.isTriggerEnabled("appForeground"), foregroundSubscription)) {
            return;
        }

        // When foreground monitoring is unavailable, no subscription is kept, and the check runs
        // again on the next update.
        if (!foregroundMonitor.canMonitor()) {
            return;
        }

        // A new subscription is made only when no active one exists.
        foregroundSubscription =
                foregroundMonitor.getAppForegroundObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createForegroundObserver());
    }

    /**
     * The reason string serves both as the report reason and in the completion warning. The
     * observer disposes itself, so its field reads as inactive and an enabled trigger is
     * subscribed again on the next update.
     */
    DisposableObserver<Location> createLocationObserver(final String reason) {
        return new DisposableObserver<Location>() {
            @Override
            public void onNext(Location lc) {
                reportStore.createReport(reason);
            }

            @Override
            public void onError(Throwable throwable) {
                DevMetrics.logException(throwable);
                dispose();
            }

            @Override
            public void onComplete() {
                DevMetrics.logWarning(StringBuilders.create("Somehow completed the observable that was watching "
                        + "passive location updates motion: ").append(reason).toString());
                dispose();
            }
        };
    }


    /**
     * Every emission creates an "appForeground" report, whether the value is true or false.
     */
    DisposableObserver<Boolean> createForegroundObserver() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean battery) {
                reportStore.createReport("appForeground");
            }

            @Override
            public void onError(Throwable throwable) {
                DevMetrics.logException(throwable);
                disposeSubscription(foregroundSubscription);
            }

            @Override
            public void onComplete() {
                DevMetrics.logMessage("Somehow completed the observable that was watching app "
                        + "foreground.", null, null, 14);
                disposeSubscription(foregroundSubscription);
            }
        };
    }

    /**
     * @return true when no new subscription is needed: the subscription already
     * matches the enabled flag, or it was disposed because the trigger is disabled.
     */
    private static boolean shouldSkipUpdate(boolean enabled, Disposable subscription) {
        // Example: enabled with a null or disposed subscription gives false, so the caller
        // subscribes. Enabled and active, or disabled and inactive, gives true with nothing
        // changed. Disabled while active disposes the subscription and gives true.
        if (enabled == isActive(subscription)) {
            return true;
        } else if (!enabled) {
            // This line is reached only when the subscription is active, so it is non-null.
            subscription.dispose();
            return true;
        }
        return false;
    }

    private static boolean isActive(Disposable subscription) {
        // A subscription whose stream errored or completed counts as inactive, which lets a
        // still-enabled trigger be subscribed again.
        return (subscription != null) && !subscription.isDisposed();
    }
}
