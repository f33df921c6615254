package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVisibilityMonitor;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the AppVisibilityMonitor. The module starts it on the application before it is
 * returned.
 */
public final class SDKModuleCommon_ProvidesAppVisibilityMonitorFactory
    implements Factory<AppVisibilityMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Application> applicationProvider;

  public SDKModuleCommon_ProvidesAppVisibilityMonitorFactory(
      SDKModuleCommon module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppVisibilityMonitor get() {
    // Each get() calls the module again and returns whatever it builds; nothing is cached here.
    return providesAppVisibilityMonitor(module, applicationProvider.get());
  }

  public static SDKModuleCommon_ProvidesAppVisibilityMonitorFactory create(
      SDKModuleCommon module,
      Provider<Application> applicationProvider) {
    // Keeps the application provider unresolved until get().
    return new SDKModuleCommon_ProvidesAppVisibilityMonitorFactory(module, applicationProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AppVisibilityMonitor providesAppVisibilityMonitor(
      SDKModuleCommon instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAppVisibilityMonitor(application));
  }
}
