/*
 * Builds an AndroidDeviceInfo for Dagger by resolving eleven dependencies from their providers and
 * handing them, with the SDKModule, to SDKModule.providesDeviceInfo. The constructor or create
 * only stores the module and the providers. Each later get() pulls a value from every provider in
 * a fixed order and forwards them through the static providesDeviceInfo helper, which rejects a
 * null result. No result is cached in this class, so every get() call invokes the module method
 * again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo;
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;
import com.dranenor.speedtest.sdk.internal.ConnectionTracker;
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.ReportBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import device.AppVersionManager;

import connectivity.ConnectivityMonitor;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesDeviceInfoFactory implements Factory<AndroidDeviceInfo> {
  /**
   * Instance on which providesDeviceInfo is called. A null module is only detected when get() or
   * the static helper runs, as a NullPointerException on that call.
   */
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ReportBuilder> reportBuilderFactoryProvider;

  private final Provider<ReportManagerImpl> reportManagerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  /**
   * The download and upload trackers share the ConnectionTracker type, so only their position
   * tells them apart. The download provider must stay in the slot before the upload one in the
   * constructor, create, get and providesDeviceInfo. Otherwise the two are silently swapped with
   * no compile error.
   */
  private final Provider<ConnectionTracker> connectionTrackerDownloadProvider;

  private final Provider<ConnectionTracker> connectionTrackerUploadProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<FusedLocationProvider> fusedLocationProvider;

  private final Provider<AndroidPersistenceManager> androidPersistenceManagerProvider;

  /**
   * Only stores references and resolves no provider. Dependency lookups are deferred until get(),
   * so building the factory triggers none of them.
   */
  public SDKModule_ProvidesDeviceInfoFactory(
      SDKModule module,
      Provider<Context> contextProvider,
      Provider<ReportBuilder> reportBuilderFactoryProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<ConnectionTracker> connectionTrackerDownloadProvider,
      Provider<ConnectionTracker> connectionTrackerUploadProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<FusedLocationProvider> fusedLocationProvider,
      Provider<AndroidPersistenceManager> androidPersistenceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.reportBuilderFactoryProvider = reportBuilderFactoryProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.connectionTrackerDownloadProvider = connectionTrackerDownloadProvider;
    this.connectionTrackerUploadProvider = connectionTrackerUploadProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.fusedLocationProvider = fusedLocationProvider;
    this.androidPersistenceManagerProvider = androidPersistenceManagerProvider;
  }

  @Override
  public AndroidDeviceInfo get() {
    // Calls each provider's get() left to right in parameter order on every invocation, so any
    // creation or side effects in the providers happen in that order. If one provider throws, the
    // remaining providers and the module are not reached.
    return providesDeviceInfo(
        module,
        contextProvider.get(),
        reportBuilderFactoryProvider.get(),
        reportManagerProvider.get(),
        locationMonitorProvider.get(),
        appVersionManagerProvider.get(),
        permissionsCheckerProvider.get(),
        connectionTrackerDownloadProvider.get(),
        connectionTrackerUploadProvider.get(),
        connectivityMonitorProvider.get(),
        fusedLocationProvider.get(),
        androidPersistenceManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. The same positional rule for the two ConnectionTracker
   * providers applies here.
   */
  public static SDKModule_ProvidesDeviceInfoFactory create(
      SDKModule module,
      Provider<Context> contextProvider,
      Provider<ReportBuilder> reportBuilderFactoryProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<ConnectionTracker> connectionTrackerDownloadProvider,
      Provider<ConnectionTracker> connectionTrackerUploadProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<FusedLocationProvider> fusedLocationProvider,
      Provider<AndroidPersistenceManager> androidPersistenceManagerProvider) {
    return new SDKModule_ProvidesDeviceInfoFactory(module, contextProvider, reportBuilderFactoryProvider, reportManagerProvider, locationMonitorProvider, appVersionManagerProvider, permissionsCheckerProvider, connectionTrackerDownloadProvider, connectionTrackerUploadProvider, connectivityMonitorProvider, fusedLocationProvider, androidPersistenceManagerProvider);
  }

  public static AndroidDeviceInfo providesDeviceInfo(SDKModule instance, Context context,
      ReportBuilder reportBuilder, ReportManagerImpl reportManager,
      LocationMonitor locationMonitor, AppVersionManager appVersionManager,
      PermissionsChecker permissionsChecker, ConnectionTracker connectionTrackerDownload,
      ConnectionTracker connectionTrackerUpload, ConnectivityMonitor connectivityMonitor,
      FusedLocationProvider fusedLocationProvider,
      AndroidPersistenceManager androidPersistenceManager) {
    // checkNotNullFromProvides returns the module's value unchanged if it is non-null, and throws
    // NullPointerException if the module returned null, so get() never yields null. Code that
    // already holds resolved instances can call this helper directly without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceInfo(context, reportBuilder, reportManager, locationMonitor, appVersionManager, permissionsChecker, connectionTrackerDownload, connectionTrackerUpload, connectivityMonitor, fusedLocationProvider, androidPersistenceManager));
  }
}
