/*
 * Hands SDKModule's providesLegacyDeviceIdDataSource to Dagger as a Factory: get() takes a Context
 * from contextProvider, calls the module through the static helper, and throws
 * NullPointerException if the module returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import legacy.LegacyDeviceIdDataSource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesLegacyDeviceIdDataSourceFactory implements Factory<LegacyDeviceIdDataSource> {
	private final SDKModule module;

	private final Provider<Context> contextProvider;

	public SDKModule_ProvidesLegacyDeviceIdDataSourceFactory(SDKModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public LegacyDeviceIdDataSource get() {
		return providesLegacyDeviceIdDataSource(module, contextProvider.get());
	}

	/**
	 * create only wraps the constructor and does not call the provider, so the Context is first
	 * read on the first get().
	 */
	public static SDKModule_ProvidesLegacyDeviceIdDataSourceFactory create(SDKModule module,
			Provider<Context> contextProvider) {
		return new SDKModule_ProvidesLegacyDeviceIdDataSourceFactory(module, contextProvider);
	}

	public static LegacyDeviceIdDataSource providesLegacyDeviceIdDataSource(SDKModule instance,
			Context context) {
		return Preconditions.checkNotNullFromProvides(instance.providesLegacyDeviceIdDataSource(context));
	}
}
