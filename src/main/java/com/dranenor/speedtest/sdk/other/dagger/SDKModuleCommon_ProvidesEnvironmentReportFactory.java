/*
 * Provides the EnvironmentReport by resolving a Context and a PermissionsChecker on every get()
 * and passing both to the module's providesEnvironmentReport.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.EnvironmentReport;
import OKL.PermissionsChecker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesEnvironmentReportFactory implements Factory<EnvironmentReport> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved after contextProvider in get(), since Java evaluates call arguments left to right.
   */
  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesEnvironmentReportFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public EnvironmentReport get() {
    return providesEnvironmentReport(module, contextProvider.get(), permissionsCheckerProvider.get());
  }

  /**
   * Lets the graph build this factory from providers without resolving them; resolution waits
   * until get().
   */
  public static SDKModuleCommon_ProvidesEnvironmentReportFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesEnvironmentReportFactory(module, contextProvider, permissionsCheckerProvider);
  }

  public static EnvironmentReport providesEnvironmentReport(SDKModuleCommon instance,
      Context context, PermissionsChecker permissionsChecker) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module yields
    // null, so a null EnvironmentReport never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentReport(context, permissionsChecker));
  }
}
