/*
 * Supplies an OverrideDispatcher5G by passing a Context from its provider to the SDKModule's
 * providesOverrideDispatcher5G. The instance and static paths share one null-checked step.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dispatch.OverrideDispatcher5G;

public final class SDKModule_ProvidesOverrideDispatcher5GFactory implements Factory<OverrideDispatcher5G> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesOverrideDispatcher5GFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverrideDispatcher5G get() {
    // The Context is fetched on every call before the module runs, so a provider that throws stops
    // the call before the module is reached.
    return providesOverrideDispatcher5G(module, contextProvider.get());
  }

  public static SDKModule_ProvidesOverrideDispatcher5GFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesOverrideDispatcher5GFactory(module, contextProvider);
  }

  public static OverrideDispatcher5G providesOverrideDispatcher5G(SDKModule instance,
      Context context) {
    // checkNotNullFromProvides rejects a null dispatcher with a NullPointerException, so callers
    // can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providesOverrideDispatcher5G(context));
  }
}
