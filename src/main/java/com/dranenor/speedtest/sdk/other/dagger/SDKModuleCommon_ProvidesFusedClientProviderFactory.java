/*
 * Binds GMSFusedClientProvider into the graph through the module's providesFusedClientProvider. A
 * static create builds the factory, and a static method serves callers that already hold a
 * Context.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.GMSFusedClientProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a GMSFusedClientProvider built by the module from a Context, which is resolved again on each get()
 * call.
 */
public final class SDKModuleCommon_ProvidesFusedClientProviderFactory implements Factory<GMSFusedClientProvider> {
  private final SDKModuleCommon module;

  /**
   * Kept unresolved until get(), so constructing the factory fetches no Context.
   */
  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesFusedClientProviderFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GMSFusedClientProvider get() {
    return providesFusedClientProvider(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesFusedClientProviderFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesFusedClientProviderFactory(module, contextProvider);
  }

  public static GMSFusedClientProvider providesFusedClientProvider(SDKModuleCommon instance, Context context) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // consumers of GMSFusedClientProvider receive an object.
    return Preconditions.checkNotNullFromProvides(instance.providesFusedClientProvider(context));
  }
}
