/*
 * Builds a ReportFactory by handing the module's providesReportBuilderFactory method one object
 * drawn from each of 35 injected providers, and rejects a null result. The constructor and
 * create() only store the module and the providers, so nothing is resolved until get() runs. get()
 * then calls every provider's get() in declaration order and passes the values by position. The
 * static providesReportBuilderFactory method does the same forwarding for callers that already
 * hold the dependency objects. Each get() resolves all providers again, so whether repeated calls
 * share a ReportFactory or its parts depends on how those providers are bound, not on this class.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppReportFactory;
import OKL.ConfigResolver;
import OKL.ConnectivityMonitor;
import OKL.ConsumerReportBuilderDelegate;
import OKL.DeviceIdManager;
import OKL.EnvironmentReport;
import OKL.LegacyUploadReportListener;
import OKL.LocationProvider;
import OKL.CombinedActiveCellNetworkChangeMonitor;
import OKL.NetworkTypeResolver2;
import OKL.PermissionsChecker;
import OKL.PermissionsManager;
import OKL.PowerReport;
import OKL.ManufacturerReport;
import OKL.ReportLogger;
import OKL.ReportVpnInfo;
import OKL.ServiceStateMonitor;
import OKL.ServiceStateReportFactory;
import OKL.SettingsStore;
import OKL.SignalStrengthMonitor;
import OKL.SpeedTestSimListener;
import OKL.TelephonyDisplayInfoMonitor;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorSubBuilderProvider;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.DeviceInfo;
import com.dranenor.speedtestengine.reporting.models.KeyguardReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyCollector;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.speedtestengine.reporting.subreports.LocationReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A dagger.internal.Factory is itself a javax.inject.Provider, so an instance can be passed
 * wherever a Provider<ReportFactory> is expected. It keeps no cache, so each get() yields whatever
 * the module method returns on that call.
 */
public final class SDKModuleCommon_ProvidesReportBuilderFactoryFactory
    implements Factory<ReportFactory> {
  /**
   * Module whose providesReportBuilderFactory does the real construction. Only its reference is
   * stored, so any state the module holds is shared by every ReportFactory this class produces.
   */
  private final SDKModuleCommon module;

  /**
   * Each Provider field is read only inside get(), never in the constructor. A provider that
   * cannot yet supply its value therefore does not fail until a ReportFactory is first requested.
   */
  private final Provider<Context> contextProvider;

  /**
   * Typed as a plain Executor, while the next field is an ExecutorService. get() keeps them in the
   * first and second dependency positions to match the module method's parameter order.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  /**
   * This ExecutorService is fetched from its provider on every get(), like the rest. This factory
   * runs no work on it; it only hands the ExecutorService to the module as serialBackgroundWorker.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<SettingsStore> settingsProvider;

  private final Provider<ReportVpnInfo> reportVpnInfoProvider;

  private final Provider<InProgressReportFactory> inProgressReportFactoryProvider;

  /**
   * One of two Provider<NetworkTypeResolver2> fields; the other is
   * legacyNetworkDataSourceProvider2. Both have the same type, so the compiler cannot catch them
   * being swapped in the constructor, create(), get() or the static method. This one must stay the
   * seventh dependency and its twin the twenty-seventh, right after deviceIdManager.
   */
  private final Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider;

  private final Provider<LocationProvider> backgroundLocationRefresherProvider;

  private final Provider<SpeedTestSimListener> speedTestSimListenerProvider;

  private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

  private final Provider<EnvironmentReport> environmentReportProvider;

  /**
   * AppReportFactory.Provider is a nested type of AppReportFactory, distinct from
   * javax.inject.Provider. This field is a javax.inject.Provider whose get() returns that nested
   * type, which is then forwarded as the appReportFactory argument.
   */
  private final Provider<AppReportFactory.Provider> appReportFactoryProvider;

  private final Provider<PowerReport> powerReportProvider;

  private final Provider<LocationReporter> locationReportProvider;

  private final Provider<SensorSubBuilderProvider> asyncBuilderFactoryProvider;

  private final Provider<ManufacturerReport> manufacturerReportProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  /**
   * The field names end in ReportFactory, but the types are TelephonyReporter and
   * TelephonyCollector. get() forwards both by position, as telephonyManagerReportFactory and
   * subscriptionManagerReportFactory, whatever their names say.
   */
  private final Provider<TelephonyReporter> telephonyManagerReportFactoryProvider;

  private final Provider<TelephonyCollector> subscriptionManagerReportFactoryProvider;

  private final Provider<DeviceInfo.Factory2> deviceReportFactoryProvider;

  private final Provider<KeyguardReportFactory> keyguardManagerReportFactoryProvider;

  private final Provider<ActivityManagerReport.ActivityManagerReportFactory> activityManagerReportFactoryProvider;

  private final Provider<ReportLogger> reportLoggerProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  /**
   * Second Provider<NetworkTypeResolver2>, resolved separately from
   * legacyNetworkDataSourceProvider. The two arguments are the same object only if their bindings
   * make them so.
   */
  private final Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider2;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  /**
   * IspInfo.RxIspInfoProvider is again a nested type, not a javax.inject.Provider. Only the outer
   * Provider is unwrapped here, so the module receives the RxIspInfoProvider object itself as
   * ispInfo.
   */
  private final Provider<IspInfo.RxIspInfoProvider> ispInfoProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  private final Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider;

  /**
   * CombinedActiveCellNetworkChangeMonitor is used here as it stands; this factory only forwards whatever the provider returns.
   */
  private final Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<LegacyUploadReportListener> legacyReportUploadListenerProvider;

  /**
   * Last dependency in each list of this class: the constructor, create(), get() and the static
   * method all end with the config resolver. Adding a dependency means extending all four lists in
   * the same order.
   */
  private final Provider<ConfigResolver> reportBuilderConfigProvider;

  /**
   * Stores the module and providers without calling any of them. No argument is checked for null
   * here, so a null provider would only surface as a NullPointerException when get() dereferences
   * it.
   */
  public SDKModuleCommon_ProvidesReportBuilderFactoryFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider,
      Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider,
      Provider<LocationProvider> backgroundLocationRefresherProvider,
      Provider<SpeedTestSimListener> speedTestSimListenerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<EnvironmentReport> environmentReportProvider,
      Provider<AppReportFactory.Provider> appReportFactoryProvider,
      Provider<PowerReport> powerReportProvider,
      Provider<LocationReporter> locationReportProvider,
      Provider<SensorSubBuilderProvider> asyncBuilderFactoryProvider,
      Provider<ManufacturerReport> manufacturerReportProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<TelephonyReporter> telephonyManagerReportFactoryProvider,
      Provider<TelephonyCollector> subscriptionManagerReportFactoryProvider,
      Provider<DeviceInfo.Factory2> deviceReportFactoryProvider,
      Provider<KeyguardReportFactory> keyguardManagerReportFactoryProvider,
      Provider<ActivityManagerReport.ActivityManagerReportFactory> activityManagerReportFactoryProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider2,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<IspInfo.RxIspInfoProvider> ispInfoProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LegacyUploadReportListener> legacyReportUploadListenerProvider,
      Provider<ConfigResolver> reportBuilderConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.settingsProvider = settingsProvider;
    this.reportVpnInfoProvider = reportVpnInfoProvider;
    this.inProgressReportFactoryProvider = inProgressReportFactoryProvider;
    this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
    this.backgroundLocationRefresherProvider = backgroundLocationRefresherProvider;
    this.speedTestSimListenerProvider = speedTestSimListenerProvider;
    this.signalStrengthMonitorProvider = signalStrengthMonitorProvider;
    this.environmentReportProvider = environmentReportProvider;
    this.appReportFactoryProvider = appReportFactoryProvider;
    this.powerReportProvider = powerReportProvider;
    this.locationReportProvider = locationReportProvider;
    this.asyncBuilderFactoryProvider = asyncBuilderFactoryProvider;
    this.manufacturerReportProvider = manufacturerReportProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.telephonyManagerReportFactoryProvider = telephonyManagerReportFactoryProvider;
    this.subscriptionManagerReportFactoryProvider = subscriptionManagerReportFactoryProvider;
    this.deviceReportFactoryProvider = deviceReportFactoryProvider;
    this.keyguardManagerReportFactoryProvider = keyguardManagerReportFactoryProvider;
    this.activityManagerReportFactoryProvider = activityManagerReportFactoryProvider;
    this.reportLoggerProvider = reportLoggerProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.legacyNetworkDataSourceProvider2 = legacyNetworkDataSourceProvider2;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    this.ispInfoProvider = ispInfoProvider;
    this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
    this.consumerReportBuilderDelegateProvider = consumerReportBuilderDelegateProvider;
    this.combinedActiveCellNetworkChangeMonitorProvider =
        combinedActiveCellNetworkChangeMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.legacyReportUploadListenerProvider = legacyReportUploadListenerProvider;
    this.reportBuilderConfigProvider = reportBuilderConfigProvider;
  }

  /**
   * Each call first resolves all 35 providers, left to right as Java evaluates arguments, then
   * invokes the static method. Any side effects of those providers happen before the module runs,
   * and they happen again on the next call.
   */
  @Override
  public ReportFactory get() {
    // module is passed as-is while every other argument is unwrapped with get(). An exception from
    // any provider ends the call before later providers are resolved and before the module method
    // is reached.
    return providesReportBuilderFactory(
        module,
        contextProvider.get(),
        mainThreadExecutorProvider.get(),
        serialBackgroundWorkerProvider.get(),
        settingsProvider.get(),
        reportVpnInfoProvider.get(),
        inProgressReportFactoryProvider.get(),
        legacyNetworkDataSourceProvider.get(),
        backgroundLocationRefresherProvider.get(),
        speedTestSimListenerProvider.get(),
        signalStrengthMonitorProvider.get(),
        environmentReportProvider.get(),
        appReportFactoryProvider.get(),
        powerReportProvider.get(),
        locationReportProvider.get(),
        asyncBuilderFactoryProvider.get(),
        manufacturerReportProvider.get(),
        permissionsManagerProvider.get(),
        permissionsCheckerProvider.get(),
        telephonyManagerReportFactoryProvider.get(),
        subscriptionManagerReportFactoryProvider.get(),
        deviceReportFactoryProvider.get(),
        keyguardManagerReportFactoryProvider.get(),
        activityManagerReportFactoryProvider.get(),
        reportLoggerProvider.get(),
        serviceStateMonitorProvider.get(),
        deviceIdManagerProvider.get(),
        legacyNetworkDataSourceProvider2.get(),
        telephonyDisplayInfoMonitorProvider.get(),
        ispInfoProvider.get(),
        serviceStateReportFactoryProvider.get(),
        consumerReportBuilderDelegateProvider.get(),
        combinedActiveCellNetworkChangeMonitorProvider.get(),
        connectivityMonitorProvider.get(),
        legacyReportUploadListenerProvider.get(),
        reportBuilderConfigProvider.get());
  }

  /**
   * Static entry point taking the constructor's arguments in the same order. It performs no checks
   * or caching and is equivalent to calling the constructor.
   */
  public static SDKModuleCommon_ProvidesReportBuilderFactoryFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider,
      Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider,
      Provider<LocationProvider> backgroundLocationRefresherProvider,
      Provider<SpeedTestSimListener> speedTestSimListenerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<EnvironmentReport> environmentReportProvider,
      Provider<AppReportFactory.Provider> appReportFactoryProvider,
      Provider<PowerReport> powerReportProvider,
      Provider<LocationReporter> locationReportProvider,
      Provider<SensorSubBuilderProvider> asyncBuilderFactoryProvider,
      Provider<ManufacturerReport> manufacturerReportProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<TelephonyReporter> telephonyManagerReportFactoryProvider,
      Provider<TelephonyCollector> subscriptionManagerReportFactoryProvider,
      Provider<DeviceInfo.Factory2> deviceReportFactoryProvider,
      Provider<KeyguardReportFactory> keyguardManagerReportFactoryProvider,
      Provider<ActivityManagerReport.ActivityManagerReportFactory> activityManagerReportFactoryProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<NetworkTypeResolver2> legacyNetworkDataSourceProvider2,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<IspInfo.RxIspInfoProvider> ispInfoProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LegacyUploadReportListener> legacyReportUploadListenerProvider,
      Provider<ConfigResolver> reportBuilderConfigProvider) {
    return new SDKModuleCommon_ProvidesReportBuilderFactoryFactory(
        module,
        contextProvider,
        mainThreadExecutorProvider,
        serialBackgroundWorkerProvider,
        settingsProvider,
        reportVpnInfoProvider,
        inProgressReportFactoryProvider,
        legacyNetworkDataSourceProvider,
        backgroundLocationRefresherProvider,
        speedTestSimListenerProvider,
        signalStrengthMonitorProvider,
        environmentReportProvider,
        appReportFactoryProvider,
        powerReportProvider,
        locationReportProvider,
        asyncBuilderFactoryProvider,
        manufacturerReportProvider,
        permissionsManagerProvider,
        permissionsCheckerProvider,
        telephonyManagerReportFactoryProvider,
        subscriptionManagerReportFactoryProvider,
        deviceReportFactoryProvider,
        keyguardManagerReportFactoryProvider,
        activityManagerReportFactoryProvider,
        reportLoggerProvider,
        serviceStateMonitorProvider,
        deviceIdManagerProvider,
        legacyNetworkDataSourceProvider2,
        telephonyDisplayInfoMonitorProvider,
        ispInfoProvider,
        serviceStateReportFactoryProvider,
        consumerReportBuilderDelegateProvider,
        combinedActiveCellNetworkChangeMonitorProvider,
        connectivityMonitorProvider,
        legacyReportUploadListenerProvider,
        reportBuilderConfigProvider);
  }

  /**
   * Forwards already-resolved dependencies to instance.providesReportBuilderFactory, dropping
   * instance from the front. The module method sees the 35 values in the same order as this
   * method's remaining parameters, and no factory object is needed to call it.
   */
  public static ReportFactory providesReportBuilderFactory(
      SDKModuleCommon instance,
      Context context,
      Executor mainThreadExecutor,
      ExecutorService serialBackgroundWorker,
      SettingsStore settings,
      ReportVpnInfo reportVpnInfo,
      InProgressReportFactory inProgressReportFactory,
      NetworkTypeResolver2 legacyNetworkDataSource,
      LocationProvider backgroundLocationRefresher,
      SpeedTestSimListener speedTestSimListener,
      SignalStrengthMonitor signalStrengthMonitor,
      EnvironmentReport environmentReport,
      AppReportFactory.Provider appReportFactory,
      PowerReport powerReport,
      LocationReporter locationReport,
      SensorSubBuilderProvider asyncBuilderFactory,
      ManufacturerReport manufacturerReport,
      PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker,
      TelephonyReporter telephonyManagerReportFactory,
      TelephonyCollector subscriptionManagerReportFactory,
      DeviceInfo.Factory2 deviceReportFactory,
      KeyguardReportFactory keyguardManagerReportFactory,
      ActivityManagerReport.ActivityManagerReportFactory activityManagerReportFactory,
      ReportLogger reportLogger,
      ServiceStateMonitor serviceStateMonitor,
      DeviceIdManager deviceIdManager,
      NetworkTypeResolver2 legacyNetworkDataSource2,
      TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
      IspInfo.RxIspInfoProvider ispInfo,
      ServiceStateReportFactory serviceStateReportFactory,
      ConsumerReportBuilderDelegate consumerReportBuilderDelegate,
      CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor,
      ConnectivityMonitor connectivityMonitor,
      LegacyUploadReportListener legacyReportUploadListener,
      ConfigResolver reportBuilderConfig) {
    // checkNotNullFromProvides returns the module's result unchanged if it is non-null and throws
    // NullPointerException otherwise. This path therefore cannot return null, and the module
    // method must return an object even when a dependency is unusable.
    return Preconditions.checkNotNullFromProvides(
        instance.providesReportBuilderFactory(
            context,
            mainThreadExecutor,
            serialBackgroundWorker,
            settings,
            reportVpnInfo,
            inProgressReportFactory,
            legacyNetworkDataSource,
            backgroundLocationRefresher,
            speedTestSimListener,
            signalStrengthMonitor,
            environmentReport,
            appReportFactory,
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
            legacyNetworkDataSource2,
            telephonyDisplayInfoMonitor,
            ispInfo,
            serviceStateReportFactory,
            consumerReportBuilderDelegate,
            combinedActiveCellNetworkChangeMonitor,
            connectivityMonitor,
            legacyReportUploadListener,
            reportBuilderConfig));
  }
}
