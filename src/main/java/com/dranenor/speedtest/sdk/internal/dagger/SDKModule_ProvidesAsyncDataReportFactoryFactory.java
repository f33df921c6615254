/*
 * Builds an AsyncBuilderFactory by pulling four dependencies from their providers and handing them
 * to SDKModule.providesAsyncDataReportFactory. The constructor and the static create method only
 * store the module and the providers, so no dependency is resolved until get() runs. The static
 * helper makes the module call and the non-null check, and it can also be called directly with
 * arguments that are already resolved.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.hardware.SensorManager;

import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncBuilderFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sensors.SensorListenerManager;

public final class SDKModule_ProvidesAsyncDataReportFactoryFactory implements Factory<AsyncBuilderFactory> {
  private final SDKModule module;

  /**
   * Each provider is asked again on every get(); this class keeps no resolved instance of its own.
   */
  private final Provider<ReportBuilderConfigProvider> configProvider;

  private final Provider<SensorBuilderFactory> sensorBuilderFactoryProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<SensorListenerManager> sensorListenerManagerProvider;

  public SDKModule_ProvidesAsyncDataReportFactoryFactory(SDKModule module,
      Provider<ReportBuilderConfigProvider> configProvider,
      Provider<SensorBuilderFactory> sensorBuilderFactoryProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sensorBuilderFactoryProvider = sensorBuilderFactoryProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  public static SDKModule_ProvidesAsyncDataReportFactoryFactory create(SDKModule module,
      Provider<ReportBuilderConfigProvider> configProvider,
      Provider<SensorBuilderFactory> sensorBuilderFactoryProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorListenerManager> sensorListenerManagerProvider) {
    return new SDKModule_ProvidesAsyncDataReportFactoryFactory(module, configProvider, sensorBuilderFactoryProvider, sensorManagerProvider, sensorListenerManagerProvider);
  }

  public static AsyncBuilderFactory providesAsyncDataReportFactory(
      final SDKModule module, ReportBuilderConfigProvider config,
      SensorBuilderFactory sensorBuilderFactory, SensorManager sensorManager,
      SensorListenerManager sensorListenerManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(module.providesAsyncDataReportFactory(config, sensorBuilderFactory, sensorManager, sensorListenerManager));
  }

  @Override
  public AsyncBuilderFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: config,
    // sensor builder factory, SensorManager, then SensorListenerManager. If one throws, the later
    // ones are not asked and the module is not called.
    return providesAsyncDataReportFactory(module, configProvider.get(), sensorBuilderFactoryProvider.get(), sensorManagerProvider.get(), sensorListenerManagerProvider.get());
  }
}
