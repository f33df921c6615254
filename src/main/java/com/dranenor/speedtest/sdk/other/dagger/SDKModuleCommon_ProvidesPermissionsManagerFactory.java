/*
 * Supplies a PermissionsManager by handing a PermissionsMonitor from its provider to the module's
 * providesPermissionsManager method. It takes the same input type as the checker factory beside
 * it, so the two results differ only in which module method shapes the monitor.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsManager;
import OKL.PermissionsMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesPermissionsManagerFactory
    implements Factory<PermissionsManager> {
  private final SDKModuleCommon module;

  private final Provider<PermissionsMonitor> permissionsManagerImplProvider;

  public SDKModuleCommon_ProvidesPermissionsManagerFactory(
      SDKModuleCommon module, Provider<PermissionsMonitor> permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  @Override
  public PermissionsManager get() {
    // The monitor is obtained anew on each get() call, and only then is the module method invoked.
    return providesPermissionsManager(module, permissionsManagerImplProvider.get());
  }

  public static SDKModuleCommon_ProvidesPermissionsManagerFactory create(
      SDKModuleCommon module, Provider<PermissionsMonitor> permissionsManagerImplProvider) {
    return new SDKModuleCommon_ProvidesPermissionsManagerFactory(
        module, permissionsManagerImplProvider);
  }

  public static PermissionsManager providesPermissionsManager(
      SDKModuleCommon instance, PermissionsMonitor permissionsManagerImpl) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPermissionsManager(permissionsManagerImpl));
  }
}
