/*
 * Supplies a DaoAccessor that the module builds over an SDKSQLiteDatabase. get() resolves the
 * database provider, and the helper rejects a null accessor.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DaoAccessor;

import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesDaoAccessorFactory implements Factory<DaoAccessor> {
  private final SDKModuleCommon module;

  private final Provider<SDKSQLiteDatabase> dbProvider;

  public SDKModuleCommon_ProvidesDaoAccessorFactory(SDKModuleCommon module,
      Provider<SDKSQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * The database is obtained only when an accessor is requested, not when the factory is
   * constructed.
   */
  @Override
  public DaoAccessor get() {
    return providesDaoAccessor(module, dbProvider.get());
  }

  public static SDKModuleCommon_ProvidesDaoAccessorFactory create(SDKModuleCommon module,
      Provider<SDKSQLiteDatabase> dbProvider) {
    return new SDKModuleCommon_ProvidesDaoAccessorFactory(module, dbProvider);
  }

  public static DaoAccessor providesDaoAccessor(SDKModuleCommon instance, SDKSQLiteDatabase db) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDaoAccessor(db));
  }
}
