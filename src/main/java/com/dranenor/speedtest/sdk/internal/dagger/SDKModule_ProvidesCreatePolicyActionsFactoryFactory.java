/*
 * Supplies a PolicyActionsFactory that SDKModule.providesCreatePolicyActionsFactory builds from a
 * BGReportDataStore and a LocationRequestFactory. get resolves the data store first and the
 * location request factory second, then calls the static helper. The helper rejects a null module
 * result with a NullPointerException. The factory holds no built instance, so each get reaches the
 * module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequestFactory;
import com.dranenor.speedtestengine.reporting.bgreports.policy.PolicyActionsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesCreatePolicyActionsFactoryFactory implements Factory<PolicyActionsFactory> {
  private final SDKModule module;

  /**
   * Provider of the BGReportDataStore; it is resolved on every get, before the location request
   * factory.
   */
  private final Provider<BGReportDataStore> dataStoreProvider;

  private final Provider<LocationRequestFactory> locationRequestFactoryProvider;

  public SDKModule_ProvidesCreatePolicyActionsFactoryFactory(SDKModule module,
      Provider<BGReportDataStore> dataStoreProvider,
      Provider<LocationRequestFactory> locationRequestFactoryProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.locationRequestFactoryProvider = locationRequestFactoryProvider;
  }

  @Override
  public PolicyActionsFactory get() {
    // If the data store provider throws, the location request factory provider is never called.
    return providesCreatePolicyActionsFactory(module, dataStoreProvider.get(), locationRequestFactoryProvider.get());
  }

  public static SDKModule_ProvidesCreatePolicyActionsFactoryFactory create(SDKModule module,
      Provider<BGReportDataStore> dataStoreProvider,
      Provider<LocationRequestFactory> locationRequestFactoryProvider) {
    return new SDKModule_ProvidesCreatePolicyActionsFactoryFactory(module, dataStoreProvider, locationRequestFactoryProvider);
  }

  public static PolicyActionsFactory providesCreatePolicyActionsFactory(SDKModule instance,
      BGReportDataStore dataStore, LocationRequestFactory locationRequestFactory) {
    // checkNotNullFromProvides makes a null PolicyActionsFactory fail here rather than later at
    // its users.
    return Preconditions.checkNotNullFromProvides(instance.providesCreatePolicyActionsFactory(dataStore, locationRequestFactory));
  }
}
