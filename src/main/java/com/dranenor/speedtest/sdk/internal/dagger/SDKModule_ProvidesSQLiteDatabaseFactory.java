/*
 * Supplies the SDKSQLiteDatabase by passing a Context, resolved at get time, to the module's
 * providesSQLiteDatabase and rejecting a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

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

  /**
   * Each get calls providesSQLiteDatabase again. This class keeps no reference, so whether callers
   * share one database object is decided outside it.
   */
  @Override
  public SDKSQLiteDatabase get() {
    return providesSQLiteDatabase(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSQLiteDatabaseFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSQLiteDatabaseFactory(module, contextProvider);
  }

  /**
   * Callable directly by code that already has a Context in hand.
   */
  public static SDKSQLiteDatabase providesSQLiteDatabase(SDKModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSQLiteDatabase(context));
  }
}
