/*
 * Builds ActiveReportFactory instances for the dependency graph by passing a DaoAccessor from its
 * provider to SDKModule.providesActiveReportFactory, with no caching between get calls.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.ActiveReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.DaoAccessor;

public final class SDKModule_ProvidesActiveReportFactoryFactory implements Factory<ActiveReportFactory> {
  private final SDKModule module;

  private final Provider<DaoAccessor> daoAccessorProvider;

  public SDKModule_ProvidesActiveReportFactoryFactory(SDKModule module,
      Provider<DaoAccessor> daoAccessorProvider) {
    this.module = module;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public ActiveReportFactory get() {
    // Each call resolves a DaoAccessor from the provider before the module runs.
    return providesActiveReportFactory(module, daoAccessorProvider.get());
  }

  public static SDKModule_ProvidesActiveReportFactoryFactory create(SDKModule module,
      Provider<DaoAccessor> daoAccessorProvider) {
    return new SDKModule_ProvidesActiveReportFactoryFactory(module, daoAccessorProvider);
  }

  public static ActiveReportFactory providesActiveReportFactory(SDKModule instance,
      DaoAccessor daoAccessor) {
    // A null result from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesActiveReportFactory(daoAccessor));
  }
}
