/*
 * Supplies a PermissionsMonitor built by the module from a Context taken from contextProvider.
 * That monitor type is the input that SDKModuleCommon_ProvidesPermissionsCheckerFactory and
 * SDKModuleCommon_ProvidesPermissionsManagerFactory consume.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesPermissionsManagerImplFactory
    implements Factory<PermissionsMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesPermissionsManagerImplFactory(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsMonitor get() {
    // The context is fetched on every call before the module method runs.
    return providesPermissionsManagerImpl(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesPermissionsManagerImplFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesPermissionsManagerImplFactory(module, contextProvider);
  }

  public static PermissionsMonitor providesPermissionsManagerImpl(
      SDKModuleCommon instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPermissionsManagerImpl(context));
  }
}
