/*
 * Supplies a PermissionsChecker by passing a PermissionsMonitor from its provider to the module's
 * providesPermissionsChecker method. The PermissionsMonitor input type is the same one
 * SDKModuleCommon_ProvidesPermissionsManagerFactory consumes. It is also the type
 * SDKModuleCommon_ProvidesPermissionsManagerImplFactory produces.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsChecker;
import OKL.PermissionsMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesPermissionsCheckerFactory
    implements Factory<PermissionsChecker> {
  private final SDKModuleCommon module;

  private final Provider<PermissionsMonitor> permissionsManagerImplProvider;

  public SDKModuleCommon_ProvidesPermissionsCheckerFactory(
      SDKModuleCommon module, Provider<PermissionsMonitor> permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  @Override
  public PermissionsChecker get() {
    // A monitor is fetched from the provider on every call, before the module method runs.
    return providesPermissionsChecker(module, permissionsManagerImplProvider.get());
  }

  public static SDKModuleCommon_ProvidesPermissionsCheckerFactory create(
      SDKModuleCommon module, Provider<PermissionsMonitor> permissionsManagerImplProvider) {
    return new SDKModuleCommon_ProvidesPermissionsCheckerFactory(
        module, permissionsManagerImplProvider);
  }

  public static PermissionsChecker providesPermissionsChecker(
      SDKModuleCommon instance, PermissionsMonitor permissionsManagerImpl) {
    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPermissionsChecker(permissionsManagerImpl));
  }
}
