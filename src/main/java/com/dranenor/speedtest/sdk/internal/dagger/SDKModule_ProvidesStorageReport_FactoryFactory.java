/*
 * Provides StorageReport.StorageReportFactory, built by SDKModule from a context. get reads the
 * context from its provider and hands it to the static helper, which delegates to the module and
 * refuses a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.StorageReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesStorageReport_FactoryFactory implements Factory<StorageReport.StorageReportFactory> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesStorageReport_FactoryFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageReport.StorageReportFactory get() {
    // A context is requested on each call, and nothing is stored here between calls.
    return providesStorageReport_Factory(module, contextProvider.get());
  }

  public static SDKModule_ProvidesStorageReport_FactoryFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesStorageReport_FactoryFactory(module, contextProvider);
  }

  /**
   * Direct path for callers that already hold a context; a null module result raises
   * NullPointerException from checkNotNullFromProvides.
   */
  public static StorageReport.StorageReportFactory providesStorageReport_Factory(SDKModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesStorageReport_Factory(context));
  }
}
