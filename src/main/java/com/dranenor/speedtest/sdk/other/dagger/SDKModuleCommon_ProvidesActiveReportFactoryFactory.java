package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DaoAccessor;
import OKL.ReportStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ReportStore that creates and queues reports through the DaoAccessor.
 */
public final class SDKModuleCommon_ProvidesActiveReportFactoryFactory
    implements Factory<ReportStore> {
  private final SDKModuleCommon module;

  private final Provider<DaoAccessor> daoAccessorProvider;

  /**
   * Only the provider is stored; the DaoAccessor is fetched on each get().
   */
  public SDKModuleCommon_ProvidesActiveReportFactoryFactory(
      SDKModuleCommon module,
      Provider<DaoAccessor> daoAccessorProvider) {
    this.module = module;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public ReportStore get() {
    // Each call asks the module again, so whether one ReportStore is shared depends on the module
    // and on scoping.
    return providesActiveReportFactory(module, daoAccessorProvider.get());
  }

  public static SDKModuleCommon_ProvidesActiveReportFactoryFactory create(
      SDKModuleCommon module,
      Provider<DaoAccessor> daoAccessorProvider) {
    return new SDKModuleCommon_ProvidesActiveReportFactoryFactory(module, daoAccessorProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static ReportStore providesActiveReportFactory(
      SDKModuleCommon instance,
      DaoAccessor daoAccessor) {
    // Static form for callers that already hold a DaoAccessor.
    return Preconditions.checkNotNullFromProvides(
        instance.providesActiveReportFactory(daoAccessor));
  }
}
