/*
 * Wires the SDK's object graph from two modules, SDKModuleCommon and SDKModule, by wrapping each
 * module factory in a provider and passing those providers to the factories of the objects that
 * depend on them. The Builder collects both modules. The constructor fills every provider field
 * through initialize and then initialize2, and the accessors hand those providers to callers,
 * except context() and videoTestComponentHolder(), which return instances. All providers but one
 * are memoized with DoubleCheck, so nothing is built until its first get(), and every later get()
 * on that provider returns the first instance. The remaining method injects the shared
 * SafeTimerManager into an alarm receiver.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SubscriptionMonitor;
import OKL.AppReportFactory;
import OKL.AppVersionManager;
import OKL.AppVisibilityMonitor;
import OKL.AndroidIdDataSource;
import OKL.BatteryReporter;
import OKL.Clock;
import OKL.CombinedActiveCellNetworkChangeMonitor;
import OKL.ConfigResolver;
import OKL.ConnectivityChangeCoordinator;
import OKL.ConnectivityMonitor;
import OKL.ConsumerReportBuilderDelegate;
import OKL.CurrentLocationManager;
import OKL.DaoAccessor;
import OKL.DefaultPartialFailedConfig;
import OKL.DeviceBuildInfo;
import OKL.DeviceIdManager;
import OKL.DeviceSpecificConnectivityListenerPolicy;
import OKL.EnvironmentReport;
import OKL.FailedPartialConfigProvider;
import OKL.Flag;
import OKL.GMSFusedClientProvider;
import OKL.FusedLocationReport;
import OKL.GitCommitDataSource;
import OKL.IdleStateSource;
import OKL.LegacyDeviceId;
import OKL.NetworkTypeResolver2;
import OKL.LegacyUploadReportListener;
import OKL.LocationEndpoint;
import OKL.LocationProvider;
import OKL.ManufacturerReport;
import OKL.Marker;
import OKL.PermissionsChecker;
import OKL.PermissionsManager;
import OKL.PermissionsMonitor;
import OKL.PolicyFactory;
import OKL.PowerReport;
import OKL.ReportConfig;
import OKL.ReportLogger;
import OKL.ReportStore;
import OKL.ReportVpnInfo;
import OKL.ResultSource;
import OKL.RootedDeviceChecker;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.safetimer.SafeTimerManager_AlarmReceiver_MembersInjector;
import OKL.SamsungConnectivityListener;
import OKL.ScreenStateReceiver;
import OKL.ServiceStateMonitor;
import OKL.ServiceStateReportFactory;
import OKL.SettingsStore;
import OKL.SharedPrefsSettings;
import OKL.SignalStrengthMonitor;
import OKL.SignificantMotionMonitor;
import OKL.SpeedTestSimListener;
import OKL.PlaybackController;
import OKL.SubtypeOverrideBroadcaster;
import OKL.TelephonyDisplayInfoMonitor;
import OKL.TelephonyNetworkTypeOverride;
import OKL.TriggerRegistry;
import OKL.UpdateLocationConfigTransformer;
import OKL.VideoTestHarness;
import OKL.VpnStatusSource;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.SensorManager;

import androidx.work.WorkManager;

import com.dranenor.speedtest.sdk.SpeedtestSDK;
import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo;
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;
import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector;
import com.dranenor.speedtest.sdk.internal.ConnectionTracker;
import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;
import com.dranenor.speedtest.sdk.internal.LocationIntentBasedSDKInitializer;
import com.dranenor.speedtest.sdk.internal.NativeBackgroundService;
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled;
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory;
import com.dranenor.speedtest.sdk.internal.PeriodicNotifierService;
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase;
import com.dranenor.speedtest.sdk.internal.SdkVersionDataSource;
import com.dranenor.speedtest.sdk.internal.SimListener;
import com.dranenor.speedtest.sdk.internal.SubscriptionInspector;
import com.dranenor.speedtest.sdk.internal.VideoTestController;
import com.dranenor.speedtest.sdk.video.VideoTestComponentHolder;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.PartialFailedSettings;
import com.dranenor.speedtestengine.reporting.LocationReportSaver;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.FieldFilter;
import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorSubBuilderProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester;
import com.dranenor.speedtestengine.reporting.models.DeviceInfo;
import com.dranenor.speedtestengine.reporting.models.KeyguardReportFactory;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;
import com.dranenor.speedtestengine.reporting.models.StorageStats;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyCollector;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.speedtestengine.reporting.subreports.LocationReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Instances come only from Builder.build(), because the constructor is private. Each instance
 * creates its own DoubleCheck wrappers, so memoization is per component: two components built from
 * the same modules cache their results separately.
 */
public final class DaggerSDKComponent implements SDKComponent {
  private final DaggerSDKComponent sDKComponent;

  /**
   * Application from the common module; in the shown wiring it feeds only the app visibility
   * monitor.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Context from the common module, taken by most module factories, which is why it is the first
   * provider assigned in initialize.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Main-thread Executor handed to the current location manager, the report builder factory and
   * the BG report manager.
   */
  private Provider<Executor> providesMainThreadExecutorProvider;

  /**
   * Serial background ExecutorService. It is also adapted into the plain Executor held in
   * providesSerialBackgroundWorkerProvider, so objects given either provider end up on work
   * derived from this one service.
   */
  private Provider<ExecutorService> providesSerialBackgroundWorkerExecutorServiceProvider;

  private Provider<AndroidDeviceInfo> providesDeviceInfoProvider;

  private Provider<BGReportManager> providesBGReportManagerProvider;

  private Provider<AndroidCaptureDeviceTask> providesAndroidNativeCaptureDeviceTaskProvider;

  private Provider<NativeCaptureDeviceTask> providesNativeCaptureDeviceTaskProvider;

  private Provider<NativeReportQueueManagerImpl> providesNativeReportQueueManagerProvider;

  private Provider<OkHttpRequestFactory> providesOkHttpRequestFactoryProvider;

  private Provider<NativeThreadFactoryPooled> providesNativeThreadFactoryPooledProvider;

  private Provider<ConfigParameterCollector> providesConfigParameterCollectorProvider;

  private Provider<NativeBackgroundService> providesNativeBackgroundServiceProvider;

  private Provider<SDKSQLiteDatabase> providesSQLiteDatabaseProvider;

  private Provider<AndroidPersistenceManager> providesAndroidPersistenceManagerProvider;

  /**
   * SettingsStore built on top of the SharedPrefsSettings shim below, so both read and write the
   * same memoized shim instance.
   */
  private Provider<SettingsStore> providesSettingsDbProvider;

  /**
   * SharedPrefsSettings shim built from the context; the android persistence manager and the
   * capture device task take it directly instead of the SettingsStore.
   */
  private Provider<SharedPrefsSettings> providesSettingsDbShimProvider;

  private Provider<ReportConfig> providesBGReportManagerPersistenceProvider;

  /**
   * Background and network job infos share the type BGReportJobScheduler.BGReportJobInfo, so only
   * the field names and their argument order in the scheduler factory tell them apart; swapping
   * them at that call swaps their roles.
   */
  private Provider<BGReportJobScheduler.BGReportJobInfo> providesBackgroundBGReportJobInfoProvider;

  private Provider<BGReportJobScheduler.BGReportJobInfo> providesNetworkBGReportJobInfoProvider;

  private Provider<BGReportJobScheduler> providesBGReportJobSchedulerProvider;

  private Provider<PermissionsChecker> providesPermissionsCheckerProvider;

  /**
   * PolicyFactory built from the BG report data store and the location endpoint, then passed to
   * the BG report create policy.
   */
  private Provider<PolicyFactory> providesCreatePolicyActionsFactoryProvider;

  private Provider<DaoAccessor> providesDaoAccessorProvider;

  private Provider<BGReportDataStore> providesBGReportDataStoreProvider;

  private Provider<DeviceBuildInfo> providesBuildInfoManagerProvider;

  private Provider<Clock> providesClockProvider;

  private Provider<IdleStateSource> providesIdleMonitorProvider;

  private Provider<SensorManager> providesSensorManagerProvider;

  private Provider<TriggerRegistry> providesSensorListenerManagerProvider;

  /**
   * Locale factory taken only by the device report factory.
   */
  private Provider<LocaleReport.LocaleFactory> providesLocaleReportFactoryProvider;

  private Provider<SignificantMotionMonitor> providesSignificantMotionMonitorProvider;

  private Provider<SdkVersionDataSource> providesSdkVersionProvider;

  private Provider<LegacyUploadReportListener> providesLegacyUploadReportListenerProvider;

  /**
   * Memory info collector, the input to the activity manager report factory.
   */
  private Provider<MemoryInfoReport.MemoryInfoCollector> providesMemoryInfoReport_FactoryProvider;

  private Provider<ActivityManagerReport.ActivityManagerReportFactory> providesActivityManagerReport_FactoryProvider;

  private Provider<ConsumerReportBuilderDelegate> providesConsumerReportBuilderDelegateProvider;

  private Provider<AppVisibilityMonitor> providesAppVisibilityMonitorProvider;

  private Provider<CombinedActiveCellNetworkChangeMonitor> providesCombinedActiveCellNetworkChangeMonitorProvider;

  private Provider<SubscriptionInspector> providesSubscriptionInspectorProvider;

  /**
   * IspInfoProvider built from the connectivity change coordinator and subscription inspector; the
   * single-result variant below and the config parameter collector both take it.
   */
  private Provider<IspInfo.IspInfoProvider> providesIspInfoProvider;

  private Provider<IspInfo.RxIspInfoProvider> providesSingleIspInfoProvider;

  private Provider<LocationRequester> providesUpdateCurrentLocationFactoryProvider;

  /**
   * Last-known-location source built from the fused location provider; one of three inputs to the
   * location endpoint.
   */
  private Provider<ResultSource> providesGetLastKnownLocationFusedImplProvider;

  private Provider<LocationReportSaver> providesReportPipelineProvider;

  private Provider<LocationMonitor> providesLocationMonitorProvider;

  /**
   * Fully qualified because two LocationProvider types are in play: this one is the engine-side
   * fused provider, while the field typed OKL.LocationProvider holds the background location
   * refresher.
   */
  private Provider<com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider> provideFusedLocationProvider;

  private Provider<CurrentLocationManager> providesCurrentLocationManagerProvider;

  /**
   * OKL.LocationProvider, built only from the current location manager and passed to the report
   * builder factory.
   */
  private Provider<LocationProvider> providesBackgroundLocationRefresherProvider;

  private Provider<SubtypeOverrideBroadcaster> providesOverrideDispatcher5GProvider;

  /**
   * PermissionsMonitor, the single memoized source for both the PermissionsManager and the
   * PermissionsChecker providers below.
   */
  private Provider<PermissionsMonitor> providesPermissionsManagerImplProvider;

  private Provider<PermissionsManager> providesPermissionsManagerProvider;

  private Provider<SubscriptionMonitor> providesActiveSubscriptionMonitorProvider;

  private Provider<ServiceStateMonitor> providesServiceStateMonitorProvider;

  private Provider<TelephonyNetworkTypeOverride> providesTelephonyNetworkTypeOverrideProvider;

  private Provider<TelephonyDisplayInfoMonitor> providesTelephonyDisplayInfoMonitorProvider;

  private Provider<ConnectivityChangeCoordinator> providesConnectivityChangeCoordinatorProvider;

  private Provider<ConnectivityMonitor> providesConnectivityConnectivityMonitorProvider;

  private Provider<VpnStatusSource> providesVpnStatusProvider;

  private Provider<DefaultPartialFailedConfig> providesDefaultPartialFailedConfigProvider;

  /**
   * PartialFailedSettings backed by the SettingsStore; both the report builder config resolver and
   * the default partial-failed config read it.
   */
  private Provider<PartialFailedSettings> providesPartialFailedConfigStorageProvider;

  /**
   * Concrete implementation kept as its own provider because the capture device task takes the
   * implementation type, while the resolver takes the FailedPartialConfigProvider interface built
   * from it.
   */
  private Provider<FailedPartialConfigProviderImpl> providesFailedPartialConfigImplProvider;

  private Provider<FailedPartialConfigProvider> providesFailedPartialConfigProvider;

  private Provider<ConfigResolver> providesReportBuilderConfigProvider;

  private Provider<SignalStrengthMonitor> providesSignalStrengthMonitorProvider;

  private Provider<EnvironmentReport> providesEnvironmentReportProvider;

  private Provider<AppVersionManager> providesAppVersionManagerProvider;

  private Provider<GitCommitDataSource> providesGitCommitDataSourceProvider;

  private Provider<AppReportFactory.Provider> providesAppReport_FactoryProvider;

  private Provider<BatteryReporter> providesBatteryReportProvider;

  private Provider<PowerReport> providesPowerReportProvider;

  private Provider<GMSFusedClientProvider> providesFusedClientProvider;

  private Provider<FusedLocationReport> providesFusedLocationReportProvider;

  private Provider<LocationReporter> providesLocationReportProvider;

  private Provider<SensorSubBuilderProvider> providesAsyncDataReportFactoryProvider;

  /**
   * One SafeTimerManager per component, built from the context, clock and idle monitor.
   */
  private Provider<SafeTimerManager> providesSafeTimerManagerProvider;

  private Provider<SensorReportBuilderFactory> providesSensorBuilderFactoryProvider;

  private Provider<DeviceSpecificConnectivityListenerPolicy> providesDeviceSpecificConnectivityListenerPolicyProvider;

  private Provider<SamsungConnectivityListener> providesSamsungConnectivityListenerProvider;

  private Provider<ManufacturerReport> providesManufacturerReportProvider;

  private Provider<ServiceStateReportFactory> providesServiceStateReportFactoryProvider;

  private Provider<TelephonyReporter> providesTelephonyManagerReportFactoryProvider;

  private Provider<TelephonyCollector> providesSubscriptionManagerReportFactoryProvider;

  private Provider<AndroidIdDataSource> providesAndroidIdDataSourceProvider;

  private Provider<KeyguardManager> providesKeyguardManagerProvider;

  private Provider<StorageStats.StorageStatsProvider> providesStorageReport_FactoryProvider;

  private Provider<RootedDeviceChecker> providesRootedDeviceCheckerProvider;

  private Provider<LegacyDeviceId> providesLegacyDeviceIdDataSourceProvider;

  private Provider<DeviceInfo.Factory2> providesDeviceReport_FactoryProvider;

  private Provider<ScreenStateReceiver> providesDeviceLockedStatusBroadcastReceiverProvider;

  /**
   * Flag built from the screen state receiver and fed into the keyguard report factory together
   * with the KeyguardManager.
   */
  private Provider<Flag> providesDeviceLockedStatusTimestampProvider;

  private Provider<KeyguardReportFactory> providesKeyguardManagerReportFactoryProvider;

  private Provider<NetworkTypeResolver2> providesLegacyNetworkDataSourceProvider;

  /**
   * ReportStore built from the DAO accessor and passed into the in-progress report factory.
   */
  private Provider<ReportStore> providesActiveReportFactoryProvider;

  private Provider<ReportLogger> providesReportLoggerProvider;

  private Provider<DeviceIdManager> providesDeviceIdManagerProvider;

  /**
   * PlaybackController provider that the VPN info report and the config parameter collector both
   * take alongside the connectivity-based VPN status.
   */
  private Provider<PlaybackController> providesSpeedtestVpnStatusProvider;

  private Provider<ReportVpnInfo> providesReportVpnInfoProvider;

  private Provider<FieldFilter> providesReportDenyListProvider;

  private Provider<LocationIntentBasedSDKInitializer> providesLocationIntentBasedSDKInitializerProvider;

  private Provider<Marker> providesMainThreadHandlerProvider;

  private Provider<SpeedTestSimListener> providesSpeedTestSimListenerProvider;

  /**
   * Executor adapted from the serial ExecutorService; the in-progress report factory and the
   * single ISP info source take this form.
   */
  private Provider<Executor> providesSerialBackgroundWorkerProvider;

  private Provider<InProgressReportFactory> providesInProgressReportFactoryProvider;

  private Provider<ReportManagerImpl> providesReportManagerProvider;

  private Provider<ReportQueue> providesReportQueueProvider;

  private Provider<ConnectionTracker> providesConnectionTrackerProvider;

  private Provider<SimListener> providesSimListenerProvider;

  /**
   * Memoized holder shared by the video test controller and by videoTestComponentHolder(), so the
   * controller and outside callers see the same holder object.
   */
  private Provider<VideoTestComponentHolder> provideVideoTestViewSourceHolder$sdk_releaseProvider;

  private Provider<VideoTestController> providesVideoTestControllerProvider;

  private Provider<WorkManager> providesWorkManagerProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<PeriodicNotifierService> providesPeriodicNotifierProvider;

  private Provider<VideoTestHarness> providesVideoTestHarnessProvider;

  /**
   * ReportFactory with the widest fan-in in the graph; the BG report manager and the android
   * device info both build on it.
   */
  private Provider<ReportFactory> providesReportBuilderFactoryProvider;

  private Provider<UpdateLocationConfigTransformer> providesUpdateLocationConfigTransformerProvider;

  private Provider<LocationEndpoint> providesLocationEndpointProvider;

  private Provider<BGReportCreatePolicy> providesBGReportCreatePolicyProvider;

  /**
   * Private, so the Builder is the only way in; it has already checked that neither module is
   * null.
   */
  private DaggerSDKComponent(SDKModuleCommon sDKModuleCommonParam, SDKModule sDKModuleParam) {
    this.sDKComponent = this;
    // Providers must be assigned before they are passed as arguments, because each create call
    // captures the current field value. initialize2 reads fields that only initialize assigns,
    // such as the BG report persistence, scheduler and create policy, so if the order were
    // reversed those factories would capture null and fail at their first get().
    initialize(sDKModuleCommonParam, sDKModuleParam);
    initialize2(sDKModuleCommonParam, sDKModuleParam);
    }

  /**
   * Returns a new Builder on each call; modules set on one builder do not carry over to another.
   */
  public static Builder builder() {
    return new Builder();
    }

  /**
   * Assigns providers in dependency order. Every field passed as an argument is assigned earlier
   * in this method, so moving a line above the providers it takes would hand a null provider to
   * its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SDKModuleCommon sDKModuleCommonParam,
      final SDKModule sDKModuleParam) {
    // Each DoubleCheck wraps a module factory. The module method runs on the first get(), not
    // here, so building the component does no real work; any exception from a module method
    // reaches whoever makes that first get().
    this.providesContextProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesContextFactory.create(sDKModuleCommonParam));
    this.providesMainThreadExecutorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesMainThreadExecutorFactory.create(sDKModuleCommonParam));
    this.providesSerialBackgroundWorkerExecutorServiceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSerialBackgroundWorkerExecutorServiceFactory.create(sDKModuleCommonParam));
    // The shim needs the context, and the SettingsStore on the next line needs the shim, so these
    // three assignments must stay in this order.
    this.providesSettingsDbShimProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSettingsDbShimFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesSettingsDbProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSettingsDbFactory.create(sDKModuleCommonParam, providesSettingsDbShimProvider));
    this.providesOverrideDispatcher5GProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesOverrideDispatcher5GFactory.create(sDKModuleCommonParam, providesContextProvider));
    // The manager and checker providers on the next two lines both pull from this one memoized
    // PermissionsMonitor, so they share its state.
    this.providesPermissionsManagerImplProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesPermissionsManagerImplFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesPermissionsManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesPermissionsManagerFactory.create(sDKModuleCommonParam, providesPermissionsManagerImplProvider));
    this.providesPermissionsCheckerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesPermissionsCheckerFactory.create(sDKModuleCommonParam, providesPermissionsManagerImplProvider));
    // The active subscription monitor takes the context plus both permission views; the combined
    // cell network change monitor on the next line is built from it.
    this.providesActiveSubscriptionMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesActiveSubscriptionMonitorFactory.create(sDKModuleCommonParam, providesContextProvider, providesPermissionsManagerProvider, providesPermissionsCheckerProvider));
    this.providesCombinedActiveCellNetworkChangeMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesCombinedActiveCellNetworkChangeMonitorFactory.create(sDKModuleCommonParam, providesActiveSubscriptionMonitorProvider, providesPermissionsCheckerProvider, providesPermissionsManagerProvider));
    // The service state monitor depends on the combined cell monitor; the network type override,
    // SIM listener and report builder factory all build on this one instance.
    this.providesServiceStateMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesServiceStateMonitorFactory.create(sDKModuleCommonParam, providesContextProvider, providesCombinedActiveCellNetworkChangeMonitorProvider));
    this.providesTelephonyNetworkTypeOverrideProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesTelephonyNetworkTypeOverrideFactory.create(sDKModuleCommonParam, providesContextProvider, providesOverrideDispatcher5GProvider, providesServiceStateMonitorProvider));
    this.providesTelephonyDisplayInfoMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesTelephonyDisplayInfoMonitorFactory.create(sDKModuleCommonParam, providesContextProvider, providesPermissionsManagerProvider, providesPermissionsCheckerProvider));
    // The connectivity monitor gathers five telephony sources: the 5G override dispatcher, service
    // state monitor, network type override, display info monitor and combined cell monitor. All of
    // them must already be assigned above.
    this.providesConnectivityConnectivityMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesConnectivityConnectivityMonitorFactory.create(sDKModuleCommonParam, providesContextProvider, providesOverrideDispatcher5GProvider, providesServiceStateMonitorProvider, providesTelephonyNetworkTypeOverrideProvider, providesTelephonyDisplayInfoMonitorProvider, providesCombinedActiveCellNetworkChangeMonitorProvider));
    // The coordinator wraps the connectivity monitor and becomes the shared input for VPN status,
    // the legacy network source, ISP info and the config parameter collector.
    this.providesConnectivityChangeCoordinatorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesConnectivityChangeCoordinatorFactory.create(sDKModuleCommonParam, providesConnectivityConnectivityMonitorProvider));
    this.providesVpnStatusProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesVpnStatusProviderFactory.create(sDKModuleCommonParam, providesConnectivityChangeCoordinatorProvider));
    this.providesSpeedtestVpnStatusProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSpeedtestVpnStatusProviderFactory.create(sDKModuleCommonParam));
    // The VPN info report combines two sources: the connectivity-based VPN status and the
    // PlaybackController provider.
    this.providesReportVpnInfoProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportVpnInfoFactory.create(sDKModuleCommonParam, providesVpnStatusProvider, providesSpeedtestVpnStatusProvider));
    this.providesSerialBackgroundWorkerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory.create(sDKModuleCommonParam, providesSerialBackgroundWorkerExecutorServiceProvider));
    // The first object taken from SDKModule rather than the common module. The DAO accessor built
    // on it feeds the active report store here and, in initialize2, the report queue and native
    // queue manager, so all of them work against one database object.
    this.providesSQLiteDatabaseProvider = DoubleCheck.provider(SDKModule_ProvidesSQLiteDatabaseFactory.create(sDKModuleParam, providesContextProvider));
    this.providesDaoAccessorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDaoAccessorFactory.create(sDKModuleCommonParam, providesSQLiteDatabaseProvider));
    this.providesActiveReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesActiveReportFactoryFactory.create(sDKModuleCommonParam, providesDaoAccessorProvider));
    // ReportManagerImpl takes only the serial ExecutorService; the pipeline on the next line wraps
    // it, and device info and the capture device task take it directly.
    this.providesReportManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportManagerFactory.create(sDKModuleCommonParam, providesSerialBackgroundWorkerExecutorServiceProvider));
    this.providesReportPipelineProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportPipelineFactory.create(sDKModuleCommonParam, providesContextProvider, providesSerialBackgroundWorkerExecutorServiceProvider, providesReportManagerProvider));
    // Unscoped: a new in-progress report factory on every get()
    this.providesInProgressReportFactoryProvider = SDKModule_ProvidesInProgressReportFactoryFactory.create(sDKModuleParam, providesSerialBackgroundWorkerProvider, providesActiveReportFactoryProvider, providesReportPipelineProvider);
    // The legacy network data source reads the connectivity coordinator. The report builder
    // factory takes this provider at two argument positions, so both resolve to the same instance.
    this.providesLegacyNetworkDataSourceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLegacyNetworkDataSourceFactory.create(sDKModuleCommonParam, providesContextProvider, providesConnectivityChangeCoordinatorProvider));
    // The current location manager takes the main-thread executor and permission checker; the
    // background refresher on the next line and the device info both build on it.
    this.providesCurrentLocationManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesCurrentLocationManagerFactory.create(sDKModuleCommonParam, providesContextProvider, providesMainThreadExecutorProvider, providesPermissionsCheckerProvider));
    this.providesBackgroundLocationRefresherProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBackgroundLocationRefresherFactory.create(sDKModuleCommonParam, providesCurrentLocationManagerProvider));
    // The SIM listener depends on the service state monitor, and the SpeedTestSimListener wraps
    // it.
    this.providesSimListenerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSimListenerFactory.create(sDKModuleCommonParam, providesServiceStateMonitorProvider));
    this.providesSpeedTestSimListenerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSpeedTestSimListenerFactory.create(sDKModuleCommonParam, providesSimListenerProvider));
    this.providesSignalStrengthMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSignalStrengthMonitorFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesEnvironmentReportProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesEnvironmentReportFactory.create(sDKModuleCommonParam, providesContextProvider, providesPermissionsCheckerProvider));
    this.providesAppVersionManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesAppVersionManagerFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesGitCommitDataSourceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesGitCommitDataSourceFactory.create(sDKModuleCommonParam));
    // The app report factory combines the app version manager and the commit data source; the app
    // version manager is also shared with device info, the capture device task and the config
    // parameter collector.
    this.providesAppReport_FactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesAppReport_FactoryFactory.create(sDKModuleCommonParam, providesAppVersionManagerProvider, providesGitCommitDataSourceProvider));
    this.providesBatteryReportProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBatteryReportFactory.create(sDKModuleCommonParam));
    // The Application is assigned here, ahead of the visibility monitor that needs it; it is not
    // needed earlier in the order.
    this.providesApplicationProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesApplicationFactory.create(sDKModuleCommonParam));
    this.providesAppVisibilityMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesAppVisibilityMonitorFactory.create(sDKModuleCommonParam, providesApplicationProvider));
    // The power report combines the battery reporter with app visibility.
    this.providesPowerReportProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesPowerReportFactory.create(sDKModuleCommonParam, providesContextProvider, providesBatteryReportProvider, providesAppVisibilityMonitorProvider));
    // Fused location chain: the client feeds the fused location provider, which feeds the fused
    // location report, which feeds the location report. The fused provider also serves device
    // info, last-known location and location updates.
    this.providesFusedClientProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesFusedClientProviderFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.provideFusedLocationProvider = DoubleCheck.provider(SDKModuleCommon_ProvideFusedLocationProviderFactory.create(sDKModuleCommonParam, providesPermissionsCheckerProvider, providesFusedClientProvider));
    this.providesFusedLocationReportProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesFusedLocationReportFactory.create(sDKModuleCommonParam, provideFusedLocationProvider, providesPermissionsCheckerProvider));
    this.providesLocationReportProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLocationReportFactory.create(sDKModuleCommonParam, providesContextProvider, providesFusedLocationReportProvider, providesPermissionsCheckerProvider));
    // The implementation and the interface provider both trace back to this one memoized
    // implementation; the resolver below takes the interface and the capture device task takes the
    // implementation.
    this.providesFailedPartialConfigImplProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesFailedPartialConfigImplProviderFactory.create(sDKModuleCommonParam));
    this.providesFailedPartialConfigProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesFailedPartialConfigProviderFactory.create(sDKModuleCommonParam, providesFailedPartialConfigImplProvider));
    this.providesPartialFailedConfigStorageProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesPartialFailedConfigStorageFactory.create(sDKModuleCommonParam, providesSettingsDbProvider));
    // The config resolver merges the failed-partial config with the stored partial-failed
    // settings; the async sensor data factory and the report builder factory take it.
    this.providesReportBuilderConfigProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportBuilderConfigProviderFactory.create(sDKModuleCommonParam, providesFailedPartialConfigProvider, providesPartialFailedConfigStorageProvider));
    this.providesSensorManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSensorManagerFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesClockProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesClockFactory.create(sDKModuleCommonParam));
    this.providesIdleMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesIdleMonitorFactory.create(sDKModuleCommonParam, providesContextProvider));
    // The safe timer manager needs the clock and idle monitor assigned just above. Any of its
    // users, the sensor listener manager, the location update factory or an injected alarm
    // receiver, can trigger its creation first, and all get the same instance.
    this.providesSafeTimerManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSafeTimerManagerFactory.create(sDKModuleCommonParam, providesContextProvider, providesClockProvider, providesIdleMonitorProvider));
    this.providesSensorListenerManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSensorListenerManagerFactory.create(sDKModuleCommonParam, providesSafeTimerManagerProvider, providesSensorManagerProvider));
    // Sensor chain: the SensorManager and the trigger registry feed the sensor builder factory,
    // and all three plus the config resolver feed the async data report factory.
    this.providesSensorBuilderFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSensorBuilderFactoryFactory.create(sDKModuleCommonParam, providesSensorManagerProvider, providesSensorListenerManagerProvider));
    this.providesAsyncDataReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesAsyncDataReportFactoryFactory.create(sDKModuleCommonParam, providesReportBuilderConfigProvider, providesSensorBuilderFactoryProvider, providesSensorManagerProvider, providesSensorListenerManagerProvider));
    // The listener policy depends on app visibility; the Samsung connectivity listener uses it
    // with the clock, and the manufacturer report wraps that listener.
    this.providesDeviceSpecificConnectivityListenerPolicyProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDeviceSpecificConnectivityListenerPolicyFactory.create(sDKModuleCommonParam, providesAppVisibilityMonitorProvider));
    this.providesSamsungConnectivityListenerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSamsungConnectivityListenerFactory.create(sDKModuleCommonParam, providesContextProvider, providesClockProvider, providesDeviceSpecificConnectivityListenerPolicyProvider));
    this.providesManufacturerReportProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesManufacturerReportFactory.create(sDKModuleCommonParam, providesSamsungConnectivityListenerProvider));
    // The service state report factory is shared by the telephony reporter, the connection tracker
    // and the report builder factory.
    this.providesServiceStateReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesServiceStateReportFactoryFactory.create(sDKModuleCommonParam, providesPermissionsCheckerProvider));
    this.providesTelephonyManagerReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesTelephonyManagerReportFactoryFactory.create(sDKModuleCommonParam, providesContextProvider, providesPermissionsCheckerProvider, providesSignalStrengthMonitorProvider, providesServiceStateReportFactoryProvider));
    this.providesSubscriptionManagerReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSubscriptionManagerReportFactoryFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesAndroidIdDataSourceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesAndroidIdDataSourceFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesKeyguardManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesKeyguardManagerFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesStorageReport_FactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesStorageReport_FactoryFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesRootedDeviceCheckerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesRootedDeviceCheckerFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesLegacyDeviceIdDataSourceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLegacyDeviceIdDataSourceFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesBuildInfoManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBuildInfoManagerFactory.create(sDKModuleCommonParam));
    this.providesLocaleReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLocaleReportFactoryFactory.create(sDKModuleCommonParam, providesContextProvider));
    // The device report factory gathers seven sources assigned just above (android ID, keyguard,
    // storage, root check, legacy device ID, build info and locale) plus the context and
    // permission checker.
    this.providesDeviceReport_FactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDeviceReport_FactoryFactory.create(sDKModuleCommonParam, providesContextProvider, providesPermissionsCheckerProvider, providesAndroidIdDataSourceProvider, providesKeyguardManagerProvider, providesStorageReport_FactoryProvider, providesRootedDeviceCheckerProvider, providesLegacyDeviceIdDataSourceProvider, providesBuildInfoManagerProvider, providesLocaleReportFactoryProvider));
    // The screen state receiver needs the KeyguardManager. The flag derived from it and the
    // KeyguardManager then meet again in the keyguard report factory.
    this.providesDeviceLockedStatusBroadcastReceiverProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDeviceLockedStatusBroadcastReceiverFactory.create(sDKModuleCommonParam, providesKeyguardManagerProvider, providesContextProvider));
    this.providesDeviceLockedStatusTimestampProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDeviceLockedStatusTimestampFactory.create(sDKModuleCommonParam, providesDeviceLockedStatusBroadcastReceiverProvider));
    this.providesKeyguardManagerReportFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesKeyguardManagerReportFactoryFactory.create(sDKModuleCommonParam, providesKeyguardManagerProvider, providesDeviceLockedStatusTimestampProvider));
    this.providesMemoryInfoReport_FactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesMemoryInfoReport_FactoryFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesActivityManagerReport_FactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesActivityManagerReport_FactoryFactory.create(sDKModuleCommonParam, providesMemoryInfoReport_FactoryProvider));
    this.providesReportLoggerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportLoggerFactory.create(sDKModuleCommonParam));
    this.providesDeviceIdManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDeviceIdManagerFactory.create(sDKModuleCommonParam));
    this.providesSubscriptionInspectorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSubscriptionInspectorFactory.create(sDKModuleCommonParam, providesContextProvider));
    this.providesIspInfoProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesIspInfoProviderFactory.create(sDKModuleCommonParam, providesConnectivityChangeCoordinatorProvider, providesSubscriptionInspectorProvider));
    // The single ISP info source runs the ISP provider together with the serial background
    // Executor.
    this.providesSingleIspInfoProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSingleIspInfoFactory.create(sDKModuleCommonParam, providesIspInfoProvider, providesSerialBackgroundWorkerProvider));
    this.providesConsumerReportBuilderDelegateProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesConsumerReportBuilderDelegateFactory.create(sDKModuleCommonParam));
    this.providesLegacyUploadReportListenerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLegacyUploadReportListenerFactory.create(sDKModuleCommonParam));
    // Takes 35 providers, all assigned above; the legacy network data source appears at two
    // positions and receives the same memoized instance at both. Adding a dependency here means
    // assigning its provider earlier in this method.
    this.providesReportBuilderFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportBuilderFactoryFactory.create(sDKModuleCommonParam, providesContextProvider, providesMainThreadExecutorProvider, providesSerialBackgroundWorkerExecutorServiceProvider, providesSettingsDbProvider, providesReportVpnInfoProvider, providesInProgressReportFactoryProvider, providesLegacyNetworkDataSourceProvider, providesBackgroundLocationRefresherProvider, providesSpeedTestSimListenerProvider, providesSignalStrengthMonitorProvider, providesEnvironmentReportProvider, providesAppReport_FactoryProvider, providesPowerReportProvider, providesLocationReportProvider, providesAsyncDataReportFactoryProvider, providesManufacturerReportProvider, providesPermissionsManagerProvider, providesPermissionsCheckerProvider, providesTelephonyManagerReportFactoryProvider, providesSubscriptionManagerReportFactoryProvider, providesDeviceReport_FactoryProvider, providesKeyguardManagerReportFactoryProvider, providesActivityManagerReport_FactoryProvider, providesReportLoggerProvider, providesServiceStateMonitorProvider, providesDeviceIdManagerProvider, providesLegacyNetworkDataSourceProvider, providesTelephonyDisplayInfoMonitorProvider, providesSingleIspInfoProvider, providesServiceStateReportFactoryProvider, providesConsumerReportBuilderDelegateProvider, providesCombinedActiveCellNetworkChangeMonitorProvider, providesConnectivityConnectivityMonitorProvider, providesLegacyUploadReportListenerProvider, providesReportBuilderConfigProvider));
    this.providesLocationMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLocationMonitorFactory.create(sDKModuleCommonParam, providesContextProvider, providesPermissionsCheckerProvider));
    // The connection tracker combines app visibility, the serial executor service and the service
    // state report factory.
    this.providesConnectionTrackerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesConnectionTrackerFactory.create(sDKModuleCommonParam, providesContextProvider, providesAppVisibilityMonitorProvider, providesSerialBackgroundWorkerExecutorServiceProvider, providesServiceStateReportFactoryProvider));
    this.providesAndroidPersistenceManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesAndroidPersistenceManagerFactory.create(sDKModuleCommonParam, providesSettingsDbShimProvider, providesContextProvider));
    this.providesSdkVersionProvider = DoubleCheck.provider(SDKModule_ProvidesSdkVersionFactory.create(sDKModuleParam));
    this.providesLocationIntentBasedSDKInitializerProvider = DoubleCheck.provider(SDKModule_ProvidesLocationIntentBasedSDKInitializerFactory.create(sDKModuleParam, providesContextProvider, providesFusedClientProvider, providesPermissionsCheckerProvider));
    this.providesReportDenyListProvider = DoubleCheck.provider(SDKModule_ProvidesReportDenyListFactory.create(sDKModuleParam));
    // Android device info draws on the report builder factory, report manager, location sources
    // and persistence. The connection tracker provider is passed twice, so both parameters get the
    // same tracker.
    this.providesDeviceInfoProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceInfoFactory.create(sDKModuleParam, providesContextProvider, providesReportBuilderFactoryProvider, providesReportManagerProvider, providesLocationMonitorProvider, providesAppVersionManagerProvider, providesPermissionsCheckerProvider, providesConnectionTrackerProvider, providesConnectionTrackerProvider, providesConnectivityConnectivityMonitorProvider, provideFusedLocationProvider, providesCurrentLocationManagerProvider, providesAndroidPersistenceManagerProvider, providesSdkVersionProvider, providesLocationIntentBasedSDKInitializerProvider, providesReportDenyListProvider));
    this.providesBGReportManagerPersistenceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBGReportManagerPersistenceFactory.create(sDKModuleCommonParam, providesSettingsDbProvider));
    this.providesBackgroundBGReportJobInfoProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBackgroundBGReportJobInfoFactory.create(sDKModuleCommonParam));
    this.providesNetworkBGReportJobInfoProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesNetworkBGReportJobInfoFactory.create(sDKModuleCommonParam));
    // The scheduler takes the two job infos in background-then-network order; the BG report
    // manager and the native background service share this one scheduler.
    this.providesBGReportJobSchedulerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBGReportJobSchedulerFactory.create(sDKModuleCommonParam, providesContextProvider, providesBackgroundBGReportJobInfoProvider, providesNetworkBGReportJobInfoProvider));
    this.providesBGReportDataStoreProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBGReportDataStoreFactory.create(sDKModuleCommonParam, providesSettingsDbProvider));
    this.providesGetLastKnownLocationFusedImplProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesGetLastKnownLocationFusedImplFactory.create(sDKModuleCommonParam, provideFusedLocationProvider));
    this.providesUpdateCurrentLocationFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesUpdateCurrentLocationFactoryFactory.create(sDKModuleCommonParam, provideFusedLocationProvider, providesSafeTimerManagerProvider));
    this.providesUpdateLocationConfigTransformerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesUpdateLocationConfigTransformerFactory.create(sDKModuleCommonParam));
    // The location endpoint combines last-known location, the location update factory and the
    // config transformer; the policy actions factory on the next line depends on it.
    this.providesLocationEndpointProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesLocationEndpointFactory.create(sDKModuleCommonParam, providesGetLastKnownLocationFusedImplProvider, providesUpdateCurrentLocationFactoryProvider, providesUpdateLocationConfigTransformerProvider));
    this.providesCreatePolicyActionsFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesCreatePolicyActionsFactoryFactory.create(sDKModuleCommonParam, providesBGReportDataStoreProvider, providesLocationEndpointProvider));
    // The create policy pairs the clock with the policy actions factory and is consumed in
    // initialize2 by the BG report manager.
    this.providesBGReportCreatePolicyProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBGReportCreatePolicyFactory.create(sDKModuleCommonParam, providesClockProvider, providesCreatePolicyActionsFactoryProvider));
  }

  /**
   * Second half of the wiring, which must run after initialize because its factories take
   * providers that only initialize assigns.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final SDKModuleCommon sDKModuleCommonParam,
      final SDKModule sDKModuleParam) {
    // The BG report manager ties together the persisted report config, the main-thread executor,
    // the report builder factory, the job scheduler and the create policy.
    this.providesBGReportManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesBGReportManagerFactory.create(sDKModuleCommonParam, providesBGReportManagerPersistenceProvider, providesMainThreadExecutorProvider, providesReportBuilderFactoryProvider, providesBGReportJobSchedulerProvider, providesBGReportCreatePolicyProvider));
    this.providesSignificantMotionMonitorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesSignificantMotionMonitorFactory.create(sDKModuleCommonParam, providesContextProvider));
    // The default partial-failed config reads the same stored settings as the resolver in
    // initialize; the report queue on the next line takes it with the DAO accessor.
    this.providesDefaultPartialFailedConfigProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesDefaultPartialFailedConfigFactory.create(sDKModuleCommonParam, providesPartialFailedConfigStorageProvider));
    this.providesReportQueueProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesReportQueueFactory.create(sDKModuleCommonParam, providesDefaultPartialFailedConfigProvider, providesDaoAccessorProvider));
    // The native queue manager shares both the report queue and the DAO accessor, so queue state
    // and database access go through one instance each.
    this.providesNativeReportQueueManagerProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesNativeReportQueueManagerFactory.create(sDKModuleCommonParam, providesReportQueueProvider, providesDaoAccessorProvider));
    // The capture device task draws on ten providers, among them the BG report manager, the
    // settings shim, the significant motion monitor, the native queue manager and the
    // failed-config implementation. Its first get() can therefore build much of the graph.
    this.providesAndroidNativeCaptureDeviceTaskProvider = DoubleCheck.provider(SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory.create(sDKModuleParam, providesBGReportManagerProvider, providesSettingsDbShimProvider, providesSignificantMotionMonitorProvider, providesReportManagerProvider, providesNativeReportQueueManagerProvider, providesFailedPartialConfigImplProvider, providesContextProvider, providesAppVersionManagerProvider, providesSdkVersionProvider, providesReportDenyListProvider));
    this.providesOkHttpClientProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesOkHttpClientFactory.create(sDKModuleCommonParam));
    // The request factory wraps the memoized OkHttpClient, so all requests it creates share one
    // client.
    this.providesOkHttpRequestFactoryProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesOkHttpRequestFactoryFactory.create(sDKModuleCommonParam, providesOkHttpClientProvider));
    this.providesNativeThreadFactoryPooledProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesNativeThreadFactoryPooledFactory.create(sDKModuleCommonParam));
    // The config parameter collector combines app version, legacy device ID, legacy network, the
    // PlaybackController provider, the connectivity coordinator, the device ID manager and ISP
    // info.
    this.providesConfigParameterCollectorProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesConfigParameterCollectorFactory.create(sDKModuleCommonParam, providesContextProvider, providesAppVersionManagerProvider, providesLegacyDeviceIdDataSourceProvider, providesLegacyNetworkDataSourceProvider, providesSpeedtestVpnStatusProvider, providesConnectivityChangeCoordinatorProvider, providesDeviceIdManagerProvider, providesIspInfoProvider));
    // The native capture task is built from the android capture task provider, so both resolve to
    // objects tied to the same memoized android task.
    this.providesNativeCaptureDeviceTaskProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesNativeCaptureDeviceTaskFactory.create(sDKModuleCommonParam, providesAndroidNativeCaptureDeviceTaskProvider));
    // The native background service reuses the BG job scheduler that the BG report manager holds.
    this.providesNativeBackgroundServiceProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesNativeBackgroundServiceFactory.create(sDKModuleCommonParam, providesBGReportJobSchedulerProvider, providesContextProvider));
    this.providesPeriodicNotifierProvider = DoubleCheck.provider(SDKModuleCommon_ProvidesPeriodicNotifierFactory.create(sDKModuleCommonParam));
    this.providesWorkManagerProvider = DoubleCheck.provider(SDKModule_ProvidesWorkManagerFactory.create(sDKModuleParam, providesContextProvider));
    this.provideVideoTestViewSourceHolder$sdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvideVideoTestViewSourceHolder$sdk_releaseFactory.create(sDKModuleParam));
    this.providesMainThreadHandlerProvider = DoubleCheck.provider(SDKModule_ProvidesMainThreadHandlerFactory.create(sDKModuleParam));
    this.providesVideoTestHarnessProvider = DoubleCheck.provider(SDKModule_ProvidesVideoTestHarnessFactory.create(sDKModuleParam));
    // The video test controller combines the main-thread marker, the test harness and the holder
    // that videoTestComponentHolder() also returns.
    this.providesVideoTestControllerProvider = DoubleCheck.provider(SDKModule_ProvidesVideoTestControllerFactory.create(sDKModuleParam, providesMainThreadHandlerProvider, providesVideoTestHarnessProvider, provideVideoTestViewSourceHolder$sdk_releaseProvider));
  }

  @Override
  public Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTask() {
    // Returns the memoized provider itself, so callers control when the task and its dependencies
    // are first built.
    return providesAndroidNativeCaptureDeviceTaskProvider;
    }

  @Override
  public Provider<BGReportManager> bgReportManager() {
    return providesBGReportManagerProvider;
    }

  @Override
  public Provider<ConfigParameterCollector> configParameterCollector() {
    return providesConfigParameterCollectorProvider;
    }

  @Override
  public Context context() {
    // Unlike most accessors this returns the instance; each call gives the same Context.
    return providesContextProvider.get();
    }

  @Override
  public Provider<AndroidDeviceInfo> deviceInfo() {
    return providesDeviceInfoProvider;
    }

  @Override
  public Provider<NativeBackgroundService> nativeBackgroundService() {
    // The service built here shares its job scheduler with the BG report manager.
    return providesNativeBackgroundServiceProvider;
    }

  @Override
  public Provider<NativeCaptureDeviceTask> nativeCaptureDeviceTask() {
    return providesNativeCaptureDeviceTaskProvider;
    }

  @Override
  public Provider<AndroidPersistenceManager> nativePersistenceManager() {
    // Returns the AndroidPersistenceManager provider under a native name; it is built from the
    // settings shim and context.
    return providesAndroidPersistenceManagerProvider;
    }

  @Override
  public Provider<NativeReportQueueManagerImpl> nativeReportQueueManager() {
    // The same queue manager instance is used inside the capture device task.
    return providesNativeReportQueueManagerProvider;
    }

  @Override
  public Provider<NativeThreadFactoryPooled> nativeThreadFactoryPooled() {
    return providesNativeThreadFactoryPooledProvider;
    }

  @Override
  public Provider<OkHttpRequestFactory> okHttpRequestFactory() {
    return providesOkHttpRequestFactoryProvider;
    }

  @Override
  public Provider<PeriodicNotifierService> periodicNotifier() {
    return providesPeriodicNotifierProvider;
    }

  @Override
  public Provider<SignificantMotionMonitor> significationMotionMonitor() {
    return providesSignificantMotionMonitorProvider;
    }

  /**
   * Sets the receiver's SafeTimerManager to the component-wide memoized instance, the one the
   * sensor listener manager and the location updater also use.
   */
  @Override
  public void inject(SafeTimerManager.AlarmReceiver alarmReceiver) {
    // Calling this again on the same receiver reassigns the same memoized manager.
    injectAlarmReceiver(alarmReceiver);
    }

  /**
   * Sets no members on the SpeedtestSDK; the object is left as passed in.
   */
  @Override
  public void inject(SpeedtestSDK speedtestSDK) {
    }

  @Override
  public VideoTestComponentHolder videoTestComponentHolder() {
    // Returns the shared holder instance that the video test controller also receives.
    return provideVideoTestViewSourceHolder$sdk_releaseProvider.get();
    }

  @Override
  public Provider<VideoTestController> videoTestController() {
    return providesVideoTestControllerProvider;
    }

  @Override
  public Provider<WorkManager> workManager() {
    return providesWorkManagerProvider;
    }

  private SafeTimerManager.AlarmReceiver injectAlarmReceiver(SafeTimerManager.AlarmReceiver instance) {
    // The get() here builds the manager, with its clock and idle monitor, if no earlier caller
    // has.
    SafeTimerManager_AlarmReceiver_MembersInjector.injectSafeTimerManager(instance, providesSafeTimerManagerProvider.get());
    return instance;
    }

  /**
   * Collects the two required modules. A setter called twice keeps the last module given.
   */
  public static final class Builder {
    private SDKModuleCommon sDKModuleCommon;

    private SDKModule sDKModule;

    private Builder() {
        }

    public Builder sDKModuleCommon(SDKModuleCommon sDKModuleCommon) {
      // checkNotNull throws at once on null, so the builder never stores a null module.
      this.sDKModuleCommon = Preconditions.checkNotNull(sDKModuleCommon);
      return this;
        }

    public Builder sDKModule(SDKModule sDKModule) {
      this.sDKModule = Preconditions.checkNotNull(sDKModule);
      return this;
        }

    /**
     * Each call constructs a new component with fresh memoized providers over the same module
     * objects.
     */
    public SDKComponent build() {
      // Throws IllegalStateException if either module was never set, before any wiring happens.
      Preconditions.checkBuilderRequirement(sDKModuleCommon, SDKModuleCommon.class);
      Preconditions.checkBuilderRequirement(sDKModule, SDKModule.class);
      return new DaggerSDKComponent(sDKModuleCommon, sDKModule);
        }
    }
}
