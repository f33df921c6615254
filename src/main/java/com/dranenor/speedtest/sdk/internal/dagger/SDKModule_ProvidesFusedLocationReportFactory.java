/*
 * Supplies a FusedLocationReport by giving SDKModule a FusedLocationProvider and a
 * PermissionsChecker, each resolved from its provider. The constructor and create only record the
 * providers. get() resolves both on every call, the fused provider first, and forwards them
 * through the static helper, which forbids a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesFusedLocationReportFactory implements Factory<FusedLocationReport> {
  private final SDKModule module;

  /**
   * The same FusedLocationProvider type is consumed by the device info and last-known-location
   * factories in this package.
   */
  private final Provider<FusedLocationProvider> fusedProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModule_ProvidesFusedLocationReportFactory(SDKModule module,
      Provider<FusedLocationProvider> fusedProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.fusedProvider = fusedProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public FusedLocationReport get() {
    // Both dependencies are fetched fresh on each call, in parameter order.
    return providesFusedLocationReport(module, fusedProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesFusedLocationReportFactory create(SDKModule module,
      Provider<FusedLocationProvider> fusedProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModule_ProvidesFusedLocationReportFactory(module, fusedProvider, permissionsCheckerProvider);
  }

  public static FusedLocationReport providesFusedLocationReport(SDKModule instance,
      FusedLocationProvider fused, PermissionsChecker permissionsChecker) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFusedLocationReport(fused, permissionsChecker));
  }
}
