/*
 * Supplies a SensorReportBuilderFactory by passing a SensorManager and a TriggerRegistry to
 * SDKModuleCommon.providesSensorBuilderFactory. get() pulls one value from each provider per call
 * and delegates to the static helper, which rejects a null result from the module. Nothing is
 * cached, so each call yields whatever the module method returns for that call.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.TriggerRegistry;

import android.hardware.SensorManager;

import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorReportBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSensorBuilderFactoryFactory implements Factory<SensorReportBuilderFactory> {
  private final SDKModuleCommon module;

  private final Provider<SensorManager> sensorManagerProvider;

  /**
   * Despite the field name, this yields a TriggerRegistry. That is the same type
   * SDKModuleCommon_ProvidesSensorListenerManagerFactory produces.
   */
  private final Provider<TriggerRegistry> sensorListenerManagerProvider;

  public SDKModuleCommon_ProvidesSensorBuilderFactoryFactory(SDKModuleCommon module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TriggerRegistry> sensorListenerManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorListenerManagerProvider = sensorListenerManagerProvider;
  }

  @Override
  public SensorReportBuilderFactory get() {
    // The sensor manager is fetched first, then the registry, and both go straight to the module
    // method.
    return providesSensorBuilderFactory(module, sensorManagerProvider.get(), sensorListenerManagerProvider.get());
  }

  public static SDKModuleCommon_ProvidesSensorBuilderFactoryFactory create(SDKModuleCommon module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TriggerRegistry> sensorListenerManagerProvider) {
    return new SDKModuleCommon_ProvidesSensorBuilderFactoryFactory(module, sensorManagerProvider, sensorListenerManagerProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException from
   * Preconditions.checkNotNullFromProvides instead of a null return.
   */
  public static SensorReportBuilderFactory providesSensorBuilderFactory(SDKModuleCommon instance,
      SensorManager sensorManager, TriggerRegistry sensorListenerManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSensorBuilderFactory(sensorManager, sensorListenerManager));
  }
}
