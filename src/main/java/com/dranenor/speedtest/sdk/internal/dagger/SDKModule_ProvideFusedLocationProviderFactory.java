/*
 * Supplies FusedLocationProvider objects to the dependency graph by handing a permission checker
 * and a fused location client to SDKModule.provideFusedLocationProvider. Nothing is cached here:
 * each get asks both providers for values again and calls the module method again, which must not
 * return null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import location.FusedLocationClient;
import permissions.PermissionsChecker;

public final class SDKModule_ProvideFusedLocationProviderFactory implements Factory<FusedLocationProvider> {
  private final SDKModule module;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private final Provider<FusedLocationClient> fusedClientProvider;

  public SDKModule_ProvideFusedLocationProviderFactory(
      SDKModule module,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<FusedLocationClient> fusedClientProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.fusedClientProvider = fusedClientProvider;
  }

  @Override
  public FusedLocationProvider get() {
    // Arguments are pulled in parameter order; if either provider throws, the module method is not
    // called.
    return provideFusedLocationProvider(module, permissionCheckerProvider.get(), fusedClientProvider.get());
  }

  public static SDKModule_ProvideFusedLocationProviderFactory create(SDKModule module, Provider<PermissionsChecker> permissionCheckerProvider, Provider<FusedLocationClient> fusedClientProvider) {
    return new SDKModule_ProvideFusedLocationProviderFactory(module, permissionCheckerProvider, fusedClientProvider);
  }

  public static FusedLocationProvider provideFusedLocationProvider(SDKModule instance, PermissionsChecker permissionChecker, FusedLocationClient fusedClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, and
    // otherwise passes the value through.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProvider(permissionChecker, fusedClient));
  }
}
