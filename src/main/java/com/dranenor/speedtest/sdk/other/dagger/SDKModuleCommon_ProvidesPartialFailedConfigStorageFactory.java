/*
 * Supplies PartialFailedSettings, which the module builds from a SettingsStore taken from
 * settingsDbProvider. That lookup happens anew on each get() call. The static
 * providesPartialFailedConfigStorage performs the same construction directly from a module and a
 * store, without a factory instance.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SettingsStore;

import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesPartialFailedConfigStorageFactory
    implements Factory<PartialFailedSettings> {
  private final SDKModuleCommon module;

  private final Provider<SettingsStore> settingsDbProvider;

  public SDKModuleCommon_ProvidesPartialFailedConfigStorageFactory(
      SDKModuleCommon module, Provider<SettingsStore> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public PartialFailedSettings get() {
    // The store is requested first, so an exception from settingsDbProvider surfaces before the
    // module method runs.
    return providesPartialFailedConfigStorage(module, settingsDbProvider.get());
  }

  public static SDKModuleCommon_ProvidesPartialFailedConfigStorageFactory create(
      SDKModuleCommon module, Provider<SettingsStore> settingsDbProvider) {
    return new SDKModuleCommon_ProvidesPartialFailedConfigStorageFactory(module, settingsDbProvider);
  }

  public static PartialFailedSettings providesPartialFailedConfigStorage(
      SDKModuleCommon instance, SettingsStore settingsDb) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPartialFailedConfigStorage(settingsDb));
  }
}
