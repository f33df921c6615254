package com.dranenor.speedtest.sdk.other.dagger;

import OKL.GMSFusedClientProvider;
import OKL.PermissionsChecker;

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the fused LocationProvider, built from the permissions checker and the fused client
 * that are resolved on every get().
 */
public final class SDKModuleCommon_ProvideFusedLocationProviderFactory
    implements Factory<LocationProvider> {
  private final SDKModuleCommon module;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private final Provider<GMSFusedClientProvider> fusedClientProviderProvider;

  /**
   * The providers are stored, not resolved, so building the factory touches no dependency.
   */
  public SDKModuleCommon_ProvideFusedLocationProviderFactory(
      SDKModuleCommon module,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<GMSFusedClientProvider> fusedClientProviderProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.fusedClientProviderProvider = fusedClientProviderProvider;
  }

  @Override
  public LocationProvider get() {
    // Both dependencies are fetched fresh on every get(); any caching is left to the providers and
    // the module.
    return provideFusedLocationProvider(module, permissionCheckerProvider.get(), fusedClientProviderProvider.get());
  }

  public static SDKModuleCommon_ProvideFusedLocationProviderFactory create(
      SDKModuleCommon module,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<GMSFusedClientProvider> fusedClientProviderProvider) {
    // Equivalent to calling the constructor; nothing is resolved here.
    return new SDKModuleCommon_ProvideFusedLocationProviderFactory(module, permissionCheckerProvider, fusedClientProviderProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static LocationProvider provideFusedLocationProvider(
      SDKModuleCommon instance,
      PermissionsChecker permissionChecker,
      GMSFusedClientProvider fusedClientProvider) {
    // Callable without a factory instance by code that already holds both dependencies; the null
    // check still applies.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFusedLocationProvider(permissionChecker, fusedClientProvider));
  }
}
