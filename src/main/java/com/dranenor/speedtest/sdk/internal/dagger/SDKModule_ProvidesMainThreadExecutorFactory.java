/*
 * Makes SDKModule's providesMainThreadExecutor available to Dagger as a Factory<Executor>; it
 * needs no inputs, and a null Executor from the module raises NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class SDKModule_ProvidesMainThreadExecutorFactory implements Factory<Executor> {
	private final SDKModule module;

	public SDKModule_ProvidesMainThreadExecutorFactory(SDKModule module) {
		this.module = module;
	}

	@Override
	public Executor get() {
		return providesMainThreadExecutor(module);
	}

	public static SDKModule_ProvidesMainThreadExecutorFactory create(SDKModule module) {
		return new SDKModule_ProvidesMainThreadExecutorFactory(module);
	}

	/**
	 * Each call asks the module anew; no Executor is cached here.
	 */
	public static Executor providesMainThreadExecutor(SDKModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.providesMainThreadExecutor());
	}

}
