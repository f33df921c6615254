/*
 * Builds a CombinedActiveCellNetworkChangeMonitor from an ActiveSubscriptionMonitor, a
 * PermissionsChecker and a PermissionsManager. The constructor and create only store the module
 * and the providers. get() resolves the three providers left to right and hands them to the static
 * helper, which calls SDKModule.providesCombinedActiveCellNetworkChangeMonitor and throws if the
 * module returns null. This class holds no instance, so any reuse of one monitor comes from the
 * module or from the graph around it.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;
import permissions.PermissionsManager;

import telephony.ActiveSubscriptionMonitor;
import telephony.CombinedActiveCellNetworkChangeMonitor;

public final class SDKModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory implements Factory<CombinedActiveCellNetworkChangeMonitor> {
  private final SDKModule module;

  private final Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider;

  /**
   * The PermissionsChecker and PermissionsManager come from separate providers, and both are
   * resolved on every get().
   */
  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public SDKModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory(SDKModule module,
      Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.module = module;
    this.activeSubscriptionMonitorProvider = activeSubscriptionMonitorProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  public static SDKModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory create(
      SDKModule module,
      Provider<ActiveSubscriptionMonitor> activeSubscriptionMonitorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new SDKModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory(module, activeSubscriptionMonitorProvider, permissionsCheckerProvider, permissionsManagerProvider);
  }

  /**
   * Static, so callers that already hold resolved arguments can build the monitor without a
   * factory; a null from the module becomes a NullPointerException here.
   */
  public static CombinedActiveCellNetworkChangeMonitor providesCombinedActiveCellNetworkChangeMonitor(
      SDKModule module, ActiveSubscriptionMonitor activeSubscriptionMonitor,
      PermissionsChecker permissionsChecker, PermissionsManager permissionsManager) {
    return Preconditions.checkNotNullFromProvides(module.providesCombinedActiveCellNetworkChangeMonitor(activeSubscriptionMonitor, permissionsChecker, permissionsManager));
  }

  @Override
  public CombinedActiveCellNetworkChangeMonitor get() {
    return providesCombinedActiveCellNetworkChangeMonitor(module, activeSubscriptionMonitorProvider.get(), permissionsCheckerProvider.get(), permissionsManagerProvider.get());
  }
}
