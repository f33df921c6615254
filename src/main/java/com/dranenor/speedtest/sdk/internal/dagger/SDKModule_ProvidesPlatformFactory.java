/*
 * Supplies a String that the SDKModule's providesPlatform returns; only the module is needed.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesPlatformFactory implements Factory<String> {
  private final SDKModule module;

  public SDKModule_ProvidesPlatformFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call asks the module again.
    return providesPlatform(module);
  }

  public static SDKModule_ProvidesPlatformFactory create(SDKModule module) {
    return new SDKModule_ProvidesPlatformFactory(module);
  }

  public static String providesPlatform(SDKModule instance) {
    // A null String from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPlatform());
  }
}
