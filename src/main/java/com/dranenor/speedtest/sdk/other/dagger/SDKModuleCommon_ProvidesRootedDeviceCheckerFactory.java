/*
 * Supplies a RootedDeviceChecker by passing the injected Context to the module's
 * providesRootedDeviceChecker. The Context is fetched again and the module method runs again on
 * each get(), and a null return becomes a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.RootedDeviceChecker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesRootedDeviceCheckerFactory
    implements Factory<RootedDeviceChecker> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesRootedDeviceCheckerFactory(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootedDeviceChecker get() {
    return providesRootedDeviceChecker(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesRootedDeviceCheckerFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesRootedDeviceCheckerFactory(module, contextProvider);
  }

  public static RootedDeviceChecker providesRootedDeviceChecker(
      SDKModuleCommon instance, Context context) {
    // The module alone decides what the checker reads from the Context; this method forwards it
    // and guards against null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesRootedDeviceChecker(context));
  }
}
