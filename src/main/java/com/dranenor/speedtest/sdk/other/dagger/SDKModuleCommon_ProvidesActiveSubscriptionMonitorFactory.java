package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsChecker;
import OKL.PermissionsManager;
import OKL.SubscriptionMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the SubscriptionMonitor. The module picks the implementation by API level and
 * initializes it before it is returned.
 */
public final class SDKModuleCommon_ProvidesActiveSubscriptionMonitorFactory
    implements Factory<SubscriptionMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  /**
   * Stores the three providers unresolved; nothing is built until get().
   */
  public SDKModuleCommon_ProvidesActiveSubscriptionMonitorFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public SubscriptionMonitor get() {
    // Resolves the context, the permissions manager and the permissions checker in that order,
    // then asks the module; each call can give a new monitor unless a scope caches it.
    return providesActiveSubscriptionMonitor(module, contextProvider.get(), permissionsManagerProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesActiveSubscriptionMonitorFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    // Equivalent to the constructor; no provider is resolved here.
    return new SDKModuleCommon_ProvidesActiveSubscriptionMonitorFactory(module, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static SubscriptionMonitor providesActiveSubscriptionMonitor(
      SDKModuleCommon instance,
      Context context,
      PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker) {
    // Argument order must match the module method's; the two permission types are distinct, so
    // swapping them fails to compile.
    return Preconditions.checkNotNullFromProvides(
        instance.providesActiveSubscriptionMonitor(context, permissionsManager, permissionsChecker));
  }
}
