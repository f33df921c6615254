/*
 * Supplies a BGReportDataStore that SDKModule builds from a SettingsDb. get() resolves the
 * SettingsDb provider on each call and passes the result to the static helper, which calls the
 * module and throws if it returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import device.SettingsDb;

public final class SDKModule_ProvidesBGReportDataStoreFactory implements Factory<BGReportDataStore> {
  private final SDKModule module;

  /**
   * Resolved lazily in get(), so the SettingsDb need not exist when this factory is created.
   */
  private final Provider<SettingsDb> settingsDbProvider;

  public SDKModule_ProvidesBGReportDataStoreFactory(SDKModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  public static SDKModule_ProvidesBGReportDataStoreFactory create(SDKModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new SDKModule_ProvidesBGReportDataStoreFactory(module, settingsDbProvider);
  }

  public static BGReportDataStore providesBGReportDataStore(final SDKModule module,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(module.providesBGReportDataStore(settingsDb));
  }

  @Override
  public BGReportDataStore get() {
    return providesBGReportDataStore(module, settingsDbProvider.get());
  }
}
