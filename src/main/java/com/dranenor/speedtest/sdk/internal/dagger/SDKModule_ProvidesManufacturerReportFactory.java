/*
 * Builds a ManufacturerReport for Dagger from a SamsungConnectivityListener: get() resolves the
 * listener from its provider and hands it to the static helper, which calls
 * SDKModule.providesManufacturerReport and throws NullPointerException if it returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vendor.SamsungConnectivityListener;

public final class SDKModule_ProvidesManufacturerReportFactory implements Factory<ManufacturerReport> {
	private final SDKModule module;

	/**
	 * The report's only dependency; it is resolved lazily on each get(), so constructing this
	 * factory does not create the listener.
	 */
	private final Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider;

	public SDKModule_ProvidesManufacturerReportFactory(SDKModule module,
			Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider) {
		this.module = module;
		this.samsungConnectivityListenerProvider = samsungConnectivityListenerProvider;
	}

	@Override
	public ManufacturerReport get() {
		return providesManufacturerReport(module, samsungConnectivityListenerProvider.get());
	}

	public static SDKModule_ProvidesManufacturerReportFactory create(SDKModule module,
			Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider) {
		return new SDKModule_ProvidesManufacturerReportFactory(module, samsungConnectivityListenerProvider);
	}

	/**
	 * Usable without a Factory instance when a listener is already at hand.
	 */
	public static ManufacturerReport providesManufacturerReport(SDKModule instance,
			SamsungConnectivityListener samsungConnectivityListener) {
		return Preconditions.checkNotNullFromProvides(instance.providesManufacturerReport(samsungConnectivityListener));
	}
}
