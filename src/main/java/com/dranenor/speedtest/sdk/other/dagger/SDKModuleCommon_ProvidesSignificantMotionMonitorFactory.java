/*
 * Supplies a SignificantMotionMonitor from SDKModuleCommon.providesSignificantMotionMonitor, given
 * a Context. get() resolves the context per call and passes it on. The static helper guarantees
 * the caller a non-null monitor or a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SignificantMotionMonitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSignificantMotionMonitorFactory implements Factory<SignificantMotionMonitor> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesSignificantMotionMonitorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignificantMotionMonitor get() {
    // The factory holds no monitor itself. Every get() goes back through contextProvider and the
    // module.
    return providesSignificantMotionMonitor(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesSignificantMotionMonitorFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesSignificantMotionMonitorFactory(module, contextProvider);
  }

  /**
   * Static so it can be called without constructing the factory. The null check is the same either
   * way.
   */
  public static SignificantMotionMonitor providesSignificantMotionMonitor(SDKModuleCommon instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSignificantMotionMonitor(context));
  }
}
