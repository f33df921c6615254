/*
 * Yields a ServiceStateReportFactory built by SDKModuleCommon.providesServiceStateReportFactory
 * from a PermissionsChecker. Each get() call fetches the checker anew and delegates to the static
 * helper, which turns a null module result into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ServiceStateReportFactory;
import OKL.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesServiceStateReportFactoryFactory implements Factory<ServiceStateReportFactory> {
  private final SDKModuleCommon module;

  /**
   * The checker is read only inside get(), not at construction. A provider that is not ready yet
   * does not fail until the first call.
   */
  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesServiceStateReportFactoryFactory(SDKModuleCommon module,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public ServiceStateReportFactory get() {
    return providesServiceStateReportFactory(module, permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesServiceStateReportFactoryFactory create(
      SDKModuleCommon module, Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesServiceStateReportFactoryFactory(module, permissionsCheckerProvider);
  }

  /**
   * Returns exactly what the module built, after Preconditions.checkNotNullFromProvides confirms
   * it is not null.
   */
  public static ServiceStateReportFactory providesServiceStateReportFactory(SDKModuleCommon instance,
      PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceStateReportFactory(permissionsChecker));
  }
}
