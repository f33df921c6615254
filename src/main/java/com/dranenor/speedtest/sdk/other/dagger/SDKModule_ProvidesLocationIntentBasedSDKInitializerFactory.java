/*
 * Each get() draws a Context, a GMSFusedClientProvider and a PermissionsChecker from their
 * providers and passes them to SDKModule.providesLocationIntentBasedSDKInitializer. The result is
 * null-checked before it is returned. The constructor only stores references, so nothing is built
 * until get() is first called.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.GMSFusedClientProvider;
import OKL.PermissionsChecker;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.LocationIntentBasedSDKInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LocationIntentBasedSDKInitializer from a Context, a GMSFusedClientProvider and a
 * PermissionsChecker.
 */
public final class SDKModule_ProvidesLocationIntentBasedSDKInitializerFactory implements Factory<LocationIntentBasedSDKInitializer> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies a GMSFusedClientProvider, a type of its own despite its name; get() on this field
   * returns that object, which becomes the module's fusedClient argument.
   */
  private final Provider<GMSFusedClientProvider> fusedClientProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModule_ProvidesLocationIntentBasedSDKInitializerFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<GMSFusedClientProvider> fusedClientProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fusedClientProvider = fusedClientProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public LocationIntentBasedSDKInitializer get() {
    // Providers are asked in the order context, fused client, permissions checker; an exception
    // from one leaves the rest unasked and the module uncalled.
    return providesLocationIntentBasedSDKInitializer(module, contextProvider.get(), fusedClientProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesLocationIntentBasedSDKInitializerFactory create(
      SDKModule module, Provider<Context> contextProvider,
      Provider<GMSFusedClientProvider> fusedClientProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModule_ProvidesLocationIntentBasedSDKInitializerFactory(module, contextProvider, fusedClientProvider, permissionsCheckerProvider);
  }

  public static LocationIntentBasedSDKInitializer providesLocationIntentBasedSDKInitializer(
      SDKModule instance, Context context, GMSFusedClientProvider fusedClient,
      PermissionsChecker permissionsChecker) {
    // A null from the module becomes a NullPointerException here; a non-null value passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationIntentBasedSDKInitializer(context, fusedClient, permissionsChecker));
  }
}
