/*
 * Builds the SensorSubBuilderProvider for the graph. The constructor stores the module and four
 * providers. Each get() pulls a value from every provider and passes them, in a fixed order, to
 * the static providesAsyncDataReportFactory, which delegates to SDKModuleCommon and rejects a null
 * result. The static create and provides methods let wiring code use this factory either through
 * providers or with values already in hand.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConfigResolver;
import OKL.TriggerRegistry;

import android.hardware.SensorManager;

import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorSubBuilderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesAsyncDataReportFactoryFactory implements Factory<SensorSubBuilderProvider> {
  private final SDKModuleCommon module;

  private final Provider<ConfigResolver> configProvider;

  private final Provider<SensorReportBuilderFactory> sensorBuilderFactoryProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  /**
   * The TriggerRegistry is held under a listener-manager name and is passed as the last argument
   * to the module.
   */
  private final Provider<TriggerRegistry> sensorListenerManagerProvider;

  public SDKModuleCommon_ProvidesAsyncDataReportFactoryFactory(
          SDKModuleCommon module,
          Provider<ConfigResolver> configProvider,
      Provider<SensorReportBuilderFactory> sensorBuilderFactoryProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TriggerRegistry> sensorListenerManagerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sensorBuilderFactoryProvider = sensorBuilderFactoryProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  @Override
  public SensorSubBuilderProvider get() {
    // Providers are resolved left to right on every call, so a provider that builds new objects
    // yields a new config, factory, sensor manager and registry each time this factory is asked.
    return providesAsyncDataReportFactory(
        module,
            configProvider.get(),
        sensorBuilderFactoryProvider.get(),
        sensorManagerProvider.get(),
        sensorListenerManagerProvider.get());
  }

  public static SDKModuleCommon_ProvidesAsyncDataReportFactoryFactory create(
          SDKModuleCommon module,
          Provider<ConfigResolver> configProvider,
      Provider<SensorReportBuilderFactory> sensorBuilderFactoryProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TriggerRegistry> sensorListenerManagerProvider) {
    return new SDKModuleCommon_ProvidesAsyncDataReportFactoryFactory(
            module,
            configProvider,
        sensorBuilderFactoryProvider,
        sensorManagerProvider,
        sensorListenerManagerProvider);
  }

  public static SensorSubBuilderProvider providesAsyncDataReportFactory(
          SDKModuleCommon instance,
          ConfigResolver config,
      SensorReportBuilderFactory sensorReportBuilderFactory,
      SensorManager sensorManager,
      TriggerRegistry listenerManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAsyncDataReportFactory(config, sensorReportBuilderFactory, sensorManager, listenerManager));
  }
}
