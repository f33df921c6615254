/*
 * Dagger factory that binds OkHttpClient by calling SDKModuleCommon.providesOkHttpClient; the
 * module alone decides the client's configuration, and get() just forwards to the static helper.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SDKModuleCommon_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesOkHttpClientFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static SDKModuleCommon_ProvidesOkHttpClientFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(SDKModuleCommon instance) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient());
  }
}
