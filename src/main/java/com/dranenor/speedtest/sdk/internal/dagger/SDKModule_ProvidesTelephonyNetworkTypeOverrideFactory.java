/*
 * Provides a NetworkTypeOverride by calling SDKModule.providesTelephonyNetworkTypeOverride with a
 * Context, an OverrideDispatcher5G and a ServiceStateMonitor. Those three come from providers kept
 * in fields and are requested only when get() runs, so building the factory does not build them.
 * The static helper makes the module call and throws NullPointerException if the module returns
 * null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import monitoring.ServiceStateMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import networktype.OverrideDispatcher5G;
import networktype.NetworkTypeOverride;

public final class SDKModule_ProvidesTelephonyNetworkTypeOverrideFactory implements Factory<NetworkTypeOverride> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OverrideDispatcher5G> overrideDispatcher5GProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  public SDKModule_ProvidesTelephonyNetworkTypeOverrideFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<OverrideDispatcher5G> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.overrideDispatcher5GProvider = overrideDispatcher5GProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
  }

  /**
   * Same as calling the constructor. Nothing is validated here, so a null provider only fails when
   * get() calls it.
   */
  public static SDKModule_ProvidesTelephonyNetworkTypeOverrideFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<OverrideDispatcher5G> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    return new SDKModule_ProvidesTelephonyNetworkTypeOverrideFactory(module, contextProvider, overrideDispatcher5GProvider, serviceStateMonitorProvider);
  }

  public static NetworkTypeOverride providesTelephonyNetworkTypeOverride(SDKModule instance,
      Context context, OverrideDispatcher5G overrideDispatcher5GProvider,
      ServiceStateMonitor serviceStateMonitorProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesTelephonyNetworkTypeOverride(context, overrideDispatcher5GProvider, serviceStateMonitorProvider));
  }

  @Override
  public NetworkTypeOverride get() {
    // Resolves the three providers left to right on each call and does not cache the override, so
    // two get() calls reach the module method twice.
    return providesTelephonyNetworkTypeOverride(module, contextProvider.get(), overrideDispatcher5GProvider.get(), serviceStateMonitorProvider.get());
  }
}
