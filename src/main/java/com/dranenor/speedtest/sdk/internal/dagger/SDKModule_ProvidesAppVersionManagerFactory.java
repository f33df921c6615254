/*
 * Provides AppVersionManager by giving a Context from its provider to
 * SDKModule.providesAppVersionManager; each get calls the module again and rejects a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import appversion.AppVersionManager;

public final class SDKModule_ProvidesAppVersionManagerFactory implements Factory<AppVersionManager> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesAppVersionManagerFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionManager get() {
    // The Context is read from its provider at call time, not captured at construction.
    return providesAppVersionManager(module, contextProvider.get());
  }

  public static SDKModule_ProvidesAppVersionManagerFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesAppVersionManagerFactory(module, contextProvider);
  }

  public static AppVersionManager providesAppVersionManager(SDKModule instance, Context context) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersionManager(context));
  }
}
