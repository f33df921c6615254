/*
 * Supplies the DefaultConfig binding, which SDKModule.providesDefaultPartialFailedConfig builds
 * from a PartialFailedConfigStorage. get resolves the storage from its provider and forwards it to
 * the static helper each time it is called. The helper throws a NullPointerException when the
 * module returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import core.DefaultConfig;

public final class SDKModule_ProvidesDefaultPartialFailedConfigFactory implements Factory<DefaultConfig> {
  private final SDKModule module;

  /**
   * Provider of the PartialFailedConfigStorage that is forwarded unchanged as the module method's
   * only argument.
   */
  private final Provider<PartialFailedConfigStorage> partialFailedConfigStorageProvider;

  public SDKModule_ProvidesDefaultPartialFailedConfigFactory(SDKModule module,
      Provider<PartialFailedConfigStorage> partialFailedConfigStorageProvider) {
    this.module = module;
    this.partialFailedConfigStorageProvider = partialFailedConfigStorageProvider;
  }

  @Override
  public DefaultConfig get() {
    return providesDefaultPartialFailedConfig(module, partialFailedConfigStorageProvider.get());
  }

  public static SDKModule_ProvidesDefaultPartialFailedConfigFactory create(SDKModule module,
      Provider<PartialFailedConfigStorage> partialFailedConfigStorageProvider) {
    return new SDKModule_ProvidesDefaultPartialFailedConfigFactory(module, partialFailedConfigStorageProvider);
  }

  public static DefaultConfig providesDefaultPartialFailedConfig(SDKModule instance,
      PartialFailedConfigStorage partialFailedConfigStorage) {
    // A null DefaultConfig from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultPartialFailedConfig(partialFailedConfigStorage));
  }
}
