/*
 * Supplies a ReportManagerImpl by passing the ExecutorService from its one provider to the
 * module's providesReportManager. get() resolves that provider again on each call, and the static
 * method turns a null module result into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesReportManagerFactory
    implements Factory<ReportManagerImpl> {
  private final SDKModuleCommon module;

  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  public SDKModuleCommon_ProvidesReportManagerFactory(
      SDKModuleCommon module, Provider<ExecutorService> serialBackgroundWorkerProvider) {
    this.module = module;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
  }

  @Override
  public ReportManagerImpl get() {
    // The executor is fetched before the module is called, so a failing executor provider stops
    // construction before the module method runs.
    return providesReportManager(module, serialBackgroundWorkerProvider.get());
  }

  public static SDKModuleCommon_ProvidesReportManagerFactory create(
      SDKModuleCommon module, Provider<ExecutorService> serialBackgroundWorkerProvider) {
    return new SDKModuleCommon_ProvidesReportManagerFactory(module, serialBackgroundWorkerProvider);
  }

  public static ReportManagerImpl providesReportManager(
      SDKModuleCommon instance, ExecutorService serialBackgroundWorker) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesReportManager(serialBackgroundWorker));
  }
}
