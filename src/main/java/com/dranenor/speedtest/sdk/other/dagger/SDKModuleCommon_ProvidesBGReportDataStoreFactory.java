/*
 * Supplies the BGReportDataStore that SDKModuleCommon builds from a SettingsStore. get() fetches
 * the store from its provider and forwards it through the static provides method, which rejects
 * null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SettingsStore;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBGReportDataStoreFactory
    implements Factory<BGReportDataStore> {
  private final SDKModuleCommon module;

  /**
   * Source of the settings store handed to the module; it is read only inside get().
   */
  private final Provider<SettingsStore> settingsDbProvider;

  public SDKModuleCommon_ProvidesBGReportDataStoreFactory(
      SDKModuleCommon module, Provider<SettingsStore> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public BGReportDataStore get() {
    // The SettingsStore provider is asked on every get(), so whether the data store shares one
    // settings instance depends on how that provider is scoped.
    return providesBGReportDataStore(module, settingsDbProvider.get());
  }

  public static SDKModuleCommon_ProvidesBGReportDataStoreFactory create(
      SDKModuleCommon module, Provider<SettingsStore> settingsDbProvider) {
    return new SDKModuleCommon_ProvidesBGReportDataStoreFactory(module, settingsDbProvider);
  }

  public static BGReportDataStore providesBGReportDataStore(
      SDKModuleCommon instance, SettingsStore settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesBGReportDataStore(settingsDb));
  }
}
