/*
 * Produces the SignificantMotionMonitor for injection by giving a context to
 * SDKModule.providesSignificantMotionMonitor. get reads the context from its provider and the
 * static helper rejects a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sensors.SignificantMotionMonitor;

public final class SDKModule_ProvidesSignificantMotionMonitorFactory implements Factory<SignificantMotionMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSignificantMotionMonitorFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignificantMotionMonitor get() {
    // The provider is asked for a context each time, and this factory stores no monitor.
    return providesSignificantMotionMonitor(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSignificantMotionMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSignificantMotionMonitorFactory(module, contextProvider);
  }

  /**
   * Direct path for callers holding a context; if the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static SignificantMotionMonitor providesSignificantMotionMonitor(SDKModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignificantMotionMonitor(context));
  }
}
