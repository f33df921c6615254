/*
 * Builds a TelephonyDisplayInfoMonitor for Dagger from a Context, a PermissionsManager and a
 * PermissionsChecker, each taken from its own Provider. The constructor only stores the module and
 * the three providers, and nothing is resolved until get() runs. get() resolves the three
 * dependencies and passes them to the static helper, which delegates to SDKModuleCommon and
 * refuses a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsChecker;
import OKL.PermissionsManager;
import OKL.TelephonyDisplayInfoMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesTelephonyDisplayInfoMonitorFactory implements Factory<TelephonyDisplayInfoMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesTelephonyDisplayInfoMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public TelephonyDisplayInfoMonitor get() {
    // Java evaluates arguments left to right, so the Context is resolved before the
    // PermissionsManager, and that before the PermissionsChecker. A provider that throws stops the
    // later ones from being asked.
    return providesTelephonyDisplayInfoMonitor(module, contextProvider.get(), permissionsManagerProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesTelephonyDisplayInfoMonitorFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesTelephonyDisplayInfoMonitorFactory(module, contextProvider, permissionsManagerProvider, permissionsCheckerProvider);
  }

  public static TelephonyDisplayInfoMonitor providesTelephonyDisplayInfoMonitor(
      SDKModuleCommon instance, Context context, PermissionsManager permissionManager,
      PermissionsChecker permissionChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesTelephonyDisplayInfoMonitor(context, permissionManager, permissionChecker));
  }
}
