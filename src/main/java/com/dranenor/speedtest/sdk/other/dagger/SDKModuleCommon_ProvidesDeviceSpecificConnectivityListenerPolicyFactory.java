/*
 * Supplies a DeviceSpecificConnectivityListenerPolicy. On each get() it resolves an
 * AppVisibilityMonitor, passes it to the module's providesDeviceSpecificConnectivityListenerPolicy
 * and returns the non-null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVisibilityMonitor;
import OKL.DeviceSpecificConnectivityListenerPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesDeviceSpecificConnectivityListenerPolicyFactory implements Factory<DeviceSpecificConnectivityListenerPolicy> {
  private final SDKModuleCommon module;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  public SDKModuleCommon_ProvidesDeviceSpecificConnectivityListenerPolicyFactory(
      SDKModuleCommon module, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    this.module = module;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  @Override
  public DeviceSpecificConnectivityListenerPolicy get() {
    // This class caches no result, so two get() calls make two module calls. Whether they share
    // one policy depends on the module or on any scoping wrapped around this factory.
    return providesDeviceSpecificConnectivityListenerPolicy(module, appVisibilityMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesDeviceSpecificConnectivityListenerPolicyFactory create(
      SDKModuleCommon module, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    return new SDKModuleCommon_ProvidesDeviceSpecificConnectivityListenerPolicyFactory(module, appVisibilityMonitorProvider);
  }

  public static DeviceSpecificConnectivityListenerPolicy providesDeviceSpecificConnectivityListenerPolicy(
      SDKModuleCommon instance, AppVisibilityMonitor appVisibilityMonitor) {
    // A null policy from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceSpecificConnectivityListenerPolicy(appVisibilityMonitor));
  }
}
