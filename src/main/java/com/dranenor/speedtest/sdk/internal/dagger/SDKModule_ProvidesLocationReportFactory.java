/*
 * Produces a LocationReport for Dagger from an application Context, a FusedLocationReport and a
 * PermissionsChecker. get() resolves the three providers in that order and passes the values to
 * the static helper, which calls SDKModule.providesLocationReport and turns a null result into a
 * NullPointerException. The factory keeps only the module and the providers, so each get() yields
 * whatever the module returns for freshly resolved arguments.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesLocationReportFactory implements Factory<LocationReport> {
	private final SDKModule module;

	/**
	 * Named appContext to match the module parameter; the provider's Context is passed on
	 * unchanged.
	 */
	private final Provider<Context> appContextProvider;

	private final Provider<FusedLocationReport> fusedLocationReportProvider;

	private final Provider<PermissionsChecker> permissionsCheckerProvider;

	public SDKModule_ProvidesLocationReportFactory(SDKModule module,
			Provider<Context> appContextProvider,
			Provider<FusedLocationReport> fusedLocationReportProvider,
			Provider<PermissionsChecker> permissionsCheckerProvider) {
		this.module = module;
		this.appContextProvider = appContextProvider;
		this.fusedLocationReportProvider = fusedLocationReportProvider;
		this.permissionsCheckerProvider = permissionsCheckerProvider;
	}

	@Override
	public LocationReport get() {
		return providesLocationReport(module, appContextProvider.get(), fusedLocationReportProvider.get(), permissionsCheckerProvider.get());
	}

	public static SDKModule_ProvidesLocationReportFactory create(SDKModule module,
			Provider<Context> appContextProvider,
			Provider<FusedLocationReport> fusedLocationReportProvider,
			Provider<PermissionsChecker> permissionsCheckerProvider) {
		return new SDKModule_ProvidesLocationReportFactory(module, appContextProvider, fusedLocationReportProvider, permissionsCheckerProvider);
	}

	/**
	 * The argument order is appContext, fusedLocationReport, permissionsChecker, mirroring the
	 * module method.
	 */
	public static LocationReport providesLocationReport(SDKModule instance, Context appContext,
			FusedLocationReport fusedLocationReport, PermissionsChecker permissionsChecker) {
		return Preconditions.checkNotNullFromProvides(instance.providesLocationReport(appContext, fusedLocationReport, permissionsChecker));
	}
}
