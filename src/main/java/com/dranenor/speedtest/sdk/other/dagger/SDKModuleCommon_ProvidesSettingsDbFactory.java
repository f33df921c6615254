/*
 * Exposes the SettingsStore used by the graph by passing a SharedPrefsSettings to
 * SDKModuleCommon.providesSettingsDb. The SharedPrefsSettings input is the type
 * SDKModuleCommon_ProvidesSettingsDbShimFactory produces from a Context.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SettingsStore;
import OKL.SharedPrefsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSettingsDbFactory implements Factory<SettingsStore> {
  private final SDKModuleCommon module;

  /**
   * Called on every get(), so each SettingsStore request also triggers a SharedPrefsSettings
   * request unless that provider caches.
   */
  private final Provider<SharedPrefsSettings> settingsShimProvider;

  public SDKModuleCommon_ProvidesSettingsDbFactory(SDKModuleCommon module,
      Provider<SharedPrefsSettings> settingsShimProvider) {
    this.module = module;
    this.settingsShimProvider = settingsShimProvider;
  }

  @Override
  public SettingsStore get() {
    return providesSettingsDb(module, settingsShimProvider.get());
  }

  public static SDKModuleCommon_ProvidesSettingsDbFactory create(SDKModuleCommon module,
      Provider<SharedPrefsSettings> settingsShimProvider) {
    return new SDKModuleCommon_ProvidesSettingsDbFactory(module, settingsShimProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static SettingsStore providesSettingsDb(SDKModuleCommon instance,
      SharedPrefsSettings settingsShim) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsDb(settingsShim));
  }
}
