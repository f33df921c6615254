/*
 * Supplies a FusedLocationClient that SDKModule creates from a Context resolved through the stored
 * provider. Nothing is cached, so each get() resolves the context again and asks the module for a
 * client.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fusedlocation.FusedLocationClient;

import javax.inject.Provider;

public final class SDKModule_ProvidesFusedClientProviderFactory implements Factory<FusedLocationClient> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesFusedClientProviderFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationClient get() {
    // The context comes from the provider at call time, not at construction.
    return providesFusedClientProvider(module, contextProvider.get());
  }

  public static SDKModule_ProvidesFusedClientProviderFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesFusedClientProviderFactory(module, contextProvider);
  }

  public static FusedLocationClient providesFusedClientProvider(SDKModule instance,
      Context context) {
    // Throws NullPointerException instead of returning when the module yields a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesFusedClientProvider(context));
  }
}
