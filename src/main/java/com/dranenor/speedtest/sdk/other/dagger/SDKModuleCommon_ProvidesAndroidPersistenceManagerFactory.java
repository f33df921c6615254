package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SharedPrefsSettings;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the AndroidPersistenceManager, which writes through the shared-prefs settings shim.
 */
public final class SDKModuleCommon_ProvidesAndroidPersistenceManagerFactory
    implements Factory<AndroidPersistenceManager> {
  private final SDKModuleCommon module;

  private final Provider<SharedPrefsSettings> settingsDbProvider;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesAndroidPersistenceManagerFactory(
      SDKModuleCommon module,
      Provider<SharedPrefsSettings> settingsDbProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPersistenceManager get() {
    // Each get() asks both providers again and calls the module again; nothing is cached here, so
    // sharing one instance depends on how the component wraps this factory.
    return providesAndroidPersistenceManager(module, settingsDbProvider.get(), contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesAndroidPersistenceManagerFactory create(
      SDKModuleCommon module,
      Provider<SharedPrefsSettings> settingsDbProvider,
      Provider<Context> contextProvider) {
    // Only keeps the providers; nothing is built until get() is called.
    return new SDKModuleCommon_ProvidesAndroidPersistenceManagerFactory(module, settingsDbProvider, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AndroidPersistenceManager providesAndroidPersistenceManager(
      SDKModuleCommon instance,
      SharedPrefsSettings settingsDb,
      Context context) {
    // The module is called with the values exactly as given; this method adds only the null check.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAndroidPersistenceManager(settingsDb, context));
  }
}
