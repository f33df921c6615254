/*
 * Supplies a ConnectivityMonitor that the module assembles from a Context and five collaborators:
 * a SubtypeOverrideBroadcaster, a ServiceStateMonitor, a TelephonyNetworkTypeOverride, a
 * TelephonyDisplayInfoMonitor and a CombinedActiveCellNetworkChangeMonitor. get() resolves all six
 * providers and passes them, with the module, to the static helper. The helper forwards to the
 * module and turns a null result into an exception. The factory holds only providers, so building
 * it resolves nothing; all the work happens in get().
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConnectivityMonitor;
import OKL.TelephonyDisplayInfoMonitor;
import OKL.ServiceStateMonitor;
import OKL.CombinedActiveCellNetworkChangeMonitor;
import OKL.TelephonyNetworkTypeOverride;
import OKL.SubtypeOverrideBroadcaster;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesConnectivityConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * Provider of the SubtypeOverrideBroadcaster; its value is passed as the module's
   * overrideDispatcher5G argument.
   */
  private final Provider<SubtypeOverrideBroadcaster> overrideDispatcher5GProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  private final Provider<TelephonyNetworkTypeOverride> telephonyNetworkTypeOverrideProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  private final Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider;

  public SDKModuleCommon_ProvidesConnectivityConnectivityMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<SubtypeOverrideBroadcaster> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<TelephonyNetworkTypeOverride> telephonyNetworkTypeOverrideProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.overrideDispatcher5GProvider = overrideDispatcher5GProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
    this.telephonyNetworkTypeOverrideProvider = telephonyNetworkTypeOverrideProvider;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    this.combinedActiveCellNetworkChangeMonitorProvider = combinedActiveCellNetworkChangeMonitorProvider;
  }

  /**
   * Arguments are resolved left to right, so the Context provider runs first and the combined
   * cell-monitor provider last. If one throws, the remaining providers are not resolved and the
   * module method is skipped. Nothing is cached, so each call repeats the whole sequence.
   */
  @Override
  public ConnectivityMonitor get() {
    return providesConnectivityConnectivityMonitor(module, contextProvider.get(), overrideDispatcher5GProvider.get(), serviceStateMonitorProvider.get(), telephonyNetworkTypeOverrideProvider.get(), telephonyDisplayInfoMonitorProvider.get(), combinedActiveCellNetworkChangeMonitorProvider.get());
  }

  /**
   * Wraps the six providers without resolving any of them, exactly as the constructor does.
   */
  public static SDKModuleCommon_ProvidesConnectivityConnectivityMonitorFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<SubtypeOverrideBroadcaster> overrideDispatcher5GProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<TelephonyNetworkTypeOverride> telephonyNetworkTypeOverrideProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    return new SDKModuleCommon_ProvidesConnectivityConnectivityMonitorFactory(module, contextProvider, overrideDispatcher5GProvider, serviceStateMonitorProvider, telephonyNetworkTypeOverrideProvider, telephonyDisplayInfoMonitorProvider, combinedActiveCellNetworkChangeMonitorProvider);
  }

  public static ConnectivityMonitor providesConnectivityConnectivityMonitor(SDKModuleCommon instance,
      Context context, SubtypeOverrideBroadcaster overrideDispatcher5G,
      ServiceStateMonitor serviceStateMonitor,
      TelephonyNetworkTypeOverride telephonyNetworkTypeOverride,
      TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
      CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor) {
    // Throws NullPointerException if the module returns null, so a consumer of ConnectivityMonitor
    // never receives null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityConnectivityMonitor(context, overrideDispatcher5G, serviceStateMonitor, telephonyNetworkTypeOverride, telephonyDisplayInfoMonitor, combinedActiveCellNetworkChangeMonitor));
  }
}
