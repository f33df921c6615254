/*
 * Builds a LocationMonitor for Dagger from a Context and a PermissionsChecker. get() resolves the
 * Context first, then the checker, and the static helper forwards both to
 * SDKModule.providesLocationMonitor, throwing NullPointerException if it returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.LocationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesLocationMonitorFactory implements Factory<LocationMonitor> {
	private final SDKModule module;

	private final Provider<Context> contextProvider;

	/**
	 * Resolved on each get() call alongside the Context; this factory adds no permission checks of
	 * its own.
	 */
	private final Provider<PermissionsChecker> permissionsCheckerProvider;

	public SDKModule_ProvidesLocationMonitorFactory(SDKModule module,
			Provider<Context> contextProvider,
			Provider<PermissionsChecker> permissionsCheckerProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.permissionsCheckerProvider = permissionsCheckerProvider;
	}

	@Override
	public LocationMonitor get() {
		return providesLocationMonitor(module, contextProvider.get(), permissionsCheckerProvider.get());
	}

	public static SDKModule_ProvidesLocationMonitorFactory create(SDKModule module,
			Provider<Context> contextProvider,
			Provider<PermissionsChecker> permissionsCheckerProvider) {
		return new SDKModule_ProvidesLocationMonitorFactory(module, contextProvider, permissionsCheckerProvider);
	}

	/**
	 * Callable directly with ready instances, which bypasses the providers but keeps the null
	 * check.
	 */
	public static LocationMonitor providesLocationMonitor(SDKModule instance, Context context,
			PermissionsChecker permissionsChecker) {
		return Preconditions.checkNotNullFromProvides(instance.providesLocationMonitor(context, permissionsChecker));
	}
}
