/*
 * Produces ActiveSubscriptionMonitor values for the dependency graph: get resolves a Context, a
 * PermissionsManager and a PermissionsChecker, then hands them to
 * SDKModule.providesActiveSubscriptionMonitor. The static create and
 * providesActiveSubscriptionMonitor methods let callers build the factory, or run the module
 * method directly with values they already hold.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;
import permissions.PermissionsManager;

import subscription.ActiveSubscriptionMonitor;

public final class SDKModule_ProvidesActiveSubscriptionMonitorFactory implements Factory<ActiveSubscriptionMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModule_ProvidesActiveSubscriptionMonitorFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public ActiveSubscriptionMonitor get() {
    // All three providers are read on each call, left to right, so a failing provider stops the
    // call before the module is reached.
    return providesActiveSubscriptionMonitor(module, contextProvider.get(), permissionsManagerProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesActiveSubscriptionMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    // Same as the constructor; the providers are stored, not resolved, until get.
    return new SDKModule_ProvidesActiveSubscriptionMonitorFactory(module, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
  }

  public static ActiveSubscriptionMonitor providesActiveSubscriptionMonitor(SDKModule instance,
      Context context, PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker) {
    // The module's result must be non-null; checkNotNullFromProvides throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.providesActiveSubscriptionMonitor(context, permissionsManager, permissionsChecker));
  }
}
