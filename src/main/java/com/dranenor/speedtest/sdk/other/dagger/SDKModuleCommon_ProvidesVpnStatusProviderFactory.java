/*
 * Provides a VpnStatusSource that SDKModuleCommon builds from a ConnectivityChangeCoordinator.
 * get() resolves the coordinator from its provider and passes it, with the module, to the static
 * helper. The helper delegates and rejects a null result with NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConnectivityChangeCoordinator;
import OKL.VpnStatusSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesVpnStatusProviderFactory implements Factory<VpnStatusSource> {
  private final SDKModuleCommon module;

  /**
   * Held unresolved until get(); it supplies the single dependency of the VPN status source.
   */
  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  public SDKModuleCommon_ProvidesVpnStatusProviderFactory(SDKModuleCommon module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public VpnStatusSource get() {
    // The coordinator is fetched at call time, so building this factory early does not force the
    // coordinator to be created yet.
    return providesVpnStatusProvider(module, connectivityChangeCoordinatorProvider.get());
  }

  public static SDKModuleCommon_ProvidesVpnStatusProviderFactory create(SDKModuleCommon module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new SDKModuleCommon_ProvidesVpnStatusProviderFactory(module, connectivityChangeCoordinatorProvider);
  }

  public static VpnStatusSource providesVpnStatusProvider(SDKModuleCommon instance,
      ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnStatusProvider(connectivityChangeCoordinator));
  }
}
