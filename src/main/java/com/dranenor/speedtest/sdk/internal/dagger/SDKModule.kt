/*
 * Builds the speed-test SDK's Dagger object graph from the Application held by the module, Android
 * system services and other bindings in this module. Many providers start, register or initialize
 * what they build before returning it, so a request for such a type has side effects at that
 * moment. Several interfaces resolve to one concrete binding by returning a parameter, as with
 * PermissionsManagerImpl, DeviceLockedReceiver, SettingsDbShim and the ExecutorService.
 * Implementations are chosen by Build.VERSION.SDK_INT where Android APIs differ, and the
 * background-report hooks receive fixed stub policies. ConnectivityMonitor and the combined
 * cell-network monitor are linked by field assignment after construction.
 */
package com.dranenor.speedtest.sdk.internal.dagger

import android.app.AlarmManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import appinfo.AppVersionManager
import appinfo.BuildInfoManager
import appinfo.RootedDeviceChecker
import appvisibility.AppVisibilityMonitor
import com.dranenor.framework.Resolvable
import com.dranenor.framework.ResolvedCallback
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager
import com.dranenor.speedtest.sdk.internal.AndroidServiceManager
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
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl
import com.dranenor.speedtest.sdk.internal.RootedDeviceCheckerImpl
import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase
import com.dranenor.speedtest.sdk.internal.SimListener
import com.dranenor.speedtest.sdk.internal.SubscriptionInspector
import com.dranenor.speedtest.sdk.internal.SubscriptionInspectors
import com.dranenor.speedtestengine.reporting.ActiveReportFactory
import com.dranenor.speedtestengine.reporting.BGReportTriggerManager
import com.dranenor.speedtestengine.reporting.BGReportTriggerPolicy
import com.dranenor.speedtestengine.reporting.CurrentConfig
import com.dranenor.speedtestengine.reporting.InProgressReportFactory
import com.dranenor.speedtestengine.reporting.InternalTunnelVpnStatus
import com.dranenor.speedtestengine.reporting.InternalTunnelVpnStatusImpl
import com.dranenor.speedtestengine.reporting.IspInfoReports
import com.dranenor.speedtestengine.reporting.LegacyReportUploadListener
import com.dranenor.speedtestengine.reporting.LocationMonitor
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage
import com.dranenor.speedtestengine.reporting.ReportBuilder
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider
import com.dranenor.speedtestengine.reporting.ReportLogger
import com.dranenor.speedtestengine.reporting.ReportManagerInitializer
import com.dranenor.speedtestengine.reporting.ReportPipeline
import com.dranenor.speedtestengine.reporting.ReportQueue
import com.dranenor.speedtestengine.reporting.ReportVpnInfo
import com.dranenor.speedtestengine.reporting.ReportVpnInfoImpl
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatus
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusImpl
import com.dranenor.speedtestengine.reporting.VpnStatus
import com.dranenor.speedtestengine.reporting.VpnStatusImpl
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncBuilderFactory
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorSources
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreateContext
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobSchedulerFactory
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence
import com.dranenor.speedtestengine.reporting.bgreports.SettingsBGReportDataStore
import com.dranenor.speedtestengine.reporting.bgreports.SettingsBGReportManagerPersistence
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProviderImpl
import com.dranenor.speedtestengine.reporting.bgreports.policy.GetLastKnownLocation
import com.dranenor.speedtestengine.reporting.bgreports.policy.GetLastKnownLocationFusedImpl
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequestFactory
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequestFactoryImpl
import com.dranenor.speedtestengine.reporting.bgreports.policy.PolicyActionsFactory
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateCurrentLocation
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateCurrentLocationImpl
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateLocationConfigTransformer
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegateImpl
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport
import com.dranenor.speedtestengine.reporting.models.AppReport
import com.dranenor.speedtestengine.reporting.models.DeviceReports
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory
import com.dranenor.speedtestengine.reporting.models.LocaleReports
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport
import com.dranenor.speedtestengine.reporting.models.StorageReport
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport
import com.dranenor.speedtestengine.reporting.subreports.LocationReport
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport
import com.dranenor.speedtestengine.reporting.subreports.PowerReport
import common.ActiveVpnData
import common.BatteryReport
import common.CurrentLocationManager
import common.DaoAccessor
import common.DefaultConfig
import common.DeviceIdManager
import common.DeviceIdManagerFactory
import common.DeviceLockedReceiver
import common.EnvironmentReport
import common.SettingsDb
import common.SettingsDbSetup
import common.SettingsDbShim
import common.SpeedTestSimListener
import common.StatusTimestamp
import compat.BuildVersion
import connectivity.ConnectedNetworkFactory
import connectivity.ConnectivityChangeCoordinator
import connectivity.ConnectivityMonitor
import connectivity.ConnectivityMonitorFactory
import connectivity.LegacyConnectedNetworkFactory
import connectivity.ModernConnectedNetworkFactory
import dagger.Module
import dagger.Provides
import devicespecific.DeviceSpecificConnectivityListenerPolicy
import executors.MainThreadExecutors
import fusedlocation.FusedLocationClient
import gdpr.GdprStateProvider
import git.GitCommitDataSource
import idle.IdleMonitor
import idle.IdleMonitorBuilder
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
import legacy.LegacyDeviceIdDataSource
import legacy.LegacyNetworkDataSource
import logging.LogTag
import networktype.Api28NetworkTypeOverride
import networktype.DisplayOverride
import networktype.ManufacturerOverride
import networktype.NetworkTypeOverride
import networktype.NetworkTypeOverrideChain
import networktype.OverrideDispatcher5G
import networktype.ServiceStateNetworkTypeOverride
import permissions.PermissionsChecker
import permissions.PermissionsManager
import permissions.PermissionsManagerImpl
import samsung.SamsungConnectivityListener
import sensors.SensorListenerManager
import sensors.SignificantMotionMonitor
import sensors.SignificantMotionMonitorFactory
import subscription.ActiveSubscriptionMonitor
import subscription.CombinedActiveCellNetworkChangeMonitor
import subscription.CombinedActiveCellNetworkChangeMonitorImpl
import subscription.LegacyActiveSubscriptionMonitor
import subscription.ModernActiveSubscriptionMonitor
import telephony.ServiceStateMonitor
import telephony.SignalStrengthMonitor
import telephony.TelephonyDisplayInfoMonitor
import time.Clock

/**
 * Holds the Application passed at construction. providesApplication and providesContext hand out
 * that Application and its application context, which many other providers take as their first
 * input.
 */
@Module
class SDKModule(val application: Application) {

    @Provides
    @Named("ANDROID_ID")
    fun providesAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @Provides
    fun providesApplication(): Application {
        return application
    }

    /**
     * Combines the app version and the fixed commit string from providesGitCommitDataSource into
     * the factory that ReportBuilder uses for app sub-reports.
     */
    @Provides
    fun providesAppReport_Factory(appVersionManager: AppVersionManager, gitCommitDataSource: GitCommitDataSource): AppReport.AppReportFactory {
        return AppReport.AppReportFactory(appVersionManager, gitCommitDataSource)
    }

    @Provides
    fun providesAppVersionManager(context: Context): AppVersionManager {
        return AppVersionManager(context)
    }

    /**
     * Hands out the shared Clock from Clock.getInstance(). providesFusedLocationReport calls the
     * same getter directly instead of taking this binding.
     */
    @Provides
    fun providesClock(): Clock {
        return Clock.getInstance()
    }

    /**
     * The constructor call below passes legacyNetworkDataSource before legacyDeviceIdSource, the
     * reverse of this method's parameter order. Keep both lists matched by type when editing
     * either one.
     */
    @Provides
    fun providesConfigParameterCollector(context: Context, appVersionManager: AppVersionManager, legacyDeviceIdSource: LegacyDeviceIdDataSource, legacyNetworkDataSource: LegacyNetworkDataSource, vpnStatusProvider: SpeedtestVpnStatus, connectivityChangeCoordinator: ConnectivityChangeCoordinator): ConfigParameterCollector {
        return ConfigParameterCollector(context, appVersionManager, legacyNetworkDataSource, legacyDeviceIdSource, vpnStatusProvider, connectivityChangeCoordinator)
    }

    @Provides
    fun providesConsumerReportBuilderDelegate(): ConsumerReportBuilderDelegate {
        return ConsumerReportBuilderDelegateImpl()
    }

    /**
     * Binds Context to the application context rather than the Application object itself.
     * Receivers, system services and monitors created with it are therefore tied to the process
     * lifetime, not to any Activity.
     */
    @Provides
    fun providesContext(): Context {
        return application.applicationContext
    }

    @Provides
    fun providesContextCompatWrapper(): ContextCompatWrapper {
        return ContextCompatWrapper()
    }

    /**
     * The receiver is registered inside the provider, so it listens from the moment it is built.
     * providesDeviceLockedStatusTimestamp returns this same receiver, so requesting a
     * StatusTimestamp also builds and registers one.
     */
    @Provides
    fun providesDeviceLockedStatusBroadcastReceiver(keyguardManager: KeyguardManager, context: Context): DeviceLockedReceiver {
        val receiver = DeviceLockedReceiver(keyguardManager)
        receiver.register(context)
        return receiver
    }

    @Provides
    fun providesDeviceReport_Factory(context: Context, permissionsChecker: PermissionsChecker, keyguardManager: KeyguardManager, storageReportFactory: StorageReport.StorageReportFactory, rootedDeviceChecker: RootedDeviceChecker, legacyDeviceIdSource: LegacyDeviceIdDataSource, buildInfoManager: BuildInfoManager, localeReportFactory: LocaleReports.LocaleReportFactory): DeviceReports.DeviceReportFactory {
        // DeviceIdManagerFactory.create() is called inline here instead of taking the
        // DeviceIdManager binding, so this factory receives its own manager from the factory call.
        // The trailing comma before the closing parenthesis is valid Kotlin.
        return DeviceReports.createFactory(context, permissionsChecker, keyguardManager, storageReportFactory, rootedDeviceChecker, legacyDeviceIdSource, buildInfoManager, DeviceIdManagerFactory.create(), localeReportFactory,)
    }

    @Provides
    fun providesEnvironmentReport(context: Context, permissionsChecker: PermissionsChecker): EnvironmentReport {
        // Picks the report variant by SDK level. For example, sdkInt 21 gives V21 and sdkInt 22 or
        // above gives V22, each with its own LogTag.
        return if (BuildVersion.sdkInt() < 22) {
            EnvironmentReport.V21(LogTag("EnvironmentReportV21"), context, permissionsChecker)
        } else {
            EnvironmentReport.V22(LogTag("EnvironmentReportV22"), context, permissionsChecker)
        }
    }

    @Provides
    fun providesGitCommitDataSource(): GitCommitDataSource {
        // Answers commit() with a fixed string literal. AppReport.AppReportFactory reads it
        // through this binding.
        return object : GitCommitDataSource {
            override fun commit(): String {
                return "13016cb"
            }
        }
    }

    @Provides
    fun providesIspInfoProvider(connectivityChangeCoordinator: ConnectivityChangeCoordinator, subscriptionInspector: SubscriptionInspector): IspInfoReports.IspInfo {
        // start() runs before the object is handed out, so any consumer of IspInfoReports.IspInfo,
        // including providesSingleIspInfo, receives a manager that is already running.
        return IspManagerImpl(connectivityChangeCoordinator, subscriptionInspector).apply {
            start()
        }
    }

    @Provides
    fun providesKeyguardManager(context: Context): KeyguardManager {
        // Fetches the service through the application context and casts the result. Both the
        // device report factory and the device-locked receiver take this binding.
        return context.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    @Provides
    fun providesKeyguardManagerReportFactory(manager: KeyguardManager, statusTimestamp: StatusTimestamp): KeyguardManagerReportFactory {
        return KeyguardManagerReportFactory(manager, statusTimestamp)
    }

    @Provides
    fun providesLegacyDeviceIdDataSource(context: Context): LegacyDeviceIdDataSource {
        return LegacyDeviceIdDataSource(context)
    }

    @Provides
    fun providesLegacyNetworkDataSource(context: Context, connectivityChangeCoordinator: ConnectivityChangeCoordinator): LegacyNetworkDataSource {
        return LegacyNetworkDataSource(context, connectivityChangeCoordinator)
    }

    @Provides
    fun providesLegacyUploadReportListener(): LegacyReportUploadListener {
        // Both callbacks return immediately, so ReportBuilder's upload start and finish
        // notifications have no effect through this listener.
        return object : LegacyReportUploadListener {
            override fun onUploadStarted() {
                return
            }

            override fun onUploadFinished() {
                return
            }
        }
    }

    @Provides
    fun providesLocaleReportFactory(context: Context): LocaleReports.LocaleReportFactory {
        return LocaleReports.createFactory(context)
    }

    @Provides
    @Named("PLATFORM")
    fun providesPlatform(): String {
        return "android"
    }

    @Provides
    fun providesReportBuilderFactory(context: Context, @Named("MainThread") mainThreadExecutor: Executor, serialBackgroundWorker: ExecutorService, settings: SettingsDb, reportVpnInfo: ReportVpnInfo, inProgressReportFactory: InProgressReportFactory, legacyNetworkDataSource: LegacyNetworkDataSource, backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher, speedTestSimListener: SpeedTestSimListener, signalStrengthMonitor: SignalStrengthMonitor, environmentReport: EnvironmentReport, appReportFactory: AppReport.AppReportFactory, powerReport: PowerReport, locationReport: LocationReport, asyncBuilderFactory: AsyncBuilderFactory, manufacturerReport: ManufacturerReport, permissionsManager: PermissionsManager, permissionsChecker: PermissionsChecker, telephonyManagerReportFactory: TelephonyManagerReportFactory, subscriptionManagerReportFactory: SubscriptionManagerReportFactory, deviceReportFactory: DeviceReports.DeviceReportFactory, keyguardManagerReportFactory: KeyguardManagerReportFactory, activityManagerReportFactory: ActivityManagerReport.ActivityManagerReportFactory, reportLogger: ReportLogger, serviceStateMonitor: ServiceStateMonitor, deviceIdManager: DeviceIdManager, legacyReportUploadListener: LegacyReportUploadListener, telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor, ispInfo: IspInfoReports.SingleIspInfo, serviceStateReportFactory: ServiceStateReportFactory, consumerReportBuilderDelegate: ConsumerReportBuilderDelegate): ReportBuilder {
        return ReportBuilder(context, mainThreadExecutor, serialBackgroundWorker, settings, reportVpnInfo, inProgressReportFactory, legacyNetworkDataSource, backgroundLocationRefresher, speedTestSimListener, signalStrengthMonitor, environmentReport, appReportFactory, legacyReportUploadListener, powerReport, locationReport, asyncBuilderFactory, manufacturerReport, permissionsManager, permissionsChecker, telephonyManagerReportFactory, subscriptionManagerReportFactory, deviceReportFactory, keyguardManagerReportFactory, activityManagerReportFactory, reportLogger, serviceStateMonitor, deviceIdManager, telephonyDisplayInfoMonitor, ispInfo, serviceStateReportFactory, consumerReportBuilderDelegate)
    }

    @Provides
    fun providesReportVpnInfo(vpnStatusProvider: VpnStatus, internalTunnelVpnStatusProvider: InternalTunnelVpnStatus, speedtestVpnStatusProvider: SpeedtestVpnStatus): ReportVpnInfo {
        // initialize() runs on the combined VPN info before it is returned. The three status
        // sources are passed in the order general VPN, internal tunnel, then speed-test status.
        val reportVpnInfo = ReportVpnInfoImpl(vpnStatusProvider, internalTunnelVpnStatusProvider, speedtestVpnStatusProvider)
        reportVpnInfo.initialize()
        return reportVpnInfo
    }

    /**
     * The general VPN status reads ActiveVpnData and the ConnectivityChangeCoordinator. The
     * internal-tunnel provider below reads only ActiveVpnData.
     */
    @Provides
    fun providesVpnStatusProvider(activeVpnData: ActiveVpnData, connectivityChangeCoordinator: ConnectivityChangeCoordinator): VpnStatus {
        return VpnStatusImpl(activeVpnData, connectivityChangeCoordinator)
    }

    @Provides
    fun providesInternalTunnelVpnStatusProvider(activeVpnData: ActiveVpnData): InternalTunnelVpnStatus {
        return InternalTunnelVpnStatusImpl(activeVpnData)
    }

    @Provides
    fun providesServiceStateReportFactory(permissionsChecker: PermissionsChecker): ServiceStateReportFactory {
        return ServiceStateReportFactory(permissionsChecker)
    }

    /**
     * Wraps the ISP lookup in a Single. subscribeOn(AndroidSchedulers.mainThread()) makes
     * ispInfo() run on the Android main thread. observeOn(Schedulers.from(serialBackgroundWorker))
     * then delivers the result or error on the background Executor. The value type is nullable, as
     * declared on the Single.
     */
    @Provides
    fun providesSingleIspInfo(ispInfoProvider: IspInfoReports.IspInfo, serialBackgroundWorker: Executor): IspInfoReports.SingleIspInfo {
        return object : IspInfoReports.SingleIspInfo {
            override fun rxSingleIspInfo(): Single<IspInfoReports?> {
                // fromCallable defers the call until subscription, so no lookup happens when this
                // binding is created. Each subscriber triggers its own ispInfo() call.
                return Single.fromCallable<IspInfoReports?> {
                    ispInfoProvider.ispInfo()
                }.subscribeOn(
                        AndroidSchedulers.mainThread()).observeOn(Schedulers.from(serialBackgroundWorker))
            }
        }
    }

    @Provides
    fun providesSpeedtestVpnStatusProvider(): SpeedtestVpnStatus {
        return SpeedtestVpnStatusImpl()
    }

    @Provides
    fun providesStorageReport_Factory(context: Context): StorageReport.StorageReportFactory {
        return StorageReport.StorageReportFactory(context)
    }

    @Provides
    fun providesMemoryInfoReport_Factory(context: Context): MemoryInfoReport.MemoryInfoReportFactory {
        return MemoryInfoReport.MemoryInfoReportFactory(context)
    }

    @Provides
    fun providesActivityManagerReport_Factory(memoryInfoReportFactory: MemoryInfoReport.MemoryInfoReportFactory): ActivityManagerReport.ActivityManagerReportFactory {
        return ActivityManagerReport.ActivityManagerReportFactory(memoryInfoReportFactory)
    }

    /**
     * Passes the running SDK level to SubscriptionInspectors, which picks the inspector variant
     * from it.
     */
    @Provides
    fun providesSubscriptionInspector(context: Context): SubscriptionInspector {
        return SubscriptionInspectors.compatSubscriptionInspector(context, Build.VERSION.SDK_INT)
    }

    @Provides
    fun providesSubscriptionManagerReportFactory(context: Context): SubscriptionManagerReportFactory {
        return SubscriptionManagerReportFactory(context)
    }

    /**
     * The telephony report factory shares the ServiceStateReportFactory binding and reads signal
     * data from the SignalStrengthMonitor, which providesSignalStrengthMonitor has already
     * started.
     */
    @Provides
    fun providesTelephonyManagerReportFactory(context: Context, permissionChecker: PermissionsChecker, signalStrengthMonitor: SignalStrengthMonitor, serviceStateReportFactory: ServiceStateReportFactory): TelephonyManagerReportFactory {
        return TelephonyManagerReportFactory(context, permissionChecker, signalStrengthMonitor, serviceStateReportFactory)
    }

    @Provides
    fun providesActiveVpnData(): ActiveVpnData {
        // The SAM lambda returns false for every call, so the VPN status providers built from this
        // binding always see no active VPN through it.
        return ActiveVpnData { false }
    }

    @Provides
    fun providesDeviceLockedStatusTimestamp(receiver: DeviceLockedReceiver): StatusTimestamp {
        // StatusTimestamp resolves to the DeviceLockedReceiver itself. Building it therefore runs
        // the receiver registration in providesDeviceLockedStatusBroadcastReceiver.
        return receiver
    }

    @Provides
    fun providesPermissionsChecker(permissionsManagerImpl: PermissionsManagerImpl): PermissionsChecker {
        // PermissionsChecker resolves to PermissionsManagerImpl without calling initialize(). Only
        // the PermissionsManager binding below calls initialize().
        return permissionsManagerImpl
    }

    @Provides
    @Named("NETWORK_JOB")
    fun providesNetworkBGReportJobInfo(): BGReportJobScheduler.JobInfo {
        // Takes the SDK_CONNECT job info and sets its job class by fully qualified name. Nothing
        // checks that string at compile time, so moving or renaming that class means updating the
        // string.
        val networkJobInfo = BGReportJobScheduler.JobInfo.SDK_CONNECT
        networkJobInfo.setJobClass("com.dranenor.speedtest.sdk.internal.UploadJob")
        return networkJobInfo
    }

    @Provides
    fun providesBuildInfoManager(): BuildInfoManager {
        return BuildInfoManager()
    }

    @Provides
    fun providesDeviceIdManager(): DeviceIdManager {
        // Each request calls DeviceIdManagerFactory.create(). ReportBuilder receives its
        // DeviceIdManager from here.
        return DeviceIdManagerFactory.create()
    }

    @Provides
    fun providesSensorManager(appContext: Context): SensorManager {
        return appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    @Provides
    @Named("BACKGROUND_JOB")
    fun providesBackgroundBGReportJobInfo(): BGReportJobScheduler.JobInfo {
        // Same pattern as the network job, but for SDK_BGREPORT with the background job class
        // name. providesBGReportJobScheduler takes both infos by their @Named qualifiers.
        val backgroundJobInfo = BGReportJobScheduler.JobInfo.SDK_BGREPORT
        backgroundJobInfo.setJobClass("com.dranenor.speedtest.sdk.internal.BackgroundJob")
        return backgroundJobInfo
    }

    @Provides
    fun providesNativeCaptureDeviceTask(androidCaptureDeviceTask: AndroidCaptureDeviceTask): NativeCaptureDeviceTask {
        // NativeCaptureDeviceTask resolves to the AndroidCaptureDeviceTask built in
        // providesAndroidNativeCaptureDeviceTask.
        return androidCaptureDeviceTask
    }

    @Provides
    fun providesPowerReport(appContext: Context, batteryReport: BatteryReport, appVisibilityMonitor: AppVisibilityMonitor): PowerReport {
        // PowerManager is fetched from the application context here rather than through a binding
        // of its own.
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return PowerReport(powerManager, batteryReport, appVisibilityMonitor)
    }

    @Provides
    fun providesManufacturerReport(samsungConnectivityListener: SamsungConnectivityListener): ManufacturerReport {
        return ManufacturerReport(samsungConnectivityListener)
    }

    @Provides
    fun providesSamsungConnectivityListener(context: Context, clock: Clock, deviceSpecificConnectivityListenerPolicy: DeviceSpecificConnectivityListenerPolicy): SamsungConnectivityListener {
        // The listener is built with the shared Clock and then handed to the connectivity-listener
        // policy. providesDeviceSpecificConnectivityListenerPolicy has already wired that policy
        // to observe AppVisibilityMonitor.
        val listener = SamsungConnectivityListener(context, clock)
        deviceSpecificConnectivityListenerPolicy.setPolicyListener(listener)
        return listener
    }

    @Provides
    fun providesDeviceSpecificConnectivityListenerPolicy(appVisibilityMonitor: AppVisibilityMonitor): DeviceSpecificConnectivityListenerPolicy {
        // The factory chooses the policy. observeDependencies is called before the policy is
        // returned, so it is already tracking app visibility when the Samsung listener is
        // attached.
        val policy = DeviceSpecificConnectivityListenerFactory.createConnectivityListenerPolicy()
        policy.observeDependencies(appVisibilityMonitor)
        return policy
    }

    @Provides
    @Named("MainThread")
    fun providesMainThreadExecutor(): Executor {
        // Provides the main-thread Executor under @Named("MainThread").
        // providesUpdateCurrentLocationFactory obtains its executor from the same
        // MainThreadExecutors call directly.
        return MainThreadExecutors.mainThreadExecutor()
    }

    @Provides
    fun providesLocationMonitor(context: Context, permissionsChecker: PermissionsChecker): LocationMonitor {
        return LocationMonitor(context, permissionsChecker)
    }

    @Provides
    fun providesLocationReport(appContext: Context, fusedLocationReport: FusedLocationReport, permissionsChecker: PermissionsChecker): LocationReport {
        // Pairs the platform LocationManager with the fused-location report. PermissionsChecker is
        // passed so LocationReport can check location permissions.
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationReport(locationManager, fusedLocationReport, permissionsChecker)
    }

    @Provides
    fun providesOkHttpRequestFactory(): OkHttpRequestFactory {
        return OkHttpRequestFactory()
    }

    @Provides
    fun providesReportLogger(): ReportLogger {
        return ReportLogger()
    }

    @Provides
    fun providesSignalStrengthMonitor(context: Context): SignalStrengthMonitor {
        // The monitor is started with the application context before it is returned. Every
        // consumer, including ReportBuilder and the telephony report factory, gets one that is
        // already running.
        return SignalStrengthMonitor().apply {
            start(context)
        }
    }

    /**
     * Persistence takes the SettingsDbShim binding, so requesting it triggers
     * SettingsDbSetup.setup in providesSettingsDbShim first.
     */
    @Provides
    fun providesAndroidPersistenceManager(settingsDb: SettingsDbShim, context: Context): AndroidPersistenceManager {
        return AndroidPersistenceManager(settingsDb, context)
    }

    @Provides
    fun providesSQLiteDatabase(context: Context): SDKSQLiteDatabase {
        return SDKSQLiteDatabase(context)
    }

    @Provides
    fun providesDaoAccessor(db: SDKSQLiteDatabase): DaoAccessor {
        // Reads writableDatabase while creating the accessor, so the database handle is obtained
        // on whichever thread first asks for a DaoAccessor.
        return DaoAccessor(db.writableDatabase)
    }

    @Provides
    fun providesConnectivityChangeCoordinator(connectivityMonitor: ConnectivityMonitor): ConnectivityChangeCoordinator {
        // Wraps the ConnectivityMonitor in the default coordinator. VPN status, ISP info, the
        // legacy network source and the config collector all read connectivity changes through it.
        return ConnectivityChangeCoordinator.Default(connectivityMonitor)
    }

    @Provides
    fun providesFusedLocationReport(fusedProvider: FusedLocationProvider, permissionsChecker: PermissionsChecker): FusedLocationReport {
        // Uses Clock.getInstance() directly, the same source providesClock returns.
        return FusedLocationReport(fusedProvider, Clock.getInstance(), permissionsChecker)
    }

    @Provides
    fun providesSerialBackgroundWorkerExecutorService(): ExecutorService {
        // One worker thread, so tasks submitted here run one at a time in submission order. The
        // thread factory below names each thread and lowers its priority.
        return Executors.newSingleThreadExecutor(createExecutorThreadFactoryWithPrefix("SBWE"))
    }

    /**
     * Collects the background-report manager, settings, motion monitor, report manager, queue
     * manager, partial-config provider, context and app version into AndroidCaptureDeviceTask.
     * That task is also the NativeCaptureDeviceTask binding.
     */
    @Provides
    fun providesAndroidNativeCaptureDeviceTask(bgrManager: BGReportManager, settingsDb: SettingsDbShim, significantMotionMonitor: SignificantMotionMonitor, reportManager: ReportManagerImpl, nativeReportQueueManager: NativeReportQueueManagerImpl, failedPartialConfigProviderImpl: FailedPartialConfigProviderImpl, context: Context, appVersionManager: AppVersionManager): AndroidCaptureDeviceTask {
        return AndroidCaptureDeviceTask(bgrManager, settingsDb, significantMotionMonitor, reportManager, nativeReportQueueManager, failedPartialConfigProviderImpl, context, appVersionManager)
    }

    @Provides
    fun providesNativeReportQueueManager(reportQueue: ReportQueue, daoAccessor: DaoAccessor): NativeReportQueueManagerImpl {
        // The queue manager pairs ReportQueue with the DaoAccessor, and ReportQueue itself uses a
        // DaoAccessor for storage.
        return NativeReportQueueManagerImpl(reportQueue, daoAccessor)
    }

    @Provides
    fun providesNativeBackgroundService(jobScheduler: BGReportJobScheduler, context: Context): NativeBackgroundService {
        // NativeBackgroundService resolves to AndroidServiceManager, which is given the
        // BGReportJobScheduler built from the two @Named job infos.
        return AndroidServiceManager(jobScheduler, context)
    }

    @Provides
    fun providesNativeThreadFactoryPooled(): NativeThreadFactoryPooled {
        return NativeThreadFactoryPooled()
    }

    @Provides
    fun providesReportPipeline(context: Context, serialBackgroundWorker: ExecutorService, reportManager: ReportManagerImpl): ReportPipeline {
        // The pipeline receives the ExecutorService binding and an already-initialized
        // ReportManagerImpl from providesReportManager.
        return ReportPipeline(context, serialBackgroundWorker, reportManager)
    }

    @Provides
    fun providesInProgressReportFactory(serialBackgroundWorker: Executor, activeReportFactory: ActiveReportFactory, reportPipeline: ReportPipeline): InProgressReportFactory {
        // Receives the background worker as a plain Executor, resolved through
        // providesSerialBackgroundWorker.
        return InProgressReportFactory(serialBackgroundWorker, activeReportFactory, reportPipeline)
    }

    @Provides
    fun providesActiveReportFactory(daoAccessor: DaoAccessor): ActiveReportFactory {
        return ActiveReportFactory(daoAccessor)
    }

    @Provides
    fun providesReportQueue(@Named("defaultPartialFailedConfig") defaultConfig: DefaultConfig, daoAccessor: DaoAccessor): ReportQueue {
        return ReportQueue(defaultConfig, daoAccessor)
    }

    @Provides
    fun providesFailedPartialConfigProvider(failedPartialProvider: FailedPartialConfigProviderImpl): CurrentConfig {
        // CurrentConfig resolves to FailedPartialConfigProviderImpl. ReportBuilderConfigProvider
        // reads the current config through this binding.
        return failedPartialProvider
    }

    @Provides
    fun providesFailedPartialConfigImplProvider(): FailedPartialConfigProviderImpl {
        return FailedPartialConfigProviderImpl()
    }

    @Provides
    fun providesSerialBackgroundWorker(sbw: ExecutorService): Executor {
        // Every Executor request without a qualifier resolves to the ExecutorService binding. That
        // includes providesSingleIspInfo and providesInProgressReportFactory.
        return sbw
    }

    @Provides
    fun providesReportManager(serialBackgroundWorker: ExecutorService): ReportManagerImpl {
        // ReportManagerInitializer sets up the new manager with the background worker before it is
        // returned, so the pipeline, capture task and device info all receive an initialized
        // manager.
        return ReportManagerImpl().apply {
            ReportManagerInitializer.initialize(this, serialBackgroundWorker)
        }
    }

    @Provides
    fun providesConnectionTracker(context: Context, appVisibilityMonitor: AppVisibilityMonitor, serialBackgroundWorker: ExecutorService, serviceStateReportFactory: ServiceStateReportFactory): ConnectionTracker {
        // Creation goes through ConnectionTracker.create with the visibility monitor, background
        // worker and service-state report factory.
        return ConnectionTracker.create(context, appVisibilityMonitor, serialBackgroundWorker, serviceStateReportFactory)
    }

    @Provides
    fun providesAppVisibilityMonitor(application: Application): AppVisibilityMonitor {
        // The monitor registers itself on the Application for activity lifecycle callbacks as part
        // of being built. This is how it receives activity changes.
        return AppVisibilityMonitor().apply {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    @Provides
    fun providesIdleMonitor(context: Context): IdleMonitor {
        // The builder creates the monitor, and start() runs before return. SafeTimerManager
        // receives this running monitor.
        return IdleMonitorBuilder(context)
                .build()
                .apply {
                    start()
                }
    }

    /**
     * Both connectionTrackerDownload and connectionTrackerUpload are unqualified ConnectionTracker
     * parameters, so Dagger satisfies both through providesConnectionTracker. The constructor call
     * below orders its arguments differently from this parameter list.
     */
    @Provides
    fun providesDeviceInfo(context: Context, reportBuilderFactory: ReportBuilder, reportManager: ReportManagerImpl, locationMonitor: LocationMonitor, appVersionManager: AppVersionManager, permissionsChecker: PermissionsChecker, connectionTrackerDownload: ConnectionTracker, connectionTrackerUpload: ConnectionTracker, connectivityMonitor: ConnectivityMonitor, fusedLocationProvider: FusedLocationProvider, androidPersistenceManager: AndroidPersistenceManager): AndroidDeviceInfo {
        return AndroidDeviceInfo(context, reportBuilderFactory, fusedLocationProvider, locationMonitor, permissionsChecker, appVersionManager, connectionTrackerDownload, connectionTrackerUpload, connectivityMonitor, androidPersistenceManager, reportManager)
    }

    @Provides
    fun providesPermissionsManager(permissionsManagerImpl: PermissionsManagerImpl): PermissionsManager {
        // initialize() runs every time a PermissionsManager is requested, unlike the
        // PermissionsChecker binding, which returns the impl as is.
        permissionsManagerImpl.initialize()
        return permissionsManagerImpl
    }

    @Provides
    fun providesPermissionsManagerImpl(context: Context): PermissionsManagerImpl {
        return PermissionsManagerImpl(context)
    }

    @Provides
    fun providesActiveSubscriptionMonitor(context: Context, permissionsManager: PermissionsManager, permissionsChecker: PermissionsChecker): ActiveSubscriptionMonitor {
        // The monitor type is chosen by SDK level. For example, SDK 28 gives
        // LegacyActiveSubscriptionMonitor, which needs no inputs. SDK 29 or above gives
        // ModernActiveSubscriptionMonitor with context and permission access.
        val monitor: ActiveSubscriptionMonitor = if (Build.VERSION.SDK_INT < 29) {
            LegacyActiveSubscriptionMonitor()
        } else {
            ModernActiveSubscriptionMonitor(context, permissionsManager, permissionsChecker)
        }
        // Whichever variant was chosen, initialize() runs on it before it reaches the combined
        // cell-network monitor.
        monitor.initialize()
        return monitor
    }

    @Provides
    fun providesCombinedActiveCellNetworkChangeMonitor(activeSubscriptionMonitor: ActiveSubscriptionMonitor, permissionsChecker: PermissionsChecker, permissionsManager: PermissionsManager): CombinedActiveCellNetworkChangeMonitor {
        // Its connectivityMonitor field is not set here. providesConnectivityConnectivityMonitor
        // assigns it after the ConnectivityMonitor is built.
        return CombinedActiveCellNetworkChangeMonitorImpl(activeSubscriptionMonitor, permissionsChecker, permissionsManager)
    }

    @Provides
    fun providesFusedLocationProvider(permissionChecker: PermissionsChecker, fusedClientProvider: FusedLocationClient): FusedLocationProvider {
        // The fused provider pairs the FusedLocationClient with a permission check.
        // GetLastKnownLocation, UpdateCurrentLocation, FusedLocationReport and AndroidDeviceInfo
        // are all built on top of it.
        return FusedLocationProviderImpl(permissionChecker, fusedClientProvider)
    }

    @Provides
    fun providesFusedClientProvider(context: Context): FusedLocationClient {
        return FusedLocationClient(context)
    }

    @Provides
    fun providesGetLastKnownLocationFusedImpl(fusedLocationProvider: FusedLocationProvider): GetLastKnownLocation {
        return GetLastKnownLocationFusedImpl(fusedLocationProvider)
    }

    @Provides
    fun providesUpdateCurrentLocationFactory(fusedLocationProvider: FusedLocationProvider, timerManger: SafeTimerManager): UpdateCurrentLocation {
        // The main-thread executor comes straight from MainThreadExecutors rather than the
        // @Named("MainThread") binding. The SafeTimerManager passed in is already observing idle
        // state.
        val mainThreadExecutor = MainThreadExecutors.mainThreadExecutor()
        return UpdateCurrentLocationImpl(mainThreadExecutor, timerManger, fusedLocationProvider)
    }

    @Provides
    fun providesSafeTimerManager(context: Context, clock: Clock, idleMonitor: IdleMonitor): SafeTimerManager {
        // AlarmManager is fetched from the context and handed to the timer manager with the
        // IdleMonitor. observeIdle() then runs before return, so timers created from it already
        // follow idle changes.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return SafeTimerManager(context, clock, alarmManager, idleMonitor).apply {
            observeIdle()
        }
    }

    @Provides
    fun providesUpdateLocationConfigTransformer(): UpdateLocationConfigTransformer {
        return UpdateLocationConfigTransformer()
    }

    /**
     * Wraps Executors.defaultThreadFactory(), which names threads "pool-N-thread-M". With the
     * prefix "SBWE", the first thread of the first pool becomes "SBWE-pool-1-thread-1".
     */
    private fun createExecutorThreadFactoryWithPrefix(threadPrefix: String): ThreadFactory {
        return object : ThreadFactory {
            private val mDefaultThreadFactory: ThreadFactory = Executors.defaultThreadFactory()

            override fun newThread(r: Runnable): Thread {
                val thread = mDefaultThreadFactory.newThread(r)
                thread.name = "$threadPrefix-${thread.name}"
                // Overrides the default factory's normal priority with Thread.MIN_PRIORITY, so
                // background report work yields to higher-priority threads.
                thread.priority = Thread.MIN_PRIORITY
                return thread
            }

        }
    }

    @Provides
    fun providesConnectivityChangeCoordinator_ConnectedNetworkFactory(context: Context, networkTypeOverride: NetworkTypeOverride): ConnectedNetworkFactory {
        // The factory is chosen by SDK level. For example, SDK 29 gives
        // LegacyConnectedNetworkFactory with the network-type override. SDK 30 or above gives
        // ModernConnectedNetworkFactory, which takes no inputs.
        return if (Build.VERSION.SDK_INT < 30) {
            LegacyConnectedNetworkFactory(context, networkTypeOverride)
        } else {
            ModernConnectedNetworkFactory()
        }
    }

    @Provides
    fun providesOverrideDispatcher5G(context: Context): OverrideDispatcher5G {
        return OverrideDispatcher5G(context)
    }

    @Provides
    fun providesTelephonyNetworkTypeOverride(context: Context, overrideDispatcher5G: OverrideDispatcher5G, serviceStateMonitor: ServiceStateMonitor): NetworkTypeOverride {
        // The SDK level selects the override. For example, SDK 27 gets an empty
        // NetworkTypeOverrideChain. SDK 28 gets a chain of the API 28, manufacturer and display
        // overrides. SDK 29 or above gets ServiceStateNetworkTypeOverride, which reads the
        // ServiceStateMonitor.
        val sdk = Build.VERSION.SDK_INT
        return if (sdk < 28) {
            NetworkTypeOverrideChain()
        } else if (sdk < 29) {
            // Build.MANUFACTURER is read once and passed, together with the SDK level, to both the
            // API 28 override and ManufacturerOverride.
            val manufacturer = Build.MANUFACTURER
            return if (sdk <= 28) {
                NetworkTypeOverrideChain(
                        Api28NetworkTypeOverride(
                                context,
                                overrideDispatcher5G,
                                Api28NetworkTypeOverride.Helper(),
                                sdk,
                                manufacturer
                        ),
                        ManufacturerOverride(
                                manufacturer, sdk
                        ),
                        DisplayOverride(context, overrideDispatcher5G)
                )
            } else {
                NetworkTypeOverrideChain()
            }
        } else {
            ServiceStateNetworkTypeOverride(serviceStateMonitor)
        }
    }

    @Provides
    fun providesServiceStateMonitor(context: Context, combinedActiveCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor): ServiceStateMonitor {
        // The monitor is started before return. It is built on the combined cell-network monitor,
        // which ConnectivityMonitor later links back to.
        return ServiceStateMonitor(context, combinedActiveCellNetworkChangeMonitor).apply {
            start()
        }
    }

    @Provides
    fun providesTelephonyDisplayInfoMonitor(context: Context, permissionsManager: PermissionsManager, permissionsChecker: PermissionsChecker): TelephonyDisplayInfoMonitor {
        return TelephonyDisplayInfoMonitor(context, permissionsManager, permissionsChecker)
    }

    @Provides
    fun providesConnectivityConnectivityMonitor(context: Context, overrideDispatcher5G: OverrideDispatcher5G, activeVpnData: ActiveVpnData, serviceStateMonitor: ServiceStateMonitor, telephonyNetworkTypeOverride: NetworkTypeOverride, telephonyDisplayInfoMonitor: TelephonyDisplayInfoMonitor, combinedActiveCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor): ConnectivityMonitor {
        // ConnectivityMonitorFactory always receives a LegacyConnectedNetworkFactory built here,
        // whatever the SDK level, rather than the SDK-selected ConnectedNetworkFactory binding.
        val cm = ConnectivityMonitorFactory.create(context, overrideDispatcher5G,
                LegacyConnectedNetworkFactory(context, telephonyNetworkTypeOverride),
                activeVpnData, serviceStateMonitor,
                telephonyDisplayInfoMonitor, telephonyNetworkTypeOverride)
        // inject the Combined monitor voodoo into the telephonyDisplayInfoMonitor
        telephonyDisplayInfoMonitor.combinedMonitor = combinedActiveCellNetworkChangeMonitor
        // ConnectivityMonitor depends on ServiceStateMonitor, and ServiceStateMonitor depends on
        // the combined monitor. The combined monitor therefore cannot take the ConnectivityMonitor
        // in its constructor and receives it here by field assignment once the monitor exists.
        combinedActiveCellNetworkChangeMonitor.connectivityMonitor = cm

        return cm
    }

    @Provides
    fun providesBatteryReport(): BatteryReport {
        return BatteryReport()
    }

    @Provides
    fun providesSignificantMotionMonitor(context: Context): SignificantMotionMonitor {
        // SignificantMotionMonitorFactory creates the monitor from the context. The capture task
        // and the trigger manager both take this binding.
        return SignificantMotionMonitorFactory.create(context)
    }

    @Provides
    fun providesBGReportCreatePolicy(clock: Clock, policyActionsFactory: PolicyActionsFactory): BGReportCreatePolicy {

        // The returned Completable is already complete, so every background-report create request
        // is allowed at once, whatever BGReportCreateContext it carries.
        return object : BGReportCreatePolicy {
            override fun ensureCreateReportAllowed(request: BGReportCreateContext): Completable {
                return Completable.complete()
            }

        }
    }

    @Provides
    fun providesBGReportDataStore(settingsDb: SettingsDb): BGReportDataStore {
        return SettingsBGReportDataStore(settingsDb)
    }

    @Provides
    fun providesBGReportJobScheduler(context: Context, @Named("BACKGROUND_JOB") backgroundInfo: BGReportJobScheduler.JobInfo, @Named("NETWORK_JOB") networkInfo: BGReportJobScheduler.JobInfo): BGReportJobScheduler {
        // The factory takes the network job info before the background one, the reverse of this
        // method's parameters. Both are selected by their @Named qualifiers.
        return BGReportJobSchedulerFactory.createJobScheduler(context, networkInfo, backgroundInfo)
    }

    @Provides
    fun providesBGReportManager(reportPersistence: BGReportManagerPersistence, @Named("MainThread") mainThreadExecutor: Executor, reportBuilderFactory: ReportBuilder, jobScheduler: BGReportJobScheduler, bgReportCreatePolicy: BGReportCreatePolicy): BGReportManager {
        // The inline GDPR provider resolves immediately. requestStateResolvedCallback calls a
        // non-null callback at once with true, and getGDPRRestrictedState returns an
        // already-resolved false.
        return BGReportManager(mainThreadExecutor, reportPersistence, reportBuilderFactory, jobScheduler, bgReportCreatePolicy, object : GdprStateProvider {
            override fun requestStateResolvedCallback(callback: ResolvedCallback<Boolean>?) {
                callback?.onResolved(true)
            }

            override fun getGDPRRestrictedState(): Resolvable<Boolean> {
                return Resolvable.createResolved(false)
            }

            fun cancelStateResolvedCallback(callback: ResolvedCallback<Boolean>?): Boolean {
                return true
            }

        })
    }

    @Provides
    fun providesBGReportManagerPersistence(settingsDb: SettingsDb): BGReportManagerPersistence {
        // Stores background-report manager state in the settings database, passing the fixed
        // string "sdk:" along with it.
        return SettingsBGReportManagerPersistence(settingsDb, "sdk:")
    }

    @Provides
    fun providesBGReportTriggerManager(bgReportManager: BGReportManager, permissionsChecker: PermissionsChecker, significantMotionMonitor: SignificantMotionMonitor, passiveLocationMonitor: LocationMonitor): BGReportTriggerManager {
        // The inline trigger policy does nothing on initialize. The foreground observable emits
        // false once and completes, and canMonitor() always answers false.
        return BGReportTriggerManager(bgReportManager, permissionsChecker, significantMotionMonitor, passiveLocationMonitor, object : BGReportTriggerPolicy {
            override fun initialize(application: Application) {
                return
            }

            override fun getAppForegroundObservable(): Observable<Boolean> {
                return Observable.just(false)
            }

            override fun canMonitor(): Boolean {
                return false
            }

        })
    }

    @Provides
    fun providesCreatePolicyActionsFactory(dataStore: BGReportDataStore, locationRequestFactory: LocationRequestFactory): PolicyActionsFactory {
        return PolicyActionsFactory(dataStore, locationRequestFactory)
    }

    @Provides
    fun providesCurrentLocationManager(context: Context, @Named("MainThread") mainThreadExecutor: Executor, permissionsChecker: PermissionsChecker): CurrentLocationManager {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // LocationManager is fetched from the context. The main-thread executor and permission
        // checker are passed in, along with the fixed values 1000 and 1000.0f.
        return CurrentLocationManager(mainThreadExecutor, locationManager, permissionsChecker, 1000, 1000.0f)
    }

    @Provides
    fun providesBackgroundLocationRefresher(currentLocationManager: CurrentLocationManager): CurrentLocationManager.BackgroundLocationRefresher {
        // The refresher is the one held by the CurrentLocationManager built for this request.
        // ReportBuilder receives it through this binding.
        return currentLocationManager.backgroundLocationRefresher
    }

    @Provides
    fun providesLocationEndpoint(getLastKnownLocation: GetLastKnownLocation, updateCurrentLocation: UpdateCurrentLocation, updateLocationConfigTransformer: UpdateLocationConfigTransformer): LocationRequestFactory {
        // Combines the last-known and current location actions with the config transformer.
        // PolicyActionsFactory receives the result as its LocationRequestFactory.
        return LocationRequestFactoryImpl(getLastKnownLocation, updateCurrentLocation, updateLocationConfigTransformer)
    }

    @Provides
    fun providesAsyncDataReportFactory(configProvider: ReportBuilderConfigProvider, sensorBuilderFactory: SensorBuilderFactory, sensorManager: SensorManager, sensorListenerManager: SensorListenerManager): AsyncBuilderFactory {
        // One configProvider feeds both the default sensor source and the AsyncBuilderFactory, so
        // both read the same current and persisted config.
        val sensorSource = SensorSources.Default(sensorManager, sensorListenerManager, configProvider)
        return AsyncBuilderFactory(configProvider, sensorBuilderFactory, sensorSource)
    }

    @Provides
    fun providesReportBuilderConfigProvider(currentConfigProvider: CurrentConfig, persistedConfigProvider: PartialFailedConfigStorage): ReportBuilderConfigProvider {
        // Combines the live CurrentConfig, which is FailedPartialConfigProviderImpl, with the
        // persisted PartialFailedConfigStorage.
        return ReportBuilderConfigProvider(currentConfigProvider, persistedConfigProvider)
    }

    @Provides
    fun providesPartialFailedConfigStorage(settingsDb: SettingsDb): PartialFailedConfigStorage {
        return PartialFailedConfigStorage(settingsDb)
    }

    @Provides
    fun providesSensorBuilderFactory(sensorManager: SensorManager, sensorListenerManager: SensorListenerManager): SensorBuilderFactory {
        return SensorBuilderFactory(sensorManager, sensorListenerManager)
    }

    @Provides
    fun providesSensorListenerManager(safeTimerManager: SafeTimerManager, sensorManager: SensorManager): SensorListenerManager {
        // Sensor listeners are managed with the SafeTimerManager, so their timers follow the
        // idle-aware timer setup in providesSafeTimerManager.
        return SensorListenerManager(safeTimerManager, sensorManager)
    }

    @Provides
    fun providesSettingsDb(settingsShim: SettingsDbShim): SettingsDb {
        // SettingsDb resolves to the shim, so any request for SettingsDb runs
        // SettingsDbSetup.setup first.
        return settingsShim
    }

    @Provides
    fun providesSettingsDbShim(context: Context): SettingsDbShim {
        // SettingsDbSetup.setup(context) runs before the shim is constructed, so the shim is only
        // handed out after setup with the context has been done.
        SettingsDbSetup.setup(context)
        return SettingsDbShim()
    }

    @Provides
    fun providesSpeedTestSimListener(simListener: SimListener): SpeedTestSimListener {
        // SpeedTestSimListener resolves to a SimListener from providesSimListener. ReportBuilder
        // is one of its consumers.
        return simListener
    }

    @Provides
    fun providesSimListener(): SimListener {
        return SimListener()
    }

    @Provides
    @Named("defaultPartialFailedConfig")
    fun providesDefaultPartialFailedConfig(partialFailedConfigStorage: PartialFailedConfigStorage): DefaultConfig {
        // Calls loadPersisted() each time this qualified binding is requested, so ReportQueue
        // receives the config stored at that moment.
        return partialFailedConfigStorage.loadPersisted()
    }
}
