/*
 * Builds a PowerReport by fetching a Context, a BatteryReport and an AppVisibilityMonitor from
 * three providers. It passes them to the SDKModule's providesPowerReport. The result is
 * null-checked before return, and the static methods let a caller skip the factory object by
 * passing the three values itself.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import visibility.AppVisibilityMonitor;

import com.dranenor.speedtestengine.reporting.subreports.PowerReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.BatteryReport;

public final class SDKModule_ProvidesPowerReportFactory implements Factory<PowerReport> {
  private final SDKModule module;

  /**
   * The field name marks this as the application Context, but the type is a plain Context
   * provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<BatteryReport> batteryReportProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  public SDKModule_ProvidesPowerReportFactory(SDKModule module,
      Provider<Context> appContextProvider, Provider<BatteryReport> batteryReportProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.batteryReportProvider = batteryReportProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  @Override
  public PowerReport get() {
    // Arguments are evaluated left to right: Context, then BatteryReport, then
    // AppVisibilityMonitor. All three are fetched again on every call. If an earlier provider
    // throws, the later ones and the module are never called.
    return providesPowerReport(module, appContextProvider.get(), batteryReportProvider.get(), appVisibilityMonitorProvider.get());
  }

  public static SDKModule_ProvidesPowerReportFactory create(SDKModule module,
      Provider<Context> appContextProvider, Provider<BatteryReport> batteryReportProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    return new SDKModule_ProvidesPowerReportFactory(module, appContextProvider, batteryReportProvider, appVisibilityMonitorProvider);
  }

  public static PowerReport providesPowerReport(SDKModule instance, Context context,
      BatteryReport batteryReport, AppVisibilityMonitor appVisibilityMonitor) {
    // A null PowerReport from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPowerReport(context, batteryReport, appVisibilityMonitor));
  }
}
