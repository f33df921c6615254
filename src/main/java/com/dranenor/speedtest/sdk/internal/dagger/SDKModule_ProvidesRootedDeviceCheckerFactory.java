/*
 * Supplies a RootedDeviceChecker built by the module from an Android Context, which is resolved
 * from its provider only when get is called.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import security.RootedDeviceChecker;

public final class SDKModule_ProvidesRootedDeviceCheckerFactory implements Factory<RootedDeviceChecker> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesRootedDeviceCheckerFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is kept, so every get asks the module again. Whether callers share one checker
   * depends on the provider that wraps this factory.
   */
  @Override
  public RootedDeviceChecker get() {
    return providesRootedDeviceChecker(module, contextProvider.get());
  }

  public static SDKModule_ProvidesRootedDeviceCheckerFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesRootedDeviceCheckerFactory(module, contextProvider);
  }

  /**
   * The null check on the module's return means a null checker never reaches callers.
   */
  public static RootedDeviceChecker providesRootedDeviceChecker(SDKModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesRootedDeviceChecker(context));
  }
}
