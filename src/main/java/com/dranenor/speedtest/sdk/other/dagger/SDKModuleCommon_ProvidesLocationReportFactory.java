/*
 * Dagger factory that builds the LocationReporter binding from three inputs: an application
 * Context, a FusedLocationReport and a PermissionsChecker. get() resolves each from its provider
 * and forwards them through the static providesLocationReport helper to SDKModuleCommon, whose
 * result is null-checked before being returned.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.FusedLocationReport;
import OKL.PermissionsChecker;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.subreports.LocationReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesLocationReportFactory implements Factory<LocationReporter> {
  private final SDKModuleCommon module;

  /**
   * Its Context is passed to the module as the appContext parameter.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Supplies the FusedLocationReport handed to the module as the second argument.
   */
  private final Provider<FusedLocationReport> fusedLocationReportProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesLocationReportFactory(SDKModuleCommon module,
      Provider<Context> appContextProvider,
      Provider<FusedLocationReport> fusedLocationReportProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.fusedLocationReportProvider = fusedLocationReportProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public LocationReporter get() {
    // Each call asks all three providers again, so no LocationReporter is cached in this factory.
    return providesLocationReport(module, appContextProvider.get(), fusedLocationReportProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesLocationReportFactory create(SDKModuleCommon module,
      Provider<Context> appContextProvider,
      Provider<FusedLocationReport> fusedLocationReportProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesLocationReportFactory(module, appContextProvider, fusedLocationReportProvider, permissionsCheckerProvider);
  }

  public static LocationReporter providesLocationReport(SDKModuleCommon instance, Context appContext,
      FusedLocationReport fusedLocationReport, PermissionsChecker permissionsChecker) {
    // Rejects a null module result with a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationReport(appContext, fusedLocationReport, permissionsChecker));
  }
}
