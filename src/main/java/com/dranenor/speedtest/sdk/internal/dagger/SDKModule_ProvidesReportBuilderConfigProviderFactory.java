/*
 * Builds a ReportBuilderConfigProvider from a CurrentConfig and a PartialFailedConfigStorage,
 * passed in that order to the SDKModule's providesReportBuilderConfigProvider. The storage
 * argument is held as the persisted config, matching the parameter name the module call receives.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.CurrentConfig;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesReportBuilderConfigProviderFactory implements Factory<ReportBuilderConfigProvider> {
  private final SDKModule module;

  private final Provider<CurrentConfig> currentConfigProvider;

  /**
   * Holds the PartialFailedConfigStorage source, named here as the persisted config.
   */
  private final Provider<PartialFailedConfigStorage> persistedConfigProvider;

  public SDKModule_ProvidesReportBuilderConfigProviderFactory(SDKModule module,
      Provider<CurrentConfig> currentConfigProvider,
      Provider<PartialFailedConfigStorage> persistedConfigProvider) {
    this.module = module;
    this.currentConfigProvider = currentConfigProvider;
    this.persistedConfigProvider = persistedConfigProvider;
  }

  @Override
  public ReportBuilderConfigProvider get() {
    // The CurrentConfig is fetched before the storage, on every call, and neither is kept after
    // the module returns.
    return providesReportBuilderConfigProvider(module, currentConfigProvider.get(), persistedConfigProvider.get());
  }

  public static SDKModule_ProvidesReportBuilderConfigProviderFactory create(SDKModule module,
      Provider<CurrentConfig> currentConfigProvider,
      Provider<PartialFailedConfigStorage> persistedConfigProvider) {
    return new SDKModule_ProvidesReportBuilderConfigProviderFactory(module, currentConfigProvider, persistedConfigProvider);
  }

  public static ReportBuilderConfigProvider providesReportBuilderConfigProvider(SDKModule instance,
      CurrentConfig currentConfig, PartialFailedConfigStorage persistedConfig) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesReportBuilderConfigProvider(currentConfig, persistedConfig));
  }
}
