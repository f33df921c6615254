/*
 * Produces a VpnStatus by passing an ActiveVpnData and a ConnectivityChangeCoordinator to
 * SDKModule.providesVpnStatusProvider. get() resolves both providers on every call, the active VPN
 * data first. The static helper turns a null module result into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.VpnStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivity.ConnectivityChangeCoordinator;

import vpn.ActiveVpnData;

public final class SDKModule_ProvidesVpnStatusProviderFactory implements Factory<VpnStatus> {
  private final SDKModule module;

  private final Provider<ActiveVpnData> activeVpnDataProvider;

  /**
   * Resolved after the VPN data provider in get(). Neither provider is touched before get() runs.
   */
  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  public SDKModule_ProvidesVpnStatusProviderFactory(SDKModule module,
      Provider<ActiveVpnData> activeVpnDataProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.activeVpnDataProvider = activeVpnDataProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  public static SDKModule_ProvidesVpnStatusProviderFactory create(SDKModule module,
      Provider<ActiveVpnData> activeVpnDataProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new SDKModule_ProvidesVpnStatusProviderFactory(module, activeVpnDataProvider, connectivityChangeCoordinatorProvider);
  }

  /**
   * Can be called without a factory when both dependencies are already resolved. It adds only the
   * null check to the module's result.
   */
  public static VpnStatus providesVpnStatusProvider(SDKModule instance,
      ActiveVpnData activeVpnDataProvider,
      ConnectivityChangeCoordinator connectivityChangeCoordinatorProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnStatusProvider(activeVpnDataProvider, connectivityChangeCoordinatorProvider));
  }

  @Override
  public VpnStatus get() {
    return providesVpnStatusProvider(module, activeVpnDataProvider.get(), connectivityChangeCoordinatorProvider.get());
  }
}
