/*
 * Builds the report builder by pulling one value from each of 31 injected providers and handing
 * them, together with the SDKModule instance, to the module's providesReportBuilderFactory method.
 * The constructor and create only store the providers, so nothing is resolved until get runs. get
 * then resolves every provider in parameter order and passes the results through the static
 * providesReportBuilderFactory, which calls the module and rejects a null result. Code that
 * already holds all 31 values can call that static method directly and skip the providers
 * entirely.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import network.LegacyNetworkDataSource;

import telephony.ServiceStateMonitor;
import telephony.SignalStrengthMonitor;
import telephony.TelephonyDisplayInfoMonitor;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfoReports.IspInfo;
import com.dranenor.speedtestengine.reporting.models.DeviceReports.DeviceReportFactory;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport.ActivityManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.AppReport.AppReportFactory;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.LegacyReportUploadListener;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.reporting.ReportBuilder;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncBuilderFactory;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import permissions.PermissionsChecker;
import permissions.PermissionsManager;

import core.CurrentLocationManager.BackgroundLocationRefresher;
import core.DeviceIdManager;
import core.EnvironmentReport;
import core.SettingsDb;
import core.SpeedTestSimListener;

/**
 * Implements Factory<ReportBuilder>, so an instance can be passed wherever a javax.inject
 * Provider<ReportBuilder> is expected. It keeps no built ReportBuilder itself, so each get call
 * asks the module for a new result unless something outside this class caches it.
 */
public final class SDKModule_ProvidesReportBuilderFactoryFactory implements Factory<ReportBuilder> {
  /**
   * Module whose providesReportBuilderFactory method does the actual construction. It is not
   * checked for null here, so a null module only fails, with a NullPointerException, when get
   * first calls through it.
   */
  private final SDKModule module;

  /**
   * Providers are stored rather than their values, so each dependency is looked up at get time and
   * not at construction. Every provider field in this class has its own generic type, so a
   * provider of the wrong kind cannot be stored in the wrong field.
   */
  private final Provider<Context> contextProvider;

  /**
   * The main-thread executor and the serial background worker both run tasks, but only the latter
   * is an ExecutorService. An Executor value does not fit the ExecutorService parameter of the
   * module method, so swapping these two providers would stop compilation rather than silently
   * miswire them.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<SettingsDb> settingsProvider;

  /**
   * SDKModule_ProvidesReportVpnInfoFactory produces a ReportVpnInfo and can be supplied here. In
   * that case each get of this factory also triggers a fresh providesReportVpnInfo call on the
   * module.
   */
  private final Provider<ReportVpnInfo> reportVpnInfoProvider;

  private final Provider<InProgressReportFactory> inProgressReportFactoryProvider;

  private final Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider;

  private final Provider<BackgroundLocationRefresher> backgroundLocationRefresherProvider;

  private final Provider<SpeedTestSimListener> speedTestSimListenerProvider;

  private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

  private final Provider<EnvironmentReport> environmentReportProvider;

  private final Provider<AppReportFactory> appReportFactoryProvider;

  private final Provider<PowerReport> powerReportProvider;

  private final Provider<LocationReport> locationReportProvider;

  private final Provider<AsyncBuilderFactory> asyncBuilderFactoryProvider;

  private final Provider<ManufacturerReport> manufacturerReportProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider;

  private final Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider;

  private final Provider<DeviceReportFactory> deviceReportFactoryProvider;

  private final Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider;

  private final Provider<ActivityManagerReportFactory> activityManagerReportFactoryProvider;

  /**
   * Typed as Provider<ReportLogger>, so SDKModule_ProvidesReportLoggerFactory, which implements
   * Factory<ReportLogger>, is one object that can fill this slot. Whatever provider is passed
   * decides whether the builder and other users share one logger.
   */
  private final Provider<ReportLogger> reportLoggerProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  private final Provider<LegacyReportUploadListener> legacyReportUploadListenerProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  private final Provider<IspInfo> ispInfoProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  private final Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider;

  /**
   * Stores the module and all 31 providers without calling any of them, so building the factory is
   * cheap and cannot fail on a dependency. A null provider is likewise accepted here and only
   * surfaces as a NullPointerException inside get.
   */
  public SDKModule_ProvidesReportBuilderFactoryFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<BackgroundLocationRefresher> backgroundLocationRefresherProvider,
      Provider<SpeedTestSimListener> speedTestSimListenerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<EnvironmentReport> environmentReportProvider,
      Provider<AppReportFactory> appReportFactoryProvider,
      Provider<PowerReport> powerReportProvider, Provider<LocationReport> locationReportProvider,
      Provider<AsyncBuilderFactory> asyncBuilderFactoryProvider,
      Provider<ManufacturerReport> manufacturerReportProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider,
      Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider,
      Provider<DeviceReportFactory> deviceReportFactoryProvider,
      Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider,
      Provider<ActivityManagerReportFactory> activityManagerReportFactoryProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<LegacyReportUploadListener> legacyReportUploadListenerProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<IspInfo> ispInfoProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider) {
    // Assignments mirror the parameter order one to one. Since every field is final, the set of
    // dependencies is fixed for the life of the factory.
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
    this.legacyReportUploadListenerProvider = legacyReportUploadListenerProvider;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    this.ispInfoProvider = ispInfoProvider;
    this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
    this.consumerReportBuilderDelegateProvider = consumerReportBuilderDelegateProvider;
  }

  /**
   * Resolves the providers strictly left to right, because Java evaluates arguments in order:
   * context first, consumerReportBuilderDelegate last. If, for example, the tenth provider
   * (signalStrengthMonitorProvider) throws, the remaining 21 are never asked and the module method
   * is not reached, so no partly built ReportBuilder escapes. Every successful call resolves all
   * 31 again, so any cost inside those providers is paid per call.
   */
  @Override
  public ReportBuilder get() {
    // Routing through the static helper instead of the module directly means the same null check
    // applies here and to callers that use the helper on their own.
    return providesReportBuilderFactory(module, contextProvider.get(), mainThreadExecutorProvider.get(), serialBackgroundWorkerProvider.get(), settingsProvider.get(), reportVpnInfoProvider.get(), inProgressReportFactoryProvider.get(), legacyNetworkDataSourceProvider.get(), backgroundLocationRefresherProvider.get(), speedTestSimListenerProvider.get(), signalStrengthMonitorProvider.get(), environmentReportProvider.get(), appReportFactoryProvider.get(), powerReportProvider.get(), locationReportProvider.get(), asyncBuilderFactoryProvider.get(), manufacturerReportProvider.get(), permissionsManagerProvider.get(), permissionsCheckerProvider.get(), telephonyManagerReportFactoryProvider.get(), subscriptionManagerReportFactoryProvider.get(), deviceReportFactoryProvider.get(), keyguardManagerReportFactoryProvider.get(), activityManagerReportFactoryProvider.get(), reportLoggerProvider.get(), serviceStateMonitorProvider.get(), deviceIdManagerProvider.get(), legacyReportUploadListenerProvider.get(), telephonyDisplayInfoMonitorProvider.get(), ispInfoProvider.get(), serviceStateReportFactoryProvider.get(), consumerReportBuilderDelegateProvider.get());
  }

  /**
   * Static alternative to the constructor, taking identical arguments in identical order. It
   * performs no checks and resolves no provider, and each call returns a new factory, so two calls
   * with the same providers give two independent factories.
   */
  public static SDKModule_ProvidesReportBuilderFactoryFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<SettingsDb> settingsProvider, Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<InProgressReportFactory> inProgressReportFactoryProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<BackgroundLocationRefresher> backgroundLocationRefresherProvider,
      Provider<SpeedTestSimListener> speedTestSimListenerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<EnvironmentReport> environmentReportProvider,
      Provider<AppReportFactory> appReportFactoryProvider,
      Provider<PowerReport> powerReportProvider, Provider<LocationReport> locationReportProvider,
      Provider<AsyncBuilderFactory> asyncBuilderFactoryProvider,
      Provider<ManufacturerReport> manufacturerReportProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<TelephonyManagerReportFactory> telephonyManagerReportFactoryProvider,
      Provider<SubscriptionManagerReportFactory> subscriptionManagerReportFactoryProvider,
      Provider<DeviceReportFactory> deviceReportFactoryProvider,
      Provider<KeyguardManagerReportFactory> keyguardManagerReportFactoryProvider,
      Provider<ActivityManagerReportFactory> activityManagerReportFactoryProvider,
      Provider<ReportLogger> reportLoggerProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider,
      Provider<LegacyReportUploadListener> legacyReportUploadListenerProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<IspInfo> ispInfoProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider,
      Provider<ConsumerReportBuilderDelegate> consumerReportBuilderDelegateProvider) {
    // Arguments are forwarded positionally. Because all 31 provider parameters have distinct
    // types, reordering any two would fail to compile rather than miswire a dependency.
    return new SDKModule_ProvidesReportBuilderFactoryFactory(module, contextProvider, mainThreadExecutorProvider, serialBackgroundWorkerProvider, settingsProvider, reportVpnInfoProvider, inProgressReportFactoryProvider, legacyNetworkDataSourceProvider, backgroundLocationRefresherProvider, speedTestSimListenerProvider, signalStrengthMonitorProvider, environmentReportProvider, appReportFactoryProvider, powerReportProvider, locationReportProvider, asyncBuilderFactoryProvider, manufacturerReportProvider, permissionsManagerProvider, permissionsCheckerProvider, telephonyManagerReportFactoryProvider, subscriptionManagerReportFactoryProvider, deviceReportFactoryProvider, keyguardManagerReportFactoryProvider, activityManagerReportFactoryProvider, reportLoggerProvider, serviceStateMonitorProvider, deviceIdManagerProvider, legacyReportUploadListenerProvider, telephonyDisplayInfoMonitorProvider, ispInfoProvider, serviceStateReportFactoryProvider, consumerReportBuilderDelegateProvider);
  }

  /**
   * Lets a caller that already holds the 31 dependency values obtain a ReportBuilder without any
   * providers. It forwards them in the same order to instance.providesReportBuilderFactory and
   * returns that result unchanged unless it is null. A null instance throws NullPointerException
   * before any work; null arguments are passed straight to the module, which decides what to do
   * with them.
   */
  public static ReportBuilder providesReportBuilderFactory(SDKModule instance, Context context,
      Executor mainThreadExecutor, ExecutorService serialBackgroundWorker, SettingsDb settings,
      ReportVpnInfo reportVpnInfo, InProgressReportFactory inProgressReportFactory,
      LegacyNetworkDataSource legacyNetworkDataSource,
      BackgroundLocationRefresher backgroundLocationRefresher,
      SpeedTestSimListener speedTestSimListener, SignalStrengthMonitor signalStrengthMonitor,
      EnvironmentReport environmentReport, AppReportFactory appReportFactory, PowerReport powerReport,
      LocationReport locationReport, AsyncBuilderFactory asyncBuilderFactory,
      ManufacturerReport manufacturerReport, PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker,
      TelephonyManagerReportFactory telephonyManagerReportFactory,
      SubscriptionManagerReportFactory subscriptionManagerReportFactory,
      DeviceReportFactory deviceReportFactory,
      KeyguardManagerReportFactory keyguardManagerReportFactory,
      ActivityManagerReportFactory activityManagerReportFactory, ReportLogger reportLogger,
      ServiceStateMonitor serviceStateMonitor, DeviceIdManager deviceIdManager,
      LegacyReportUploadListener legacyReportUploadListener,
      TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor, IspInfo ispInfo,
      ServiceStateReportFactory serviceStateReportFactory,
      ConsumerReportBuilderDelegate consumerReportBuilderDelegate) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // callers of get never receive a null ReportBuilder; a non-null result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providesReportBuilderFactory(context, mainThreadExecutor, serialBackgroundWorker, settings, reportVpnInfo, inProgressReportFactory, legacyNetworkDataSource, backgroundLocationRefresher, speedTestSimListener, signalStrengthMonitor, environmentReport, appReportFactory, powerReport, locationReport, asyncBuilderFactory, manufacturerReport, permissionsManager, permissionsChecker, telephonyManagerReportFactory, subscriptionManagerReportFactory, deviceReportFactory, keyguardManagerReportFactory, activityManagerReportFactory, reportLogger, serviceStateMonitor, deviceIdManager, legacyReportUploadListener, telephonyDisplayInfoMonitor, ispInfo, serviceStateReportFactory, consumerReportBuilderDelegate));
  }
}
