/*
 * Dagger factory whose binding is MemoryInfoReport.MemoryInfoCollector, built by
 * SDKModuleCommon.providesMemoryInfoReport_Factory from a Context taken from contextProvider on
 * each get().
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class name follows the Dagger pattern of module name, underscore, provider method name and
 * Factory, hence the doubled Factory suffix.
 */
public final class SDKModuleCommon_ProvidesMemoryInfoReport_FactoryFactory implements Factory<MemoryInfoReport.MemoryInfoCollector> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesMemoryInfoReport_FactoryFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryInfoReport.MemoryInfoCollector get() {
    // Delegates to the static helper so direct callers and this Provider share one null-checked
    // path.
    return providesMemoryInfoReport_Factory(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesMemoryInfoReport_FactoryFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesMemoryInfoReport_FactoryFactory(module, contextProvider);
  }

  public static MemoryInfoReport.MemoryInfoCollector providesMemoryInfoReport_Factory(SDKModuleCommon instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMemoryInfoReport_Factory(context));
  }
}
