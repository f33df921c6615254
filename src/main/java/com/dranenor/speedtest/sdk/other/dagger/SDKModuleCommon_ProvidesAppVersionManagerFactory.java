package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVersionManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the AppVersionManager, which reads the version of the app that hosts the SDK.
 */
public final class SDKModuleCommon_ProvidesAppVersionManagerFactory
    implements Factory<AppVersionManager> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesAppVersionManagerFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionManager get() {
    // Each get() fetches the context and calls the module again; nothing is cached here.
    return providesAppVersionManager(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesAppVersionManagerFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider) {
    // Keeps the context provider unresolved until get().
    return new SDKModuleCommon_ProvidesAppVersionManagerFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AppVersionManager providesAppVersionManager(
      SDKModuleCommon instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAppVersionManager(context));
  }
}
