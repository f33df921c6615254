/*
 * Builds the SettingsDbShim from a context via SDKModule.providesSettingsDbShim. get reads the
 * context and passes it to the static helper, which throws on a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import settings.SettingsDbShim;

public final class SDKModule_ProvidesSettingsDbShimFactory implements Factory<SettingsDbShim> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSettingsDbShimFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDbShim get() {
    // The context provider is queried on each call, and this factory keeps no shim between calls.
    return providesSettingsDbShim(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSettingsDbShimFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSettingsDbShimFactory(module, contextProvider);
  }

  /**
   * Usable with a context already in hand; checkNotNullFromProvides throws NullPointerException if
   * the module returns null.
   */
  public static SettingsDbShim providesSettingsDbShim(SDKModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsDbShim(context));
  }
}
