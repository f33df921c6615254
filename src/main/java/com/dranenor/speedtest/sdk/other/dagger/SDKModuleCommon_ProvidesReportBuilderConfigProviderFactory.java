/*
 * Supplies a ConfigResolver built by the module from two inputs: a FailedPartialConfigProvider and
 * a PartialFailedSettings. The PartialFailedSettings input type is the one
 * SDKModuleCommon_ProvidesPartialFailedConfigStorageFactory produces. The static
 * providesReportBuilderConfigProvider performs the same construction from values already in hand.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConfigResolver;
import OKL.FailedPartialConfigProvider;

import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesReportBuilderConfigProviderFactory
    implements Factory<ConfigResolver> {
  private final SDKModuleCommon module;

  /**
   * Source of the FailedPartialConfigProvider passed to the module as its first argument, named
   * currentConfig in the static method.
   */
  private final Provider<FailedPartialConfigProvider> currentConfigProvider;

  /**
   * Source of the PartialFailedSettings passed as the second argument, named persistedConfig in
   * the static method.
   */
  private final Provider<PartialFailedSettings> persistedConfigProvider;

  public SDKModuleCommon_ProvidesReportBuilderConfigProviderFactory(
      SDKModuleCommon module,
      Provider<FailedPartialConfigProvider> currentConfigProvider,
      Provider<PartialFailedSettings> persistedConfigProvider) {
    this.module = module;
    this.currentConfigProvider = currentConfigProvider;
    this.persistedConfigProvider = persistedConfigProvider;
  }

  @Override
  public ConfigResolver get() {
    // Arguments are evaluated left to right, so currentConfigProvider is queried before
    // persistedConfigProvider. If the first one throws, the second is never called.
    return providesReportBuilderConfigProvider(
        module, currentConfigProvider.get(), persistedConfigProvider.get());
  }

  public static SDKModuleCommon_ProvidesReportBuilderConfigProviderFactory create(
      SDKModuleCommon module,
      Provider<FailedPartialConfigProvider> currentConfigProvider,
      Provider<PartialFailedSettings> persistedConfigProvider) {
    return new SDKModuleCommon_ProvidesReportBuilderConfigProviderFactory(
        module, currentConfigProvider, persistedConfigProvider);
  }

  public static ConfigResolver providesReportBuilderConfigProvider(
      SDKModuleCommon instance,
      FailedPartialConfigProvider currentConfig,
      PartialFailedSettings persistedConfig) {
    // A null resolver from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesReportBuilderConfigProvider(currentConfig, persistedConfig));
  }
}
