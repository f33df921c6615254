/*
 * Builds a TriggerRegistry from a SafeTimerManager and a SensorManager through
 * SDKModuleCommon.providesSensorListenerManager. Each get() call resolves both providers and
 * delegates to the static helper, which turns a null result into a NullPointerException. The
 * registry produced here is the type that SDKModuleCommon_ProvidesSensorBuilderFactoryFactory
 * takes as its second dependency.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.safetimer.SafeTimerManager;
import OKL.TriggerRegistry;

import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSensorListenerManagerFactory implements Factory<TriggerRegistry> {
  private final SDKModuleCommon module;

  private final Provider<SafeTimerManager> safeTimerManagerProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  public SDKModuleCommon_ProvidesSensorListenerManagerFactory(SDKModuleCommon module,
      Provider<SafeTimerManager> safeTimerManagerProvider,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.safeTimerManagerProvider = safeTimerManagerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public TriggerRegistry get() {
    // Each call resolves the timer manager before the sensor manager. No result is stored here.
    return providesSensorListenerManager(module, safeTimerManagerProvider.get(), sensorManagerProvider.get());
  }

  public static SDKModuleCommon_ProvidesSensorListenerManagerFactory create(
      SDKModuleCommon module, Provider<SafeTimerManager> safeTimerManagerProvider,
      Provider<SensorManager> sensorManagerProvider) {
    return new SDKModuleCommon_ProvidesSensorListenerManagerFactory(module, safeTimerManagerProvider, sensorManagerProvider);
  }

  /**
   * The module's argument is named sensorListenerManager-style in this file, but the value
   * returned is the TriggerRegistry itself. Preconditions.checkNotNullFromProvides guarantees it
   * is non-null.
   */
  public static TriggerRegistry providesSensorListenerManager(SDKModuleCommon instance,
      SafeTimerManager safeTimerManager, SensorManager sensorManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorListenerManager(safeTimerManager, sensorManager));
  }
}
