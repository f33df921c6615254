/*
 * Dagger factory for NetworkTypeResolver2: each get() pulls a Context and a
 * ConnectivityChangeCoordinator from their providers and hands both to
 * SDKModuleCommon.providesLegacyNetworkDataSource. The static create and
 * providesLegacyNetworkDataSource methods let generated component code either hold this factory as
 * a Provider or call the module directly.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConnectivityChangeCoordinator;
import OKL.NetworkTypeResolver2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesLegacyNetworkDataSourceFactory implements Factory<NetworkTypeResolver2> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  public SDKModuleCommon_ProvidesLegacyNetworkDataSourceFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public NetworkTypeResolver2 get() {
    // No instance is cached here, so every call resolves both dependencies again and invokes the
    // module method again; any reuse depends on how the providers and this factory are scoped.
    return providesLegacyNetworkDataSource(module, contextProvider.get(), connectivityChangeCoordinatorProvider.get());
  }

  public static SDKModuleCommon_ProvidesLegacyNetworkDataSourceFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new SDKModuleCommon_ProvidesLegacyNetworkDataSourceFactory(module, contextProvider, connectivityChangeCoordinatorProvider);
  }

  public static NetworkTypeResolver2 providesLegacyNetworkDataSource(SDKModuleCommon instance,
      Context context, ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    // A null result from the module method makes checkNotNullFromProvides throw instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyNetworkDataSource(context, connectivityChangeCoordinator));
  }
}
