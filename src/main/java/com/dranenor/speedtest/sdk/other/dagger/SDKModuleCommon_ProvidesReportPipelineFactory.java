/*
 * Supplies a LocationReportSaver from three dependencies: a Context, an ExecutorService and a
 * ReportManagerImpl. get() resolves them in that order and hands them to the module's
 * providesReportPipeline. The type produced is LocationReportSaver even though the names speak of
 * a report pipeline, so callers request it by that type. A null result from the module is turned
 * into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtestengine.reporting.LocationReportSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesReportPipelineFactory
    implements Factory<LocationReportSaver> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  /**
   * Held as a Provider rather than an instance, so a ReportManagerImpl is requested only when
   * get() runs. Each get() asks again, and whether it receives the same manager depends on that
   * provider's binding.
   */
  private final Provider<ReportManagerImpl> reportManagerProvider;

  public SDKModuleCommon_ProvidesReportPipelineFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ReportManagerImpl> reportManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.reportManagerProvider = reportManagerProvider;
  }

  @Override
  public LocationReportSaver get() {
    return providesReportPipeline(
        module,
        contextProvider.get(),
        serialBackgroundWorkerProvider.get(),
        reportManagerProvider.get());
  }

  public static SDKModuleCommon_ProvidesReportPipelineFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ReportManagerImpl> reportManagerProvider) {
    return new SDKModuleCommon_ProvidesReportPipelineFactory(
        module, contextProvider, serialBackgroundWorkerProvider, reportManagerProvider);
  }

  public static LocationReportSaver providesReportPipeline(
      SDKModuleCommon instance,
      Context context,
      ExecutorService serialBackgroundWorker,
      ReportManagerImpl reportManager) {
    // Arguments reach the module in context, worker, manager order, matching the module method's
    // parameter list.
    return Preconditions.checkNotNullFromProvides(
        instance.providesReportPipeline(context, serialBackgroundWorker, reportManager));
  }
}
