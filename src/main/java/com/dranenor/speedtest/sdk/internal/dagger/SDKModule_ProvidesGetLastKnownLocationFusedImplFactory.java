/*
 * Supplies a LastKnownLocationFused by handing a FusedLocationProvider, resolved from its
 * provider, to SDKModule.providesGetLastKnownLocationFusedImpl. The module decides what it builds
 * from the fused provider. This class only defers the lookup to get() and checks the result for
 * null, repeating both on every call.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LastKnownLocationFused;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesGetLastKnownLocationFusedImplFactory implements Factory<LastKnownLocationFused> {
  private final SDKModule module;

  private final Provider<FusedLocationProvider> fusedLocationProvider;

  public SDKModule_ProvidesGetLastKnownLocationFusedImplFactory(SDKModule module,
      Provider<FusedLocationProvider> fusedLocationProvider) {
    this.module = module;
    this.fusedLocationProvider = fusedLocationProvider;
  }

  @Override
  public LastKnownLocationFused get() {
    // The fused location provider is fetched fresh on every call.
    return providesGetLastKnownLocationFusedImpl(module, fusedLocationProvider.get());
  }

  public static SDKModule_ProvidesGetLastKnownLocationFusedImplFactory create(SDKModule module,
      Provider<FusedLocationProvider> fusedLocationProvider) {
    return new SDKModule_ProvidesGetLastKnownLocationFusedImplFactory(module, fusedLocationProvider);
  }

  public static LastKnownLocationFused providesGetLastKnownLocationFusedImpl(SDKModule instance,
      FusedLocationProvider fusedLocationProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesGetLastKnownLocationFusedImpl(fusedLocationProvider));
  }
}
