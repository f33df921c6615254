/*
 * Wraps SDKModule's providesInternalTunnelVpnStatusProvider as a Dagger Factory for
 * InternalTunnelVpnStatus. get() fetches the current ActiveVpnData from its provider and hands it
 * to the static helper, which calls the module and checks the result for null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.InternalTunnelVpnStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import status.ActiveVpnData;

public final class SDKModule_ProvidesInternalTunnelVpnStatusProviderFactory implements Factory<InternalTunnelVpnStatus> {
	private final SDKModule module;

	private final Provider<ActiveVpnData> activeVpnDataProvider;

	public SDKModule_ProvidesInternalTunnelVpnStatusProviderFactory(SDKModule module,
			Provider<ActiveVpnData> activeVpnDataProvider) {
		this.module = module;
		this.activeVpnDataProvider = activeVpnDataProvider;
	}

	@Override
	public InternalTunnelVpnStatus get() {
		return providesInternalTunnelVpnStatusProvider(module, activeVpnDataProvider.get());
	}

	public static SDKModule_ProvidesInternalTunnelVpnStatusProviderFactory create(
			SDKModule module, Provider<ActiveVpnData> activeVpnDataProvider) {
		return new SDKModule_ProvidesInternalTunnelVpnStatusProviderFactory(module, activeVpnDataProvider);
	}

	/**
	 * The static entry lets callers that already hold an ActiveVpnData build the status without a
	 * Factory instance; a null module result raises NullPointerException.
	 */
	public static InternalTunnelVpnStatus providesInternalTunnelVpnStatusProvider(SDKModule instance,
			ActiveVpnData activeVpnData) {
		return Preconditions.checkNotNullFromProvides(instance.providesInternalTunnelVpnStatusProvider(activeVpnData));
	}
}
