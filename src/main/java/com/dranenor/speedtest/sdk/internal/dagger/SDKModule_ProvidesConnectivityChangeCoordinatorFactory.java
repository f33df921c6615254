/*
 * Supplies a ConnectivityChangeCoordinator built by SDKModule from the ConnectivityMonitor that
 * its single provider yields. get resolves the monitor and forwards it on every call, and this
 * class caches no instance. The static helper accepts a ready monitor and rejects a null module
 * result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivity.ConnectivityChangeCoordinator;
import connectivity.ConnectivityMonitor;

public final class SDKModule_ProvidesConnectivityChangeCoordinatorFactory implements Factory<ConnectivityChangeCoordinator> {
  private final SDKModule module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public SDKModule_ProvidesConnectivityChangeCoordinatorFactory(SDKModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ConnectivityChangeCoordinator get() {
    // The monitor provider is called on every get, so a provider without scoping would build a
    // fresh monitor for each coordinator.
    return providesConnectivityChangeCoordinator(module, connectivityMonitorProvider.get());
  }

  public static SDKModule_ProvidesConnectivityChangeCoordinatorFactory create(SDKModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new SDKModule_ProvidesConnectivityChangeCoordinatorFactory(module, connectivityMonitorProvider);
  }

  public static ConnectivityChangeCoordinator providesConnectivityChangeCoordinator(
      SDKModule instance, ConnectivityMonitor connectivityMonitor) {
    // Throws a NullPointerException if providesConnectivityChangeCoordinator returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityChangeCoordinator(connectivityMonitor));
  }
}
