/*
 * Builds the SensorBuilderFactory for Dagger from a SensorManager and a SensorListenerManager. get
 * pulls both values from their providers and passes them to the static helper, which delegates to
 * SDKModule.providesSensorBuilderFactory and rejects null. The SensorListenerManager argument is
 * itself built from a SensorManager, the type produced by SDKModule_ProvidesSensorManagerFactory.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.hardware.SensorManager;

import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sensors.SensorListenerManager;

public final class SDKModule_ProvidesSensorBuilderFactoryFactory implements Factory<SensorBuilderFactory> {
  private final SDKModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<SensorListenerManager> sensorListenerManagerProvider;

  public SDKModule_ProvidesSensorBuilderFactoryFactory(SDKModule module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  @Override
  public SensorBuilderFactory get() {
    // The sensor manager is requested before the listener manager; each get repeats both requests
    // because this factory holds no result.
    return providesSensorBuilderFactory(module, sensorManagerProvider.get(), sensorListenerManagerProvider.get());
  }

  public static SDKModule_ProvidesSensorBuilderFactoryFactory create(SDKModule module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    return new SDKModule_ProvidesSensorBuilderFactoryFactory(module, sensorManagerProvider, sensorListenerManagerProvider);
  }

  /**
   * Usable without providers when the arguments are already at hand; a null from the module raises
   * NullPointerException here rather than being injected.
   */
  public static SensorBuilderFactory providesSensorBuilderFactory(SDKModule instance,
      SensorManager sensorManager, SensorListenerManager sensorListenerManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorBuilderFactory(sensorManager, sensorListenerManager));
  }
}
