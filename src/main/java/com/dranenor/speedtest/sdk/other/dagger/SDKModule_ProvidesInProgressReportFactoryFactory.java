/*
 * Supplies Dagger with an InProgressReportFactory. On each get(), it draws an Executor, a
 * ReportStore and a LocationReportSaver from their providers and passes them, with the SDKModule,
 * to SDKModule.providesInProgressReportFactory. The static method makes that call and the null
 * check, and create builds the factory from providers.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ReportStore;

import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.LocationReportSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModule_ProvidesInProgressReportFactoryFactory implements Factory<InProgressReportFactory> {
  private final SDKModule module;

  private final Provider<Executor> serialBackgroundWorkerProvider;

  /**
   * Named activeReportFactoryProvider, but it yields a ReportStore; that value fills the module's
   * second argument.
   */
  private final Provider<ReportStore> activeReportFactoryProvider;

  private final Provider<LocationReportSaver> reportPipelineProvider;

  public SDKModule_ProvidesInProgressReportFactoryFactory(SDKModule module,
      Provider<Executor> serialBackgroundWorkerProvider,
      Provider<ReportStore> activeReportFactoryProvider,
      Provider<LocationReportSaver> reportPipelineProvider) {
    this.module = module;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.activeReportFactoryProvider = activeReportFactoryProvider;
    this.reportPipelineProvider = reportPipelineProvider;
  }

  @Override
  public InProgressReportFactory get() {
    // Asks the providers in the order executor, store, saver, then calls the module; nothing is
    // cached, so every call goes back to the module for a new result.
    return providesInProgressReportFactory(module, serialBackgroundWorkerProvider.get(), activeReportFactoryProvider.get(), reportPipelineProvider.get());
  }

  public static SDKModule_ProvidesInProgressReportFactoryFactory create(SDKModule module,
      Provider<Executor> serialBackgroundWorkerProvider,
      Provider<ReportStore> activeReportFactoryProvider,
      Provider<LocationReportSaver> reportPipelineProvider) {
    return new SDKModule_ProvidesInProgressReportFactoryFactory(module, serialBackgroundWorkerProvider, activeReportFactoryProvider, reportPipelineProvider);
  }

  public static InProgressReportFactory providesInProgressReportFactory(SDKModule instance,
      Executor serialBackgroundWorker, ReportStore activeReportFactory,
      LocationReportSaver reportPipeline) {
    // A null returned by the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesInProgressReportFactory(serialBackgroundWorker, activeReportFactory, reportPipeline));
  }
}
