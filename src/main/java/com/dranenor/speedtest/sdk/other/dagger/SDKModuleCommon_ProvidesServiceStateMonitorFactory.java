/*
 * Creates a ServiceStateMonitor from a Context and a CombinedActiveCellNetworkChangeMonitor via
 * SDKModuleCommon.providesServiceStateMonitor. get() resolves both providers on each call, context
 * first, and passes them through the static helper. That helper throws NullPointerException if the
 * module returns null. The monitor produced here is the input that
 * SDKModuleCommon_ProvidesSimListenerFactory requires.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ServiceStateMonitor;
import OKL.CombinedActiveCellNetworkChangeMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesServiceStateMonitorFactory implements Factory<ServiceStateMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get() call. The factory never stores the monitor it returns.
   */
  private final Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider;

  public SDKModuleCommon_ProvidesServiceStateMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.combinedActiveCellNetworkChangeMonitorProvider = combinedActiveCellNetworkChangeMonitorProvider;
  }

  @Override
  public ServiceStateMonitor get() {
    // Two calls mean two module invocations. Any single shared monitor comes from scoping applied
    // outside this class.
    return providesServiceStateMonitor(module, contextProvider.get(), combinedActiveCellNetworkChangeMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesServiceStateMonitorFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<CombinedActiveCellNetworkChangeMonitor> combinedActiveCellNetworkChangeMonitorProvider) {
    return new SDKModuleCommon_ProvidesServiceStateMonitorFactory(module, contextProvider, combinedActiveCellNetworkChangeMonitorProvider);
  }

  /**
   * Can be called directly with ready-made arguments, bypassing the providers. The non-null check
   * still applies.
   */
  public static ServiceStateMonitor providesServiceStateMonitor(SDKModuleCommon instance,
      Context context, CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceStateMonitor(context, combinedActiveCellNetworkChangeMonitor));
  }
}
