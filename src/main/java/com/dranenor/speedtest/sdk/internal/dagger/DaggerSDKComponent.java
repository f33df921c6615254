/*
 * Builds and holds the SDK's object graph with Dagger: Builder takes one required SDKModule, the
 * private constructor wires every provider field from it, and the public accessors hand out
 * finished objects from those providers. Wiring runs in two passes, initialize then initialize2,
 * and each statement passes provider fields that are already assigned into the next module
 * factory, so a field must be set before any later statement names it. Nearly every provider is
 * wrapped in DoubleCheck, so within one component the first get() builds an object and every later
 * get() returns that same instance. DoubleCheck defers that first build until something actually
 * asks for the object, through an accessor or through a dependent object's factory.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.SensorManager;

import com.dranenor.speedtest.safetimer.AlarmReceiverInjector;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo;
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;
import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector;
import com.dranenor.speedtest.sdk.internal.ConnectionTracker;
import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;
import com.dranenor.speedtest.sdk.internal.NativeBackgroundService;
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled;
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory;
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase;
import com.dranenor.speedtest.sdk.internal.SimListener;
import com.dranenor.speedtest.sdk.internal.SubscriptionInspector;
import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.CurrentConfig;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.InternalTunnelVpnStatus;
import com.dranenor.speedtestengine.reporting.IspInfoReports;
import com.dranenor.speedtestengine.reporting.LegacyReportUploadListener;
import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ReportBuilder;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.ReportPipeline;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatus;
import com.dranenor.speedtestengine.reporting.VpnStatus;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncBuilderFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LastKnownLocationFusedImpl;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequestFactory;
import com.dranenor.speedtestengine.reporting.bgreports.policy.PolicyActionsFactory;
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateCurrentLocationFactory;
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateLocationConfigTransformer;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;
import com.dranenor.speedtestengine.reporting.models.StorageReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import common.ActiveVpnData;
import common.BatteryReport;
import common.CurrentLocationManager;
import common.DaoAccessor;
import common.DefaultConfig;
import common.DeviceIdManager;
import common.DeviceLockedStatusBroadcastReceiver;
import common.EnvironmentReport;
import common.SettingsDb;
import common.SettingsDbShim;
import common.SpeedTestSimListener;
import common.StatusTimestamp;

import connectivity.ConnectivityChangeCoordinator;
import connectivity.ConnectivityMonitor;

import connectivitypolicy.DeviceSpecificConnectivityListenerPolicy;

import device.AppVersionManager;
import device.BuildInfoManager;
import device.RootedDeviceChecker;

import fiveg.NetworkTypeOverride;
import fiveg.OverrideDispatcher5G;

import fused.FusedLocationClient;

import gitinfo.GitCommitDataSource;

import idle.IdleMonitor;

import legacy.LegacyDeviceIdDataSource;
import legacy.LegacyNetworkDataSource;

import permissions.PermissionsChecker;
import permissions.PermissionsManager;
import permissions.PermissionsManagerImpl;

import samsung.SamsungConnectivityListener;

import sensors.SensorListenerManager;
import sensors.SignificantMotionMonitor;

import subscription.ActiveSubscriptionMonitor;
import subscription.CombinedActiveCellNetworkChangeMonitor;

import telephony.ServiceStateMonitor;
import telephony.SignalStrengthMonitor;
import telephony.TelephonyDisplayInfoMonitor;

import time.Clock;

import visibility.AppVisibilityMonitor;

public final class DaggerSDKComponent implements SDKComponent {
  /**
   * Root of most of the graph: dozens of factories below take this provider, so monitors, reports,
   * storage and services all share the one cached Context.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Shared by the safe-timer manager, the device-specific connectivity listener and the BG report
   * create policy, so all three read time from the same cached Clock.
   */
  private Provider<Clock> providesClockProvider;

  private Provider<IdleMonitor> providesIdleMonitorProvider;

  /**
   * One cached SafeTimerManager reaches three places: the sensor listener manager, the
   * update-current-location factory, and every alarm receiver passed to inject.
   */
  private Provider<SafeTimerManager> providesSafeTimerManagerProvider;

  /**
   * Main-thread executor handed to the current-location manager, the report builder and the BG
   * report manager.
   */
  private Provider<Executor> providesMainThreadExecutorProvider;

  /**
   * One cached ExecutorService shared by the report manager, report pipeline, report builder and
   * connection tracker; the Executor in the serial-worker field is also built on this provider.
   */
  private Provider<ExecutorService> providesSerialBackgroundWorkerExecutorServiceProvider;

  /**
   * The shim is the base for SettingsDb and is also taken directly by the persistence manager and
   * the capture-device task.
   */
  private Provider<SettingsDbShim> providesSettingsDbShimProvider;

  /**
   * Built from the shim provider. Partial-failed config storage, BG report persistence, the BG
   * report data store and the report builder take this field rather than the shim.
   */
  private Provider<SettingsDb> providesSettingsDbProvider;

  private Provider<AsyncBuilderFactory> providesAsyncDataReportFactoryProvider;

  private Provider<StorageReport.Factory> providesStorageReport_FactoryProvider;

  private Provider<AppVersionManager> providesAppVersionManagerProvider;

  private Provider<GitCommitDataSource> providesGitCommitDataSourceProvider;

  private Provider<KeyguardManagerReportFactory> providesKeyguardManagerReportFactoryProvider;

  private Provider<DeviceReport.Factory> providesDeviceReport_FactoryProvider;

  private Provider<LegacyDeviceIdDataSource> providesLegacyDeviceIdDataSourceProvider;

  private Provider<RootedDeviceChecker> providesRootedDeviceCheckerProvider;

  private Provider<BuildInfoManager> providesBuildInfoManagerProvider;

  private Provider<LocaleReport.Factory> providesLocaleReportFactoryProvider;

  /**
   * PermissionsManager and PermissionsChecker are both built from this one cached provider rather
   * than from separate factories of their own.
   */
  private Provider<PermissionsManagerImpl> providesPermissionsManagerImplProvider;

  private Provider<PermissionsManager> providesPermissionsManagerProvider;

  private Provider<PermissionsChecker> providesPermissionsCheckerProvider;

  private Provider<CombinedActiveCellNetworkChangeMonitor> providesCombinedActiveCellNetworkChangeMonitorProvider;

  private Provider<ActiveSubscriptionMonitor> providesActiveSubscriptionMonitorProvider;

  private Provider<ServiceStateMonitor> providesServiceStateMonitorProvider;

  private Provider<ServiceStateReportFactory> providesServiceStateReportFactoryProvider;

  private Provider<SubscriptionInspector> providesSubscriptionInspectorProvider;

  private Provider<IspInfoReports.SingleIspInfo> providesSingleIspInfoProvider;

  /**
   * Executor view built on the serial ExecutorService provider. The in-progress report factory and
   * the single-ISP-info factory take this type instead of the ExecutorService.
   */
  private Provider<Executor> providesSerialBackgroundWorkerProvider;

  private Provider<OverrideDispatcher5G> providesOverrideDispatcher5GProvider;

  private Provider<ActiveVpnData> providesActiveVpnDataProvider;

  private Provider<ActiveReportFactory> providesActiveReportFactoryProvider;

  private Provider<DaoAccessor> providesDaoAccessorProvider;

  private Provider<SDKSQLiteDatabase> providesSQLiteDatabaseProvider;

  private Provider<NetworkTypeOverride> providesTelephonyNetworkTypeOverrideProvider;

  private Provider<ConnectivityMonitor> providesConnectivityConnectivityMonitorProvider;

  private Provider<TelephonyDisplayInfoMonitor> providesTelephonyDisplayInfoMonitorProvider;

  private Provider<ConnectivityChangeCoordinator> providesConnectivityChangeCoordinatorProvider;

  private Provider<VpnStatus> providesVpnStatusProvider;

  private Provider<InternalTunnelVpnStatus> providesInternalTunnelVpnStatusProvider;

  private Provider<SpeedtestVpnStatus> providesSpeedtestVpnStatusProvider;

  private Provider<ReportVpnInfo> providesReportVpnInfoProvider;

  private Provider<ReportManagerImpl> providesReportManagerProvider;

  private Provider<ReportPipeline> providesReportPipelineProvider;

  /**
   * The one field here that is not wrapped in DoubleCheck, so this component keeps no instance of
   * it; each get() goes back through its module factory, and the report builder receives this
   * uncached provider.
   */
  private Provider<InProgressReportFactory> providesInProgressReportFactoryProvider;

  private Provider<LegacyNetworkDataSource> providesLegacyNetworkDataSourceProvider;

  private Provider<CurrentLocationManager> providesCurrentLocationManagerProvider;

  private Provider<CurrentLocationManager.BackgroundLocationRefresher> providesBackgroundLocationRefresherProvider;

  private Provider<SimListener> providesSimListenerProvider;

  private Provider<SpeedTestSimListener> providesSpeedTestSimListenerProvider;

  private Provider<SignalStrengthMonitor> providesSignalStrengthMonitorProvider;

  private Provider<EnvironmentReport> providesEnvironmentReportProvider;

  private Provider<AppReport.Factory> providesAppReport_FactoryProvider;

  private Provider<BatteryReport> providesBatteryReportProvider;

  private Provider<AppVisibilityMonitor> providesAppVisibilityMonitorProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<PowerReport> providesPowerReportProvider;

  private Provider<FusedLocationProvider> provideFusedLocationProvider;

  private Provider<FusedLocationClient> providesFusedClientProvider;

  private Provider<FusedLocationReport> providesFusedLocationReportProvider;

  private Provider<LocationReport> providesLocationReportProvider;

  private Provider<PartialFailedConfigStorage> providesPartialFailedConfigStorageProvider;

  /**
   * The same cached impl feeds the CurrentConfig provider below and, in the second pass, the
   * Android capture-device task.
   */
  private Provider<FailedPartialConfigProviderImpl> providesFailedPartialConfigImplProvider;

  private Provider<CurrentConfig> providesFailedPartialConfigProvider;

  private Provider<ReportBuilderConfigProvider> providesReportBuilderConfigProvider;

  private Provider<SensorListenerManager> providesSensorListenerManagerProvider;

  private Provider<SensorManager> providesSensorManagerProvider;

  private Provider<SensorBuilderFactory> providesSensorBuilderFactoryProvider;

  private Provider<DeviceSpecificConnectivityListenerPolicy> providesDeviceSpecificConnectivityListenerPolicyProvider;

  private Provider<SamsungConnectivityListener> providesSamsungConnectivityListenerProvider;

  private Provider<ManufacturerReport> providesManufacturerReportProvider;

  private Provider<TelephonyManagerReportFactory> providesTelephonyManagerReportFactoryProvider;

  private Provider<SubscriptionManagerReportFactory> providesSubscriptionManagerReportFactoryProvider;

  private Provider<KeyguardManager> providesKeyguardManagerProvider;

  private Provider<DeviceLockedStatusBroadcastReceiver> providesDeviceLockedStatusBroadcastReceiverProvider;

  private Provider<StatusTimestamp> providesDeviceLockedStatusTimestampProvider;

  private Provider<MemoryInfoReport.Factory> providesMemoryInfoReport_FactoryProvider;

  private Provider<ActivityManagerReport.Factory> providesActivityManagerReport_FactoryProvider;

  private Provider<ReportLogger> providesReportLoggerProvider;

  private Provider<DeviceIdManager> providesDeviceIdManagerProvider;

  private Provider<LegacyReportUploadListener> providesLegacyUploadReportListenerProvider;

  private Provider<IspInfoReports.IspInfo> providesIspInfoProvider;

  private Provider<ConsumerReportBuilderDelegate> providesConsumerReportBuilderDelegateProvider;

  /**
   * Hub of the reporting side: its factory takes thirty-one providers, and both the device-info
   * object and the BG report manager are built on top of it.
   */
  private Provider<ReportBuilder> providesReportBuilderFactoryProvider;

  private Provider<AndroidDeviceInfo> providesDeviceInfoProvider;

  private Provider<ReportQueue> providesReportQueueProvider;

  private Provider<DefaultConfig> providesDefaultPartialFailedConfigProvider;

  private Provider<NativeReportQueueManagerImpl> providesNativeReportQueueManagerProvider;

  private Provider<BGReportManagerPersistence> providesBGReportManagerPersistenceProvider;

  /**
   * This field and the next have the same JobInfo type and differ only by their module factories.
   * The job scheduler takes both, background first and network second.
   */
  private Provider<BGReportJobScheduler.JobInfo> providesBackgroundBGReportJobInfoProvider;

  private Provider<BGReportJobScheduler.JobInfo> providesNetworkBGReportJobInfoProvider;

  private Provider<BGReportJobScheduler> providesBGReportJobSchedulerProvider;

  private Provider<BGReportDataStore> providesBGReportDataStoreProvider;

  private Provider<LastKnownLocationFusedImpl> providesGetLastKnownLocationFusedImplProvider;

  private Provider<UpdateCurrentLocationFactory> providesUpdateCurrentLocationFactoryProvider;

  private Provider<UpdateLocationConfigTransformer> providesUpdateLocationConfigTransformerProvider;

  private Provider<LocationRequestFactory> providesLocationEndpointProvider;

  private Provider<PolicyActionsFactory> providesCreatePolicyActionsFactoryProvider;

  private Provider<BGReportCreatePolicy> providesBGReportCreatePolicyProvider;

  private Provider<BGReportManager> providesBGReportManagerProvider;

  private Provider<SignificantMotionMonitor> providesSignificantMotionMonitorProvider;

  private Provider<AndroidCaptureDeviceTask> providesAndroidNativeCaptureDeviceTaskProvider;

  private Provider<OkHttpRequestFactory> providesOkHttpRequestFactoryProvider;

  private Provider<NativeThreadFactoryPooled> providesNativeThreadFactoryPooledProvider;

  private Provider<ConfigParameterCollector> providesConfigParameterCollectorProvider;

  private Provider<LocationMonitor> providesLocationMonitorProvider;

  private Provider<ConnectionTracker> providesConnectionTrackerProvider;

  private Provider<AndroidPersistenceManager> providesAndroidPersistenceManagerProvider;

  private Provider<NativeCaptureDeviceTask> providesNativeCaptureDeviceTaskProvider;

  private Provider<NativeBackgroundService> providesNativeBackgroundServiceProvider;

  private final DaggerSDKComponent sDKComponent = this;

  /**
   * Private, so a component can only come from Builder, which has already checked that the module
   * is non-null. initialize must run before initialize2 because the second pass reads fields the
   * first one sets: partial-failed config storage, the DAO accessor, the BG report manager, the
   * report manager, the significant-motion monitor and the job scheduler.
   */
  private DaggerSDKComponent(SDKModule sDKModuleParam) {

    initialize(sDKModuleParam);
    initialize2(sDKModuleParam);

  }

  /**
   * Each builder yields its own component, and each component has its own set of cached instances;
   * nothing is shared between two built components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First wiring pass. Each factory receives the current value of the provider fields it names, so
   * a statement that named a field before the statement assigning it would hand the factory a null
   * field. The list is therefore in dependency order: the settings shim comes before SettingsDb,
   * the permissions impl before manager and checker, and the report builder after all thirty-one
   * of its inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SDKModule sDKModule) {
    // Context and Clock need only the module, so they head the chain that nearly every later
    // statement draws on.
    this.providesContextProvider = DoubleCheck.provider(SDKModule_ProvidesContextFactory.create(sDKModule));
    this.providesClockProvider = DoubleCheck.provider(SDKModule_ProvidesClockFactory.create(sDKModule));
    this.providesIdleMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesIdleMonitorFactory.create(sDKModule, providesContextProvider));
    // Needs Context, Clock and the idle monitor, which is why those three are assigned just above.
    this.providesSafeTimerManagerProvider = DoubleCheck.provider(SDKModule_ProvidesSafeTimerManagerFactory.create(sDKModule, providesContextProvider, providesClockProvider, providesIdleMonitorProvider));
    this.providesMainThreadExecutorProvider = DoubleCheck.provider(SDKModule_ProvidesMainThreadExecutorFactory.create(sDKModule));
    this.providesSerialBackgroundWorkerExecutorServiceProvider = DoubleCheck.provider(SDKModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory.create(sDKModule));
    this.providesSettingsDbShimProvider = DoubleCheck.provider(SDKModule_ProvidesSettingsDbShimFactory.create(sDKModule, providesContextProvider));
    // Reads the shim field assigned on the line above; swapping these two lines would leave
    // SettingsDb wired to null.
    this.providesSettingsDbProvider = DoubleCheck.provider(SDKModule_ProvidesSettingsDbFactory.create(sDKModule, this.providesSettingsDbShimProvider));
    this.providesActiveVpnDataProvider = DoubleCheck.provider(SDKModule_ProvidesActiveVpnDataFactory.create(sDKModule));
    this.providesOverrideDispatcher5GProvider = DoubleCheck.provider(SDKModule_ProvidesOverrideDispatcher5GFactory.create(sDKModule, providesContextProvider));
    this.providesPermissionsManagerImplProvider = DoubleCheck.provider(SDKModule_ProvidesPermissionsManagerImplFactory.create(sDKModule, providesContextProvider));
    // Manager and checker each wrap the impl provider from the previous line, so both depend on
    // the same cached impl.
    this.providesPermissionsManagerProvider = DoubleCheck.provider(SDKModule_ProvidesPermissionsManagerFactory.create(sDKModule, this.providesPermissionsManagerImplProvider));
    this.providesPermissionsCheckerProvider = DoubleCheck.provider(SDKModule_ProvidesPermissionsCheckerFactory.create(sDKModule, this.providesPermissionsManagerImplProvider));
    // Start of the cellular chain: the subscription monitor feeds the combined cell-network
    // monitor, which feeds the service-state monitor, and all of these also use the permission
    // manager and checker.
    this.providesActiveSubscriptionMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesActiveSubscriptionMonitorFactory.create(sDKModule, providesContextProvider, providesPermissionsManagerProvider, providesPermissionsCheckerProvider));
    this.providesCombinedActiveCellNetworkChangeMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory.create(sDKModule, this.providesActiveSubscriptionMonitorProvider, this.providesPermissionsCheckerProvider, providesPermissionsManagerProvider));
    this.providesServiceStateMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesServiceStateMonitorFactory.create(sDKModule, providesContextProvider, this.providesCombinedActiveCellNetworkChangeMonitorProvider));
    // The network-type override combines the 5G override dispatcher with the service-state
    // monitor, so both must already be set.
    this.providesTelephonyNetworkTypeOverrideProvider = DoubleCheck.provider(SDKModule_ProvidesTelephonyNetworkTypeOverrideFactory.create(sDKModule, providesContextProvider, providesOverrideDispatcher5GProvider, providesServiceStateMonitorProvider));
    this.providesTelephonyDisplayInfoMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesTelephonyDisplayInfoMonitorFactory.create(sDKModule, providesContextProvider, providesPermissionsManagerProvider, providesPermissionsCheckerProvider));
    // The connectivity monitor takes seven providers covering 5G, VPN data, service state,
    // network-type override, display info and cell changes. The coordinator on the next line is
    // built on it, and VPN status, legacy network data, ISP info and the config parameter
    // collector then use that coordinator.
    this.providesConnectivityConnectivityMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesConnectivityConnectivityMonitorFactory.create(sDKModule, providesContextProvider, providesOverrideDispatcher5GProvider, providesActiveVpnDataProvider, providesServiceStateMonitorProvider, providesTelephonyNetworkTypeOverrideProvider, providesTelephonyDisplayInfoMonitorProvider, providesCombinedActiveCellNetworkChangeMonitorProvider));
    this.providesConnectivityChangeCoordinatorProvider = DoubleCheck.provider(SDKModule_ProvidesConnectivityChangeCoordinatorFactory.create(sDKModule, this.providesConnectivityConnectivityMonitorProvider));
    // Three VPN sources are built here: one combining VPN data with the connectivity coordinator,
    // one from VPN data alone, and one from the module only. ReportVpnInfo then joins all three.
    this.providesVpnStatusProvider = DoubleCheck.provider(SDKModule_ProvidesVpnStatusProviderFactory.create(sDKModule, providesActiveVpnDataProvider, this.providesConnectivityChangeCoordinatorProvider));
    this.providesInternalTunnelVpnStatusProvider = DoubleCheck.provider(SDKModule_ProvidesInternalTunnelVpnStatusProviderFactory.create(sDKModule, providesActiveVpnDataProvider));
    this.providesSpeedtestVpnStatusProvider = DoubleCheck.provider(SDKModule_ProvidesSpeedtestVpnStatusProviderFactory.create(sDKModule));
    this.providesReportVpnInfoProvider = DoubleCheck.provider(SDKModule_ProvidesReportVpnInfoFactory.create(sDKModule, this.providesVpnStatusProvider, this.providesInternalTunnelVpnStatusProvider, this.providesSpeedtestVpnStatusProvider));
    // The Executor is built on the ExecutorService provider, not on a second executor factory.
    this.providesSerialBackgroundWorkerProvider = DoubleCheck.provider(SDKModule_ProvidesSerialBackgroundWorkerFactory.create(sDKModule, providesSerialBackgroundWorkerExecutorServiceProvider));
    // Storage chain: SQLite database, then DAO accessor, then active report factory. The second
    // pass reuses the DAO accessor for the report queue and the native report queue manager.
    this.providesSQLiteDatabaseProvider = DoubleCheck.provider(SDKModule_ProvidesSQLiteDatabaseFactory.create(sDKModule, providesContextProvider));
    this.providesDaoAccessorProvider = DoubleCheck.provider(SDKModule_ProvidesDaoAccessorFactory.create(sDKModule, providesSQLiteDatabaseProvider));
    this.providesActiveReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesActiveReportFactoryFactory.create(sDKModule, providesDaoAccessorProvider));
    // The report manager and the pipeline built from it share the serial ExecutorService, and the
    // device info and capture-device task later take this same report manager.
    this.providesReportManagerProvider = DoubleCheck.provider(SDKModule_ProvidesReportManagerFactory.create(sDKModule, providesSerialBackgroundWorkerExecutorServiceProvider));
    this.providesReportPipelineProvider = DoubleCheck.provider(SDKModule_ProvidesReportPipelineFactory.create(sDKModule, providesContextProvider, providesSerialBackgroundWorkerExecutorServiceProvider, providesReportManagerProvider));
    // The in-progress report factory combines the serial Executor, the active report factory and
    // the pipeline, and it is left uncached.
    this.providesInProgressReportFactoryProvider = SDKModule_ProvidesInProgressReportFactoryFactory.create(sDKModule, providesSerialBackgroundWorkerProvider, providesActiveReportFactoryProvider, providesReportPipelineProvider);
    this.providesLegacyNetworkDataSourceProvider = DoubleCheck.provider(SDKModule_ProvidesLegacyNetworkDataSourceFactory.create(sDKModule, providesContextProvider, this.providesConnectivityChangeCoordinatorProvider));
    // The location manager uses the main-thread executor and the permission checker. The refresher
    // on the next line is derived from it, and only that refresher goes on to the report builder.
    this.providesCurrentLocationManagerProvider = DoubleCheck.provider(SDKModule_ProvidesCurrentLocationManagerFactory.create(sDKModule, providesContextProvider, providesMainThreadExecutorProvider, this.providesPermissionsCheckerProvider));
    this.providesBackgroundLocationRefresherProvider = DoubleCheck.provider(SDKModule_ProvidesBackgroundLocationRefresherFactory.create(sDKModule, this.providesCurrentLocationManagerProvider));
    this.providesSimListenerProvider = DoubleCheck.provider(SDKModule_ProvidesSimListenerFactory.create(sDKModule));
    this.providesSpeedTestSimListenerProvider = DoubleCheck.provider(SDKModule_ProvidesSpeedTestSimListenerFactory.create(sDKModule, providesSimListenerProvider));
    this.providesSignalStrengthMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesSignalStrengthMonitorFactory.create(sDKModule, providesContextProvider));
    this.providesEnvironmentReportProvider = DoubleCheck.provider(SDKModule_ProvidesEnvironmentReportFactory.create(sDKModule, providesContextProvider, this.providesPermissionsCheckerProvider));
    this.providesAppVersionManagerProvider = DoubleCheck.provider(SDKModule_ProvidesAppVersionManagerFactory.create(sDKModule, providesContextProvider));
    this.providesGitCommitDataSourceProvider = DoubleCheck.provider(SDKModule_ProvidesGitCommitDataSourceFactory.create(sDKModule));
    // The app report factory combines the version manager with the commit data source. The version
    // manager is also used later by device info, the capture-device task and the config parameter
    // collector.
    this.providesAppReport_FactoryProvider = DoubleCheck.provider(SDKModule_ProvidesAppReport_FactoryFactory.create(sDKModule, this.providesAppVersionManagerProvider, this.providesGitCommitDataSourceProvider));
    this.providesBatteryReportProvider = DoubleCheck.provider(SDKModule_ProvidesBatteryReportFactory.create(sDKModule));
    // The Application comes from its own module factory, separate from Context, and only the
    // visibility monitor takes it.
    this.providesApplicationProvider = DoubleCheck.provider(SDKModule_ProvidesApplicationFactory.create(sDKModule));
    this.providesAppVisibilityMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesAppVisibilityMonitorFactory.create(sDKModule, providesApplicationProvider));
    // The power report joins Context, battery report and app visibility. The visibility monitor is
    // also used by the device-specific connectivity policy and the connection tracker.
    this.providesPowerReportProvider = DoubleCheck.provider(SDKModule_ProvidesPowerReportFactory.create(sDKModule, providesContextProvider, providesBatteryReportProvider, providesAppVisibilityMonitorProvider));
    // Fused-location chain: the client leads to the location provider, that leads to the fused
    // location report, and that leads to the location report. The fused provider is reused by
    // device info and the BG report location actions.
    this.providesFusedClientProvider = DoubleCheck.provider(SDKModule_ProvidesFusedClientProviderFactory.create(sDKModule, providesContextProvider));
    this.provideFusedLocationProvider = DoubleCheck.provider(SDKModule_ProvideFusedLocationProviderFactory.create(sDKModule, this.providesPermissionsCheckerProvider, this.providesFusedClientProvider));
    this.providesFusedLocationReportProvider = DoubleCheck.provider(SDKModule_ProvidesFusedLocationReportFactory.create(sDKModule, this.provideFusedLocationProvider, this.providesPermissionsCheckerProvider));
    this.providesLocationReportProvider = DoubleCheck.provider(SDKModule_ProvidesLocationReportFactory.create(sDKModule, providesContextProvider, this.providesFusedLocationReportProvider, this.providesPermissionsCheckerProvider));
    this.providesFailedPartialConfigImplProvider = DoubleCheck.provider(SDKModule_ProvidesFailedPartialConfigImplProviderFactory.create(sDKModule));
    // CurrentConfig is derived from the cached impl. The next two lines add settings-backed
    // storage and combine both into the report builder config provider.
    this.providesFailedPartialConfigProvider = DoubleCheck.provider(SDKModule_ProvidesFailedPartialConfigProviderFactory.create(sDKModule, this.providesFailedPartialConfigImplProvider));
    this.providesPartialFailedConfigStorageProvider = DoubleCheck.provider(SDKModule_ProvidesPartialFailedConfigStorageFactory.create(sDKModule, providesSettingsDbProvider));
    this.providesReportBuilderConfigProvider = DoubleCheck.provider(SDKModule_ProvidesReportBuilderConfigProviderFactory.create(sDKModule, this.providesFailedPartialConfigProvider, this.providesPartialFailedConfigStorageProvider));
    // Sensor chain: the sensor manager, then a listener manager that also uses the safe-timer
    // manager, then a sensor builder factory. The async report factory then takes all three
    // together with the report builder config.
    this.providesSensorManagerProvider = DoubleCheck.provider(SDKModule_ProvidesSensorManagerFactory.create(sDKModule, providesContextProvider));
    this.providesSensorListenerManagerProvider = DoubleCheck.provider(SDKModule_ProvidesSensorListenerManagerFactory.create(sDKModule, providesSafeTimerManagerProvider, providesSensorManagerProvider));
    this.providesSensorBuilderFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesSensorBuilderFactoryFactory.create(sDKModule, providesSensorManagerProvider, providesSensorListenerManagerProvider));
    this.providesAsyncDataReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesAsyncDataReportFactoryFactory.create(sDKModule, this.providesReportBuilderConfigProvider, this.providesSensorBuilderFactoryProvider, providesSensorManagerProvider, providesSensorListenerManagerProvider));
    this.providesDeviceSpecificConnectivityListenerPolicyProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory.create(sDKModule, providesAppVisibilityMonitorProvider));
    // This listener uses Context, Clock and a policy built on app visibility, and the manufacturer
    // report is built from it.
    this.providesSamsungConnectivityListenerProvider = DoubleCheck.provider(SDKModule_ProvidesSamsungConnectivityListenerFactory.create(sDKModule, providesContextProvider, providesClockProvider, this.providesDeviceSpecificConnectivityListenerPolicyProvider));
    this.providesManufacturerReportProvider = DoubleCheck.provider(SDKModule_ProvidesManufacturerReportFactory.create(sDKModule, this.providesSamsungConnectivityListenerProvider));
    this.providesServiceStateReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesServiceStateReportFactoryFactory.create(sDKModule, this.providesPermissionsCheckerProvider));
    // The telephony report factory needs the signal-strength and service-state report factories,
    // so both are assigned first.
    this.providesTelephonyManagerReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesTelephonyManagerReportFactoryFactory.create(sDKModule, providesContextProvider, this.providesPermissionsCheckerProvider, providesSignalStrengthMonitorProvider, this.providesServiceStateReportFactoryProvider));
    this.providesSubscriptionManagerReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesSubscriptionManagerReportFactoryFactory.create(sDKModule, providesContextProvider));
    this.providesKeyguardManagerProvider = DoubleCheck.provider(SDKModule_ProvidesKeyguardManagerFactory.create(sDKModule, providesContextProvider));
    this.providesStorageReport_FactoryProvider = DoubleCheck.provider(SDKModule_ProvidesStorageReport_FactoryFactory.create(sDKModule, providesContextProvider));
    this.providesRootedDeviceCheckerProvider = DoubleCheck.provider(SDKModule_ProvidesRootedDeviceCheckerFactory.create(sDKModule, providesContextProvider));
    this.providesLegacyDeviceIdDataSourceProvider = DoubleCheck.provider(SDKModule_ProvidesLegacyDeviceIdDataSourceFactory.create(sDKModule, providesContextProvider));
    this.providesBuildInfoManagerProvider = DoubleCheck.provider(SDKModule_ProvidesBuildInfoManagerFactory.create(sDKModule));
    this.providesLocaleReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesLocaleReportFactoryFactory.create(sDKModule, providesContextProvider));
    // The device report factory takes eight providers, including the keyguard manager, storage
    // report factory, rooted checker, legacy device-id source, build info and locale report
    // factory, all assigned on the lines just above.
    this.providesDeviceReport_FactoryProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceReport_FactoryFactory.create(sDKModule, providesContextProvider, this.providesPermissionsCheckerProvider, providesKeyguardManagerProvider, providesStorageReport_FactoryProvider, providesRootedDeviceCheckerProvider, providesLegacyDeviceIdDataSourceProvider, providesBuildInfoManagerProvider, providesLocaleReportFactoryProvider));
    // Lock-status chain: the keyguard manager feeds a broadcast receiver, the receiver feeds a
    // timestamp, and the keyguard report factory joins the timestamp with the keyguard manager.
    this.providesDeviceLockedStatusBroadcastReceiverProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory.create(sDKModule, providesKeyguardManagerProvider, providesContextProvider));
    this.providesDeviceLockedStatusTimestampProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceLockedStatusTimestampFactory.create(sDKModule, this.providesDeviceLockedStatusBroadcastReceiverProvider));
    this.providesKeyguardManagerReportFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesKeyguardManagerReportFactoryFactory.create(sDKModule, providesKeyguardManagerProvider, this.providesDeviceLockedStatusTimestampProvider));
    this.providesMemoryInfoReport_FactoryProvider = DoubleCheck.provider(SDKModule_ProvidesMemoryInfoReport_FactoryFactory.create(sDKModule, providesContextProvider));
    this.providesActivityManagerReport_FactoryProvider = DoubleCheck.provider(SDKModule_ProvidesActivityManagerReport_FactoryFactory.create(sDKModule, this.providesMemoryInfoReport_FactoryProvider));
    this.providesReportLoggerProvider = DoubleCheck.provider(SDKModule_ProvidesReportLoggerFactory.create(sDKModule));
    this.providesDeviceIdManagerProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceIdManagerFactory.create(sDKModule));
    this.providesLegacyUploadReportListenerProvider = DoubleCheck.provider(SDKModule_ProvidesLegacyUploadReportListenerFactory.create(sDKModule));
    this.providesSubscriptionInspectorProvider = DoubleCheck.provider(SDKModule_ProvidesSubscriptionInspectorFactory.create(sDKModule, providesContextProvider));
    // ISP info combines the connectivity coordinator with the subscription inspector. The
    // single-ISP wrapper on the next line adds the serial Executor.
    this.providesIspInfoProvider = DoubleCheck.provider(SDKModule_ProvidesIspInfoProviderFactory.create(sDKModule, this.providesConnectivityChangeCoordinatorProvider, this.providesSubscriptionInspectorProvider));
    this.providesSingleIspInfoProvider = DoubleCheck.provider(SDKModule_ProvidesSingleIspInfoFactory.create(sDKModule, this.providesIspInfoProvider, this.providesSerialBackgroundWorkerProvider));
    this.providesConsumerReportBuilderDelegateProvider = DoubleCheck.provider(SDKModule_ProvidesConsumerReportBuilderDelegateFactory.create(sDKModule));
    // The report builder's factory takes thirty-one providers, so every one of them must already
    // be assigned above, which is why it comes late in the pass. Its in-progress report factory
    // input is the uncached provider.
    this.providesReportBuilderFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesReportBuilderFactoryFactory.create(sDKModule, providesContextProvider, providesMainThreadExecutorProvider, providesSerialBackgroundWorkerExecutorServiceProvider, providesSettingsDbProvider, this.providesReportVpnInfoProvider, this.providesInProgressReportFactoryProvider, this.providesLegacyNetworkDataSourceProvider, this.providesBackgroundLocationRefresherProvider, this.providesSpeedTestSimListenerProvider, this.providesSignalStrengthMonitorProvider, this.providesEnvironmentReportProvider, this.providesAppReport_FactoryProvider, this.providesPowerReportProvider, this.providesLocationReportProvider, this.providesAsyncDataReportFactoryProvider, this.providesManufacturerReportProvider, this.providesPermissionsManagerProvider, this.providesPermissionsCheckerProvider, this.providesTelephonyManagerReportFactoryProvider, this.providesSubscriptionManagerReportFactoryProvider, this.providesDeviceReport_FactoryProvider, this.providesKeyguardManagerReportFactoryProvider, this.providesActivityManagerReport_FactoryProvider, this.providesReportLoggerProvider, this.providesServiceStateMonitorProvider, this.providesDeviceIdManagerProvider, this.providesLegacyUploadReportListenerProvider, this.providesTelephonyDisplayInfoMonitorProvider, this.providesSingleIspInfoProvider, this.providesServiceStateReportFactoryProvider, this.providesConsumerReportBuilderDelegateProvider));
    this.providesLocationMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesLocationMonitorFactory.create(sDKModule, providesContextProvider, this.providesPermissionsCheckerProvider));
    // The connection tracker combines Context, app visibility, the serial ExecutorService and the
    // service-state report factory.
    this.providesConnectionTrackerProvider = DoubleCheck.provider(SDKModule_ProvidesConnectionTrackerFactory.create(sDKModule, providesContextProvider, providesAppVisibilityMonitorProvider, providesSerialBackgroundWorkerExecutorServiceProvider, providesServiceStateReportFactoryProvider));
    this.providesAndroidPersistenceManagerProvider = DoubleCheck.provider(SDKModule_ProvidesAndroidPersistenceManagerFactory.create(sDKModule, providesSettingsDbShimProvider, providesContextProvider));
    // Device info takes eleven provider arguments, including the report builder, report manager,
    // location monitor, connectivity monitor, fused location provider and persistence manager. It
    // is therefore one of the last objects wired in this pass.
    this.providesDeviceInfoProvider = DoubleCheck.provider(SDKModule_ProvidesDeviceInfoFactory.create(sDKModule, providesContextProvider, this.providesReportBuilderFactoryProvider, this.providesReportManagerProvider, this.providesLocationMonitorProvider, this.providesAppVersionManagerProvider, this.providesPermissionsCheckerProvider, this.providesConnectionTrackerProvider, this.providesConnectionTrackerProvider, this.providesConnectivityConnectivityMonitorProvider, this.provideFusedLocationProvider, providesAndroidPersistenceManagerProvider));
    this.providesBGReportManagerPersistenceProvider = DoubleCheck.provider(SDKModule_ProvidesBGReportManagerPersistenceFactory.create(sDKModule, providesSettingsDbProvider));
    // The two JobInfo providers come from separate module factories, and the scheduler receives
    // them in the order background, network.
    this.providesBackgroundBGReportJobInfoProvider = DoubleCheck.provider(SDKModule_ProvidesBackgroundBGReportJobInfoFactory.create(sDKModule));
    this.providesNetworkBGReportJobInfoProvider = DoubleCheck.provider(SDKModule_ProvidesNetworkBGReportJobInfoFactory.create(sDKModule));
    this.providesBGReportJobSchedulerProvider = DoubleCheck.provider(SDKModule_ProvidesBGReportJobSchedulerFactory.create(sDKModule, providesContextProvider, this.providesBackgroundBGReportJobInfoProvider, this.providesNetworkBGReportJobInfoProvider));
    // The data store and the BG report persistence above both sit on SettingsDb.
    this.providesBGReportDataStoreProvider = DoubleCheck.provider(SDKModule_ProvidesBGReportDataStoreFactory.create(sDKModule, providesSettingsDbProvider));
    // Location actions for the BG report policy: last-known location and update-current-location
    // both rely on the fused provider, and the latter also uses the safe-timer manager. A config
    // transformer is then added, and the location request factory joins all three.
    this.providesGetLastKnownLocationFusedImplProvider = DoubleCheck.provider(SDKModule_ProvidesGetLastKnownLocationFusedImplFactory.create(sDKModule, this.provideFusedLocationProvider));
    this.providesUpdateCurrentLocationFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesUpdateCurrentLocationFactoryFactory.create(sDKModule, this.provideFusedLocationProvider, providesSafeTimerManagerProvider));
    this.providesUpdateLocationConfigTransformerProvider = DoubleCheck.provider(SDKModule_ProvidesUpdateLocationConfigTransformerFactory.create(sDKModule));
    this.providesLocationEndpointProvider = DoubleCheck.provider(SDKModule_ProvidesLocationEndpointFactory.create(sDKModule, this.providesGetLastKnownLocationFusedImplProvider, this.providesUpdateCurrentLocationFactoryProvider, this.providesUpdateLocationConfigTransformerProvider));
    // The policy actions factory combines the BG data store with the location request factory. The
    // create policy adds the Clock, and the BG report manager on the line after next consumes that
    // policy.
    this.providesCreatePolicyActionsFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesCreatePolicyActionsFactoryFactory.create(sDKModule, this.providesBGReportDataStoreProvider, this.providesLocationEndpointProvider));
    this.providesBGReportCreatePolicyProvider = DoubleCheck.provider(SDKModule_ProvidesBGReportCreatePolicyFactory.create(sDKModule, providesClockProvider, this.providesCreatePolicyActionsFactoryProvider));
    // The BG report manager takes persistence, the main-thread executor, the report builder, the
    // job scheduler and the create policy. The second pass gives it to the capture-device task.
    this.providesBGReportManagerProvider = DoubleCheck.provider(SDKModule_ProvidesBGReportManagerFactory.create(sDKModule, this.providesBGReportManagerPersistenceProvider, providesMainThreadExecutorProvider, this.providesReportBuilderFactoryProvider, this.providesBGReportJobSchedulerProvider, this.providesBGReportCreatePolicyProvider));
    this.providesSignificantMotionMonitorProvider = DoubleCheck.provider(SDKModule_ProvidesSignificantMotionMonitorFactory.create(sDKModule, providesContextProvider));
  }

  /**
   * Second wiring pass. It must run after initialize, because it reads fields set there, such as
   * partial-failed config storage, the DAO accessor, the BG report manager, the report manager,
   * the significant-motion monitor and the job scheduler.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final SDKModule sDKModule) {
    // The default config is built from the partial-failed storage, and the report queue then
    // combines it with the DAO accessor.
    this.providesDefaultPartialFailedConfigProvider = DoubleCheck.provider(SDKModule_ProvidesDefaultPartialFailedConfigFactory.create(sDKModule, this.providesPartialFailedConfigStorageProvider));
    this.providesReportQueueProvider = DoubleCheck.provider(SDKModule_ProvidesReportQueueFactory.create(sDKModule, this.providesDefaultPartialFailedConfigProvider, providesDaoAccessorProvider));
    // The native queue manager takes the report queue and the same DAO accessor the queue already
    // uses.
    this.providesNativeReportQueueManagerProvider = DoubleCheck.provider(SDKModule_ProvidesNativeReportQueueManagerFactory.create(sDKModule, this.providesReportQueueProvider, providesDaoAccessorProvider));
    // The capture-device task takes eight providers: the BG report manager, settings shim,
    // significant-motion monitor, report manager, native queue manager, failed-partial config
    // impl, Context and version manager. All of them must already be set at this point.
    this.providesAndroidNativeCaptureDeviceTaskProvider = DoubleCheck.provider(SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory.create(sDKModule, this.providesBGReportManagerProvider, providesSettingsDbShimProvider, this.providesSignificantMotionMonitorProvider, this.providesReportManagerProvider, this.providesNativeReportQueueManagerProvider, this.providesFailedPartialConfigImplProvider, providesContextProvider, providesAppVersionManagerProvider));
    this.providesOkHttpRequestFactoryProvider = DoubleCheck.provider(SDKModule_ProvidesOkHttpRequestFactoryFactory.create(sDKModule));
    this.providesNativeThreadFactoryPooledProvider = DoubleCheck.provider(SDKModule_ProvidesNativeThreadFactoryPooledFactory.create(sDKModule));
    // The collector combines version and legacy device-id and network sources with the speed-test
    // VPN status and the connectivity coordinator.
    this.providesConfigParameterCollectorProvider = DoubleCheck.provider(SDKModule_ProvidesConfigParameterCollectorFactory.create(sDKModule, providesContextProvider, providesAppVersionManagerProvider, this.providesLegacyDeviceIdDataSourceProvider, this.providesLegacyNetworkDataSourceProvider, this.providesSpeedtestVpnStatusProvider, this.providesConnectivityChangeCoordinatorProvider));
    // Built on the Android capture-task provider, so it can only be wired after that field is set
    // on the earlier line.
    this.providesNativeCaptureDeviceTaskProvider = DoubleCheck.provider(SDKModule_ProvidesNativeCaptureDeviceTaskFactory.create(sDKModule, this.providesAndroidNativeCaptureDeviceTaskProvider));
    // The background service combines the job scheduler from the first pass with Context.
    this.providesNativeBackgroundServiceProvider = DoubleCheck.provider(SDKModule_ProvidesNativeBackgroundServiceFactory.create(sDKModule, this.providesBGReportJobSchedulerProvider, providesContextProvider));
  }

  /**
   * The platform creates alarm receivers itself, so they cannot be built by this graph. This entry
   * fills in an existing receiver instead.
   */
  @Override
  public void inject(SafeTimerManager.AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public NativeBackgroundService nativeBackgroundService() {
    // The first call builds the service from the cached job scheduler and Context; later calls
    // return that same service.
    return providesNativeBackgroundServiceProvider.get();
  }

  @Override
  public BGReportManager bgReportManager() {
    // The first call goes through the BG report manager's factory, whose inputs include the report
    // builder and the whole policy chain.
    return providesBGReportManagerProvider.get();
  }

  @Override
  public ConfigParameterCollector configParameterCollector() {
    // This collector is cached, so every caller gets the one instance built from the version,
    // legacy-source, VPN and coordinator providers.
    return providesConfigParameterCollectorProvider.get();
  }

  @Override
  public AndroidDeviceInfo deviceInfo() {
    // Returns the cached device info; its factory's inputs include the report builder, so the
    // first call can reach deep into the reporting graph.
    return providesDeviceInfoProvider.get();
  }

  @Override
  public AndroidCaptureDeviceTask androidCaptureDeviceTask() {
    // Returns the cached Android capture task. The next accessor's object is built from this same
    // provider.
    return providesAndroidNativeCaptureDeviceTaskProvider.get();
  }

  @Override
  public NativeCaptureDeviceTask nativeCaptureDeviceTask() {
    // The first call builds this task from the cached Android capture task provider; later calls
    // return the same instance.
    return providesNativeCaptureDeviceTaskProvider.get();
  }

  @Override
  public AndroidPersistenceManager nativePersistenceManager() {
    // Returns the cached persistence manager, which was built from the settings shim and Context.
    return providesAndroidPersistenceManagerProvider.get();
  }

  @Override
  public Context context() {
    // Returns the same Context instance that every factory in the graph received.
    return providesContextProvider.get();
  }

  @Override
  public SignificantMotionMonitor significationMotionMonitor() {
    // Returns the cached monitor; the capture-device task was wired with this same provider.
    return providesSignificantMotionMonitorProvider.get();
  }

  @Override
  public NativeReportQueueManagerImpl nativeReportQueueManager() {
    // Returns the cached queue manager, which shares its DAO accessor with the report queue.
    return providesNativeReportQueueManagerProvider.get();
  }

  @Override
  public OkHttpRequestFactory okHttpRequestFactory() {
    // Cached after the first call; its factory takes only the module.
    return providesOkHttpRequestFactoryProvider.get();
  }

  @Override
  public NativeThreadFactoryPooled nativeThreadFactoryPooled() {
    // Cached after the first call; its factory takes only the module.
    return providesNativeThreadFactoryPooledProvider.get();
  }

  /**
   * Passes the cached SafeTimerManager into the receiver through AlarmReceiverInjector and returns
   * that receiver. The first call anywhere also builds the manager's Context, Clock and idle
   * monitor.
   */
  private SafeTimerManager.AlarmReceiver injectAlarmReceiver(SafeTimerManager.AlarmReceiver instance) {
    AlarmReceiverInjector.injectSafeTimerManager(instance, providesSafeTimerManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one required module, then creates a component. Each build call yields a separate
   * component with its own cached instances.
   */
  public static final class Builder {
    /**
     * Stays null until the setter runs, and build checks this field before constructing anything.
     */
    private SDKModule sDKModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module. Calling this setter
     * again replaces the earlier module.
     */
    public Builder sDKModule(SDKModule sDKModule) {
      this.sDKModule = Preconditions.checkNotNull(sDKModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming SDKModule if the setter was
     * never called. Otherwise a new component is wired from the module.
     */
    public SDKComponent build() {
      Preconditions.checkBuilderRequirement(sDKModule, SDKModule.class);
      return new DaggerSDKComponent(sDKModule);
    }
  }
}
