/*
 * Dagger factory producing NativeBackgroundService from a BGReportJobScheduler and a Context, both
 * pulled from providers each time get() runs and forwarded to
 * SDKModuleCommon.providesNativeBackgroundService. The static helper keeps the module call and its
 * null check in one place for both this factory and direct callers.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.NativeBackgroundService;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesNativeBackgroundServiceFactory implements Factory<NativeBackgroundService> {
  private final SDKModuleCommon module;

  /**
   * Supplies the BGReportJobScheduler passed first to the module method, ahead of the Context.
   */
  private final Provider<BGReportJobScheduler> jobSchedulerProvider;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesNativeBackgroundServiceFactory(SDKModuleCommon module,
      Provider<BGReportJobScheduler> jobSchedulerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeBackgroundService get() {
    // The scheduler is resolved before the Context, and no result is cached here.
    return providesNativeBackgroundService(module, jobSchedulerProvider.get(), contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesNativeBackgroundServiceFactory create(
      SDKModuleCommon module, Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesNativeBackgroundServiceFactory(module, jobSchedulerProvider, contextProvider);
  }

  public static NativeBackgroundService providesNativeBackgroundService(SDKModuleCommon instance,
      BGReportJobScheduler jobScheduler, Context context) {
    // A null return from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeBackgroundService(jobScheduler, context));
  }
}
