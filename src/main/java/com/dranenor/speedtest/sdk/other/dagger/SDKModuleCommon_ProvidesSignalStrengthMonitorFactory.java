/*
 * Provides a SignalStrengthMonitor created by SDKModuleCommon.providesSignalStrengthMonitor from a
 * Context. Each get() resolves the context, invokes the module and rejects a null result, with no
 * state kept between calls.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SignalStrengthMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSignalStrengthMonitorFactory implements Factory<SignalStrengthMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesSignalStrengthMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignalStrengthMonitor get() {
    // Each call reaches the module again, so repeated gets may yield distinct monitors unless
    // scoped elsewhere.
    return providesSignalStrengthMonitor(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesSignalStrengthMonitorFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesSignalStrengthMonitorFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException through Preconditions.checkNotNullFromProvides if the module
   * returns null.
   */
  public static SignalStrengthMonitor providesSignalStrengthMonitor(SDKModuleCommon instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignalStrengthMonitor(context));
  }
}
