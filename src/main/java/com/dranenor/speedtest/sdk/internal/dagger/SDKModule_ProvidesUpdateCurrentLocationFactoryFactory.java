/*
 * Supplies an UpdateCurrentLocationFactory from SDKModule, feeding it a FusedLocationProvider and
 * a SafeTimerManager. get() resolves both providers, the location source first and the timer
 * manager second, then goes through the static helper. That helper calls the module and throws
 * NullPointerException on a null result. The factory keeps no state beyond the module and the two
 * providers.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateCurrentLocationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesUpdateCurrentLocationFactoryFactory implements Factory<UpdateCurrentLocationFactory> {
  private final SDKModule module;

  /**
   * Provider of the location source, resolved anew on each get().
   */
  private final Provider<FusedLocationProvider> fusedLocationProvider;

  private final Provider<SafeTimerManager> timerMangerProvider;

  public SDKModule_ProvidesUpdateCurrentLocationFactoryFactory(SDKModule module,
      Provider<FusedLocationProvider> fusedLocationProvider,
      Provider<SafeTimerManager> timerMangerProvider) {
    this.module = module;
    this.fusedLocationProvider = fusedLocationProvider;
    this.timerMangerProvider = timerMangerProvider;
  }

  @Override
  public UpdateCurrentLocationFactory get() {
    return providesUpdateCurrentLocationFactory(module, fusedLocationProvider.get(), timerMangerProvider.get());
  }

  public static SDKModule_ProvidesUpdateCurrentLocationFactoryFactory create(SDKModule module,
      Provider<FusedLocationProvider> fusedLocationProvider,
      Provider<SafeTimerManager> timerMangerProvider) {
    return new SDKModule_ProvidesUpdateCurrentLocationFactoryFactory(module, fusedLocationProvider, timerMangerProvider);
  }

  public static UpdateCurrentLocationFactory providesUpdateCurrentLocationFactory(SDKModule instance,
      FusedLocationProvider fusedLocationProvider, SafeTimerManager timerMangerProvider) {
    // The module receives the resolved instances. The null check is the only logic added on top of
    // its result.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateCurrentLocationFactory(fusedLocationProvider, timerMangerProvider));
  }
}
