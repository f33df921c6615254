/*
 * Supplies a ReportManagerImpl from the module, resolving the serial background worker only when
 * get runs and passing that ExecutorService to providesReportManager.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModule_ProvidesReportManagerFactory implements Factory<ReportManagerImpl> {
  private final SDKModule module;

  /**
   * Holds the provider, not the executor, so each get uses whatever executor the provider hands
   * out at that moment.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  public SDKModule_ProvidesReportManagerFactory(SDKModule module,
      Provider<ExecutorService> serialBackgroundWorkerProvider) {
    this.module = module;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
  }

  @Override
  public ReportManagerImpl get() {
    return providesReportManager(module, serialBackgroundWorkerProvider.get());
  }

  public static SDKModule_ProvidesReportManagerFactory create(SDKModule module,
      Provider<ExecutorService> serialBackgroundWorkerProvider) {
    return new SDKModule_ProvidesReportManagerFactory(module, serialBackgroundWorkerProvider);
  }

  /**
   * Shared by get and by direct callers. It returns the module's result unchanged and throws
   * NullPointerException if that result is null.
   */
  public static ReportManagerImpl providesReportManager(SDKModule instance,
      ExecutorService serialBackgroundWorker) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportManager(serialBackgroundWorker));
  }
}
