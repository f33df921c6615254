/*
 * Supplies the platform String from the module's providesPlatform method, which needs no
 * dependencies.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesPlatformFactory implements Factory<String> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesPlatformFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesPlatform(module);
  }

  public static SDKModuleCommon_ProvidesPlatformFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesPlatformFactory(module);
  }

  public static String providesPlatform(SDKModuleCommon instance) {
    // Only null is rejected, with a NullPointerException. An empty string passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesPlatform());
  }
}
