/*
 * Supplies the Android Context type that several factories in this package request. The Context is
 * obtained from SDKModule.providesContext, which needs no inputs, and a null result is rejected.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesContextFactory implements Factory<Context> {
  private final SDKModule module;

  public SDKModule_ProvidesContextFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static SDKModule_ProvidesContextFactory create(SDKModule module) {
    return new SDKModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(SDKModule instance) {
    // Throws a NullPointerException if providesContext returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
