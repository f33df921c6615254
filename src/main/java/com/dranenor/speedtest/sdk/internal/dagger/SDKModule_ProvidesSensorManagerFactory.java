/*
 * Obtains the Android SensorManager for injection by passing an application context to
 * SDKModule.providesSensorManager. get reads the context from its provider and delegates to the
 * static helper, which rejects a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSensorManagerFactory implements Factory<SensorManager> {
  private final SDKModule module;

  private final Provider<Context> appContextProvider;

  public SDKModule_ProvidesSensorManagerFactory(SDKModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SensorManager get() {
    // The context is read from the provider on each call; no SensorManager is kept between calls.
    return providesSensorManager(module, appContextProvider.get());
  }

  public static SDKModule_ProvidesSensorManagerFactory create(SDKModule module,
      Provider<Context> appContextProvider) {
    return new SDKModule_ProvidesSensorManagerFactory(module, appContextProvider);
  }

  /**
   * If the module returns null, for example when no sensor service is available,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static SensorManager providesSensorManager(SDKModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorManager(appContext));
  }
}
