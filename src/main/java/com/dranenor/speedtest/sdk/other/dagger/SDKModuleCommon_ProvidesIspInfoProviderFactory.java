/*
 * Builds an IspInfo.IspInfoProvider from a ConnectivityChangeCoordinator and a
 * SubscriptionInspector through the module's providesIspInfoProvider. Both collaborators are
 * resolved from their providers on every get(), the coordinator first. The module's result is
 * null-checked before it reaches the graph.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConnectivityChangeCoordinator;

import com.dranenor.speedtest.sdk.internal.SubscriptionInspector;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesIspInfoProviderFactory implements Factory<IspInfo.IspInfoProvider> {
  private final SDKModuleCommon module;

  /**
   * Stored as a provider, so the coordinator is fetched at each get() rather than when the factory
   * is built.
   */
  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  private final Provider<SubscriptionInspector> subscriptionInspectorProvider;

  public SDKModuleCommon_ProvidesIspInfoProviderFactory(SDKModuleCommon module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<SubscriptionInspector> subscriptionInspectorProvider) {
    this.module = module;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
    this.subscriptionInspectorProvider = subscriptionInspectorProvider;
  }

  @Override
  public IspInfo.IspInfoProvider get() {
    return providesIspInfoProvider(module, connectivityChangeCoordinatorProvider.get(), subscriptionInspectorProvider.get());
  }

  /**
   * Only wraps the two providers in a new factory; neither provider is called here.
   */
  public static SDKModuleCommon_ProvidesIspInfoProviderFactory create(SDKModuleCommon module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<SubscriptionInspector> subscriptionInspectorProvider) {
    return new SDKModuleCommon_ProvidesIspInfoProviderFactory(module, connectivityChangeCoordinatorProvider, subscriptionInspectorProvider);
  }

  public static IspInfo.IspInfoProvider providesIspInfoProvider(SDKModuleCommon instance,
      ConnectivityChangeCoordinator connectivityChangeCoordinator,
      SubscriptionInspector subscriptionInspector) {
    // A null IspInfoProvider from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesIspInfoProvider(connectivityChangeCoordinator, subscriptionInspector));
  }
}
