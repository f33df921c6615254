/*
 * Produces a LegacyNetworkDataSource for Dagger by combining a Context and a
 * ConnectivityChangeCoordinator. get() resolves the Context before the coordinator, then the
 * static helper passes both to SDKModule.providesLegacyNetworkDataSource and rejects a null result
 * with NullPointerException. The class stores only the module and the two providers, so it holds
 * no per-call state.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import legacy.LegacyNetworkDataSource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivity.ConnectivityChangeCoordinator;

public final class SDKModule_ProvidesLegacyNetworkDataSourceFactory implements Factory<LegacyNetworkDataSource> {
	private final SDKModule module;

	private final Provider<Context> contextProvider;

	/**
	 * Looked up on every get() rather than at construction, so the coordinator need not exist when
	 * this factory is built.
	 */
	private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

	public SDKModule_ProvidesLegacyNetworkDataSourceFactory(SDKModule module,
			Provider<Context> contextProvider,
			Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
	}

	@Override
	public LegacyNetworkDataSource get() {
		return providesLegacyNetworkDataSource(module, contextProvider.get(), connectivityChangeCoordinatorProvider.get());
	}

	public static SDKModule_ProvidesLegacyNetworkDataSourceFactory create(SDKModule module,
			Provider<Context> contextProvider,
			Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
		return new SDKModule_ProvidesLegacyNetworkDataSourceFactory(module, contextProvider, connectivityChangeCoordinatorProvider);
	}

	public static LegacyNetworkDataSource providesLegacyNetworkDataSource(SDKModule instance,
			Context context, ConnectivityChangeCoordinator connectivityChangeCoordinator) {
		return Preconditions.checkNotNullFromProvides(instance.providesLegacyNetworkDataSource(context, connectivityChangeCoordinator));
	}

}
