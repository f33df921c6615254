/*
 * Factory around AppModule.providesRestrictionsManager; get() pulls a Context from contextProvider
 * each time and returns the module's lookup result, while create() is the static way to build the
 * factory from the module and provider.
 */
package com.elvevia.datumandroid.di.module;

import android.content.Context;
import android.content.RestrictionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesRestrictionsManagerFactory implements Factory<RestrictionsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRestrictionsManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestrictionsManager get() {
    return providesRestrictionsManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesRestrictionsManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesRestrictionsManagerFactory(module, contextProvider);
  }

  // The plain lookup in AppModule can yield null, but this path rejects a null RestrictionsManager
  // with NullPointerException via checkNotNullFromProvides, so a missing service fails injection.
  public static RestrictionsManager providesRestrictionsManager(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesRestrictionsManager(context));
  }
}
