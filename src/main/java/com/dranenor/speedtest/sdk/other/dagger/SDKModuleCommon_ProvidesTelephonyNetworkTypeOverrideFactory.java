/*
 * Provides a TelephonyNetworkTypeOverride by combining a Context, a SubtypeOverrideBroadcaster and
 * a ServiceStateMonitor through SDKModuleCommon. The constructor stores the three providers, and
 * they are resolved only inside get(), in that order. The static helper then runs the module
 * method and checks the result for null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ServiceStateMonitor;
import OKL.SubtypeOverrideBroadcaster;
import OKL.TelephonyNetworkTypeOverride;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesTelephonyNetworkTypeOverrideFactory implements Factory<TelephonyNetworkTypeOverride> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SubtypeOverrideBroadcaster that get() passes as the module method's second
   * argument.
   */
  private final Provider<SubtypeOverrideBroadcaster> overrideDispatcher5GProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  public SDKModuleCommon_ProvidesTelephonyNetworkTypeOverrideFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<SubtypeOverrideBroadcaster> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.overrideDispatcher5GProvider = overrideDispatcher5GProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
  }

  @Override
  public TelephonyNetworkTypeOverride get() {
    // Resolution happens on the calling thread at each get(), not at construction, so creating the
    // factory does not touch the Context or the monitor.
    return providesTelephonyNetworkTypeOverride(module, contextProvider.get(), overrideDispatcher5GProvider.get(), serviceStateMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesTelephonyNetworkTypeOverrideFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<SubtypeOverrideBroadcaster> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider) {
    return new SDKModuleCommon_ProvidesTelephonyNetworkTypeOverrideFactory(module, contextProvider, overrideDispatcher5GProvider, serviceStateMonitorProvider);
  }

  public static TelephonyNetworkTypeOverride providesTelephonyNetworkTypeOverride(
      SDKModuleCommon instance, Context context,
      SubtypeOverrideBroadcaster subtypeOverrideBroadcaster,
      ServiceStateMonitor serviceStateMonitor) {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // override's consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesTelephonyNetworkTypeOverride(context, subtypeOverrideBroadcaster, serviceStateMonitor));
  }
}
