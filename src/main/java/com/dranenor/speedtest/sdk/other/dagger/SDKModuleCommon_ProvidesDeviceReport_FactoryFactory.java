/*
 * Builds a DeviceInfo.Factory2 for the graph from nine collaborators, among them the Context, the
 * KeyguardManager and several device-identity sources. Each get() resolves all nine providers and
 * forwards the values, in field order, to the module's providesDeviceReport_Factory. That result
 * is null-checked before it is returned. The factory keeps no state beyond the module and the
 * providers it was created with.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AndroidIdDataSource;
import OKL.DeviceBuildInfo;
import OKL.LegacyDeviceId;
import OKL.PermissionsChecker;
import OKL.RootedDeviceChecker;

import android.app.KeyguardManager;
import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.DeviceInfo;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.StorageStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesDeviceReport_FactoryFactory implements Factory<DeviceInfo.Factory2> {
  /**
   * Module whose providesDeviceReport_Factory method does the actual construction; it is held for
   * the factory's whole lifetime.
   */
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<AndroidIdDataSource> androidIdDataSourceProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  /**
   * Field names here differ from the types they hold: storageReportFactoryProvider yields a
   * StorageStatsProvider and buildInfoManagerProvider yields a DeviceBuildInfo. Match arguments by
   * type when editing.
   */
  private final Provider<StorageStats.StorageStatsProvider> storageReportFactoryProvider;

  private final Provider<RootedDeviceChecker> rootedDeviceCheckerProvider;

  private final Provider<LegacyDeviceId> legacyDeviceIdSourceProvider;

  private final Provider<DeviceBuildInfo> buildInfoManagerProvider;

  private final Provider<LocaleReport.LocaleFactory> localeReportFactoryProvider;

  /**
   * Stores the providers unresolved, so nothing is fetched until get() is called and building this
   * factory touches no device service.
   */
  public SDKModuleCommon_ProvidesDeviceReport_FactoryFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<AndroidIdDataSource> androidIdDataSourceProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<StorageStats.StorageStatsProvider> storageReportFactoryProvider,
      Provider<RootedDeviceChecker> rootedDeviceCheckerProvider,
      Provider<LegacyDeviceId> legacyDeviceIdSourceProvider,
      Provider<DeviceBuildInfo> buildInfoManagerProvider,
      Provider<LocaleReport.LocaleFactory> localeReportFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.androidIdDataSourceProvider = androidIdDataSourceProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.storageReportFactoryProvider = storageReportFactoryProvider;
    this.rootedDeviceCheckerProvider = rootedDeviceCheckerProvider;
    this.legacyDeviceIdSourceProvider = legacyDeviceIdSourceProvider;
    this.buildInfoManagerProvider = buildInfoManagerProvider;
    this.localeReportFactoryProvider = localeReportFactoryProvider;
  }

  @Override
  public DeviceInfo.Factory2 get() {
    // Arguments are evaluated left to right, so the nine providers are resolved in field order,
    // from Context to the locale factory, before the module runs. If any provider throws, the
    // module method is never reached.
    return providesDeviceReport_Factory(module, contextProvider.get(), permissionsCheckerProvider.get(), androidIdDataSourceProvider.get(), keyguardManagerProvider.get(), storageReportFactoryProvider.get(), rootedDeviceCheckerProvider.get(), legacyDeviceIdSourceProvider.get(), buildInfoManagerProvider.get(), localeReportFactoryProvider.get());
  }

  /**
   * Static entry point used to obtain this factory; it only forwards the ten arguments to the
   * constructor and resolves none of the providers.
   */
  public static SDKModuleCommon_ProvidesDeviceReport_FactoryFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<AndroidIdDataSource> androidIdDataSourceProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<StorageStats.StorageStatsProvider> storageReportFactoryProvider,
      Provider<RootedDeviceChecker> rootedDeviceCheckerProvider,
      Provider<LegacyDeviceId> legacyDeviceIdSourceProvider,
      Provider<DeviceBuildInfo> buildInfoManagerProvider,
      Provider<LocaleReport.LocaleFactory> localeReportFactoryProvider) {
    return new SDKModuleCommon_ProvidesDeviceReport_FactoryFactory(module, contextProvider, permissionsCheckerProvider, androidIdDataSourceProvider, keyguardManagerProvider, storageReportFactoryProvider, rootedDeviceCheckerProvider, legacyDeviceIdSourceProvider, buildInfoManagerProvider, localeReportFactoryProvider);
  }

  public static DeviceInfo.Factory2 providesDeviceReport_Factory(SDKModuleCommon instance,
      Context context, PermissionsChecker permissionsChecker,
      AndroidIdDataSource androidIdDataSource, KeyguardManager keyguardManager,
      StorageStats.StorageStatsProvider storageReportFactory, RootedDeviceChecker rootedDeviceChecker,
      LegacyDeviceId legacyDeviceIdSource, DeviceBuildInfo buildInfoManager,
      LocaleReport.LocaleFactory localeReportFactory) {
    // A null from the module is rejected here with a NullPointerException, so DeviceInfo.Factory2
    // consumers receive a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceReport_Factory(context, permissionsChecker, androidIdDataSource, keyguardManager, storageReportFactory, rootedDeviceChecker, legacyDeviceIdSource, buildInfoManager, localeReportFactory));
  }
}
