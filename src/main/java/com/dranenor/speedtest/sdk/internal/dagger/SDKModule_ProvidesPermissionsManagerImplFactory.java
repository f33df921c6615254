/*
 * Builds a PermissionsManagerImpl from a Context through the SDKModule. This is the type that the
 * permissions checker and permissions manager factories in this package take as input.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsManagerImpl;

public final class SDKModule_ProvidesPermissionsManagerImplFactory implements Factory<PermissionsManagerImpl> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesPermissionsManagerImplFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManagerImpl get() {
    // A fresh get() on the Context provider runs before each module call; no result is cached
    // here.
    return providesPermissionsManagerImpl(module, contextProvider.get());
  }

  public static SDKModule_ProvidesPermissionsManagerImplFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesPermissionsManagerImplFactory(module, contextProvider);
  }

  public static PermissionsManagerImpl providesPermissionsManagerImpl(SDKModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null implementation into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsManagerImpl(context));
  }
}
