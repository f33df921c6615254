/*
 * Exposes SDKModule's providesIspInfoProvider as a Dagger Factory that yields
 * IspInfoReports.IspInfo. It holds the module plus providers for a ConnectivityChangeCoordinator
 * and a SubscriptionInspector. get() resolves both, in that order, and delegates to the static
 * helper, which calls the module and rejects a null result. No instance is kept between calls, so
 * any reuse depends on how the providers and the module behave.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.SubscriptionInspector;
import com.dranenor.speedtestengine.reporting.IspInfoReports;
import connectivity.ConnectivityChangeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesIspInfoProviderFactory implements Factory<IspInfoReports.IspInfo> {
	private final SDKModule module;

	private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

	private final Provider<SubscriptionInspector> subscriptionInspectorProvider;

	public SDKModule_ProvidesIspInfoProviderFactory(SDKModule module,
			Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
			Provider<SubscriptionInspector> subscriptionInspectorProvider) {
		this.module = module;
		this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
		this.subscriptionInspectorProvider = subscriptionInspectorProvider;
	}

	@Override
	public IspInfoReports.IspInfo get() {
		// Both providers are resolved before the module runs, so a failure in either one surfaces
		// here and the module method is not called.
		return providesIspInfoProvider(module, connectivityChangeCoordinatorProvider.get(), subscriptionInspectorProvider.get());
	}

	public static SDKModule_ProvidesIspInfoProviderFactory create(SDKModule module,
			Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
			Provider<SubscriptionInspector> subscriptionInspectorProvider) {
		return new SDKModule_ProvidesIspInfoProviderFactory(module, connectivityChangeCoordinatorProvider, subscriptionInspectorProvider);
	}

	public static IspInfoReports.IspInfo providesIspInfoProvider(SDKModule instance,
			ConnectivityChangeCoordinator connectivityChangeCoordinator,
			SubscriptionInspector subscriptionInspector) {
		return Preconditions.checkNotNullFromProvides(instance.providesIspInfoProvider(connectivityChangeCoordinator, subscriptionInspector));
	}
}
