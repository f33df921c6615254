/*
 * Produces a NativeBackgroundService for Dagger from a BGReportJobScheduler and a Context. get()
 * resolves the scheduler before the Context and forwards both to
 * SDKModule.providesNativeBackgroundService through the static helper, which throws
 * NullPointerException on a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.NativeBackgroundService;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesNativeBackgroundServiceFactory implements Factory<NativeBackgroundService> {
	private final SDKModule module;

	private final Provider<BGReportJobScheduler> jobSchedulerProvider;

	private final Provider<Context> contextProvider;

	/**
	 * The constructor takes the scheduler provider before the context provider, which is also the
	 * order in which get() resolves them and the module receives them.
	 */
	public SDKModule_ProvidesNativeBackgroundServiceFactory(SDKModule module,
			Provider<BGReportJobScheduler> jobSchedulerProvider,
			Provider<Context> contextProvider) {
		this.module = module;
		this.jobSchedulerProvider = jobSchedulerProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public NativeBackgroundService get() {
		return providesNativeBackgroundService(module, jobSchedulerProvider.get(), contextProvider.get());
	}

	public static SDKModule_ProvidesNativeBackgroundServiceFactory create(SDKModule module,
			Provider<BGReportJobScheduler> jobSchedulerProvider,
			Provider<Context> contextProvider) {
		return new SDKModule_ProvidesNativeBackgroundServiceFactory(module, jobSchedulerProvider, contextProvider);
	}

	/**
	 * This factory keeps no service state; the lifecycle of the returned service is left to the
	 * module and its callers.
	 */
	public static NativeBackgroundService providesNativeBackgroundService(SDKModule instance,
			BGReportJobScheduler jobScheduler, Context context) {
		return Preconditions.checkNotNullFromProvides(instance.providesNativeBackgroundService(jobScheduler, context));
	}
}
