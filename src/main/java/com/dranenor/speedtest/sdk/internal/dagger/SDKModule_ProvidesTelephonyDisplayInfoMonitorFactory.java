/*
 * Supplies a TelephonyDisplayInfoMonitor by calling the SDKModule method of the same purpose. The
 * factory holds the module and three providers. get() resolves a Context, a PermissionsManager and
 * a PermissionsChecker, in that order, and hands them to the static helper. That helper rejects a
 * null result with a NullPointerException. Nothing is cached here, so every get() calls the module
 * method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import monitoring.TelephonyDisplayInfoMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;
import permissions.PermissionsManager;

public final class SDKModule_ProvidesTelephonyDisplayInfoMonitorFactory implements Factory<TelephonyDisplayInfoMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any of its
   * dependencies.
   */
  public SDKModule_ProvidesTelephonyDisplayInfoMonitorFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public TelephonyDisplayInfoMonitor get() {
    // Providers are resolved at call time, not in the constructor. Each dependency is therefore
    // fetched once per get(), and a failing provider surfaces here.
    return providesTelephonyDisplayInfoMonitor(module, contextProvider.get(), permissionsManagerProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesTelephonyDisplayInfoMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModule_ProvidesTelephonyDisplayInfoMonitorFactory(module, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
  }

  public static TelephonyDisplayInfoMonitor providesTelephonyDisplayInfoMonitor(SDKModule instance,
      Context context, PermissionsManager permissionsManager,
      PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesTelephonyDisplayInfoMonitor(context, permissionsManager, permissionsChecker));
  }
}
