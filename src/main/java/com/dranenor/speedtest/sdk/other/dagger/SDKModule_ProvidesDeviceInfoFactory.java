/*
 * Builds an AndroidDeviceInfo for Dagger by holding one Provider per dependency. Each time the
 * object is requested, it pulls a value from every provider and hands all fifteen values, plus the
 * SDKModule, to SDKModule.providesDeviceInfo. The static create method is the way to build this
 * factory from providers. The static providesDeviceInfo method lets a caller that already holds
 * every value skip the providers. Whichever path is used, a null from the module is turned into an
 * exception before it leaves this class.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVersionManager;
import OKL.ConnectivityMonitor;
import OKL.CurrentLocationManager;
import OKL.PermissionsChecker;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo;
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;
import com.dranenor.speedtest.sdk.internal.ConnectionTracker;
import com.dranenor.speedtest.sdk.internal.LocationIntentBasedSDKInitializer;
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtest.sdk.internal.SdkVersionDataSource;
import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider;
import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.FieldFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesDeviceInfoFactory implements Factory<AndroidDeviceInfo> {
  /**
   * The SDKModule whose providesDeviceInfo does the actual construction; only the reference is
   * stored, so any state inside the module is shared with every other factory given the same
   * instance.
   */
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ReportFactory> reportBuilderFactoryProvider;

  private final Provider<ReportManagerImpl> reportManagerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  /**
   * The download and upload trackers share the type ConnectionTracker, so only their position in
   * the constructor, create and the module call tells them apart; swapping the two arguments still
   * compiles and exchanges their roles.
   */
  private final Provider<ConnectionTracker> connectionTrackerDownloadProvider;

  private final Provider<ConnectionTracker> connectionTrackerUploadProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Yields a LocationProvider despite the field name; its value becomes the module's fusedLocation
   * argument.
   */
  private final Provider<LocationProvider> fusedLocationProvider;

  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  private final Provider<AndroidPersistenceManager> androidPersistenceManagerProvider;

  private final Provider<SdkVersionDataSource> sdkVersionProvider;

  private final Provider<LocationIntentBasedSDKInitializer> locationIntentBasedSDKInitializerProvider;

  /**
   * Supplies the FieldFilter passed as reportDenyList, the last argument of the module call.
   */
  private final Provider<FieldFilter> reportDenyListProvider;

  /**
   * Stores the module and the fifteen providers without calling any of them, so no dependency is
   * created until get() runs; the parameter order must stay in step with create and with the
   * module method.
   */
  public SDKModule_ProvidesDeviceInfoFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<ReportFactory> reportBuilderFactoryProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<ConnectionTracker> connectionTrackerDownloadProvider,
      Provider<ConnectionTracker> connectionTrackerUploadProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocationProvider> fusedLocationProvider,
      Provider<CurrentLocationManager> currentLocationManagerProvider,
      Provider<AndroidPersistenceManager> androidPersistenceManagerProvider,
      Provider<SdkVersionDataSource> sdkVersionProvider,
      Provider<LocationIntentBasedSDKInitializer> locationIntentBasedSDKInitializerProvider,
      Provider<FieldFilter> reportDenyListProvider) {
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
    this.currentLocationManagerProvider = currentLocationManagerProvider;
    this.androidPersistenceManagerProvider = androidPersistenceManagerProvider;
    this.sdkVersionProvider = sdkVersionProvider;
    this.locationIntentBasedSDKInitializerProvider = locationIntentBasedSDKInitializerProvider;
    this.reportDenyListProvider = reportDenyListProvider;
  }

  /**
   * Each call asks every provider for a value, from contextProvider through reportDenyListProvider
   * in that order because Java evaluates arguments left to right, and then calls the module once.
   * Nothing is kept between calls, so two calls give whatever the providers and module return
   * twice. If a provider throws, the providers after it are not asked and the module is not
   * called.
   */
  @Override
  public AndroidDeviceInfo get() {
    return providesDeviceInfo(module, contextProvider.get(), reportBuilderFactoryProvider.get(), reportManagerProvider.get(), locationMonitorProvider.get(), appVersionManagerProvider.get(), permissionsCheckerProvider.get(), connectionTrackerDownloadProvider.get(), connectionTrackerUploadProvider.get(), connectivityMonitorProvider.get(), fusedLocationProvider.get(), currentLocationManagerProvider.get(), androidPersistenceManagerProvider.get(), sdkVersionProvider.get(), locationIntentBasedSDKInitializerProvider.get(), reportDenyListProvider.get());
  }

  /**
   * Forwards the same sixteen arguments, in the same order, to the constructor and adds no checks,
   * so a null provider only fails later when get() dereferences it.
   */
  public static SDKModule_ProvidesDeviceInfoFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<ReportFactory> reportBuilderFactoryProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<ConnectionTracker> connectionTrackerDownloadProvider,
      Provider<ConnectionTracker> connectionTrackerUploadProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocationProvider> fusedLocationProvider,
      Provider<CurrentLocationManager> currentLocationManagerProvider,
      Provider<AndroidPersistenceManager> androidPersistenceManagerProvider,
      Provider<SdkVersionDataSource> sdkVersionProvider,
      Provider<LocationIntentBasedSDKInitializer> locationIntentBasedSDKInitializerProvider,
      Provider<FieldFilter> reportDenyListProvider) {
    return new SDKModule_ProvidesDeviceInfoFactory(module, contextProvider, reportBuilderFactoryProvider, reportManagerProvider, locationMonitorProvider, appVersionManagerProvider, permissionsCheckerProvider, connectionTrackerDownloadProvider, connectionTrackerUploadProvider, connectivityMonitorProvider, fusedLocationProvider, currentLocationManagerProvider, androidPersistenceManagerProvider, sdkVersionProvider, locationIntentBasedSDKInitializerProvider, reportDenyListProvider);
  }

  /**
   * Calls SDKModule.providesDeviceInfo with ready values, bypassing the providers; useful when the
   * caller already has every dependency.
   */
  public static AndroidDeviceInfo providesDeviceInfo(SDKModule instance, Context context,
      ReportFactory reportBuilderFactory, ReportManagerImpl reportManager,
      LocationMonitor locationMonitor, AppVersionManager appVersionManager,
      PermissionsChecker permissionsChecker, ConnectionTracker connectionTrackerDownload,
      ConnectionTracker connectionTrackerUpload, ConnectivityMonitor connectivityMonitor,
      LocationProvider fusedLocation, CurrentLocationManager currentLocationManager,
      AndroidPersistenceManager androidPersistenceManager, SdkVersionDataSource sdkVersion,
      LocationIntentBasedSDKInitializer locationIntentBasedSDKInitializer,
      FieldFilter reportDenyList) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException otherwise, so a module method that returns null fails here rather than
    // passing null on to whatever is being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceInfo(context, reportBuilderFactory, reportManager, locationMonitor, appVersionManager, permissionsChecker, connectionTrackerDownload, connectionTrackerUpload, connectivityMonitor, fusedLocation, currentLocationManager, androidPersistenceManager, sdkVersion, locationIntentBasedSDKInitializer, reportDenyList));
  }
}
