/*
 * Builds a KeyguardManagerReportFactory for Dagger from a KeyguardManager and a StatusTimestamp.
 * get() resolves managerProvider first and statusTimestampProvider second, then passes both, with
 * the module, to the static helper. That helper calls
 * SDKModule.providesKeyguardManagerReportFactory and throws NullPointerException on a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import status.StatusTimestamp;

public final class SDKModule_ProvidesKeyguardManagerReportFactoryFactory implements Factory<KeyguardManagerReportFactory> {
	private final SDKModule module;

	private final Provider<KeyguardManager> managerProvider;

	private final Provider<StatusTimestamp> statusTimestampProvider;

	public SDKModule_ProvidesKeyguardManagerReportFactoryFactory(SDKModule module,
			Provider<KeyguardManager> managerProvider,
			Provider<StatusTimestamp> statusTimestampProvider) {
		this.module = module;
		this.managerProvider = managerProvider;
		this.statusTimestampProvider = statusTimestampProvider;
	}

	@Override
	public KeyguardManagerReportFactory get() {
		// A StatusTimestamp is requested from its provider on every call; whether it is a fresh
		// value depends on that provider's scope.
		return providesKeyguardManagerReportFactory(module, managerProvider.get(), statusTimestampProvider.get());
	}

	public static SDKModule_ProvidesKeyguardManagerReportFactoryFactory create(SDKModule module,
			Provider<KeyguardManager> managerProvider,
			Provider<StatusTimestamp> statusTimestampProvider) {
		return new SDKModule_ProvidesKeyguardManagerReportFactoryFactory(module, managerProvider, statusTimestampProvider);
	}

	/**
	 * Parameter order matches the module method: manager first, then statusTimestamp.
	 */
	public static KeyguardManagerReportFactory providesKeyguardManagerReportFactory(SDKModule instance,
			KeyguardManager manager, StatusTimestamp statusTimestamp) {
		return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManagerReportFactory(manager, statusTimestamp));
	}
}
