/*
 * Supplies a ConnectivityChangeCoordinator that the module builds from a ConnectivityMonitor.
 * get() resolves the monitor provider, and the static helper calls the module and rejects a null
 * result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConnectivityChangeCoordinator;
import OKL.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesConnectivityChangeCoordinatorFactory implements Factory<ConnectivityChangeCoordinator> {
  private final SDKModuleCommon module;

  /**
   * Resolved on each get() call, not when the factory is constructed.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public SDKModuleCommon_ProvidesConnectivityChangeCoordinatorFactory(SDKModuleCommon module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ConnectivityChangeCoordinator get() {
    return providesConnectivityChangeCoordinator(module, connectivityMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesConnectivityChangeCoordinatorFactory create(
      SDKModuleCommon module, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new SDKModuleCommon_ProvidesConnectivityChangeCoordinatorFactory(module, connectivityMonitorProvider);
  }

  public static ConnectivityChangeCoordinator providesConnectivityChangeCoordinator(
      SDKModuleCommon instance, ConnectivityMonitor connectivityMonitor) {
    // A null from the module method becomes a NullPointerException here instead of propagating to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityChangeCoordinator(connectivityMonitor));
  }
}
