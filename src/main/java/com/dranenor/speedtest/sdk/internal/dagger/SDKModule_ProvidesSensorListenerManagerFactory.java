/*
 * Produces the SensorListenerManager from a SafeTimerManager and a SensorManager, delegating
 * construction to SDKModule. get fetches both dependencies from their providers and routes them
 * through the static helper, which refuses a null module result. Its product is one of the inputs
 * SDKModule_ProvidesSensorBuilderFactoryFactory asks for.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.hardware.SensorManager;

import com.dranenor.speedtest.safetimer.SafeTimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sensors.SensorListenerManager;

public final class SDKModule_ProvidesSensorListenerManagerFactory implements Factory<SensorListenerManager> {
  private final SDKModule module;

  /**
   * Source of the timer manager passed as the first module argument; the argument order must match
   * providesSensorListenerManager.
   */
  private final Provider<SafeTimerManager> safeTimerManagerProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  public SDKModule_ProvidesSensorListenerManagerFactory(SDKModule module,
      Provider<SafeTimerManager> safeTimerManagerProvider,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.safeTimerManagerProvider = safeTimerManagerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public SensorListenerManager get() {
    // Both providers are asked again on every call, and this factory keeps no instance between
    // calls.
    return providesSensorListenerManager(module, safeTimerManagerProvider.get(), sensorManagerProvider.get());
  }

  public static SDKModule_ProvidesSensorListenerManagerFactory create(SDKModule module,
      Provider<SafeTimerManager> safeTimerManagerProvider,
      Provider<SensorManager> sensorManagerProvider) {
    return new SDKModule_ProvidesSensorListenerManagerFactory(module, safeTimerManagerProvider, sensorManagerProvider);
  }

  /**
   * Delegates to the module and wraps the result in checkNotNullFromProvides, which throws
   * NullPointerException when the module hands back null.
   */
  public static SensorListenerManager providesSensorListenerManager(SDKModule instance,
      SafeTimerManager safeTimerManager, SensorManager sensorManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorListenerManager(safeTimerManager, sensorManager));
  }
}
