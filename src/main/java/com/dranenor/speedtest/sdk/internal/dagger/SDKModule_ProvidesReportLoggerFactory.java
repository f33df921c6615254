/*
 * Supplies a ReportLogger by calling the module's providesReportLogger on each get, with no other
 * dependencies to resolve and a null result rejected.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.ReportLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesReportLoggerFactory implements Factory<ReportLogger> {
  private final SDKModule module;

  public SDKModule_ProvidesReportLoggerFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public ReportLogger get() {
    return providesReportLogger(module);
  }

  public static SDKModule_ProvidesReportLoggerFactory create(SDKModule module) {
    return new SDKModule_ProvidesReportLoggerFactory(module);
  }

  /**
   * Usable without a factory instance. A null return from the module becomes a
   * NullPointerException, and a null instance fails before the call.
   */
  public static ReportLogger providesReportLogger(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportLogger());
  }
}
