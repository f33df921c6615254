package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the activity manager report factory, which reads memory info through the collector.
 */
public final class SDKModuleCommon_ProvidesActivityManagerReport_FactoryFactory
    implements Factory<ActivityManagerReport.ActivityManagerReportFactory> {
  private final SDKModuleCommon module;

  private final Provider<MemoryInfoReport.MemoryInfoCollector> memoryInfoReportFactoryProvider;

  /**
   * Only the provider is kept; no collector exists until get().
   */
  public SDKModuleCommon_ProvidesActivityManagerReport_FactoryFactory(
      SDKModuleCommon module,
      Provider<MemoryInfoReport.MemoryInfoCollector> memoryInfoReportFactoryProvider) {
    this.module = module;
    this.memoryInfoReportFactoryProvider = memoryInfoReportFactoryProvider;
  }

  @Override
  public ActivityManagerReport.ActivityManagerReportFactory get() {
    // A collector is requested on every get(), so the report factory gets whatever instance the
    // provider hands out.
    return providesActivityManagerReport_Factory(module, memoryInfoReportFactoryProvider.get());
  }

  public static SDKModuleCommon_ProvidesActivityManagerReport_FactoryFactory create(
      SDKModuleCommon module,
      Provider<MemoryInfoReport.MemoryInfoCollector> memoryInfoReportFactoryProvider) {
    // Equivalent to the constructor; no provider is resolved here.
    return new SDKModuleCommon_ProvidesActivityManagerReport_FactoryFactory(module, memoryInfoReportFactoryProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static ActivityManagerReport.ActivityManagerReportFactory providesActivityManagerReport_Factory(
      SDKModuleCommon instance,
      MemoryInfoReport.MemoryInfoCollector memoryInfoReportFactory) {
    // Static path for callers that already hold a collector.
    return Preconditions.checkNotNullFromProvides(
        instance.providesActivityManagerReport_Factory(memoryInfoReportFactory));
  }
}
