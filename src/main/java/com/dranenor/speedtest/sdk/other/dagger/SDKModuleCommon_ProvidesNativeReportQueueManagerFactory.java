/*
 * Dagger factory for NativeReportQueueManagerImpl: each get() resolves a ReportQueue and a
 * DaoAccessor from their providers and passes them to
 * SDKModuleCommon.providesNativeReportQueueManager. The binding key is the concrete Impl type, so
 * this binding satisfies requests for NativeReportQueueManagerImpl itself.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DaoAccessor;

import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtestengine.reporting.ReportQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesNativeReportQueueManagerFactory implements Factory<NativeReportQueueManagerImpl> {
  private final SDKModuleCommon module;

  /**
   * Supplies the ReportQueue handed to the module as its first argument.
   */
  private final Provider<ReportQueue> reportQueueProvider;

  private final Provider<DaoAccessor> daoAccessorProvider;

  public SDKModuleCommon_ProvidesNativeReportQueueManagerFactory(SDKModuleCommon module,
      Provider<ReportQueue> reportQueueProvider, Provider<DaoAccessor> daoAccessorProvider) {
    this.module = module;
    this.reportQueueProvider = reportQueueProvider;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public NativeReportQueueManagerImpl get() {
    // The ReportQueue is obtained before the DaoAccessor, in the module method's parameter order;
    // a throw from either provider stops construction.
    return providesNativeReportQueueManager(module, reportQueueProvider.get(), daoAccessorProvider.get());
  }

  public static SDKModuleCommon_ProvidesNativeReportQueueManagerFactory create(
      SDKModuleCommon module, Provider<ReportQueue> reportQueueProvider,
      Provider<DaoAccessor> daoAccessorProvider) {
    return new SDKModuleCommon_ProvidesNativeReportQueueManagerFactory(module, reportQueueProvider, daoAccessorProvider);
  }

  public static NativeReportQueueManagerImpl providesNativeReportQueueManager(
      SDKModuleCommon instance, ReportQueue reportQueue, DaoAccessor daoAccessor) {
    // A null manager from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeReportQueueManager(reportQueue, daoAccessor));
  }
}
