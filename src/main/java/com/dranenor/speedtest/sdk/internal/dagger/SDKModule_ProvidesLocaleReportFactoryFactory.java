/*
 * Lets Dagger obtain a LocaleReport.LocaleReportFactory: get() pulls a Context from
 * contextProvider and passes it through the static helper to
 * SDKModule.providesLocaleReportFactory, which rejects a null result with NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.LocaleReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesLocaleReportFactoryFactory implements Factory<LocaleReport.LocaleReportFactory> {
	private final SDKModule module;

	private final Provider<Context> contextProvider;

	public SDKModule_ProvidesLocaleReportFactoryFactory(SDKModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public LocaleReport.LocaleReportFactory get() {
		// The Context is read afresh from its provider at each call, so this factory stores no
		// Context reference beyond the provider itself.
		return providesLocaleReportFactory(module, contextProvider.get());
	}

	public static SDKModule_ProvidesLocaleReportFactoryFactory create(SDKModule module,
			Provider<Context> contextProvider) {
		return new SDKModule_ProvidesLocaleReportFactoryFactory(module, contextProvider);
	}

	public static LocaleReport.LocaleReportFactory providesLocaleReportFactory(SDKModule instance,
			Context context) {
		return Preconditions.checkNotNullFromProvides(instance.providesLocaleReportFactory(context));
	}
}
