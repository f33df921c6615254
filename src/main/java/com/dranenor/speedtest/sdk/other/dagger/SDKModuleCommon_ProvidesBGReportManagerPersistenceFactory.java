/*
 * Supplies a ReportConfig that SDKModuleCommon builds from a SettingsStore. get() reads the store
 * provider and forwards the store through the static provides method, which rejects a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ReportConfig;
import OKL.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBGReportManagerPersistenceFactory
    implements Factory<ReportConfig> {
  private final SDKModuleCommon module;

  /**
   * The data-store factory takes the same SettingsStore type. Whether both receive one instance
   * depends on provider scoping outside this class.
   */
  private final Provider<SettingsStore> settingsDbProvider;

  public SDKModuleCommon_ProvidesBGReportManagerPersistenceFactory(
      SDKModuleCommon module, Provider<SettingsStore> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public ReportConfig get() {
    // No caching: each call re-enters the module method.
    return providesBGReportManagerPersistence(module, settingsDbProvider.get());
  }

  public static SDKModuleCommon_ProvidesBGReportManagerPersistenceFactory create(
      SDKModuleCommon module, Provider<SettingsStore> settingsDbProvider) {
    return new SDKModuleCommon_ProvidesBGReportManagerPersistenceFactory(
        module, settingsDbProvider);
  }

  public static ReportConfig providesBGReportManagerPersistence(
      SDKModuleCommon instance, SettingsStore settingsDb) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBGReportManagerPersistence(settingsDb));
  }
}
