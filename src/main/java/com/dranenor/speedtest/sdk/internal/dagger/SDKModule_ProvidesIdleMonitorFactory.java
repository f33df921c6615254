/*
 * Supplies an IdleMonitor created by SDKModule from a Context resolved through the stored
 * provider. No instance is cached here, so each get() resolves the context and calls the module
 * method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import idle.IdleMonitor;

public final class SDKModule_ProvidesIdleMonitorFactory implements Factory<IdleMonitor> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesIdleMonitorFactory(SDKModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdleMonitor get() {
    return providesIdleMonitor(module, contextProvider.get());
  }

  public static SDKModule_ProvidesIdleMonitorFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesIdleMonitorFactory(module, contextProvider);
  }

  public static IdleMonitor providesIdleMonitor(SDKModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise passes the monitor through.
    return Preconditions.checkNotNullFromProvides(instance.providesIdleMonitor(context));
  }
}
