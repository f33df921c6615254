/*
 * Turns SDKModule's no-argument providesLegacyUploadReportListener into a Dagger Factory. Since it
 * has no dependencies, get() simply calls the module through the static helper, which throws
 * NullPointerException on a null listener.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.LegacyReportUploadListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesLegacyUploadReportListenerFactory implements Factory<LegacyReportUploadListener> {
	private final SDKModule module;

	public SDKModule_ProvidesLegacyUploadReportListenerFactory(SDKModule module) {
		this.module = module;
	}

	@Override
	public LegacyReportUploadListener get() {
		return providesLegacyUploadReportListener(module);
	}

	public static SDKModule_ProvidesLegacyUploadReportListenerFactory create(SDKModule module) {
		return new SDKModule_ProvidesLegacyUploadReportListenerFactory(module);
	}

	/**
	 * Each call invokes the module again; this class does not remember the returned listener.
	 */
	public static LegacyReportUploadListener providesLegacyUploadReportListener(SDKModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.providesLegacyUploadReportListener());
	}
}
