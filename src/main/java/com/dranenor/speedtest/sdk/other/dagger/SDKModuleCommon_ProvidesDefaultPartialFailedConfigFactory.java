/*
 * Supplies a DefaultPartialFailedConfig that the module derives from PartialFailedSettings. get()
 * resolves the settings provider, and the helper forwards it to the module, throwing on a null
 * result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DefaultPartialFailedConfig;

import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesDefaultPartialFailedConfigFactory implements Factory<DefaultPartialFailedConfig> {
  private final SDKModuleCommon module;

  /**
   * Provider of PartialFailedSettings; its value is passed as the module's
   * partialFailedConfigStorage argument.
   */
  private final Provider<PartialFailedSettings> partialFailedConfigStorageProvider;

  public SDKModuleCommon_ProvidesDefaultPartialFailedConfigFactory(SDKModuleCommon module,
      Provider<PartialFailedSettings> partialFailedConfigStorageProvider) {
    this.module = module;
    this.partialFailedConfigStorageProvider = partialFailedConfigStorageProvider;
  }

  /**
   * The settings are fetched from the provider again on every call, so a later get() uses whatever
   * the provider returns at that time.
   */
  @Override
  public DefaultPartialFailedConfig get() {
    return providesDefaultPartialFailedConfig(module, partialFailedConfigStorageProvider.get());
  }

  public static SDKModuleCommon_ProvidesDefaultPartialFailedConfigFactory create(
      SDKModuleCommon module,
      Provider<PartialFailedSettings> partialFailedConfigStorageProvider) {
    return new SDKModuleCommon_ProvidesDefaultPartialFailedConfigFactory(module, partialFailedConfigStorageProvider);
  }

  public static DefaultPartialFailedConfig providesDefaultPartialFailedConfig(SDKModuleCommon instance,
      PartialFailedSettings partialFailedConfigStorage) {
    // A null config from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultPartialFailedConfig(partialFailedConfigStorage));
  }
}
