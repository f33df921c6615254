/*
 * Coordinates background reports: it works out whether reporting is enabled from the current
 * report config, the opt-in and the GDPR restriction state, schedules the background and connect
 * jobs, and runs one report builder at a time. createReport checks the trigger and the building
 * state, asks the create policy for permission on the main thread, then starts a Reporter whose
 * completion is posted to the executor. The pending-query flag and the current builder together
 * form the building state, and listeners hear only when that combined state flips. initialize must
 * be called to schedule the first jobs and to register for restriction resolution.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import OKL.DevMetrics;
import OKL.EventLogger;
import OKL.LogUtils;
import OKL.MapUtils;
import OKL.Reporter;
import OKL.ReportCallback;
import OKL.ReportConfig;
import OKL.GdprRestrictionSource;
import OKL.StateResolvedCallback;

import com.dranenor.framework.ListListenerRegistry;
import com.dranenor.speedtestengine.reporting.FieldFilter;
import com.dranenor.speedtestengine.reporting.ReportFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class BGReportManager {
    /**
     * Seeded in the constructor, so a new observer of observeEnabled gets the latest enabled value
     * at once.
     */
    final BehaviorSubject<Boolean> stateSubject;
    private final ReportConfig bgReportProvider;
    private final Executor executor;
    private final ReportFactory builderFactory;
    private final BGReportJobScheduler scheduler;
    private final BGReportCreatePolicy createPolicy;
    private final GdprRestrictionSource restrictionState;
    private final BuildingStatusNotifier buildingListeners = new BuildingStatusNotifier();
    private final StateResolvedCallback stateCallback;
    /**
     * True while a policy check started by createReport is pending; it counts as building, so
     * another createReport arriving before the check ends is rejected.
     */
    private boolean hasQuery = false;
    /**
     * The single running Reporter, null when idle; set in startBuilder and cleared in
     * onBuilderComplete.
     */
    private Reporter currentBuilder;
    /**
     * Starts as the provider's default report; updateReport replaces it and also saves the new
     * value.
     */
    private BgReportConfig currentReport;

    public BGReportManager(Executor executor, ReportConfig bgReportProvider,
                           ReportFactory builderFactory, BGReportJobScheduler scheduler,
                           BGReportCreatePolicy createPolicy, GdprRestrictionSource restrictionState) {
        this.executor = executor;
        this.bgReportProvider = bgReportProvider;
        this.builderFactory = builderFactory;
        this.scheduler = scheduler;
        this.createPolicy = createPolicy;

        currentReport = bgReportProvider.getDefaultReport();
        this.restrictionState = restrictionState;
        // Must come after currentReport and restrictionState are assigned, because
        // isReportingEnabled reads the report and may read the GDPR state.
        stateSubject = BehaviorSubject.createDefault(isReportingEnabled());

        // Re-evaluate the reports once the restriction state is resolved
        stateCallback = state -> {
            // The GDPR result feeds isFeatureEnabled, so once it resolves both jobs are
            // rescheduled and the enabled state is published again.
            EventLogger.log(Boolean.toString(isFeatureEnabled()));
            requestReports();
            publishEnabledState();
        };

        EventLogger.log(Boolean.toString(isFeatureEnabled()));
    }

    /**
     * An unresolved restriction state counts as allowed: with no value yet the result is true.
     */
    private boolean isGdprAllowed() {
        return restrictionState.getGDPRRestrictedState().hasValue() ?
                restrictionState.getGDPRRestrictedState().getValue() : true;
    }

    private void publishEnabledState() {
        stateSubject.onNext(this.isReportingEnabled());
    }

    /**
     * Schedules the connect job with the current report when reporting is enabled and the report
     * is either not suppressed or timer-triggered; in every other case only the job id is passed,
     * with no report.
     */
    private void requestConnectReport() {
        if ((isReportingEnabled() && !currentReport.isSuppressed()) ||
                (isReportingEnabled() && currentReport.isTriggeredBy("timer"))) {
            scheduler.schedule(
                    currentReport,
                    BGReportJobScheduler.BGReportJobInfo.CONNECT.jobId
            );
        } else {
            scheduler.schedule(BGReportJobScheduler.BGReportJobInfo.CONNECT.jobId);
        }
    }


    /**
     * Unlike the connect job, suppression is not checked here; the report is passed only when
     * reporting is enabled and the report is timer-triggered.
     */
    private void requestBgReport() {
        if (isReportingEnabled() && currentReport.isTriggeredBy("timer")) {
            scheduler.schedule(
                    currentReport,
                    BGReportJobScheduler.BGReportJobInfo.BGREPORT.jobId
            );
        } else {
            scheduler.schedule(BGReportJobScheduler.BGReportJobInfo.BGREPORT.jobId);
        }
    }

    public boolean removeBuildingStatusListener(BuildingStatusListener l) {
        return buildingListeners.removeListener(l);
    }

    public void initialize() {
        requestReports();
        restrictionState.requestStateResolvedCallback(stateCallback);
    }

    public boolean isReportingEnabled() {
        return currentReport.isActive() && isFeatureEnabled();
    }

    /**
     * Building covers both the pending policy check and a running builder, so isReportAllowed
     * rejects new reports during either phase.
     */
    public boolean isBuilding() {
        boolean inProgress = (currentBuilder != null) || hasQuery;
        Timber.v("Checking is building in progress=%s builder=%s hasQuery=%s",
                inProgress, LogUtils.describe(currentBuilder), hasQuery);
        return inProgress;
    }

    BgReportConfig getDefaultReport() {
        return bgReportProvider.getDefaultReport();
    }

    public Observable<Boolean> observeEnabled() {
        // publishEnabledState pushes after every update even when nothing changed, so repeated
        // values are dropped here.
        return stateSubject.distinctUntilChanged();
    }

    protected BgReportConfig getCurrentReport() {
        return currentReport;
    }

    /**
     * The background job is always scheduled before the connect job.
     */
    protected void requestReports() {
        requestBgReport();
        requestConnectReport();
    }

    /**
     * Three cases: if the provider is enabled, the user opt-in decides; otherwise, if GDPR allows
     * (including the unresolved case), the result is false; only when GDPR restricts does the
     * provider's per-report default decide.
     */
    public boolean isFeatureEnabled() {
        if(bgReportProvider.isEnabled()) {
            return bgReportProvider.isOptIn();
        } else if(isGdprAllowed()) {
            return false;
        } else {
            return bgReportProvider.isEnabledByDefault(currentReport);
        }
    }

    private void setHasQuery(boolean hasQuery) {
        // Sampled before the change so notifyBuildingChanged can compare states; for example
        // hasQuery going true to false with no builder flips building from true to false and
        // notifies.
        boolean wasBuilding = isBuilding();
        this.hasQuery = hasQuery;
        notifyBuildingChanged(wasBuilding);
    }

    /**
     * Every replacement is saved through the provider as well as held in memory.
     */
    private void setCurrentReport(BgReportConfig currentReport) {
        this.currentReport = currentReport;
        bgReportProvider.saveReport(currentReport);
    }

    public void setSignalTestingEnabled(boolean enabled) {
        // Returns early only when the provider is enabled and the requested value already matches
        // the current result; otherwise it logs, stores the opt-in, reschedules and republishes
        // even if the result does not change.
        if (bgReportProvider.isEnabled() && enabled == isFeatureEnabled()) {
            return;
        }
        EventLogger.log(Boolean.toString(enabled));
        if (enabled) {
            EventLogger.log(ENABLE_SIGNAL_TESTING, null, 6);
        } else {
            EventLogger.log(DISABLE_SIGNAL_TESTING, null, 6);
        }
        bgReportProvider.setOptIn(enabled);
        requestReports();
        publishEnabledState();
    }

    public void addBuildingStatusListener(BuildingStatusListener l) {
        buildingListeners.addListener(l);
    }

    public BgReportConfig getReport() {
        return currentReport;
    }

    public void updateReport(BgReportConfig bgReport) {
        // Both values are captured before setCurrentReport so maybeRequestReports can compare old
        // and new.
        boolean wasEnabled = isReportingEnabled();
        final BgReportConfig oldReport = currentReport;
        setCurrentReport(bgReport);
        EventLogger.log(Boolean.toString(isFeatureEnabled()));
        maybeRequestReports(wasEnabled, oldReport);
        publishEnabledState();
    }

    /**
     * Reschedules unless reporting stays disabled, or stays enabled on the same network per
     * isSameNetwork; for example going from enabled to disabled still reschedules, so the jobs are
     * scheduled without a report.
     */
    private void maybeRequestReports(boolean wasEnabled, BgReportConfig oldReport) {
        if(!wasEnabled && !isReportingEnabled()) {
            // If they were disabled and still are, no update
            return;
        } else if(wasEnabled && isReportingEnabled()
                && BgReportConfig.isSameNetwork(oldReport, currentReport)) {
            return;
        }
        requestReports();
    }

    /**
     * An appForeground trigger skips the enabled check but is still refused while building.
     */
    private boolean isReportAllowed(String trigger) {
        if (!trigger.equals("appForeground") && !isReportingEnabled()) {
            Timber.d("Skip report due to feature disabled");
            return false;
        }
        if (isBuilding()) {
            Timber.d("Skip report due to building in-progress");
            return false;
        }
        return true;
    }

    public void createReport(final String trigger) {
        // Defaults the builder type to 3.
        createReport(trigger, 3);
    }

    public void createReport(final String trigger, final int type) {
        createReport(trigger, type, FieldFilter.empty());
    }

    public void createReport(final String trigger, final int type, final FieldFilter fieldFilter) {
        Timber.d("SlowReports - BGReportManager#createReport");
        Timber.d("createReport called trigger=%s", trigger);
        if (!isReportAllowed(trigger)) {
            Timber.d("Skipping report from trigger=%s", trigger);
            return;
        }
        // Marks building before the asynchronous policy check so overlapping calls are refused
        // until onComplete or onError clears it.
        setHasQuery(true);
        BgReportConfig bgReportConfig = currentReport.copy();
        if ("timer".equals(trigger)) {
            bgReportConfig.setStartTime( bgReportConfig.getStartTime());
        }
        // Both subscription and observation use the Android main thread, so the callbacks below
        // run there.
        createPolicy.ensureCreateReportAllowed(bgReportConfig).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // startBuilder runs before hasQuery is cleared, so currentBuilder
                                // is already set and building stays true with no false
                                // notification in between.
                                startBuilder(trigger, type, fieldFilter);
                                setHasQuery(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A policy refusal is an expected outcome and is only logged;
                                // other errors go to DevMetrics. Either way hasQuery is then
                                // cleared so later reports are not blocked.
                                if (e instanceof BGReportCreatePolicy.PolicyProhibitsReportException) {
                                    Timber.d("Policy blocked report: %s", LogUtils.describe(e));
                                } else {
                                    DevMetrics.report(e);
                                }
                                setHasQuery(false);
                            }
                        });
    }

    private void startBuilder(String trigger, int type, FieldFilter fieldFilter) {
        // Keeps one builder at a time; a second start is reported and dropped.
        if (currentBuilder != null) {
            DevMetrics.report(new IllegalStateException("Builder in progress"));
            return;
        }

        // appForeground always uses builder type 8 and ignores the type argument.
        Reporter builder = trigger.equals("appForeground") ?
                builderFactory.createBackgroundTask(8)
                : builderFactory.createBackgroundTask(type);
        currentBuilder = builder;
        EventLogger.log(
                BACKGROUND_SCAN_START,
                MapUtils.<String, Object>toMap(BACKGROUND_SCAN_TRIGGER, trigger),
                4
        );
        Timber.d("Begin create report: trigger=%s builder=%s guid=%s",
                trigger, LogUtils.describe(builder), builder.getName());
        // The completion callback hops onto the executor, so onBuilderComplete runs there rather
        // than on the thread that fired the callback.
        builder.sendReportWithData(trigger, currentReport.getConfigTag(), fieldFilter,
                finished -> executor.execute(() -> onBuilderComplete((Reporter) finished, trigger)));

    }

    protected void onBuilderComplete(Reporter builder, String trigger) {
        // Read before currentBuilder is cleared so the notification reflects the transition.
        final boolean wasBuilding = isBuilding();
        Timber.d("SlowReports - BGReportManager#onBuilderComplete");
        Timber.d("Builder done %s", LogUtils.describe(builder));
        // A completion from any builder other than the current one is reported and ignored,
        // leaving currentBuilder in place.
        if (currentBuilder != builder) {
            DevMetrics.report(new IllegalArgumentException("Builder not in list"));
            return;
        }
        currentBuilder = null;
        EventLogger.log(
                BACKGROUND_SCAN_COMPLETE,
                MapUtils.<String, Object>toMap(BACKGROUND_SCAN_TRIGGER, trigger),
                4
        );
        Timber.d("SlowReports - BGReportManager#onBuilderComplete processReport");
        // Runs after the builder's completion callback; BGReportBuilderImpl.close throws if its
        // report is still in progress.
        builder.close();
        notifyBuildingChanged(wasBuilding);
    }

    /**
     * Listeners are told only when the combined building state actually changes.
     */
    private void notifyBuildingChanged(boolean old) {
        boolean current = isBuilding();
        boolean changed = current != old;
        if (!changed) {
            return;
        }
        Timber.d("On building in progress changed new=%s old=%s", current, old);
        buildingListeners.notifyListeners(current);
    }

    /**
     * Saves the report without replacing currentReport, rescheduling or publishing.
     */
    void applyReport(BgReportConfig report) {
        bgReportProvider.saveReport(report);
    }

    public interface BuildingStatusListener {
        void onReportBuildingStatusChanged(boolean enabled);
    }

    private class BuildingStatusNotifier extends ListListenerRegistry {
        public BuildingStatusNotifier() {
            super(false);
        }

        @SuppressWarnings("unchecked")
        public void notifyListeners(boolean inProgress) {
            // The finally block hands the snapshot back to the registry even when a listener
            // throws.
            List<BuildingStatusListener> snapshot = (List) acquireSnapshot();
            try {
                for (BuildingStatusListener l : snapshot) {
                    l.onReportBuildingStatusChanged(inProgress);
                }
            } finally {
                releaseSnapshot((List) snapshot);
            }
        }
    }

    static final String SIGNAL_DATA_ENABLED = "signalDataEnabled";
    /**
     * Key under which the scan start and complete events record the trigger.
     */
    static final String BACKGROUND_SCAN_TRIGGER = "backgroundScanTrigger";
    static final String BACKGROUND_SCAN_START = "backgroundScanStart";
    static final String BACKGROUND_SCAN_COMPLETE = "backgroundScanComplete";
    static final String ENABLE_SIGNAL_TESTING = "enableSignalTesting";
    static final String DISABLE_SIGNAL_TESTING = "disableSignalTesting";
    static final String NETWORK_CONNECT_LEGACY_BEHAVIOR_ENABLED = "networkConnectLegacyBehaviorEnabled:Boolean";
}
