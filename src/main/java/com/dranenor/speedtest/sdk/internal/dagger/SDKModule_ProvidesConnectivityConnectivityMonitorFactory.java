/*
 * Supplies a ConnectivityMonitor by gathering seven dependencies and passing them to
 * SDKModule.providesConnectivityConnectivityMonitor. The seven are a Context, a 5G override
 * dispatcher, active VPN data, a service state monitor, a network type override, a display info
 * monitor and a combined active cell network change monitor. The graph builds the factory through
 * create, and get resolves every provider in declaration order before calling the static helper.
 * ConnectivityChangeCoordinator, supplied by another factory in this package, takes a
 * ConnectivityMonitor as its only input.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import telephony.ServiceStateMonitor;
import telephony.TelephonyDisplayInfoMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivity.ConnectivityMonitor;

import networktype.NetworkTypeOverride;
import networktype.OverrideDispatcher5G;

import cellnetwork.CombinedActiveCellNetworkChangeMonitor;

import core.ActiveVpnData;

public final class SDKModule_ProvidesConnectivityConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider of the OverrideDispatcher5G that is passed to the module as the second argument.
   */
  private final Provider<OverrideDispatcher5G> overrideDispatcher5GProvider;

  private final Provider<ActiveVpnData> activeVpnDataProvider;

  private final Provider<ServiceStateMonitor> serviceStateMonitorProvider;

  /**
   * Holds the NetworkTypeOverride that the module receives as its fifth argument, named
   * telephonyNetworkTypeOverride there.
   */
  private final Provider<NetworkTypeOverride> telephonyNetworkTypeOverrideProvider;

  private final Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider;

  private final Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider;

  /**
   * Only stores the module and the seven providers. None of the providers is called until get
   * runs.
   */
  public SDKModule_ProvidesConnectivityConnectivityMonitorFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<OverrideDispatcher5G> overrideDispatcher5GProvider,
      Provider<ActiveVpnData> activeVpnDataProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<NetworkTypeOverride> telephonyNetworkTypeOverrideProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.overrideDispatcher5GProvider = overrideDispatcher5GProvider;
    this.activeVpnDataProvider = activeVpnDataProvider;
    this.serviceStateMonitorProvider = serviceStateMonitorProvider;
    this.telephonyNetworkTypeOverrideProvider = telephonyNetworkTypeOverrideProvider;
    this.telephonyDisplayInfoMonitorProvider = telephonyDisplayInfoMonitorProvider;
    this.combinedActiveCellNetworkChangeMonitorProvider = combinedActiveCellNetworkChangeMonitorProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // Arguments are evaluated left to right, so the context is obtained first and the combined
    // cell network monitor last. If any provider throws, the providers after it are skipped and
    // the module method never runs.
    return providesConnectivityConnectivityMonitor(module, contextProvider.get(), overrideDispatcher5GProvider.get(), activeVpnDataProvider.get(), serviceStateMonitorProvider.get(), telephonyNetworkTypeOverrideProvider.get(), telephonyDisplayInfoMonitorProvider.get(), combinedActiveCellNetworkChangeMonitorProvider.get());
  }

  public static SDKModule_ProvidesConnectivityConnectivityMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<OverrideDispatcher5G> overrideDispatcher5GProvider,
      Provider<ActiveVpnData> activeVpnDataProvider,
      Provider<ServiceStateMonitor> serviceStateMonitorProvider,
      Provider<NetworkTypeOverride> telephonyNetworkTypeOverrideProvider,
      Provider<TelephonyDisplayInfoMonitor> telephonyDisplayInfoMonitorProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    // Static equivalent of the constructor; it takes the same seven providers in the same order.
    return new SDKModule_ProvidesConnectivityConnectivityMonitorFactory(module, contextProvider, overrideDispatcher5GProvider, activeVpnDataProvider, serviceStateMonitorProvider, telephonyNetworkTypeOverrideProvider, telephonyDisplayInfoMonitorProvider, combinedActiveCellNetworkChangeMonitorProvider);
  }

  public static ConnectivityMonitor providesConnectivityConnectivityMonitor(SDKModule instance,
      Context context, OverrideDispatcher5G overrideDispatcher5G, ActiveVpnData activeVpnData,
      ServiceStateMonitor serviceStateMonitor,
      NetworkTypeOverride telephonyNetworkTypeOverride,
      TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
      CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null monitor reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityConnectivityMonitor(context, overrideDispatcher5G, activeVpnData, serviceStateMonitor, telephonyNetworkTypeOverride, telephonyDisplayInfoMonitor, combinedActiveCellNetworkChangeMonitor));
  }
}
