/*
 * Builds a NativeReportQueueManagerImpl from a ReportQueue and a DaoAccessor. Each comes from its
 * own provider and is passed to the SDKModule's providesNativeReportQueueManager. Results pass
 * through a null check before they are returned.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtestengine.reporting.ReportQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.DaoAccessor;

public final class SDKModule_ProvidesNativeReportQueueManagerFactory implements Factory<NativeReportQueueManagerImpl> {
  private final SDKModule module;

  private final Provider<ReportQueue> reportQueueProvider;

  private final Provider<DaoAccessor> daoAccessorProvider;

  public SDKModule_ProvidesNativeReportQueueManagerFactory(SDKModule module,
      Provider<ReportQueue> reportQueueProvider, Provider<DaoAccessor> daoAccessorProvider) {
    this.module = module;
    this.reportQueueProvider = reportQueueProvider;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public NativeReportQueueManagerImpl get() {
    // Java evaluates arguments left to right, so the ReportQueue is fetched before the
    // DaoAccessor. If either provider throws, the module method is never reached. No result is
    // kept between calls.
    return providesNativeReportQueueManager(module, reportQueueProvider.get(), daoAccessorProvider.get());
  }

  public static SDKModule_ProvidesNativeReportQueueManagerFactory create(SDKModule module,
      Provider<ReportQueue> reportQueueProvider, Provider<DaoAccessor> daoAccessorProvider) {
    return new SDKModule_ProvidesNativeReportQueueManagerFactory(module, reportQueueProvider, daoAccessorProvider);
  }

  public static NativeReportQueueManagerImpl providesNativeReportQueueManager(SDKModule instance,
      ReportQueue reportQueue, DaoAccessor daoAccessor) {
    // A null from the module becomes a NullPointerException here rather than being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeReportQueueManager(reportQueue, daoAccessor));
  }
}
