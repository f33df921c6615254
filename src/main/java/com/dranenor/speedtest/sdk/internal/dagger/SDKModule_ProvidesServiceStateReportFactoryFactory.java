/*
 * Supplies the ServiceStateReportFactory, built by SDKModule from a PermissionsChecker. get reads
 * the checker from its provider and hands it to the static helper, which delegates to the module
 * and rejects a null return, so a missing factory surfaces as an exception at injection.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesServiceStateReportFactoryFactory implements Factory<ServiceStateReportFactory> {
  private final SDKModule module;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModule_ProvidesServiceStateReportFactoryFactory(SDKModule module,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public ServiceStateReportFactory get() {
    // The permissions checker is fetched anew on every call; nothing is stored here.
    return providesServiceStateReportFactory(module, permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesServiceStateReportFactoryFactory create(SDKModule module,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModule_ProvidesServiceStateReportFactoryFactory(module, permissionsCheckerProvider);
  }

  /**
   * Direct path for callers holding a PermissionsChecker; throws NullPointerException via
   * checkNotNullFromProvides if the module returns null.
   */
  public static ServiceStateReportFactory providesServiceStateReportFactory(SDKModule instance,
      PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceStateReportFactory(permissionsChecker));
  }
}
