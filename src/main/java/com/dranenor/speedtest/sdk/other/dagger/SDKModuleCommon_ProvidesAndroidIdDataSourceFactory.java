package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AndroidIdDataSource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the AndroidIdDataSource. The context is resolved on every get() although the module
 * does not use it.
 */
public final class SDKModuleCommon_ProvidesAndroidIdDataSourceFactory
    implements Factory<AndroidIdDataSource> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesAndroidIdDataSourceFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider) {
    // The provider is only stored here; it is resolved on each get().
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidIdDataSource get() {
    // Each call asks the module for a data source; sharing one instance depends on scoping outside
    // this factory.
    return providesAndroidIdDataSource(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesAndroidIdDataSourceFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesAndroidIdDataSourceFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AndroidIdDataSource providesAndroidIdDataSource(
      SDKModuleCommon instance,
      Context context) {
    // The context is passed through even so, which keeps this signature in step with the module
    // method.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAndroidIdDataSource(context));
  }
}
