/*
 * Supplies the SignalStrengthMonitor that SDKModule builds from a context. get fetches the context
 * from its provider and passes it through the static helper, which refuses a null module result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import telephony.SignalStrengthMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSignalStrengthMonitorFactory implements Factory<SignalStrengthMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSignalStrengthMonitorFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignalStrengthMonitor get() {
    // A context is requested on every call; any reuse of one monitor has to come from the
    // component, not this factory.
    return providesSignalStrengthMonitor(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSignalStrengthMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSignalStrengthMonitorFactory(module, contextProvider);
  }

  /**
   * Calls the module directly and turns a null return into NullPointerException through
   * checkNotNullFromProvides.
   */
  public static SignalStrengthMonitor providesSignalStrengthMonitor(SDKModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignalStrengthMonitor(context));
  }
}
