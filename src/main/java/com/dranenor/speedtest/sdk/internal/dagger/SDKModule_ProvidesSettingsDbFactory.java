/*
 * Provides SettingsDb by wrapping a SettingsDbShim through SDKModule.providesSettingsDb. get pulls
 * the shim from its provider and the static helper rejects a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import settings.SettingsDb;
import settings.SettingsDbShim;

public final class SDKModule_ProvidesSettingsDbFactory implements Factory<SettingsDb> {
  private final SDKModule module;

  /**
   * Shim provider, of the type SDKModule_ProvidesSettingsDbShimFactory produces from a context.
   */
  private final Provider<SettingsDbShim> settingsShimProvider;

  public SDKModule_ProvidesSettingsDbFactory(SDKModule module,
      Provider<SettingsDbShim> settingsShimProvider) {
    this.module = module;
    this.settingsShimProvider = settingsShimProvider;
  }

  @Override
  public SettingsDb get() {
    return providesSettingsDb(module, settingsShimProvider.get());
  }

  public static SDKModule_ProvidesSettingsDbFactory create(SDKModule module,
      Provider<SettingsDbShim> settingsShimProvider) {
    return new SDKModule_ProvidesSettingsDbFactory(module, settingsShimProvider);
  }

  /**
   * Delegates to the module; a null return raises NullPointerException from
   * checkNotNullFromProvides.
   */
  public static SettingsDb providesSettingsDb(SDKModule instance, SettingsDbShim settingsShim) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsDb(settingsShim));
  }
}
