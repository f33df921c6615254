/*
 * Supplies a ReportQueue by resolving a DefaultConfig and a DaoAccessor at get time and handing
 * both to the module's providesReportQueue. A null result is turned into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.ReportQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import core.DaoAccessor;
import core.DefaultConfig;

public final class SDKModule_ProvidesReportQueueFactory implements Factory<ReportQueue> {
  private final SDKModule module;

  /**
   * Resolved lazily: on each get the config provider is asked first, then the DaoAccessor
   * provider, each exactly once.
   */
  private final Provider<DefaultConfig> defaultConfigProvider;

  private final Provider<DaoAccessor> daoAccessorProvider;

  public SDKModule_ProvidesReportQueueFactory(SDKModule module,
      Provider<DefaultConfig> defaultConfigProvider,
      Provider<DaoAccessor> daoAccessorProvider) {
    this.module = module;
    this.defaultConfigProvider = defaultConfigProvider;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public ReportQueue get() {
    return providesReportQueue(module, defaultConfigProvider.get(), daoAccessorProvider.get());
  }

  public static SDKModule_ProvidesReportQueueFactory create(SDKModule module,
      Provider<DefaultConfig> defaultConfigProvider,
      Provider<DaoAccessor> daoAccessorProvider) {
    return new SDKModule_ProvidesReportQueueFactory(module, defaultConfigProvider, daoAccessorProvider);
  }

  /**
   * Entry point for code that already has both values. It forwards them unchanged and applies the
   * same null check on the module's result as get does.
   */
  public static ReportQueue providesReportQueue(SDKModule instance, DefaultConfig defaultConfig,
      DaoAccessor daoAccessor) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportQueue(defaultConfig, daoAccessor));
  }
}
