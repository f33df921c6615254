/*
 * Builds AppVisibilityMonitor values through SDKModule.providesAppVisibilityMonitor, from an
 * Application resolved through its provider; a null from the module throws NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.Application;

import visibility.AppVisibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesAppVisibilityMonitorFactory implements Factory<AppVisibilityMonitor> {
  private final SDKModule module;

  /**
   * Typed as Application because the module method takes one, not a plain Context.
   */
  private final Provider<Application> applicationProvider;

  public SDKModule_ProvidesAppVisibilityMonitorFactory(SDKModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppVisibilityMonitor get() {
    // Each get resolves the Application and runs the module method again, so repeated calls mean
    // repeated module calls.
    return providesAppVisibilityMonitor(module, applicationProvider.get());
  }

  public static SDKModule_ProvidesAppVisibilityMonitorFactory create(SDKModule module,
      Provider<Application> applicationProvider) {
    return new SDKModule_ProvidesAppVisibilityMonitorFactory(module, applicationProvider);
  }

  public static AppVisibilityMonitor providesAppVisibilityMonitor(SDKModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppVisibilityMonitor(application));
  }
}
