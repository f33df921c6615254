/*
 * Supplies a NativeThreadFactoryPooled from the SDKModule alone, so the module is the only stored
 * state.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesNativeThreadFactoryPooledFactory implements Factory<NativeThreadFactoryPooled> {
  private final SDKModule module;

  public SDKModule_ProvidesNativeThreadFactoryPooledFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public NativeThreadFactoryPooled get() {
    // Delegates to the static method, and each call reaches the module again with no caching in
    // this class.
    return providesNativeThreadFactoryPooled(module);
  }

  public static SDKModule_ProvidesNativeThreadFactoryPooledFactory create(SDKModule module) {
    return new SDKModule_ProvidesNativeThreadFactoryPooledFactory(module);
  }

  public static NativeThreadFactoryPooled providesNativeThreadFactoryPooled(SDKModule instance) {
    // If the module returns null, this throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeThreadFactoryPooled());
  }
}
