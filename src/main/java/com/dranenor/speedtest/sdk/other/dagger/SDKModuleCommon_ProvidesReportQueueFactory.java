/*
 * Supplies a ReportQueue built by the module from a DefaultPartialFailedConfig and a DaoAccessor.
 * get() resolves the config provider first and the DAO accessor second, then calls the static
 * method. That method forwards both to providesReportQueue and throws NullPointerException if it
 * returns null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DaoAccessor;
import OKL.DefaultPartialFailedConfig;

import com.dranenor.speedtestengine.reporting.ReportQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesReportQueueFactory
    implements Factory<ReportQueue> {
  private final SDKModuleCommon module;

  /**
   * Named defaultConfigProvider but typed DefaultPartialFailedConfig; its value is forwarded as
   * the module's first argument.
   */
  private final Provider<DefaultPartialFailedConfig> defaultConfigProvider;

  private final Provider<DaoAccessor> daoAccessorProvider;

  public SDKModuleCommon_ProvidesReportQueueFactory(
      SDKModuleCommon module,
      Provider<DefaultPartialFailedConfig> defaultConfigProvider,
      Provider<DaoAccessor> daoAccessorProvider) {
    this.module = module;
    this.defaultConfigProvider = defaultConfigProvider;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public ReportQueue get() {
    return providesReportQueue(module, defaultConfigProvider.get(), daoAccessorProvider.get());
  }

  public static SDKModuleCommon_ProvidesReportQueueFactory create(
      SDKModuleCommon module,
      Provider<DefaultPartialFailedConfig> defaultConfigProvider,
      Provider<DaoAccessor> daoAccessorProvider) {
    return new SDKModuleCommon_ProvidesReportQueueFactory(
        module, defaultConfigProvider, daoAccessorProvider);
  }

  public static ReportQueue providesReportQueue(
      SDKModuleCommon instance,
      DefaultPartialFailedConfig defaultConfig,
      DaoAccessor daoAccessor) {
    // The order, config then accessor, must match the module method. The two types differ, so a
    // swap would not compile.
    return Preconditions.checkNotNullFromProvides(
        instance.providesReportQueue(defaultConfig, daoAccessor));
  }
}
