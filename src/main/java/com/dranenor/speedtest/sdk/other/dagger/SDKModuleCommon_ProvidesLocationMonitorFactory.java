/*
 * Dagger factory for LocationMonitor that combines a Context and a PermissionsChecker, both
 * obtained from providers on each get(), and hands them to
 * SDKModuleCommon.providesLocationMonitor. The static create method builds the factory for
 * component wiring, while the static provider method can be called directly with ready-made
 * arguments.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsChecker;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.LocationMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesLocationMonitorFactory implements Factory<LocationMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesLocationMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public LocationMonitor get() {
    // The Context is resolved before the PermissionsChecker, matching the module method's
    // parameter order.
    return providesLocationMonitor(module, contextProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesLocationMonitorFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesLocationMonitorFactory(module, contextProvider, permissionsCheckerProvider);
  }

  public static LocationMonitor providesLocationMonitor(SDKModuleCommon instance, Context context,
      PermissionsChecker permissionsChecker) {
    // Throws a NullPointerException if the module yields null instead of a monitor.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationMonitor(context, permissionsChecker));
  }
}
