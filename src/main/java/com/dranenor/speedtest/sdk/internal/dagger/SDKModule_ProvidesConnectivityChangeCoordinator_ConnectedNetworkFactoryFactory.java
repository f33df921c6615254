/*
 * Supplies a ConnectedNetworkFactory, bound under the coordinator's name, that SDKModule builds
 * from a Context and a NetworkTypeOverride. get resolves both providers, context first, and passes
 * them to the static helper. The helper fails with a NullPointerException if the module returns
 * null. Nothing is cached, so each get reaches the module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivity.ConnectedNetworkFactory;

import networktype.NetworkTypeOverride;

public final class SDKModule_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory implements Factory<ConnectedNetworkFactory> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * Carries the same NetworkTypeOverride type that the connectivity monitor factory in this
   * package also requests, so both draw from one binding in the graph.
   */
  private final Provider<NetworkTypeOverride> networkTypeOverrideProvider;

  public SDKModule_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory(
      SDKModule module, Provider<Context> contextProvider,
      Provider<NetworkTypeOverride> networkTypeOverrideProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkTypeOverrideProvider = networkTypeOverrideProvider;
  }

  @Override
  public ConnectedNetworkFactory get() {
    // Resolves the context and then the override, and forwards both to the static helper
    // unchanged.
    return providesConnectivityChangeCoordinator_ConnectedNetworkFactory(module, contextProvider.get(), networkTypeOverrideProvider.get());
  }

  public static SDKModule_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory create(
      SDKModule module, Provider<Context> contextProvider,
      Provider<NetworkTypeOverride> networkTypeOverrideProvider) {
    return new SDKModule_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory(module, contextProvider, networkTypeOverrideProvider);
  }

  public static ConnectedNetworkFactory providesConnectivityChangeCoordinator_ConnectedNetworkFactory(
      SDKModule instance, Context context, NetworkTypeOverride networkTypeOverride) {
    // A null result from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityChangeCoordinator_ConnectedNetworkFactory(context, networkTypeOverride));
  }
}
