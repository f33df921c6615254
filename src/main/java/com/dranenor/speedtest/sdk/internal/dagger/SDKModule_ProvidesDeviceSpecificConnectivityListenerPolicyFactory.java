/*
 * Supplies a DeviceSpecificConnectivityListenerPolicy built by SDKModule from an
 * AppVisibilityMonitor, so the policy's injected input is limited to that monitor. The monitor is
 * resolved from its provider on each get(), and the module method runs again every time, with no
 * caching in this class.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivitypolicy.DeviceSpecificConnectivityListenerPolicy;

import visibility.AppVisibilityMonitor;

public final class SDKModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory implements Factory<DeviceSpecificConnectivityListenerPolicy> {
  private final SDKModule module;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  public SDKModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory(SDKModule module,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    this.module = module;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
  }

  @Override
  public DeviceSpecificConnectivityListenerPolicy get() {
    // Resolves the visibility monitor first, then delegates to the static helper.
    return providesDeviceSpecificConnectivityListenerPolicy(module, appVisibilityMonitorProvider.get());
  }

  public static SDKModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory create(
      SDKModule module, Provider<AppVisibilityMonitor> appVisibilityMonitorProvider) {
    return new SDKModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory(module, appVisibilityMonitorProvider);
  }

  public static DeviceSpecificConnectivityListenerPolicy providesDeviceSpecificConnectivityListenerPolicy(
      SDKModule instance, AppVisibilityMonitor appVisibilityMonitor) {
    // NullPointerException is thrown if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceSpecificConnectivityListenerPolicy(appVisibilityMonitor));
  }
}
