/*
 * Provides an IdleStateSource by fetching a Context on each get() and passing it to the module's
 * providesIdleMonitor, whose result must be non-null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.IdleStateSource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesIdleMonitorFactory implements Factory<IdleStateSource> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesIdleMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdleStateSource get() {
    // The factory holds no instance, so each call re-runs the module method with a freshly
    // resolved Context.
    return providesIdleMonitor(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesIdleMonitorFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesIdleMonitorFactory(module, contextProvider);
  }

  public static IdleStateSource providesIdleMonitor(SDKModuleCommon instance, Context context) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIdleMonitor(context));
  }
}
