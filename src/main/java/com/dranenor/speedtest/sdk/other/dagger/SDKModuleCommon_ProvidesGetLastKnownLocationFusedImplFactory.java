/*
 * Adapts a LocationProvider into a ResultSource via the module's
 * providesGetLastKnownLocationFusedImpl. It resolves the LocationProvider again on each get() and
 * returns the module's result only if it is non-null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ResultSource;

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesGetLastKnownLocationFusedImplFactory implements Factory<ResultSource> {
  private final SDKModuleCommon module;

  /**
   * Shares its Provider<LocationProvider> type with the fused location report factory; nothing
   * here is cached between get() calls.
   */
  private final Provider<LocationProvider> fusedLocationProvider;

  public SDKModuleCommon_ProvidesGetLastKnownLocationFusedImplFactory(SDKModuleCommon module,
      Provider<LocationProvider> fusedLocationProvider) {
    this.module = module;
    this.fusedLocationProvider = fusedLocationProvider;
  }

  @Override
  public ResultSource get() {
    return providesGetLastKnownLocationFusedImpl(module, fusedLocationProvider.get());
  }

  public static SDKModuleCommon_ProvidesGetLastKnownLocationFusedImplFactory create(
      SDKModuleCommon module, Provider<LocationProvider> fusedLocationProvider) {
    return new SDKModuleCommon_ProvidesGetLastKnownLocationFusedImplFactory(module, fusedLocationProvider);
  }

  public static ResultSource providesGetLastKnownLocationFusedImpl(SDKModuleCommon instance,
      LocationProvider fusedLocation) {
    // Throws a NullPointerException instead of returning a null ResultSource.
    return Preconditions.checkNotNullFromProvides(instance.providesGetLastKnownLocationFusedImpl(fusedLocation));
  }
}
