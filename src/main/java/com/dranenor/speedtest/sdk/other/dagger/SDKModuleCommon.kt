/*
 * Wires the SDK's object graph for Dagger. Each @Provides method builds one dependency from the
 * Application held by the module and from other bindings declared here, so the graph starts at
 * application and spreads outward through Context. Data converges on two hubs: ReportFactory
 * gathers telephony, location, sensor, power, device and network sub-reports, and BGReportManager
 * schedules background reports through BGReportJobScheduler and hands them to ReportFactory. Many
 * providers start, register or initialize their object before returning it, and no method carries
 * a scope annotation, so Dagger repeats that work each time the type is injected. Checks on the
 * API level choose between legacy and modern implementations.
 */
package com.dranenor.speedtest.sdk.other.dagger

import OKL.CombinedActiveCellNetworkChangeMonitor as ActiveCellNetworkChangeMonitor
import OKL.ReportStore as ActiveReportFactory
import OKL.ActiveSubscriptionMonitor
import OKL.AndroidIdDataSource
import OKL.AndroidVersion
import OKL.AppReportFactory
import OKL.AppVersionManager
import OKL.AppVisibilityMonitor
import OKL.LocationProvider as BackgroundLocationRefresher
import OKL.BatteryReporter
import OKL.Clock
import OKL.CombinedActiveCellMonitor
import OKL.ConfigResolver
import OKL.ConnectedNetworkFactory
import OKL.ConnectivityChangeCoordinator
import OKL.ConnectivityCoordinator
import OKL.ConnectivityMonitor
import OKL.ConsumerReportBuilderDelegate
import OKL.CurrentLocationManager
import OKL.DaoAccessor
import OKL.DefaultAndroidIdDataSource
import OKL.DefaultPartialFailedConfig
import OKL.EmptyMediaInfo as DefaultPlaybackController
import OKL.DefaultSubtypeResolver
import OKL.DeviceBuildInfo
import OKL.DeviceIdManager
import OKL.SettingsFactory as DeviceIdManagerFactory
import OKL.DeviceSpecificConnectivityListenerPolicy
import OKL.EnvironmentReport
import OKL.FailedPartialConfigProvider
import OKL.Flag
import OKL.ForegroundTrigger
import OKL.GMSFusedClientProvider as FusedClient
import OKL.FusedLocationPolicy
import OKL.FusedLocationReport
import OKL.FusedLocationResultSource
import OKL.GdprRestrictionSource
import OKL.GitCommitDataSource
import OKL.IdleStateFactory
import OKL.IdleStateSource
import OKL.JsonSerializer
import OKL.ConnectedNetworkFactoryImpl as LegacyConnectedNetworkFactory
import OKL.LegacyDeviceId
import OKL.LegacyEnvironmentReport
import OKL.LegacySubscriptionMonitor
import OKL.LegacyUploadReportListener
import OKL.LocationEndpoint
import OKL.LocationEndpointImpl
import OKL.LocationRequestUpdater
import OKL.MainThreadExecutors
import OKL.ManufacturerReport
import OKL.NetworkTypeResolver2 as MobileNetworkDataSource
import OKL.NetworkTypeResolver3 as ModernConnectedNetworkFactory
import OKL.ModernEnvironmentReport
import OKL.NetworkMonitorFactory
import OKL.NetworkTypeResolver
import OKL.OverrideDispatcherRegistrar
import OKL.PermissionsChecker
import OKL.PermissionsManager
import OKL.PermissionsMonitor
import OKL.PlaybackController
import OKL.PolicyFactory
import OKL.PowerReport
import OKL.ReportConfig
import OKL.ReportConfigStore
import OKL.ReportLogger
import OKL.ReportManagerBinder
import OKL.ReportVpnInfo
import OKL.RestrictionState
import OKL.ResultSource
import OKL.RootedDeviceChecker
import com.dranenor.speedtest.safetimer.SafeTimerManager
import OKL.SamsungConnectivityListener
import OKL.ScreenStateReceiver
import OKL.ServiceStateMonitor
import OKL.ServiceStateOverride
import OKL.ServiceStateReportFactory
import OKL.SettingsStore
import OKL.SharedPrefsSettings
import OKL.SignalStrengthMonitor
import OKL.SignificantMotionMonitor
import OKL.SignificantMotionMonitorFactory
import OKL.SpeedTestSettings
import OKL.SpeedTestSimListener
import OKL.StateResolvedCallback
import OKL.SubscriptionMonitor
import OKL.SubtypeOverrideBroadcaster
import OKL.TelephonyDisplayInfoMonitor
import OKL.TelephonyNetworkTypeOverride
import OKL.TelephonyOverrideImpl
import OKL.TriggerRegistry
import OKL.UpdateLocationConfigTransformer
import OKL.VpnInfoReporter
import OKL.VpnStatusMonitor
import OKL.VpnStatusSource

import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager
import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector
import com.dranenor.speedtest.sdk.internal.ConnectionTracker
import com.dranenor.speedtest.sdk.internal.ContextCompatWrapper
import com.dranenor.speedtest.sdk.internal.DeviceSpecificConnectivityListenerFactory
import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl
import com.dranenor.speedtest.sdk.internal.IspManagerImpl
import com.dranenor.speedtest.sdk.internal.NativeBackgroundService
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl
import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactoryImpl
import com.dranenor.speedtest.sdk.internal.PeriodicNotifierService
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl
import com.dranenor.speedtest.sdk.internal.RootedDeviceCheckerImpl
import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase
import com.dranenor.speedtest.sdk.internal.SimListener
import com.dranenor.speedtest.sdk.internal.SubscriptionInspector
import com.dranenor.speedtest.sdk.internal.SubscriptionInspectors
import com.dranenor.speedtest.sdk.other.AndroidServiceManager
import com.dranenor.speedtestengine.reporting.InProgressReportFactory
import com.dranenor.speedtestengine.reporting.IspInfo
import com.dranenor.speedtestengine.reporting.LocationMonitor
import com.dranenor.speedtestengine.reporting.LocationReportSaver
import com.dranenor.speedtestengine.reporting.PartialFailedSettings
import com.dranenor.speedtestengine.reporting.ReportFactory
import com.dranenor.speedtestengine.reporting.ReportQueue
import com.dranenor.speedtestengine.reporting.ReportTriggerManager
import com.dranenor.speedtestengine.reporting.asyncbuilder.OrientationReportBuilder
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorReportBuilderFactory
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorSubBuilderProvider
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStoreImpl
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobSchedulerFactory
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider as FusedLocationProvider
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester
import com.dranenor.speedtestengine.reporting.consumer.ReportProviderConsumer
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport
import com.dranenor.speedtestengine.reporting.models.DeviceInfo
import com.dranenor.speedtestengine.reporting.models.KeyguardReportFactory
import com.dranenor.speedtestengine.reporting.models.LocaleReport
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport
import com.dranenor.speedtestengine.reporting.models.StorageStats
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyCollector
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter
import com.dranenor.speedtestengine.reporting.subreports.LocationReporter

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager

import dagger.Module
import dagger.Provides

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

import javax.inject.Named

import okhttp3.OkHttpClient

/**
 * Holds the Application passed at construction, the module's only property; the Context binding
 * and every system service fetched below derive from it.
 */
@Module
class SDKModuleCommon(val application: Application) {

    /**
     * Returns the same Application the module was built with, so every injection of Application
     * yields that one object.
     */
    @Provides
    fun providesApplication(): Application {
        return application
    }

    @Provides
    fun providesContext(): Context {
        // Returns application.applicationContext, the process-wide context; each getSystemService
        // call below goes through the Context this binding supplies.
        return application.applicationContext
    }

    @Provides
    fun providesContextCompatWrapper(): ContextCompatWrapper = ContextCompatWrapper()

    /**
     * Delegates to Clock.getInstance(); FusedLocationReport below calls the same method directly,
     * so both use the same clock source.
     */
    @Provides
    fun providesClock(): Clock = Clock.getInstance()

    /**
     * The root check is built on the application context and is consumed by DeviceInfo.Factory2
     * below.
     */
    @Provides
    fun providesRootedDeviceChecker(context: Context): RootedDeviceChecker =
        RootedDeviceCheckerImpl(context)

    @Provides
    fun providesLegacyDeviceIdDataSource(context: Context): LegacyDeviceId =
        LegacyDeviceId(context)

    /**
     * A null service result fails the cast to the non-null KeyguardManager type, so injection
     * throws instead of handing out null.
     */
    @Provides
    fun providesKeyguardManager(context: Context): KeyguardManager =
        context.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    /**
     * Combines three location paths into one endpoint: a last-known fix from
     * FusedLocationResultSource, fresh requests through LocationRequestUpdater, and
     * UpdateLocationConfigTransformer; the first two are both built on FusedLocationPolicy, so
     * they share its permission checker and fused client.
     */
    @Provides
    fun providesLocationEndpoint(
        getLastKnownLocation: @JvmSuppressWildcards ResultSource,
        updateCurrentLocation: @JvmSuppressWildcards LocationRequester,
        updateLocationConfigTransformer: @JvmSuppressWildcards UpdateLocationConfigTransformer
    ): LocationEndpoint =
        LocationEndpointImpl(
            getLastKnownLocation,
            updateCurrentLocation,
            updateLocationConfigTransformer
        )

    /**
     * Binds ResultSource to a fused-location source; Dagger supplies the FusedLocationPolicy built
     * by provideFusedLocationProvider.
     */
    @Provides
    fun providesGetLastKnownLocationFusedImpl(
        fusedLocationProvider: @JvmSuppressWildcards FusedLocationProvider
    ): @JvmSuppressWildcards ResultSource =
        FusedLocationResultSource(fusedLocationProvider)

    /**
     * The platform LocationManager is fetched here and passed together with the MainThread
     * executor and the permissions checker.
     */
    @Provides
    fun providesCurrentLocationManager(
        context: Context,
        @Named("MainThread") mainThreadExecutor: @JvmSuppressWildcards Executor,
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker
    ): CurrentLocationManager =
        CurrentLocationManager(
            mainThreadExecutor,
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            permissionsChecker
        )

    /**
     * Takes the refresher owned by a CurrentLocationManager instead of building one; because this
     * provider is unscoped, each injection first builds a fresh CurrentLocationManager to take it
     * from.
     */
    @Provides
    fun providesBackgroundLocationRefresher(
        currentLocationManager: CurrentLocationManager
    ): BackgroundLocationRefresher = currentLocationManager.backgroundLocationRefresher

    /**
     * FusedLocationProvider is the alias of the bgreports policy LocationProvider, not of
     * OKL.LocationProvider, which is imported as BackgroundLocationRefresher; the policy joins the
     * permission checker with the fused client.
     */
    @Provides
    fun provideFusedLocationProvider(
        permissionChecker: PermissionsChecker,
        fusedClientProvider: FusedClient
    ): FusedLocationProvider =
        FusedLocationPolicy(permissionChecker, fusedClientProvider)

    /**
     * Uses Clock.getInstance() directly instead of the injected Clock; both come from the same
     * call.
     */
    @Provides
    fun providesFusedLocationReport(
        fusedProvider: FusedLocationProvider,
        permissionsChecker: PermissionsChecker
    ): FusedLocationReport =
        FusedLocationReport(fusedProvider, Clock.getInstance(), permissionsChecker)

    /**
     * FusedClient is the alias of GMSFusedClientProvider and is built straight from the context.
     */
    @Provides
    fun providesFusedClientProvider(context: Context): FusedClient =
        FusedClient(context)

    @Provides
    fun providesUpdateLocationConfigTransformer(): UpdateLocationConfigTransformer =
        UpdateLocationConfigTransformer()

    /**
     * Passes MainThreadExecutors.mainThreadExecutor(), the same executor the MainThread binding
     * returns, together with the SafeTimerManager built by providesSafeTimerManager.
     */
    @Provides
    fun providesUpdateCurrentLocationFactory(
        fusedLocationProvider: FusedLocationProvider,
        timerManager: SafeTimerManager
    ): LocationRequester = LocationRequestUpdater(
        MainThreadExecutors.mainThreadExecutor(),
        timerManager,
        fusedLocationProvider
    )

    @Provides
    fun providesNativeThreadFactoryPooled(): NativeThreadFactoryPooled =
        NativeThreadFactoryPooled()

    /**
     * Builds the Samsung listener from context and clock, then hooks it into the device-specific
     * policy.
     */
    @Provides
    fun providesSamsungConnectivityListener(
        context: Context,
        clock: Clock,
        deviceSpecificConnectivityListenerPolicy: @JvmSuppressWildcards DeviceSpecificConnectivityListenerPolicy
    ): SamsungConnectivityListener =
        SamsungConnectivityListener(context, clock).apply {
            // The listener is set as the policy's listener inside apply, so the hookup is done
            // before any consumer receives it.
            deviceSpecificConnectivityListenerPolicy.setPolicyListener(this)
        }

    /**
     * Builds the policy through DeviceSpecificConnectivityListenerFactory and makes it observe the
     * AppVisibilityMonitor, which providesAppVisibilityMonitor has already started.
     */
    @Provides
    fun providesDeviceSpecificConnectivityListenerPolicy(
        appVisibilityMonitor: AppVisibilityMonitor
    ): DeviceSpecificConnectivityListenerPolicy =
        DeviceSpecificConnectivityListenerFactory.createConnectivityListenerPolicy()
            .apply { observeDependencies(appVisibilityMonitor) }

    /**
     * The manufacturer sub-report takes the Samsung listener that has already been attached to its
     * policy.
     */
    @Provides
    fun providesManufacturerReport(
        samsungConnectivityListener: SamsungConnectivityListener
    ): ManufacturerReport =
        ManufacturerReport(samsungConnectivityListener)

    @Provides
    fun providesDeviceLockedStatusBroadcastReceiver(
        keyguardManager: KeyguardManager, context: Context
    ): ScreenStateReceiver =
        ScreenStateReceiver(keyguardManager).apply {
            // Registration happens with the injected context before return; since the provider is
            // unscoped, each injection creates and registers another receiver.
            register(context)
        }

    /**
     * The Flag binding is the receiver itself, so every Flag request also goes through the
     * provider above and its register call.
     */
    @Provides
    fun providesDeviceLockedStatusTimestamp(
        receiver: ScreenStateReceiver
    ): Flag = receiver

    /**
     * Pairs KeyguardManager with the receiver, seen as a Flag, to build keyguard sub-reports.
     */
    @Provides
    fun providesKeyguardManagerReportFactory(
        manager: KeyguardManager,
        statusTimestamp: @JvmSuppressWildcards Flag
    ): KeyguardReportFactory =
        KeyguardReportFactory(manager, statusTimestamp)

    /**
     * Collects every sub-report source into ReportFactory. Most arguments pass through unchanged,
     * but the body first links the cell monitors, so each ReportFactory injection also performs
     * that wiring.
     */
    @Provides
    fun providesReportBuilderFactory(
        context: Context,
        @Named("MainThread") mainThreadExecutor: @JvmSuppressWildcards Executor,
        serialBackgroundWorker: @JvmSuppressWildcards ExecutorService,
        settings: @JvmSuppressWildcards SettingsStore,
        reportVpnInfo: @JvmSuppressWildcards ReportVpnInfo,
        inProgressReportFactory: InProgressReportFactory,
        legacyNetworkDataSource: MobileNetworkDataSource,
        backgroundLocationRefresher: @JvmSuppressWildcards BackgroundLocationRefresher,
        speedTestSimListener: @JvmSuppressWildcards SpeedTestSimListener,
        signalStrengthMonitor: SignalStrengthMonitor,
        environmentReport: @JvmSuppressWildcards EnvironmentReport,
        appReportFactory: AppReportFactory.Provider,
        powerReport: PowerReport,
        locationReport: LocationReporter,
        asyncBuilderFactory: SensorSubBuilderProvider,
        manufacturerReport: ManufacturerReport,
        permissionsManager: @JvmSuppressWildcards PermissionsManager,
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker,
        telephonyManagerReportFactory: TelephonyReporter,
        subscriptionManagerReportFactory: TelephonyCollector,
        deviceReportFactory: DeviceInfo.Factory2,
        keyguardManagerReportFactory: KeyguardReportFactory,
        activityManagerReportFactory: ActivityManagerReport.ActivityManagerReportFactory,
        reportLogger: ReportLogger,
        serviceStateMonitor: ServiceStateMonitor,
        deviceIdManager: DeviceIdManager,
        LegacyNetworkDataSource: MobileNetworkDataSource,
        telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
        ispInfo: IspInfo.RxIspInfoProvider,
        serviceStateReportFactory: ServiceStateReportFactory,
        consumerReportBuilderDelegate: ConsumerReportBuilderDelegate,
        combinedActiveCellNetworkChangeMonitor: ActiveCellNetworkChangeMonitor,
        connectivityMonitor: ConnectivityMonitor,
        legacyReportUploadListener: LegacyUploadReportListener,
        reportBuilderConfigProvider: ConfigResolver
    ): ReportFactory {

        // Connect the combined cell monitor to connectivity and display info changes
        (combinedActiveCellNetworkChangeMonitor as CombinedActiveCellMonitor).attachConnectivityMonitor(
            connectivityMonitor
        )
        // The cast just above succeeds only because providesCombinedActiveCellNetworkChangeMonitor
        // returns a CombinedActiveCellMonitor; another ActiveCellNetworkChangeMonitor
        // implementation would throw ClassCastException. Display-info listening starts only after
        // the monitor is attached to connectivity.
        telephonyDisplayInfoMonitor.startListening(combinedActiveCellNetworkChangeMonitor)

        // Argument order follows ReportFactory's constructor, not this method's parameters:
        // legacyReportUploadListener goes right after appReportFactory, and
        // reportBuilderConfigProvider goes last.
        return ReportFactory(
            context,
            mainThreadExecutor,
            serialBackgroundWorker,
            settings,
            reportVpnInfo,
            inProgressReportFactory,
            LegacyNetworkDataSource,
            backgroundLocationRefresher,
            speedTestSimListener,
            signalStrengthMonitor,
            environmentReport,
            appReportFactory,
            legacyReportUploadListener,
            powerReport,
            locationReport,
            asyncBuilderFactory,
            manufacturerReport,
            permissionsManager,
            permissionsChecker,
            telephonyManagerReportFactory,
            subscriptionManagerReportFactory,
            deviceReportFactory,
            keyguardManagerReportFactory,
            activityManagerReportFactory,
            reportLogger,
            serviceStateMonitor,
            deviceIdManager,
            telephonyDisplayInfoMonitor,
            ispInfo,
            serviceStateReportFactory,
            consumerReportBuilderDelegate,
            reportBuilderConfigProvider
        )
    }

    @Provides
    fun providesPeriodicNotifier(): PeriodicNotifierService =
        PeriodicNotifierService()

    @Provides
    fun providesSerialBackgroundWorkerExecutorService(): ExecutorService {
        // A single-thread executor runs submitted tasks one at a time in submission order; its
        // thread is named by createExecutorThreadFactoryWithPrefix.
        return Executors.newSingleThreadExecutor(
            createExecutorThreadFactoryWithPrefix(
                "SBWE"
            )
        )
    }

    /**
     * The monitor is constructed with the combined cell monitor and started inside apply before
     * return.
     */
    @Provides
    fun providesServiceStateMonitor(
        context: Context,
        combinedActiveCellNetworkChangeMonitor: @JvmSuppressWildcards ActiveCellNetworkChangeMonitor
    ): ServiceStateMonitor = ServiceStateMonitor(context, combinedActiveCellNetworkChangeMonitor).apply { start() }

    /**
     * SimListener wraps ServiceStateMonitor and is also bound as SpeedTestSimListener below.
     */
    @Provides
    fun providesSimListener(
        serviceStateMonitor: ServiceStateMonitor
    ): SimListener = SimListener(serviceStateMonitor)

    /**
     * The same SubtypeOverrideBroadcaster type goes to the connectivity monitor and, on API 28,
     * into the telephony override.
     */
    @Provides
    fun providesOverrideDispatcher5G(
        context: Context
    ): SubtypeOverrideBroadcaster = SubtypeOverrideBroadcaster(context)

    /**
     * Provides LocationReportSaver from the context, the serial worker and a ReportManagerImpl
     * that providesReportManager has already attached through ReportManagerBinder.
     */
    @Provides
    fun providesReportPipeline(
        context: Context,
        serialBackgroundWorker: ExecutorService,
        reportManager: ReportManagerImpl
    ): LocationReportSaver =
        LocationReportSaver(context, serialBackgroundWorker, reportManager)

    /**
     * The reporter is built from both the platform LocationManager and FusedLocationReport, with
     * the shared permissions checker.
     */
    @Provides
    fun providesLocationReport(
        appContext: Context,
        fusedLocationReport: FusedLocationReport,
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker
    ): LocationReporter = LocationReporter(
        appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
        fusedLocationReport,
        permissionsChecker
    )

    /**
     * Assembles DeviceInfo.Factory2 from identity, storage, root, build and locale sources; its
     * DeviceIdManager comes from DeviceIdManagerFactory.createSettingsStore() called inline, the
     * same call providesDeviceIdManager makes, rather than from the injected binding.
     */
    @Provides
    fun providesDeviceReport_Factory(
        context: Context,
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker,
        androidIdDataSource: @JvmSuppressWildcards AndroidIdDataSource,
        keyguardManager: KeyguardManager,
        storageReportFactory: StorageStats.StorageStatsProvider,
        rootedDeviceChecker: RootedDeviceChecker,
        legacyDeviceIdSource: LegacyDeviceId,
        buildInfoManager: DeviceBuildInfo,
        localeReportFactory: LocaleReport.LocaleFactory
    ): DeviceInfo.Factory2 =
        DeviceInfo.create(
            context,
            permissionsChecker,
            androidIdDataSource,
            keyguardManager,
            storageReportFactory,
            rootedDeviceChecker,
            legacyDeviceIdSource,
            buildInfoManager,
            DeviceIdManagerFactory.createSettingsStore(),
            localeReportFactory
        )

    /**
     * TriggerRegistry is built from SafeTimerManager and SensorManager and is passed to both the
     * sensor report builder factory and the orientation builder factory.
     */
    @Provides
    fun providesSensorListenerManager(
        safeTimerManager: SafeTimerManager,
        sensorManager: SensorManager
    ): TriggerRegistry = TriggerRegistry(safeTimerManager, sensorManager)

    @Provides
    fun providesSensorBuilderFactory(
        sensorManager: SensorManager,
        sensorListenerManager: TriggerRegistry
    ): SensorReportBuilderFactory =
        SensorReportBuilderFactory(sensorManager, sensorListenerManager)

    @Provides
    fun providesAsyncDataReportFactory(
        configProvider: @JvmSuppressWildcards ConfigResolver,
        sensorBuilderFactory: SensorReportBuilderFactory,
        sensorManager: SensorManager,
        sensorListenerManager: TriggerRegistry
    ): SensorSubBuilderProvider {

        // The orientation factory is built here rather than injected, from the same SensorManager,
        // TriggerRegistry and ConfigResolver this provider received.
        val orientationBuilderFactory = OrientationReportBuilder.OrientationReportBuilderFactory(
            sensorManager,
            sensorListenerManager,
            configProvider
        )
        // SensorSubBuilderProvider gets the config resolver alongside both builder factories.
        return SensorSubBuilderProvider(
            configProvider,
            sensorBuilderFactory,
            orientationBuilderFactory
        )
    }

    /**
     * Combines the connectivity-based VpnStatusMonitor with the PlaybackController binding, an
     * EmptyMediaInfo imported as DefaultPlaybackController; initialize() runs before return.
     */
    @Provides
    fun providesReportVpnInfo(
        vpnStatusProvider: @JvmSuppressWildcards VpnStatusSource,
        speedtestVpnStatusProvider: @JvmSuppressWildcards PlaybackController
    ): ReportVpnInfo =
        VpnInfoReporter(vpnStatusProvider, speedtestVpnStatusProvider).apply { initialize() }

    /**
     * Upcasts the SimListener built over ServiceStateMonitor.
     */
    @Provides
    fun providesSpeedTestSimListener(
        simListener: SimListener
    ): @JvmSuppressWildcards SpeedTestSimListener = simListener

    /**
     * Started with the context before return; TelephonyReporter and ReportFactory both take this
     * type.
     */
    @Provides
    fun providesSignalStrengthMonitor(
        context: Context
    ): SignalStrengthMonitor =
        SignalStrengthMonitor().apply { start(context) }

    /**
     * The CheckResult suppression silences Android lint's warning about ignored return values in
     * this method; ConnectionTracker.create receives the visibility monitor, serial worker and
     * service-state report factory.
     */
    @SuppressLint("CheckResult")
    @Provides
    fun providesConnectionTracker(
        context: Context,
        appVisibilityMonitor: AppVisibilityMonitor,
        serialBackgroundWorker: ExecutorService,
        serviceStateReportFactory: ServiceStateReportFactory
    ): ConnectionTracker =
        ConnectionTracker.create(context, appVisibilityMonitor, serialBackgroundWorker, serviceStateReportFactory)

    /**
     * App sub-reports combine the version manager with the commit source below.
     */
    @Provides
    fun providesAppReport_Factory(
        appVersionManager: @JvmSuppressWildcards AppVersionManager,
        gitCommitDataSource: @JvmSuppressWildcards GitCommitDataSource
    ): AppReportFactory.Provider =
        AppReportFactory.Provider(appVersionManager, gitCommitDataSource)

    @Provides
    fun providesGitCommitDataSource(): GitCommitDataSource =
        object : GitCommitDataSource {
            // Returns a fixed literal compiled into the module; nothing is read at runtime, so the
            // value changes only when this line is edited.
            override fun commit(): String = "0d6e348e"
        }

    @Provides
    fun providesAppVersionManager(context: Context): AppVersionManager =
        AppVersionManager(context)

    /**
     * also returns the monitor after start(application), so the connectivity policy and
     * PowerReport receive one that is already started.
     */
    @Provides
    fun providesAppVisibilityMonitor(application: Application): AppVisibilityMonitor =
        AppVisibilityMonitor().also { it.start(application) }

    /**
     * Activity manager sub-reports get their memory data from MemoryInfoCollector.
     */
    @Provides
    fun providesActivityManagerReport_Factory(
        memoryInfoReportFactory: MemoryInfoReport.MemoryInfoCollector
    ): ActivityManagerReport.ActivityManagerReportFactory =
        ActivityManagerReport.ActivityManagerReportFactory(memoryInfoReportFactory)

    @Provides
    fun providesMemoryInfoReport_Factory(context: Context): MemoryInfoReport.MemoryInfoCollector =
        MemoryInfoReport.MemoryInfoCollector(context)

    @Provides
    fun providesStorageReport_Factory(context: Context): StorageStats.StorageStatsProvider =
        StorageStats.StorageStatsProvider(context)

    /**
     * Locale sub-reports come from LocaleReport.create on the context.
     */
    @Provides
    fun providesLocaleReportFactory(context: Context): LocaleReport.LocaleFactory =
        LocaleReport.create(context)

    /**
     * MobileNetworkDataSource is the alias of NetworkTypeResolver2, built with the context and the
     * ConnectivityChangeCoordinator that wraps the ConnectivityMonitor.
     */
    @Provides
    fun providesLegacyNetworkDataSource(
        context: Context,
        connectivityChangeCoordinator: ConnectivityChangeCoordinator
    ): MobileNetworkDataSource =
        MobileNetworkDataSource(context, connectivityChangeCoordinator)

    /**
     * Build.VERSION.SDK_INT is passed in together with the context to
     * SubscriptionInspectors.compatSubscriptionInspector.
     */
    @Provides
    fun providesSubscriptionInspector(
        context: Context
    ): SubscriptionInspector =
        SubscriptionInspectors.compatSubscriptionInspector(context, Build.VERSION.SDK_INT)

    /**
     * IspManagerImpl is built from the coordinator and subscription inspector and started before
     * return.
     */
    @Provides
    fun providesIspInfoProvider(
        connectivityChangeCoordinator: ConnectivityChangeCoordinator,
        subscriptionInspector: SubscriptionInspector
    ): IspInfo.IspInfoProvider =
        IspManagerImpl(connectivityChangeCoordinator, subscriptionInspector).apply { start() }

    @Provides
    fun providesSingleIspInfo(
        ispInfoProvider: IspInfo.IspInfoProvider,
        serialBackgroundWorker: Executor
    ): IspInfo.RxIspInfoProvider =
        object : IspInfo.RxIspInfoProvider {
            // fromCallable defers ispInfo() until subscription; subscribeOn(mainThread) makes it
            // run on the Android main thread, and observeOn moves delivery to the serial worker
            // executor. Each subscription calls ispInfo() again, and an exception from it reaches
            // the subscriber as onError.
            override fun rxSingleIspInfo(): Single<IspInfo> =
                Single.fromCallable { ispInfoProvider.ispInfo() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.from(serialBackgroundWorker))
        }

    /**
     * SettingsStore is the SharedPrefsSettings shim, so any SettingsStore injection passes through
     * providesSettingsDbShim and its SpeedTestSettings.init call.
     */
    @Provides
    fun providesSettingsDb(
        settingsShim: SharedPrefsSettings
    ): SettingsStore = settingsShim

    /**
     * PowerReport combines the PowerManager system service, the battery reporter and the started
     * visibility monitor.
     */
    @Provides
    fun providesPowerReport(
        appContext: Context,
        batteryReport: BatteryReporter,
        appVisibilityMonitor: @JvmSuppressWildcards AppVisibilityMonitor
    ): PowerReport =
        PowerReport(
            appContext.getSystemService(Context.POWER_SERVICE) as PowerManager, batteryReport,
            appVisibilityMonitor
        )

    @Provides
    fun providesBatteryReport(): BatteryReporter = BatteryReporter()

    @Provides
    fun providesEnvironmentReport(
        context: Context,
        permissionsChecker: PermissionsChecker
    ): EnvironmentReport {
        // LOLLIPOP_MR1 is API 22: on API 21 the legacy report with the V21 serializer name is
        // built, and on API 22 and later the modern one with the V22 name. The level here comes
        // from AndroidVersion.sdkInt(), unlike the Build.VERSION.SDK_INT checks elsewhere in this
        // module.
        return if (AndroidVersion.sdkInt() < Build.VERSION_CODES.LOLLIPOP_MR1) {
            LegacyEnvironmentReport(
                JsonSerializer("EnvironmentReportV21"),
                context,
                permissionsChecker
            )
        } else {
            ModernEnvironmentReport(
                JsonSerializer("EnvironmentReportV22"),
                context,
                permissionsChecker
            )
        }
    }

    /**
     * TelephonyReporter combines the started SignalStrengthMonitor with ServiceStateReportFactory
     * and the permission checker.
     */
    @Provides
    fun providesTelephonyManagerReportFactory(
        context: Context,
        permissionChecker: PermissionsChecker,
        signalStrengthMonitor: SignalStrengthMonitor,
        serviceStateReportFactory: ServiceStateReportFactory
    ): TelephonyReporter =
        TelephonyReporter(
            context,
            permissionChecker,
            signalStrengthMonitor,
            serviceStateReportFactory
        )

    /**
     * The concrete provider bound here is exposed again as FailedPartialConfigProvider by
     * providesFailedPartialConfigProvider, which ConfigResolver consumes.
     */
    @Provides
    fun providesFailedPartialConfigImplProvider(): FailedPartialConfigProviderImpl =
        FailedPartialConfigProviderImpl()

    @Provides
    fun providesTelephonyDisplayInfoMonitor(
        context: Context,
        permissionsManager: @JvmSuppressWildcards PermissionsManager,
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker
    ): TelephonyDisplayInfoMonitor =
        TelephonyDisplayInfoMonitor(context, permissionsManager, permissionsChecker)

    @Provides
    fun providesServiceStateReportFactory(
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker
    ): ServiceStateReportFactory =
        ServiceStateReportFactory(permissionsChecker)

    @Provides
    fun providesSubscriptionManagerReportFactory(
        context: Context
    ): TelephonyCollector = TelephonyCollector(context)

    /**
     * SignificantMotionMonitorFactory builds the monitor from the context; ReportTriggerManager
     * consumes it.
     */
    @Provides
    fun providesSignificantMotionMonitor(
        context: Context
    ): SignificantMotionMonitor = SignificantMotionMonitorFactory.create(context)

    @Provides
    fun providesDeviceIdManager(): DeviceIdManager = DeviceIdManagerFactory.createSettingsStore()

    /**
     * DaoAccessor gets db.writableDatabase, read at provision time; ReportStore (imported as
     * ActiveReportFactory), ReportQueue and NativeReportQueueManagerImpl each take a DaoAccessor.
     */
    @Provides
    fun providesDaoAccessor(db: SDKSQLiteDatabase): DaoAccessor =
        DaoAccessor(db.writableDatabase)

    @Provides
    fun providesActiveReportFactory(daoAccessor: DaoAccessor): ActiveReportFactory =
        ActiveReportFactory(daoAccessor)

    /**
     * ReportQueue receives the config that PartialFailedSettings.loadConfig() returned when this
     * node of the graph was built.
     */
    @Provides
    fun providesReportQueue(
        @Named("defaultPartialFailedConfig") defaultConfig: DefaultPartialFailedConfig,
        daoAccessor: DaoAccessor
    ): ReportQueue =
        ReportQueue(defaultConfig, daoAccessor)

    /**
     * The qualifier keeps this binding distinct from any unqualified DefaultPartialFailedConfig;
     * being unscoped, loadConfig() runs again on each injection.
     */
    @Provides
    @Named("defaultPartialFailedConfig")
    fun providesDefaultPartialFailedConfig(
        partialFailedConfigStorage: PartialFailedSettings
    ): DefaultPartialFailedConfig {
        return partialFailedConfigStorage.loadConfig()
    }

    @Provides
    fun providesReportBuilderConfigProvider(
        currentConfigProvider: FailedPartialConfigProvider,
        persistedConfigProvider: PartialFailedSettings
    ): ConfigResolver {
        // The FailedPartialConfigProviderImpl-backed provider goes first and the settings-backed
        // PartialFailedSettings second, matching ConfigResolver's constructor.
        return ConfigResolver(currentConfigProvider, persistedConfigProvider)
    }

    /**
     * ReportProviderConsumer is the consumer-report delegate handed to ReportFactory.
     */
    @Provides
    fun providesConsumerReportBuilderDelegate(): ConsumerReportBuilderDelegate =
        ReportProviderConsumer()

    @Provides
    fun providesPartialFailedConfigStorage(
        settingsDb: @JvmSuppressWildcards SettingsStore
    ): PartialFailedSettings {
        // PartialFailedSettings reads and writes through the SettingsStore, which is the
        // SharedPrefsSettings shim.
        return PartialFailedSettings(settingsDb)
    }

    @Provides
    fun providesLegacyUploadReportListener(): LegacyUploadReportListener =
        object : LegacyUploadReportListener {
            // Both callbacks do nothing, so upload start and finish events passed to this listener
            // have no effect.
            override fun onUploadStarted() {
                // no-op
            }

            override fun onUploadFinished() {
                // no-op
            }
        }

    @Provides
    fun providesCombinedActiveCellNetworkChangeMonitor(
        activeSubscriptionMonitor: @JvmSuppressWildcards SubscriptionMonitor,
        permissionsChecker: @JvmSuppressWildcards PermissionsChecker,
        permissionsManager: @JvmSuppressWildcards PermissionsManager
    ): ActiveCellNetworkChangeMonitor {
        // Returns a concrete CombinedActiveCellMonitor; providesReportBuilderFactory casts back to
        // that class, so whatever is returned here must stay that class.
        return CombinedActiveCellMonitor(
            activeSubscriptionMonitor,
            permissionsChecker,
            permissionsManager
        )
    }

    @Provides
    fun providesActiveSubscriptionMonitor(
        context: Context,
        permissionsManager: PermissionsManager,
        permissionsChecker: PermissionsChecker
    ): SubscriptionMonitor {
        // Q is API 29: API 28 and below get LegacySubscriptionMonitor, and API 29 and above get
        // ActiveSubscriptionMonitor with the permission objects.
        val subscriptionMonitor: SubscriptionMonitor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            LegacySubscriptionMonitor()
        } else {
            ActiveSubscriptionMonitor(context, permissionsManager, permissionsChecker)
        }
        // initialize() runs on whichever branch was taken, before the monitor reaches
        // CombinedActiveCellMonitor.
        subscriptionMonitor.initialize()
        return subscriptionMonitor
    }

    @Provides
    fun providesConnectivityConnectivityMonitor(
        context: Context,
        overrideDispatcher5G: SubtypeOverrideBroadcaster,
        serviceStateMonitor: ServiceStateMonitor,
        telephonyNetworkTypeOverride: TelephonyNetworkTypeOverride,
        telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor,
        combinedActiveCellNetworkChangeMonitor: @JvmSuppressWildcards ActiveCellNetworkChangeMonitor
    ): ConnectivityMonitor {
        // Builds its own ConnectedNetworkFactoryImpl (imported as LegacyConnectedNetworkFactory)
        // inline instead of using the version-dependent ConnectedNetworkFactory binding, so this
        // factory is the same type on every API level; the TelephonyNetworkTypeOverride goes both
        // into that factory and directly to NetworkMonitorFactory.
        return NetworkMonitorFactory.create(
            context,
            overrideDispatcher5G,
            LegacyConnectedNetworkFactory(context, telephonyNetworkTypeOverride),
            serviceStateMonitor,
            telephonyDisplayInfoMonitor,
            telephonyNetworkTypeOverride
        )
    }

    @Provides
    fun providesConnectivityChangeCoordinator(connectivityMonitor: ConnectivityMonitor): ConnectivityChangeCoordinator {
        // ConnectivityCoordinator wraps the monitor; MobileNetworkDataSource, IspManagerImpl,
        // VpnStatusMonitor and ConfigParameterCollector all take the coordinator.
        return ConnectivityCoordinator(connectivityMonitor)
    }

    @Provides
    fun providesConfigParameterCollector(
        context: Context,
        appVersionManager: AppVersionManager,
        legacyDeviceIdSource: LegacyDeviceId,
        legacyNetworkDataSource: MobileNetworkDataSource,
        vpnStatusProvider: PlaybackController,
        connectivityChangeCoordinator: ConnectivityChangeCoordinator,
        deviceIdManager: DeviceIdManager,
        ispInfoProvider: IspInfo.IspInfoProvider
    ): ConfigParameterCollector {
        // The constructor takes the network source before the legacy device ID, the reverse of
        // this method's parameter order.
        return ConfigParameterCollector(
            context,
            appVersionManager,
            legacyNetworkDataSource,
            legacyDeviceIdSource,
            vpnStatusProvider,
            connectivityChangeCoordinator,
            deviceIdManager,
            ispInfoProvider
        )
    }

    /**
     * PlaybackController is an EmptyMediaInfo, imported as DefaultPlaybackController;
     * VpnInfoReporter and ConfigParameterCollector receive it.
     */
    @Provides
    fun providesSpeedtestVpnStatusProvider(): PlaybackController = DefaultPlaybackController()

    @Provides
    fun providesSettingsDbShim(context: Context): SharedPrefsSettings {
        // SpeedTestSettings.init(context) runs before the shim is constructed, and because the
        // provider is unscoped each SettingsStore or SharedPrefsSettings injection repeats it.
        SpeedTestSettings.init(context)
        return SharedPrefsSettings()
    }

    /**
     * One PermissionsMonitor class backs both PermissionsChecker and PermissionsManager.
     */
    @Provides
    fun providesPermissionsChecker(permissionsManagerImpl: PermissionsMonitor): PermissionsChecker =
        permissionsManagerImpl

    @Provides
    fun providesPermissionsManagerImpl(context: Context): PermissionsMonitor {
        val permissionsManagerImpl = PermissionsMonitor(context)
        // captureState() runs on the new monitor before it is returned, so consumers get state
        // taken at construction.
        permissionsManagerImpl.captureState()

        return permissionsManagerImpl
    }

    @Provides
    fun providesPermissionsManager(
        permissionsManagerImpl: PermissionsMonitor
    ): PermissionsManager {
        // Receives the monitor from providesPermissionsManagerImpl, which already captured state,
        // and calls captureState() on it again before handing it out as PermissionsManager.
        permissionsManagerImpl.captureState()

        return permissionsManagerImpl
    }

    /**
     * VPN status is derived from the connectivity coordinator.
     */
    @Provides
    fun providesVpnStatusProvider(
        connectivityChangeCoordinator: ConnectivityChangeCoordinator
    ): VpnStatusSource =
        VpnStatusMonitor(connectivityChangeCoordinator)

    /**
     * Each injection under the Default qualifier creates a new OkHttpClient with OkHttp's default
     * settings.
     */
    @Provides
    @Named("Default")
    fun providesOkHttpClient(): OkHttpClient = OkHttpClient()

    @Provides
    fun providesOkHttpRequestFactory(
        @Named("Default") client: OkHttpClient
    ): OkHttpRequestFactory = OkHttpRequestFactoryImpl(client)

    /**
     * AndroidPersistenceManager takes the SharedPrefsSettings shim directly, not through the
     * SettingsStore interface.
     */
    @Provides
    fun providesAndroidPersistenceManager(
        settingsDb: SharedPrefsSettings,
        context: Context
    ): AndroidPersistenceManager {
        return AndroidPersistenceManager(settingsDb, context)
    }

    @Provides
    fun providesNativeReportQueueManager(
        reportQueue: ReportQueue,
        daoAccessor: DaoAccessor
    ): NativeReportQueueManagerImpl {
        return NativeReportQueueManagerImpl(reportQueue, daoAccessor)
    }

    @Provides
    fun providesReportManager(
        serialBackgroundWorker: ExecutorService
    ): ReportManagerImpl {
        // also attaches the new manager to the serial worker through ReportManagerBinder before
        // return, so consumers such as LocationReportSaver receive it already attached.
        return ReportManagerImpl().also { reportManager ->
            ReportManagerBinder.attach(reportManager, serialBackgroundWorker)
        }
    }

    @Provides
    fun providesReportLogger(): ReportLogger = ReportLogger()

    // BGReport Dependencies

    @Provides
    fun providesCreatePolicyActionsFactory(
        dataStore: BGReportDataStore,
        locationRequestFactory: LocationEndpoint
    ): PolicyFactory {
        // PolicyFactory combines the background report data store with the location endpoint.
        return PolicyFactory(
            dataStore,
            locationRequestFactory
        )
    }

    @Provides
    fun providesBGReportCreatePolicy(
        clock: Clock,
        policyActionsFactory: PolicyFactory
    ): BGReportCreatePolicy {
        // The returned policy completes at once for any config, null included, so it never holds
        // back background report creation on its own.
        return object : BGReportCreatePolicy {
            override fun ensureCreateReportAllowed(config: BgReportConfig?): Completable {
                return Completable.complete()
            }
        }
    }

    @Provides
    fun providesBGReportDataStore(settingsDb: SettingsStore): BGReportDataStore {
        // The data store persists through the SettingsStore binding.
        return BGReportDataStoreImpl(settingsDb)
    }

    @Provides
    fun providesBuildInfoManager(): DeviceBuildInfo = DeviceBuildInfo()

    @Provides
    fun providesFailedPartialConfigProvider(
        failedPartialProvider: FailedPartialConfigProviderImpl
    ): FailedPartialConfigProvider {
        return failedPartialProvider
    }

    /**
     * ReportConfigStore is built over the settings store with the fixed string "sdk:" as its
     * second argument.
     */
    @Provides
    fun providesBGReportManagerPersistence(settingsDb: @JvmSuppressWildcards SettingsStore):
            @JvmSuppressWildcards ReportConfig = ReportConfigStore(settingsDb, "sdk:")

    @Provides
    fun providesBGReportManager(
        reportPersistence: ReportConfig,
        @Named("MainThread") mainThreadExecutor: @JvmSuppressWildcards Executor,
        reportBuilderFactory: ReportFactory,
        jobScheduler: BGReportJobScheduler,
        bgReportCreatePolicy: BGReportCreatePolicy
    ): BGReportManager {

        // This GDPR source always reports a resolved restriction state and answers callbacks at
        // once, so a request completes inside the call.
        val gdprSource = object : GdprRestrictionSource {
            override fun getGDPRRestrictedState(): RestrictionState =
                RestrictionState.createResolved()

            override fun requestStateResolvedCallback(callback: StateResolvedCallback?) {
                // A null callback is ignored; a non-null one receives onResolved(true) on the
                // calling thread before the method returns.
                callback?.onResolved(true)
            }

            fun cancelStateResolvedCallback(callback: StateResolvedCallback?): Boolean {
                // Returns true for every callback, including null.
                return true
            }
        }

        // Arguments follow BGReportManager's constructor order, with the anonymous gdprSource
        // last.
        return BGReportManager(
            mainThreadExecutor,
            reportPersistence,
            reportBuilderFactory,
            jobScheduler,
            bgReportCreatePolicy,
            gdprSource
        )
    }

    @Provides
    @Named("NETWORK_JOB")
    fun providesNetworkBGReportJobInfo(): BGReportJobScheduler.BGReportJobInfo {
        // SDK_CONNECT is supplied under the NETWORK_JOB qualifier; its jobClass is given as a
        // string, so renaming that class is not caught by the compiler.
        val jobInfo = BGReportJobScheduler.BGReportJobInfo.SDK_CONNECT
        jobInfo.jobClass = "com.dranenor.speedtest.sdk.other.UploadJob"
        return jobInfo
    }

    @Provides
    @Named("BACKGROUND_JOB")
    fun providesBackgroundBGReportJobInfo(): BGReportJobScheduler.BGReportJobInfo {
        // SDK_BGREPORT is supplied under the BACKGROUND_JOB qualifier; as above, jobClass is a
        // string the compiler does not check.
        val jobInfo = BGReportJobScheduler.BGReportJobInfo.SDK_BGREPORT
        jobInfo.jobClass = "com.dranenor.speedtest.sdk.other.BackgroundJob"
        return jobInfo
    }

    @Provides
    fun providesBGReportJobScheduler(
        context: Context,
        @Named("BACKGROUND_JOB") backgroundInfo: BGReportJobScheduler.BGReportJobInfo,
        @Named("NETWORK_JOB") networkInfo: BGReportJobScheduler.BGReportJobInfo
    ): BGReportJobScheduler {
        // The factory takes networkInfo before backgroundInfo, the reverse of this method's
        // parameter order; the qualifiers, not position, decide which job info Dagger injects into
        // each parameter.
        return BGReportJobSchedulerFactory.createJobScheduler(
            context,
            networkInfo,
            backgroundInfo
        )
    }

    @Provides
    fun providesBGReportTriggerManager(
        bgReportManager: BGReportManager,
        permissionsChecker: PermissionsChecker,
        significantMotionMonitor: SignificantMotionMonitor,
        passiveLocationMonitor: LocationMonitor
    ): ReportTriggerManager {

        // This trigger reports that it cannot monitor, and its observable emits a single false and
        // then completes, so it supplies no other foreground signal.
        val foregroundTrigger = object : ForegroundTrigger {
            // initialize ignores the application it is given.
            override fun initialize(application: Application) {}
            override fun canMonitor(): Boolean {
                return false
            }

            override fun getAppForegroundObservable(): Observable<Boolean> {
                return Observable.just(false)
            }
        }

        // ReportTriggerManager combines the background report manager with the permission checker,
        // significant-motion monitor, passive LocationMonitor and the trigger above.
        return ReportTriggerManager(
            bgReportManager,
            permissionsChecker,
            significantMotionMonitor,
            passiveLocationMonitor,
            foregroundTrigger
        )
    }

    /**
     * The platform identifier string is bound under the PLATFORM qualifier.
     */
    @Provides
    @Named("PLATFORM")
    fun providesPlatform(): String = "android"

    @Provides
    fun providesAndroidIdDataSource(context: Context): AndroidIdDataSource {
        // Returns a DefaultAndroidIdDataSource built without arguments.
        return DefaultAndroidIdDataSource()
    }

    @Provides
    fun providesLocationMonitor(
        context: Context,
        permissionsChecker: PermissionsChecker
    ): LocationMonitor {
        return LocationMonitor(context, permissionsChecker)
    }

    @Provides
    fun providesSafeTimerManager(
        context: Context,
        clock: Clock,
        idleMonitor: @JvmSuppressWildcards IdleStateSource
    ): SafeTimerManager {
        // The AlarmManager cast fails on a null service, like the other system service casts in
        // this module.
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val safeTimerManager = SafeTimerManager(context, clock, alarmManager, idleMonitor)
        // observeIdle() is called after construction with the AlarmManager and IdleStateSource,
        // before the manager reaches TriggerRegistry or LocationRequestUpdater.
        safeTimerManager.observeIdle()

        return safeTimerManager
    }

    @Provides
    fun providesIdleMonitor(context: Context): IdleStateSource {
        val idleStateSource =
            IdleStateFactory(context).createState()
        // refresh() runs once before return, so SafeTimerManager receives a source that has
        // already been refreshed.
        idleStateSource.refresh()
        return idleStateSource
    }

    /**
     * SensorManager feeds TriggerRegistry, SensorReportBuilderFactory and the orientation builder
     * factory.
     */
    @Provides
    fun providesSensorManager(appContext: Context): SensorManager =
        appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Binds the native task interface to whatever Dagger supplies for AndroidCaptureDeviceTask.
     */
    @Provides
    fun providesNativeCaptureDeviceTask(androidCaptureDeviceTask: AndroidCaptureDeviceTask): NativeCaptureDeviceTask =
        androidCaptureDeviceTask

    @Provides
    fun providesConnectivityChangeCoordinator_ConnectedNetworkFactory(
        context: Context,
        networkTypeOverride: TelephonyNetworkTypeOverride
    ): ConnectedNetworkFactory {
        // R is API 30: API 29 and below get ConnectedNetworkFactoryImpl (imported as
        // LegacyConnectedNetworkFactory) with the network type override, and API 30 and up get
        // NetworkTypeResolver3 (imported as ModernConnectedNetworkFactory), which takes no
        // arguments.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            LegacyConnectedNetworkFactory(context, networkTypeOverride)
        } else {
            ModernConnectedNetworkFactory()
        }
    }

    @Provides
    fun providesTelephonyNetworkTypeOverride(
        context: Context, overrideDispatcher5G: SubtypeOverrideBroadcaster,
        serviceStateMonitor: ServiceStateMonitor
    ): TelephonyNetworkTypeOverride {
        // P is API 28 and Q is API 29: below 28 a bare TelephonyOverrideImpl is built, on 28 an
        // override assembled from several parts, and from 29 on a NetworkTypeResolver over
        // ServiceStateMonitor.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            TelephonyOverrideImpl()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val manufacturer = Build.MANUFACTURER
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // The service-state override and the registrar both use overrideDispatcher5G, the
                // same broadcaster type the connectivity monitor receives.
                TelephonyOverrideImpl(
                    ServiceStateOverride(serviceStateMonitor, overrideDispatcher5G),
                    DefaultSubtypeResolver(),
                    OverrideDispatcherRegistrar(context, overrideDispatcher5G),
                )
            } else {
                TelephonyOverrideImpl()
            }
        } else {
            NetworkTypeResolver(serviceStateMonitor)
        }
    }

    /**
     * The plain Executor binding is the serial worker ExecutorService upcast;
     * providesSingleIspInfo uses it for observeOn.
     */
    @Provides
    fun providesSerialBackgroundWorker(serialBackgroundWorker: ExecutorService): Executor = serialBackgroundWorker

    @Provides
    @Named("MainThread")
    fun providesMainThreadExecutor(): Executor {
        // LocationRequestUpdater gets the same MainThreadExecutors executor through a direct call
        // rather than this qualifier.
        return MainThreadExecutors.mainThreadExecutor()
    }

    private fun createExecutorThreadFactoryWithPrefix(threadPrefix: String): ThreadFactory =
        object : ThreadFactory {
            // Every thread this factory creates is named exactly threadPrefix, with no counter, so
            // each serial worker thread appears as SBWE.
            override fun newThread(runnable: Runnable): Thread = Thread(runnable, threadPrefix)
        }

    @Provides
    fun providesNativeBackgroundService(
        jobScheduler: BGReportJobScheduler,
        context: Context
    ): NativeBackgroundService {
        // AndroidServiceManager implements NativeBackgroundService over the background job
        // scheduler and the context.
        return AndroidServiceManager(jobScheduler, context)
    }
}
