/*
 * Supplies a ConfigParameterCollector to the Dagger graph by taking six dependencies from their
 * providers and handing them to SDKModule.providesConfigParameterCollector. The graph builds the
 * factory through create and then calls get whenever a collector is needed. get pulls each
 * provider once, in declaration order, and forwards the values to the static helper, which callers
 * can also invoke directly with objects they already hold. The factory keeps no result of its own,
 * so every get call reaches the module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import legacy.LegacyDeviceIdDataSource;
import legacy.LegacyNetworkDataSource;

import appversion.AppVersionManager;

import connectivity.ConnectivityChangeCoordinator;

public final class SDKModule_ProvidesConfigParameterCollectorFactory implements Factory<ConfigParameterCollector> {
  /**
   * Module whose providesConfigParameterCollector builds the result; the static helper is invoked
   * on this instance.
   */
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider;

  private final Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider;

  private final Provider<SpeedtestVpnStatus> vpnStatusProvider;

  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  /**
   * Only stores references and calls no provider here, so each dependency is first resolved when
   * get runs.
   */
  public SDKModule_ProvidesConfigParameterCollectorFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<SpeedtestVpnStatus> vpnStatusProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.legacyDeviceIdSourceProvider = legacyDeviceIdSourceProvider;
    this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
    this.vpnStatusProvider = vpnStatusProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public ConfigParameterCollector get() {
    // Java evaluates these arguments left to right, so the context is resolved first and the
    // connectivity coordinator last. If one provider throws, the later providers are never called
    // and the module method does not run.
    return providesConfigParameterCollector(module, contextProvider.get(), appVersionManagerProvider.get(), legacyDeviceIdSourceProvider.get(), legacyNetworkDataSourceProvider.get(), vpnStatusProvider.get(), connectivityChangeCoordinatorProvider.get());
  }

  /**
   * Static entry point that behaves exactly like the constructor and takes its arguments in the
   * same order.
   */
  public static SDKModule_ProvidesConfigParameterCollectorFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<LegacyDeviceIdDataSource> legacyDeviceIdSourceProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<SpeedtestVpnStatus> vpnStatusProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new SDKModule_ProvidesConfigParameterCollectorFactory(module, contextProvider, appVersionManagerProvider, legacyDeviceIdSourceProvider, legacyNetworkDataSourceProvider, vpnStatusProvider, connectivityChangeCoordinatorProvider);
  }

  public static ConfigParameterCollector providesConfigParameterCollector(SDKModule instance,
      Context context, AppVersionManager appVersionManager,
      LegacyDeviceIdDataSource legacyDeviceIdSource,
      LegacyNetworkDataSource legacyNetworkDataSource, SpeedtestVpnStatus speedtestVpnStatus,
      ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands a null collector to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigParameterCollector(context, appVersionManager, legacyDeviceIdSource, legacyNetworkDataSource, speedtestVpnStatus, connectivityChangeCoordinator));
  }
}
