/*
 * Supplies a ContextCompatWrapper from SDKModule.providesContextCompatWrapper, which needs no
 * inputs, so the factory holds only the module. Every get calls the module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.ContextCompatWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesContextCompatWrapperFactory implements Factory<ContextCompatWrapper> {
  private final SDKModule module;

  public SDKModule_ProvidesContextCompatWrapperFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public ContextCompatWrapper get() {
    return providesContextCompatWrapper(module);
  }

  public static SDKModule_ProvidesContextCompatWrapperFactory create(SDKModule module) {
    return new SDKModule_ProvidesContextCompatWrapperFactory(module);
  }

  public static ContextCompatWrapper providesContextCompatWrapper(SDKModule instance) {
    // A null return from the module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesContextCompatWrapper());
  }
}
