/*
 * Exposes a PermissionsChecker made by the SDKModule from a PermissionsManagerImpl. The
 * permissions manager factory in this package also takes a PermissionsManagerImpl provider, so
 * both interfaces are built from the same implementation type. Whether they share one object
 * depends on what provider is passed in.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;
import permissions.PermissionsManagerImpl;

public final class SDKModule_ProvidesPermissionsCheckerFactory implements Factory<PermissionsChecker> {
  private final SDKModule module;

  private final Provider<PermissionsManagerImpl> permissionsManagerImplProvider;

  public SDKModule_ProvidesPermissionsCheckerFactory(SDKModule module,
      Provider<PermissionsManagerImpl> permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  @Override
  public PermissionsChecker get() {
    // The implementation is fetched from its provider on every call, then handed to the module.
    return providesPermissionsChecker(module, permissionsManagerImplProvider.get());
  }

  public static SDKModule_ProvidesPermissionsCheckerFactory create(SDKModule module,
      Provider<PermissionsManagerImpl> permissionsManagerImplProvider) {
    return new SDKModule_ProvidesPermissionsCheckerFactory(module, permissionsManagerImplProvider);
  }

  public static PermissionsChecker providesPermissionsChecker(SDKModule instance,
      PermissionsManagerImpl permissionsManagerImpl) {
    // A null checker from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsChecker(permissionsManagerImpl));
  }
}
