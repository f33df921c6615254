/*
 * Supplies a ReportPipeline by resolving a Context, the serial background worker and a
 * ReportManagerImpl, in that order, and passing them to the module's providesReportPipeline. The
 * report manager slot is typed Provider<ReportManagerImpl>, so
 * SDKModule_ProvidesReportManagerFactory can fill it; in that case each pipeline get also runs
 * providesReportManager.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtestengine.reporting.ReportPipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModule_ProvidesReportPipelineFactory implements Factory<ReportPipeline> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<ReportManagerImpl> reportManagerProvider;

  /**
   * Only stores the module and the three providers; none of them is called until get.
   */
  public SDKModule_ProvidesReportPipelineFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ReportManagerImpl> reportManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.reportManagerProvider = reportManagerProvider;
  }

  /**
   * Provider calls run left to right, so a failure while getting the Context stops the executor
   * and report manager from being resolved and keeps the module method from running.
   */
  @Override
  public ReportPipeline get() {
    return providesReportPipeline(module, contextProvider.get(), serialBackgroundWorkerProvider.get(), reportManagerProvider.get());
  }

  public static SDKModule_ProvidesReportPipelineFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ReportManagerImpl> reportManagerProvider) {
    return new SDKModule_ProvidesReportPipelineFactory(module, contextProvider, serialBackgroundWorkerProvider, reportManagerProvider);
  }

  public static ReportPipeline providesReportPipeline(SDKModule instance, Context context,
      ExecutorService serialBackgroundWorker, ReportManagerImpl reportManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportPipeline(context, serialBackgroundWorker, reportManager));
  }
}
