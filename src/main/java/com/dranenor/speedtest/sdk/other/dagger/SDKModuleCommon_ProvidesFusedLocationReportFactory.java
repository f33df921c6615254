/*
 * Supplies a FusedLocationReport by resolving a LocationProvider and a PermissionsChecker on each
 * get() and handing both to the module's providesFusedLocationReport. The last-known-location
 * factory consumes the same LocationProvider type.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.FusedLocationReport;
import OKL.PermissionsChecker;

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesFusedLocationReportFactory implements Factory<FusedLocationReport> {
  private final SDKModuleCommon module;

  private final Provider<LocationProvider> fusedProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesFusedLocationReportFactory(SDKModuleCommon module,
      Provider<LocationProvider> fusedProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.fusedProvider = fusedProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public FusedLocationReport get() {
    // The LocationProvider is resolved before the PermissionsChecker because arguments run left to
    // right. A failure in the first stops the second from being asked.
    return providesFusedLocationReport(module, fusedProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesFusedLocationReportFactory create(SDKModuleCommon module,
      Provider<LocationProvider> fusedProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesFusedLocationReportFactory(module, fusedProvider, permissionsCheckerProvider);
  }

  public static FusedLocationReport providesFusedLocationReport(SDKModuleCommon instance,
      LocationProvider fused, PermissionsChecker permissionsChecker) {
    // A null report from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFusedLocationReport(fused, permissionsChecker));
  }
}
