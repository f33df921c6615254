/*
 * Provides a String binding by passing a Context to SDKModule.providesAndroidId; each get reads
 * the context provider and calls the module again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesAndroidIdFactory implements Factory<String> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesAndroidIdFactory(SDKModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesAndroidId(module, contextProvider.get());
  }

  public static SDKModule_ProvidesAndroidIdFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesAndroidIdFactory(module, contextProvider);
  }

  public static String providesAndroidId(SDKModule instance, Context context) {
    // A null ID from the module is rejected with NullPointerException, so consumers of this String
    // never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidId(context));
  }
}
