/*
 * Supplies a DaoAccessor that SDKModule.providesDaoAccessor builds from the SDKSQLiteDatabase its
 * single provider yields. Each get resolves the database and calls the module method again, and a
 * null result is turned into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import core.DaoAccessor;

public final class SDKModule_ProvidesDaoAccessorFactory implements Factory<DaoAccessor> {
  private final SDKModule module;

  private final Provider<SDKSQLiteDatabase> dbProvider;

  public SDKModule_ProvidesDaoAccessorFactory(SDKModule module,
      Provider<SDKSQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoAccessor get() {
    // The database provider is consulted on every call, so this factory does not hold a database
    // open by itself.
    return providesDaoAccessor(module, dbProvider.get());
  }

  public static SDKModule_ProvidesDaoAccessorFactory create(SDKModule module,
      Provider<SDKSQLiteDatabase> dbProvider) {
    return new SDKModule_ProvidesDaoAccessorFactory(module, dbProvider);
  }

  public static DaoAccessor providesDaoAccessor(SDKModule instance, SDKSQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesDaoAccessor(db));
  }
}
