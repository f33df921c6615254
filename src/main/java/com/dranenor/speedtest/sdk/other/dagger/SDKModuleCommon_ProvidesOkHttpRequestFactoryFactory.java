/*
 * Supplies an OkHttpRequestFactory by pulling an OkHttpClient from clientProvider and passing it
 * to the module's providesOkHttpRequestFactory method. The class keeps no result of its own, so
 * every get() call fetches a client and asks the module again.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SDKModuleCommon_ProvidesOkHttpRequestFactoryFactory
    implements Factory<OkHttpRequestFactory> {
  private final SDKModuleCommon module;

  private final Provider<OkHttpClient> clientProvider;

  public SDKModuleCommon_ProvidesOkHttpRequestFactoryFactory(
      SDKModuleCommon module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpRequestFactory get() {
    // The client is requested before the module method runs, so a failure inside clientProvider
    // stops the call before any factory is built.
    return providesOkHttpRequestFactory(module, clientProvider.get());
  }

  public static SDKModuleCommon_ProvidesOkHttpRequestFactoryFactory create(
      SDKModuleCommon module, Provider<OkHttpClient> clientProvider) {
    return new SDKModuleCommon_ProvidesOkHttpRequestFactoryFactory(module, clientProvider);
  }

  public static OkHttpRequestFactory providesOkHttpRequestFactory(
      SDKModuleCommon instance, OkHttpClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpRequestFactory(client));
  }
}
