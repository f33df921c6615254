/*
 * Builds AndroidPersistenceManager instances for the dependency graph by resolving a SettingsDb2
 * and a Context and passing them to SDKModule.providesAndroidPersistenceManager. Each get call
 * resolves both inputs and calls the module again; nothing is cached here.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.SettingsDb2;

public final class SDKModule_ProvidesAndroidPersistenceManagerFactory implements Factory<AndroidPersistenceManager> {
  private final SDKModule module;

  private final Provider<SettingsDb2> settingsDbProvider;

  /**
   * Resolved only when get runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesAndroidPersistenceManagerFactory(SDKModule module,
      Provider<SettingsDb2> settingsDbProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPersistenceManager get() {
    // The settings database comes first, then the context, matching the module method's parameter
    // order.
    return providesAndroidPersistenceManager(module, settingsDbProvider.get(), contextProvider.get());
  }

  public static SDKModule_ProvidesAndroidPersistenceManagerFactory create(SDKModule module,
      Provider<SettingsDb2> settingsDbProvider, Provider<Context> contextProvider) {
    return new SDKModule_ProvidesAndroidPersistenceManagerFactory(module, settingsDbProvider, contextProvider);
  }

  public static AndroidPersistenceManager providesAndroidPersistenceManager(SDKModule instance,
      SettingsDb2 settingsDb, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidPersistenceManager(settingsDb, context));
  }
}
