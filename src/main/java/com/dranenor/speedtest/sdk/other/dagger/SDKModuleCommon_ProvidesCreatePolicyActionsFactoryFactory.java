/*
 * Supplies a PolicyFactory by giving the module a BGReportDataStore and a LocationEndpoint. get()
 * resolves both providers, then the helper calls providesCreatePolicyActionsFactory and rejects a
 * null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PolicyFactory;
import OKL.LocationEndpoint;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesCreatePolicyActionsFactoryFactory implements Factory<PolicyFactory> {
  private final SDKModuleCommon module;

  private final Provider<BGReportDataStore> dataStoreProvider;

  /**
   * Its LocationEndpoint is passed unchanged as the module's locationRequestFactory argument.
   */
  private final Provider<LocationEndpoint> locationRequestFactoryProvider;

  public SDKModuleCommon_ProvidesCreatePolicyActionsFactoryFactory(SDKModuleCommon module,
      Provider<BGReportDataStore> dataStoreProvider,
      Provider<LocationEndpoint> locationRequestFactoryProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.locationRequestFactoryProvider = locationRequestFactoryProvider;
  }

  /**
   * The data store is resolved before the endpoint on each call, and no result is cached, so every
   * call reaches the module again.
   */
  @Override
  public PolicyFactory get() {
    return providesCreatePolicyActionsFactory(module, dataStoreProvider.get(), locationRequestFactoryProvider.get());
  }

  public static SDKModuleCommon_ProvidesCreatePolicyActionsFactoryFactory create(
      SDKModuleCommon module, Provider<BGReportDataStore> dataStoreProvider,
      Provider<LocationEndpoint> locationRequestFactoryProvider) {
    return new SDKModuleCommon_ProvidesCreatePolicyActionsFactoryFactory(module, dataStoreProvider, locationRequestFactoryProvider);
  }

  public static PolicyFactory providesCreatePolicyActionsFactory(SDKModuleCommon instance,
      BGReportDataStore dataStore, LocationEndpoint locationRequestFactory) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCreatePolicyActionsFactory(dataStore, locationRequestFactory));
  }
}
