/*
 * Supplies an EnvironmentReport created by SDKModule from a Context and a PermissionsChecker. Both
 * providers are held until get(), which resolves the context and then the permission checker on
 * every call and forwards them to the static helper. No result is kept between calls.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;

import devicestate.EnvironmentReport;

public final class SDKModule_ProvidesEnvironmentReportFactory implements Factory<EnvironmentReport> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModule_ProvidesEnvironmentReportFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public EnvironmentReport get() {
    // Context is resolved before the permission checker, matching the module's parameter order.
    return providesEnvironmentReport(module, contextProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesEnvironmentReportFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModule_ProvidesEnvironmentReportFactory(module, contextProvider, permissionsCheckerProvider);
  }

  public static EnvironmentReport providesEnvironmentReport(SDKModule instance, Context context,
      PermissionsChecker permissionsChecker) {
    // A null EnvironmentReport from the module is turned into a NullPointerException rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentReport(context, permissionsChecker));
  }
}
