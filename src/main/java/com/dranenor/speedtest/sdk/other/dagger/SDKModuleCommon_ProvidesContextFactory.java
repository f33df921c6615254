/*
 * Exposes the module's Context as a binding; it has no dependencies of its own.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesContextFactory implements Factory<Context> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesContextFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static SDKModuleCommon_ProvidesContextFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesContextFactory(module);
  }

  public static Context providesContext(SDKModuleCommon instance) {
    // A null Context from the module raises NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
