/*
 * Provides a LocationRequester built by SDKModuleCommon from a LocationProvider and a
 * SafeTimerManager. get() resolves both providers in that order on each call and forwards them
 * through the static helper. The helper delegates to the module and throws NullPointerException on
 * a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.safetimer.SafeTimerManager;

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesUpdateCurrentLocationFactoryFactory implements Factory<LocationRequester> {
  private final SDKModuleCommon module;

  /**
   * Resolved first in get(); the LocationProvider it yields becomes the module method's first
   * argument.
   */
  private final Provider<LocationProvider> fusedLocationProvider;

  /**
   * Resolved second in get(), after the location source, and passed on as the SafeTimerManager.
   */
  private final Provider<SafeTimerManager> timerMangerProvider;

  public SDKModuleCommon_ProvidesUpdateCurrentLocationFactoryFactory(SDKModuleCommon module,
      Provider<LocationProvider> fusedLocationProvider,
      Provider<SafeTimerManager> timerMangerProvider) {
    this.module = module;
    this.fusedLocationProvider = fusedLocationProvider;
    this.timerMangerProvider = timerMangerProvider;
  }

  @Override
  public LocationRequester get() {
    return providesUpdateCurrentLocationFactory(module, fusedLocationProvider.get(), timerMangerProvider.get());
  }

  public static SDKModuleCommon_ProvidesUpdateCurrentLocationFactoryFactory create(
      SDKModuleCommon module, Provider<LocationProvider> fusedLocationProvider,
      Provider<SafeTimerManager> timerMangerProvider) {
    return new SDKModuleCommon_ProvidesUpdateCurrentLocationFactoryFactory(module, fusedLocationProvider, timerMangerProvider);
  }

  /**
   * Usable without Dagger: given the two resolved objects, it produces what get() would, including
   * the null check.
   */
  public static LocationRequester providesUpdateCurrentLocationFactory(SDKModuleCommon instance,
      LocationProvider fusedLocationProvider, SafeTimerManager timerMangerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateCurrentLocationFactory(fusedLocationProvider, timerMangerProvider));
  }
}
