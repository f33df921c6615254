/*
 * Supplies an SDKSQLiteDatabase by taking a Context from its provider on each get() and passing it
 * to SDKModule.providesSQLiteDatabase. A null result throws a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSQLiteDatabaseFactory implements Factory<SDKSQLiteDatabase> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSQLiteDatabaseFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SDKSQLiteDatabase get() {
    // Each call fetches the Context again and calls the module again; this class keeps no
    // reference to the returned database between calls.
    return providesSQLiteDatabase(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSQLiteDatabaseFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSQLiteDatabaseFactory(module, contextProvider);
  }

  public static SDKSQLiteDatabase providesSQLiteDatabase(SDKModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSQLiteDatabase(context));
  }
}
