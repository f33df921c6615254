/*
 * Derives a SimListener from a ServiceStateMonitor through SDKModuleCommon.providesSimListener. It
 * links the service-state monitor factory in this package to
 * SDKModuleCommon_ProvidesSpeedTestSimListenerFactory, which takes a SimListener as input. A null
 * result is turned into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ServiceStateMonitor;

import com.dranenor.speedtest.sdk.internal.SimListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSimListenerFactory implements Factory<SimListener> {
  private final SDKModuleCommon module;

  /**
   * Delivers the ServiceStateMonitor type produced by
   * SDKModuleCommon_ProvidesServiceStateMonitorFactory. It is queried afresh on every get().
   */
  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  public SDKModuleCommon_ProvidesSimListenerFactory(SDKModuleCommon module,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    this.module = module;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
  }

  @Override
  public SimListener get() {
    return providesSimListener(module, serviceStateMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesSimListenerFactory create(SDKModuleCommon module,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    return new SDKModuleCommon_ProvidesSimListenerFactory(module, serviceStateMonitorProvider);
  }

  /**
   * Returns the module's SimListener unchanged once Preconditions.checkNotNullFromProvides
   * confirms it is not null.
   */
  public static SimListener providesSimListener(SDKModuleCommon instance,
      ServiceStateMonitor serviceStateMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSimListener(serviceStateMonitor));
  }
}
