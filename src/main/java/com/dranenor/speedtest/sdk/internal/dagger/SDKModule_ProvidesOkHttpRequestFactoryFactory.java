/*
 * Supplies an OkHttpRequestFactory from the SDKModule; no other dependency is taken, so only the
 * module is stored.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesOkHttpRequestFactoryFactory implements Factory<OkHttpRequestFactory> {
  private final SDKModule module;

  public SDKModule_ProvidesOkHttpRequestFactoryFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public OkHttpRequestFactory get() {
    // Each call reaches the module again; nothing is cached in this factory.
    return providesOkHttpRequestFactory(module);
  }

  public static SDKModule_ProvidesOkHttpRequestFactoryFactory create(SDKModule module) {
    return new SDKModule_ProvidesOkHttpRequestFactoryFactory(module);
  }

  public static OkHttpRequestFactory providesOkHttpRequestFactory(SDKModule instance) {
    // A null from providesOkHttpRequestFactory becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpRequestFactory());
  }
}
