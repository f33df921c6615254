/*
 * Dagger factory that binds NativeThreadFactoryPooled by calling
 * SDKModuleCommon.providesNativeThreadFactoryPooled with no further dependencies; get() forwards
 * the stored module to the static helper.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesNativeThreadFactoryPooledFactory implements Factory<NativeThreadFactoryPooled> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesNativeThreadFactoryPooledFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public NativeThreadFactoryPooled get() {
    // Each call invokes the module method again, since this factory keeps no instance of its own.
    return providesNativeThreadFactoryPooled(module);
  }

  public static SDKModuleCommon_ProvidesNativeThreadFactoryPooledFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesNativeThreadFactoryPooledFactory(module);
  }

  public static NativeThreadFactoryPooled providesNativeThreadFactoryPooled(
      SDKModuleCommon instance) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeThreadFactoryPooled());
  }
}
