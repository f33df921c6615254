/*
 * Creates the ServiceStateMonitor for Dagger from a context and a combined active-cell network
 * change monitor. The component supplies both through providers to create. On each get the two
 * values are read in that order and given to the static helper, which calls
 * SDKModule.providesServiceStateMonitor and throws if it returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import telephony.ServiceStateMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import cellmonitor.CombinedActiveCellNetworkChangeMonitor;

public final class SDKModule_ProvidesServiceStateMonitorFactory implements Factory<ServiceStateMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider of the cell network change monitor; the module receives it as its second argument,
   * after the context.
   */
  private final Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider;

  public SDKModule_ProvidesServiceStateMonitorFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.combinedActiveCellNetworkChangeMonitorProvider = combinedActiveCellNetworkChangeMonitorProvider;
  }

  @Override
  public ServiceStateMonitor get() {
    // Both providers are queried on every call and this factory keeps no result.
    return providesServiceStateMonitor(module, contextProvider.get(), combinedActiveCellNetworkChangeMonitorProvider.get());
  }

  public static SDKModule_ProvidesServiceStateMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    return new SDKModule_ProvidesServiceStateMonitorFactory(module, contextProvider, combinedActiveCellNetworkChangeMonitorProvider);
  }

  /**
   * Lets callers that already hold the context and cell monitor build the ServiceStateMonitor
   * without providers; checkNotNullFromProvides turns a null module result into
   * NullPointerException.
   */
  public static ServiceStateMonitor providesServiceStateMonitor(SDKModule instance,
      Context context,
      CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceStateMonitor(context, combinedActiveCellNetworkChangeMonitor));
  }
}
