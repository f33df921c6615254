/*
 * Supplies a PowerReport, which the module builds from three inputs: an application Context, a
 * BatteryReporter and an AppVisibilityMonitor. Each input comes from its own provider. Every get()
 * call fetches all three afresh and asks the module for a new result. The static
 * providesPowerReport performs the same construction from already-obtained values, without a
 * factory instance.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVisibilityMonitor;
import OKL.BatteryReporter;
import OKL.PowerReport;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesPowerReportFactory implements Factory<PowerReport> {
  private final SDKModuleCommon module;

  private final Provider<Context> appContextProvider;

  private final Provider<BatteryReporter> batteryReportProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  public SDKModuleCommon_ProvidesPowerReportFactory(
      SDKModuleCommon module,
      Provider<Context> appContextProvider,
      Provider<BatteryReporter> batteryReportProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.batteryReportProvider = batteryReportProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  @Override
  public PowerReport get() {
    // Java evaluates these arguments left to right, so the context provider is queried first, then
    // the battery one, then the visibility one. If an earlier provider throws, the later providers
    // are never queried and the module method does not run.
    return providesPowerReport(
        module,
        appContextProvider.get(),
        batteryReportProvider.get(),
        appVisibilityMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesPowerReportFactory create(
      SDKModuleCommon module,
      Provider<Context> appContextProvider,
      Provider<BatteryReporter> batteryReportProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    return new SDKModuleCommon_ProvidesPowerReportFactory(
        module, appContextProvider, batteryReportProvider, appVisibilityMonitorProvider);
  }

  public static PowerReport providesPowerReport(
      SDKModuleCommon instance,
      Context appContext,
      BatteryReporter batteryReport,
      AppVisibilityMonitor appVisibilityMonitor) {
    // A null report from the module becomes a NullPointerException here, so callers never see
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPowerReport(appContext, batteryReport, appVisibilityMonitor));
  }
}
