/*
 * Assembles ReportBuilder instances from a large set of injected collaborators, giving each new
 * report a random GUID. One ReportCache is built from the time source and context and shared by
 * every report this factory creates. A fresh SubReportLogger is made per report. createReport and
 * createDefaultLoader return plain builders. createBackgroundTask marks its options as background
 * and wraps the builder in a BGReportBuilderImpl run on the executor service. A subclass can
 * change which report types count as background by overriding isBackgroundType.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.AppReportFactory;
import OKL.CallbackWrapper;
import OKL.ConfigResolver;
import OKL.ConsumerReportBuilderDelegate;
import OKL.DeviceIdManager;
import OKL.EnvironmentReport;
import OKL.LegacyUploadReportListener;
import OKL.LocationProvider;
import OKL.ManufacturerReport;
import OKL.NetworkTypeResolver2;
import OKL.PermissionsChecker;
import OKL.PermissionsManager;
import OKL.PowerReport;
import OKL.ReportCache;
import OKL.ReportFetcher;
import OKL.ReportLoader;
import OKL.ReportLogger;
import OKL.ReportOptions;
import OKL.ReportVpnInfo;
import OKL.Reporter;
import OKL.ServiceStateMonitor;
import OKL.ServiceStateRecorder;
import OKL.ServiceStateReportFactory;
import OKL.SettingsStore;
import OKL.SignalStrengthMonitor;
import OKL.SpeedTestSimListener;
import OKL.SubReportLogger;
import OKL.TelephonyDisplayInfoMonitor;
import OKL.ReportCollector;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorSubBuilderProvider;
import com.dranenor.speedtestengine.reporting.bgreports.builder.BGReportBuilderImpl;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.DeviceInfo;
import com.dranenor.speedtestengine.reporting.models.KeyguardReportFactory;
import com.dranenor.speedtestengine.reporting.models.TraceTags;
import com.dranenor.speedtestengine.reporting.models.TrafficStatsReport;
import com.dranenor.speedtestengine.reporting.models.UsageStatsReport;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyCollector;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.speedtestengine.reporting.subreports.LocationReporter;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ReportFactory implements
        ReportFetcher {

    protected final Executor executor;
    /**
     * Runs background report building. It is passed both to BGReportBuilderImpl and to the
     * CallbackWrapper around it.
     */
    protected final ExecutorService executorService;
    protected final Context context;
    protected final SettingsStore settings;
    protected final ReportVpnInfo dataStore;
    /**
     * Creates the per-report record for each new GUID and report type; its result is the record
     * handed to ReportBuilder.
     */
    protected final InProgressReportFactory reportSource;
    protected final NetworkTypeResolver2 eventTracker;
    protected final LocationProvider sensorProvider;
    protected final SpeedTestSimListener locationProvider;
    protected final SignalStrengthMonitor networkInfo;
    protected final EnvironmentReport telephonyProvider;
    protected final AppReportFactory.Provider subscriptionInfo;
    protected LegacyUploadReportListener deviceInfo;
    protected final PowerReport appInfo;
    protected final LocationReporter subreportFactory;
    /**
     * Supplies a fresh async sub-builder for each background task; foreground reports never use
     * it.
     */
    protected final SensorSubBuilderProvider asyncBuilderFactory;
    protected final ManufacturerReport userInfo;
    protected final PermissionsManager vpnDetector;
    protected final PermissionsChecker timeSource;
    /**
     * Created once in the constructor from the time source and context, not injected. Every
     * ReportBuilder from this factory shares this same instance.
     */
    protected final ReportCache reportCache;
    protected final TelephonyReporter telephonyInfo;
    protected final TelephonyCollector telephonyModel;
    protected final DeviceInfo.Factory2 connectivityBuilder;
    /**
     * Usage stats, traffic stats and trace tags come from these three factories. The public
     * constructor fills them with defaults, and the package constructor accepts replacements.
     */
    protected final OKL.ReportFactory<UsageStatsReport> usageStatsFactory;
    protected final OKL.ReportFactory<TrafficStatsReport> trafficStatsFactory;
    protected final OKL.ReportFactory<TraceTags> traceTagsFactory;
    protected final KeyguardReportFactory keyguardFactory;
    protected final ActivityManagerReport.ActivityManagerReportFactory activityManagerBuilder;
    /**
     * Passed to every ReportBuilder and also to BGReportBuilderImpl for background tasks.
     */
    protected final ReportLogger eventStore;
    /**
     * Feeds the ServiceStateRecorder that each report's SubReportLogger holds.
     */
    protected final ServiceStateMonitor eventLog;
    /**
     * Feeds the ReportCollector that each report's SubReportLogger holds.
     */
    protected final TelephonyDisplayInfoMonitor sensorStore;
    protected final DeviceIdManager sessionInfo;
    protected final IspInfo.RxIspInfoProvider statsManager;
    protected final ServiceStateReportFactory bodyWriter;
    protected final ConsumerReportBuilderDelegate upgradeState;
    /**
     * Used only by background tasks, where it is handed to BGReportBuilderImpl.
     */
    protected final ConfigResolver storage;


    /**
     * Public constructor: it takes every collaborator except the three sub-report factories and
     * the cache, then delegates to the package constructor.
     */
    public ReportFactory(
            Context context,
            Executor executor,
            ExecutorService executorService,
            SettingsStore settings,
            ReportVpnInfo dataStore,
            InProgressReportFactory reportSource,
            NetworkTypeResolver2 eventTracker,
            LocationProvider sensorProvider,
            SpeedTestSimListener locationProvider,
            SignalStrengthMonitor networkInfo,
            EnvironmentReport telephonyProvider,
            AppReportFactory.Provider subscriptionInfo,
            LegacyUploadReportListener deviceInfo,
            PowerReport appInfo,
            LocationReporter subreportFactory,
            SensorSubBuilderProvider asyncBuilderFactory,
            ManufacturerReport userInfo,
            PermissionsManager vpnDetector,
            PermissionsChecker timeSource,
            TelephonyReporter telephonyInfo,
            TelephonyCollector telephonyModel,
            DeviceInfo.Factory2 connectivityBuilder,
            KeyguardReportFactory keyguardFactory,
            ActivityManagerReport.ActivityManagerReportFactory activityManagerBuilder,
            ReportLogger eventStore,
            ServiceStateMonitor eventLog,
            DeviceIdManager sessionInfo,
            TelephonyDisplayInfoMonitor sensorStore,
            IspInfo.RxIspInfoProvider statsManager,
            ServiceStateReportFactory bodyWriter,
            ConsumerReportBuilderDelegate upgradeState,
            ConfigResolver storage) {
        // The usage-stats lambda captures this context, so those reports are always built against
        // the context given here. Traffic stats use TrafficStatsReport.create, and trace tags use
        // TraceTags.createNow.
        this(
                context,
                executor,
                executorService,
                settings,
                dataStore,
                reportSource,
                eventTracker,
                sensorProvider,
                locationProvider,
                networkInfo,
                telephonyProvider,
                subscriptionInfo,
                deviceInfo,
                appInfo,
                subreportFactory,
                asyncBuilderFactory,
                userInfo,
                vpnDetector,
                timeSource,
                telephonyInfo,
                telephonyModel,
                connectivityBuilder,
                (m) -> UsageStatsReport.fromContext(context, m),
                TrafficStatsReport::create,
                TraceTags::createNow,
                keyguardFactory,
                activityManagerBuilder,
                eventStore,
                eventLog,
                sessionInfo,
                sensorStore,
                statsManager,
                bodyWriter,
                upgradeState,
                storage);
    }

    /**
     * Package-visible full constructor; callers in this package can supply their own usage-stats,
     * traffic-stats and trace-tag factories.
     */
    ReportFactory(
            Context context,
            Executor executor,
            ExecutorService executorService,
            SettingsStore settings,
            ReportVpnInfo dataStore,
            InProgressReportFactory reportSource,
            NetworkTypeResolver2 eventTracker,
            LocationProvider sensorProvider,
            SpeedTestSimListener locationProvider,
            SignalStrengthMonitor networkInfo,
            EnvironmentReport telephonyProvider,
            AppReportFactory.Provider subscriptionInfo,
            LegacyUploadReportListener deviceInfo,
            PowerReport appInfo,
            LocationReporter subreportFactory,
            SensorSubBuilderProvider asyncBuilderFactory,
            ManufacturerReport userInfo,
            PermissionsManager vpnDetector,
            PermissionsChecker timeSource,
            TelephonyReporter telephonyInfo,
            TelephonyCollector telephonyModel,
            DeviceInfo.Factory2 connectivityBuilder,
            OKL.ReportFactory<UsageStatsReport> usageStatsFactory,
            OKL.ReportFactory<TrafficStatsReport> trafficStatsFactory,
            OKL.ReportFactory<TraceTags> traceTagsFactory,
            KeyguardReportFactory keyguardFactory,
            ActivityManagerReport.ActivityManagerReportFactory activityManagerBuilder,
            ReportLogger eventStore,
            ServiceStateMonitor eventLog,
            DeviceIdManager sessionInfo,
            TelephonyDisplayInfoMonitor sensorStore,
            IspInfo.RxIspInfoProvider statsManager,
            ServiceStateReportFactory bodyWriter,
            ConsumerReportBuilderDelegate upgradeState,
            ConfigResolver storage) {
        this.executor = executor;
        this.executorService = executorService;
        this.context = context;
        this.settings = settings;
        this.dataStore = dataStore;
        this.reportSource = reportSource;
        this.eventTracker = eventTracker;
        this.sensorProvider = sensorProvider;
        this.locationProvider = locationProvider;
        this.networkInfo = networkInfo;
        this.telephonyProvider = telephonyProvider;
        this.subscriptionInfo = subscriptionInfo;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.subreportFactory = subreportFactory;
        this.asyncBuilderFactory = asyncBuilderFactory;
        this.userInfo = userInfo;
        this.vpnDetector = vpnDetector;
        this.timeSource = timeSource;
        // A factory built with this constructor owns exactly one cache, so reports created by
        // separate factories do not share cached values.
        this.reportCache = new ReportCache(timeSource, context);
        this.telephonyInfo = telephonyInfo;
        this.telephonyModel = telephonyModel;
        this.connectivityBuilder = connectivityBuilder;
        this.usageStatsFactory = usageStatsFactory;
        this.trafficStatsFactory = trafficStatsFactory;
        this.traceTagsFactory = traceTagsFactory;
        this.keyguardFactory = keyguardFactory;
        this.activityManagerBuilder = activityManagerBuilder;
        this.eventStore = eventStore;
        this.eventLog = eventLog;
        this.sensorStore = sensorStore;
        this.sessionInfo = sessionInfo;
        this.statsManager = statsManager;
        this.bodyWriter = bodyWriter;
        this.upgradeState = upgradeState;
        this.storage = storage;
    }

    /**
     * Builds a type-1 report with default options and wraps it in a ReportLoader. Because 1 is not
     * 3, isBackgroundType gives false here unless a subclass overrides it.
     */
    public ReportLoader createDefaultLoader() {
        ReportBuilder report = createReport(1, new
                ReportOptions());
        return new ReportLoader(report);
    }

    /**
     * Background tasks set the background flag on their options before building. reportType is
     * passed through unchanged, so the builder's background flag still depends on
     * isBackgroundType. For example, type 3 gives true and type 1 gives false.
     */
    public Reporter createBackgroundTask(int reportType) {
        ReportOptions option = new ReportOptions();
        option.setBackground(true);
        ReportBuilder report = createReport(reportType, option);
        BGReportBuilderImpl bgReportBuilder = new BGReportBuilderImpl(executorService, report,
                asyncBuilderFactory.createBuilder(), eventStore, storage);
        // The returned Reporter is the background builder wrapped by CallbackWrapper with the same
        // executor service.
        return CallbackWrapper.create(executorService, bgReportBuilder);
    }

    @Override
    public ReportBuilder createReport(int reportType, ReportOptions options) {
        // A random UUID string becomes the report GUID. The same value goes both to the
        // in-progress record and to the ReportBuilder.
        String guid = UUID.randomUUID().toString();
        return buildReport(guid, reportType, options);
    }

    protected ReportBuilder buildReport(String guid, int reportType, ReportOptions options) {

        // Each report gets its own SubReportLogger holding two collectors: service-state changes,
        // via eventLog and bodyWriter, and display-info changes, via sensorStore.
        SubReportLogger subReportlogger = new SubReportLogger();
        subReportlogger.add(new ServiceStateRecorder(eventLog, bodyWriter));
        subReportlogger.add(new ReportCollector(sensorStore));

        return new ReportBuilder(
                context,
                settings,
                dataStore,
                eventTracker,
                sensorProvider,
                locationProvider,
                networkInfo,
                telephonyProvider,
                options,
                subscriptionInfo,
                appInfo,
                subreportFactory,
                userInfo,
                reportSource.createReport(guid, reportType),
                guid,
                vpnDetector,
                timeSource,
                reportCache,
                telephonyInfo,
                telephonyModel,
                connectivityBuilder,
                usageStatsFactory,
                trafficStatsFactory,
                traceTagsFactory,
                keyguardFactory,
                activityManagerBuilder,
                eventStore,
                sessionInfo,
                subReportlogger,
                isBackgroundType(reportType),
                statsManager,
                upgradeState);
    }

    /**
     * Query type if background type
     *
     * Can be overriden to support subclasses of ReportBuilder
     *
     * @param type Type of report
     * @return true if report should be processed in background
     */
    protected boolean isBackgroundType(int type) {
        // Only report type 3 is handled as a background report. For example,
        // createBackgroundTask(3) yields a builder flagged as background, and createReport(1,
        // options) does not.
        return type == 3;
    }
}
