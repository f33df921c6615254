/*
 * Supplies a DeviceReports.DeviceReportFactory by gathering eight dependencies and passing them to
 * SDKModule.providesDeviceReport_Factory. These are the context, permission checker, keyguard
 * manager, storage and locale report factories, rooted-device checker, legacy device ID source and
 * build info manager. The constructor or create only records the providers. get() resolves all of
 * them in declaration order each time it runs and hands them to the static helper, which refuses a
 * null result. Nothing is cached, so repeated get() calls reach the module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.KeyguardManager;
import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.DeviceReports;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.StorageReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import deviceid.LegacyDeviceIdDataSource;

import device.BuildInfoManager;
import device.RootedDeviceChecker;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesDeviceReport_FactoryFactory implements Factory<DeviceReports.DeviceReportFactory> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  /**
   * The device report factory receives ready-made storage and locale report factories as inputs,
   * each resolved through its own provider.
   */
  private final Provider<StorageReport.StorageReportFactory> storageReportFactoryProvider;

  private final Provider<RootedDeviceChecker> rootedDeviceCheckerProvider;

  private final Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider;

  private final Provider<BuildInfoManager> buildInfoManagerProvider;

  private final Provider<LocaleReport.LocaleReportFactory> localeReportFactoryProvider;

  /**
   * All parameters have distinct types, so reordering them would fail to compile rather than
   * mismatch silently. Construction resolves nothing.
   */
  public SDKModule_ProvidesDeviceReport_FactoryFactory(
      SDKModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<StorageReport.StorageReportFactory> storageReportFactoryProvider,
      Provider<RootedDeviceChecker> rootedDeviceCheckerProvider,
      Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<LocaleReport.LocaleReportFactory> localeReportFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.storageReportFactoryProvider = storageReportFactoryProvider;
    this.rootedDeviceCheckerProvider = rootedDeviceCheckerProvider;
    this.legacyDeviceIdSourceProvider = legacyDeviceIdSourceProvider;
    this.buildInfoManagerProvider = buildInfoManagerProvider;
    this.localeReportFactoryProvider = localeReportFactoryProvider;
  }

  @Override
  public DeviceReports.DeviceReportFactory get() {
    // Each provider's get() runs on every call, left to right in the order shown, before the
    // module method is invoked. A provider that throws stops the call before the module is
    // reached.
    return providesDeviceReport_Factory(
        module,
        contextProvider.get(),
        permissionsCheckerProvider.get(),
        keyguardManagerProvider.get(),
        storageReportFactoryProvider.get(),
        rootedDeviceCheckerProvider.get(),
        legacyDeviceIdSourceProvider.get(),
        buildInfoManagerProvider.get(),
        localeReportFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static SDKModule_ProvidesDeviceReport_FactoryFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<StorageReport.StorageReportFactory> storageReportFactoryProvider,
      Provider<RootedDeviceChecker> rootedDeviceCheckerProvider,
      Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider,
      Provider<BuildInfoManager> buildInfoManagerProvider,
      Provider<LocaleReport.LocaleReportFactory> localeReportFactoryProvider) {
    return new SDKModule_ProvidesDeviceReport_FactoryFactory(module, contextProvider, permissionsCheckerProvider, keyguardManagerProvider, storageReportFactoryProvider, rootedDeviceCheckerProvider, legacyDeviceIdSourceProvider, buildInfoManagerProvider, localeReportFactoryProvider);
  }

  public static DeviceReports.DeviceReportFactory providesDeviceReport_Factory(SDKModule instance,
      Context context, PermissionsChecker permissionsChecker, KeyguardManager keyguardManager,
      StorageReport.StorageReportFactory storageReportFactory,
      RootedDeviceChecker rootedDeviceChecker, LegacyDeviceIdDataSource legacyDeviceIdSource,
      BuildInfoManager buildInfoManager, LocaleReport.LocaleReportFactory localeReportFactory) {
    // Returns the module's factory unchanged, or throws NullPointerException if the module
    // produced null. Code that already holds the resolved dependencies can call it directly.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceReport_Factory(context, permissionsChecker, keyguardManager, storageReportFactory, rootedDeviceChecker, legacyDeviceIdSource, buildInfoManager, localeReportFactory));
  }
}
