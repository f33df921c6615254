/*
 * Supplies the SdkVersionDataSource built by SDKModule.providesSdkVersion, which takes no
 * arguments. The constructor and create only store the module. The module is not called until
 * get() or the static providesSdkVersion runs, and a null result then throws.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.SdkVersionDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesSdkVersionFactory implements Factory<SdkVersionDataSource> {
  private final SDKModule module;

  public SDKModule_ProvidesSdkVersionFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public SdkVersionDataSource get() {
    return providesSdkVersion(module);
  }

  public static SDKModule_ProvidesSdkVersionFactory create(SDKModule module) {
    return new SDKModule_ProvidesSdkVersionFactory(module);
  }

  public static SdkVersionDataSource providesSdkVersion(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSdkVersion());
  }
}
