/*
 * Supplies a BGReportManagerPersistence that SDKModule builds from a SettingsDb. get() resolves
 * the SettingsDb, and the static helper calls the module and throws on a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import device.SettingsDb;

public final class SDKModule_ProvidesBGReportManagerPersistenceFactory implements Factory<BGReportManagerPersistence> {
  private final SDKModule module;

  /**
   * Same input type as the SettingsDb provider in the BGReportDataStore factory. Whether both
   * receive one SettingsDb depends on how that provider is bound, not on this class.
   */
  private final Provider<SettingsDb> settingsDbProvider;

  public SDKModule_ProvidesBGReportManagerPersistenceFactory(SDKModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  public static SDKModule_ProvidesBGReportManagerPersistenceFactory create(SDKModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new SDKModule_ProvidesBGReportManagerPersistenceFactory(module, settingsDbProvider);
  }

  public static BGReportManagerPersistence providesBGReportManagerPersistence(
      SDKModule module, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(module.providesBGReportManagerPersistence(settingsDb));
  }

  @Override
  public BGReportManagerPersistence get() {
    return providesBGReportManagerPersistence(module, settingsDbProvider.get());
  }
}
