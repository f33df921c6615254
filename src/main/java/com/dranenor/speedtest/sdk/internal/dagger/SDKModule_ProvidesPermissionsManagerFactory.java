/*
 * Exposes a PermissionsManager made by the SDKModule from a PermissionsManagerImpl. It takes its
 * input the same way as the permissions checker factory, so both interfaces are built from one
 * implementation type. What the module does with the implementation is up to
 * providesPermissionsManager.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsManager;
import permissions.PermissionsManagerImpl;

public final class SDKModule_ProvidesPermissionsManagerFactory implements Factory<PermissionsManager> {
  private final SDKModule module;

  private final Provider<PermissionsManagerImpl> permissionsManagerImplProvider;

  public SDKModule_ProvidesPermissionsManagerFactory(SDKModule module,
      Provider<PermissionsManagerImpl> permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  @Override
  public PermissionsManager get() {
    // Each call fetches the implementation again and calls the module again; this class stores no
    // result.
    return providesPermissionsManager(module, permissionsManagerImplProvider.get());
  }

  public static SDKModule_ProvidesPermissionsManagerFactory create(SDKModule module,
      Provider<PermissionsManagerImpl> permissionsManagerImplProvider) {
    return new SDKModule_ProvidesPermissionsManagerFactory(module, permissionsManagerImplProvider);
  }

  public static PermissionsManager providesPermissionsManager(SDKModule instance,
      PermissionsManagerImpl permissionsManagerImpl) {
    // A null manager from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsManager(permissionsManagerImpl));
  }
}
