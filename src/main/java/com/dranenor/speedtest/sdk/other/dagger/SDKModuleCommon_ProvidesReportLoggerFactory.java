/*
 * Supplies a ReportLogger by calling the module's no-argument providesReportLogger on every get().
 * checkNotNullFromProvides turns a null result into a NullPointerException, and the static method
 * gives the same result without needing a factory instance.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesReportLoggerFactory
    implements Factory<ReportLogger> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesReportLoggerFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public ReportLogger get() {
    return providesReportLogger(module);
  }

  public static SDKModuleCommon_ProvidesReportLoggerFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesReportLoggerFactory(module);
  }

  public static ReportLogger providesReportLogger(SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportLogger());
  }
}
