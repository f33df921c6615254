/*
 * Provides a StorageStats.StorageStatsProvider built by
 * SDKModuleCommon.providesStorageReport_Factory from a Context. get() resolves the context on each
 * call and passes it through the static helper, which throws NullPointerException if the module
 * returns null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.StorageStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesStorageReport_FactoryFactory implements Factory<StorageStats.StorageStatsProvider> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesStorageReport_FactoryFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageStats.StorageStatsProvider get() {
    // The value from contextProvider is the one the helper receives as appContext. Nothing is
    // retained between calls.
    return providesStorageReport_Factory(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesStorageReport_FactoryFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesStorageReport_FactoryFactory(module, contextProvider);
  }

  /**
   * Static so the same construction and null check can be used without a factory instance.
   */
  public static StorageStats.StorageStatsProvider providesStorageReport_Factory(SDKModuleCommon instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesStorageReport_Factory(appContext));
  }
}
