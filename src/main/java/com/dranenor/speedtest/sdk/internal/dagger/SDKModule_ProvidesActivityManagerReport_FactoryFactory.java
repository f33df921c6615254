/*
 * Supplies ActivityManagerReport.ActivityManagerReportFactory by giving a
 * MemoryInfoReport.MemoryInfoReportFactory from its provider to
 * SDKModule.providesActivityManagerReport_Factory. The result is a factory object, not a report,
 * and a new one is built on each get call.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesActivityManagerReport_FactoryFactory implements Factory<ActivityManagerReport.ActivityManagerReportFactory> {
  private final SDKModule module;

  /**
   * Held as a Provider, so resolution waits until get.
   */
  private final Provider<MemoryInfoReport.MemoryInfoReportFactory> memoryInfoReportFactoryProvider;

  public SDKModule_ProvidesActivityManagerReport_FactoryFactory(SDKModule module,
      Provider<MemoryInfoReport.MemoryInfoReportFactory> memoryInfoReportFactoryProvider) {
    this.module = module;
    this.memoryInfoReportFactoryProvider = memoryInfoReportFactoryProvider;
  }

  @Override
  public ActivityManagerReport.ActivityManagerReportFactory get() {
    // The memory-info factory is resolved on every call rather than stored at construction.
    return providesActivityManagerReport_Factory(module, memoryInfoReportFactoryProvider.get());
  }

  public static SDKModule_ProvidesActivityManagerReport_FactoryFactory create(SDKModule module,
      Provider<MemoryInfoReport.MemoryInfoReportFactory> memoryInfoReportFactoryProvider) {
    return new SDKModule_ProvidesActivityManagerReport_FactoryFactory(module, memoryInfoReportFactoryProvider);
  }

  public static ActivityManagerReport.ActivityManagerReportFactory providesActivityManagerReport_Factory(
      SDKModule instance, MemoryInfoReport.MemoryInfoReportFactory memoryInfoReportFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesActivityManagerReport_Factory(memoryInfoReportFactory));
  }
}
