/*
 * Obtains a SensorManager from the module, given an application Context, and refuses a null
 * result. Both the TriggerRegistry and the sensor report builder factories in this package take
 * this type as an input.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSensorManagerFactory implements Factory<SensorManager> {
  private final SDKModuleCommon module;

  private final Provider<Context> appContextProvider;

  public SDKModuleCommon_ProvidesSensorManagerFactory(SDKModuleCommon module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SensorManager get() {
    // A fresh call into the module happens on every get(). The context comes from
    // appContextProvider each time.
    return providesSensorManager(module, appContextProvider.get());
  }

  public static SDKModuleCommon_ProvidesSensorManagerFactory create(SDKModuleCommon module,
      Provider<Context> appContextProvider) {
    return new SDKModuleCommon_ProvidesSensorManagerFactory(module, appContextProvider);
  }

  /**
   * If the module returns null, Preconditions.checkNotNullFromProvides throws NullPointerException
   * instead.
   */
  public static SensorManager providesSensorManager(SDKModuleCommon instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorManager(appContext));
  }
}
