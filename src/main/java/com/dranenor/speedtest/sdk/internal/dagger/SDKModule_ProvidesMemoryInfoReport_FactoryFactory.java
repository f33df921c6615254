/*
 * Supplies a MemoryInfoReport.MemoryInfoReportFactory to Dagger: get() reads a Context from
 * contextProvider and passes it through the static helper to
 * SDKModule.providesMemoryInfoReport_Factory, which must not return null or a NullPointerException
 * is thrown.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesMemoryInfoReport_FactoryFactory implements Factory<MemoryInfoReport.MemoryInfoReportFactory> {
	private final SDKModule module;

	private final Provider<Context> contextProvider;

	public SDKModule_ProvidesMemoryInfoReport_FactoryFactory(SDKModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public MemoryInfoReport.MemoryInfoReportFactory get() {
		return providesMemoryInfoReport_Factory(module, contextProvider.get());
	}

	public static SDKModule_ProvidesMemoryInfoReport_FactoryFactory create(SDKModule module,
			Provider<Context> contextProvider) {
		return new SDKModule_ProvidesMemoryInfoReport_FactoryFactory(module, contextProvider);
	}

	/**
	 * A static form used by get() and by callers already holding a Context; both paths share the
	 * null check on the module's result.
	 */
	public static MemoryInfoReport.MemoryInfoReportFactory providesMemoryInfoReport_Factory(
			SDKModule instance, Context context) {
		return Preconditions.checkNotNullFromProvides(instance.providesMemoryInfoReport_Factory(context));
	}
}
