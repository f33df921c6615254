/*
 * Builds the SharedPrefsSettings that SDKModuleCommon_ProvidesSettingsDbFactory wraps into a
 * SettingsStore. It calls SDKModuleCommon.providesSettingsDbShim with a Context obtained on each
 * get().
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SharedPrefsSettings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSettingsDbShimFactory implements Factory<SharedPrefsSettings> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesSettingsDbShimFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsSettings get() {
    // Nothing is cached. Every call hands a newly resolved context to the module.
    return providesSettingsDbShim(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesSettingsDbShimFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesSettingsDbShimFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides makes a null return from the module throw
   * NullPointerException instead of propagating.
   */
  public static SharedPrefsSettings providesSettingsDbShim(SDKModuleCommon instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsDbShim(context));
  }
}
