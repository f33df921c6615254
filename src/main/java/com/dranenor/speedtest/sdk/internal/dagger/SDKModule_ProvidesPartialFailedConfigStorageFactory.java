/*
 * Supplies a PartialFailedConfigStorage built by the SDKModule from a SettingsDb. Its output type
 * is the one the report-builder config factory in this package takes as its persisted config
 * input.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.SettingsDb;

public final class SDKModule_ProvidesPartialFailedConfigStorageFactory implements Factory<PartialFailedConfigStorage> {
  private final SDKModule module;

  private final Provider<SettingsDb> settingsDbProvider;

  public SDKModule_ProvidesPartialFailedConfigStorageFactory(SDKModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public PartialFailedConfigStorage get() {
    // The SettingsDb is taken from its provider on each call and is not kept. Whether the same
    // database object returns each time depends on that provider.
    return providesPartialFailedConfigStorage(module, settingsDbProvider.get());
  }

  public static SDKModule_ProvidesPartialFailedConfigStorageFactory create(SDKModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new SDKModule_ProvidesPartialFailedConfigStorageFactory(module, settingsDbProvider);
  }

  public static PartialFailedConfigStorage providesPartialFailedConfigStorage(SDKModule instance,
      SettingsDb settingsDb) {
    // A null storage from the module raises a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesPartialFailedConfigStorage(settingsDb));
  }
}
