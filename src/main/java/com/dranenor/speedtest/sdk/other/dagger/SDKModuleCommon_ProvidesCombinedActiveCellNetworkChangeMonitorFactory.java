/*
 * Supplies the CombinedActiveCellNetworkChangeMonitor for the graph. The constructor keeps the
 * module and three providers. get() resolves the subscription monitor, then the permissions
 * checker, then the permissions manager, and passes them in that order to the static provides
 * method. That method delegates to SDKModuleCommon and throws NullPointerException if the module
 * returns null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SubscriptionMonitor;
import OKL.CombinedActiveCellNetworkChangeMonitor;
import OKL.PermissionsChecker;
import OKL.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the CombinedActiveCellNetworkChangeMonitor. The module builds it from the active
 * subscription monitor and both permission components.
 */
public final class SDKModuleCommon_ProvidesCombinedActiveCellNetworkChangeMonitorFactory
    implements Factory<CombinedActiveCellNetworkChangeMonitor> {
  private final SDKModuleCommon module;

  private final Provider<SubscriptionMonitor> activeSubscriptionMonitorProvider;

  /**
   * The trigger-manager factory also requests the PermissionsChecker type. Whether both see one
   * instance depends on how this provider is scoped.
   */
  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public SDKModuleCommon_ProvidesCombinedActiveCellNetworkChangeMonitorFactory(
      SDKModuleCommon module,
      Provider<SubscriptionMonitor> activeSubscriptionMonitorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.module = module;
    this.activeSubscriptionMonitorProvider = activeSubscriptionMonitorProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public CombinedActiveCellNetworkChangeMonitor get() {
    // Nothing is cached here, so each call asks all three providers and the module again.
    return providesCombinedActiveCellNetworkChangeMonitor(
        module,
        activeSubscriptionMonitorProvider.get(),
        permissionsCheckerProvider.get(),
        permissionsManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; it lets wiring code build the factory through a static call.
   */
  public static SDKModuleCommon_ProvidesCombinedActiveCellNetworkChangeMonitorFactory create(
      SDKModuleCommon module,
      Provider<SubscriptionMonitor> activeSubscriptionMonitorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new SDKModuleCommon_ProvidesCombinedActiveCellNetworkChangeMonitorFactory(
        module,
        activeSubscriptionMonitorProvider,
        permissionsCheckerProvider,
        permissionsManagerProvider);
  }

  /**
   * Callers already holding the three dependencies can build the monitor here without any Provider
   * wrapper.
   */
  public static CombinedActiveCellNetworkChangeMonitor providesCombinedActiveCellNetworkChangeMonitor(
      SDKModuleCommon instance,
      SubscriptionMonitor activeSubscriptionMonitor,
      PermissionsChecker permissionsChecker,
      PermissionsManager permissionsManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCombinedActiveCellNetworkChangeMonitor(
            activeSubscriptionMonitor, permissionsChecker, permissionsManager));
  }
}
