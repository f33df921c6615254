/*
 * Supplies a BGReportJobScheduler that SDKModule builds from a Context and two
 * BGReportJobScheduler.JobInfo values. get() resolves the three providers in order and hands them
 * to the static helper, which calls the module and rejects a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesBGReportJobSchedulerFactory implements Factory<BGReportJobScheduler> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both JobInfo providers have the same type, so the compiler cannot catch them being swapped.
   * The constructor, create and the static helper all take the background one before the network
   * one, and that order must be kept.
   */
  private final Provider<BGReportJobScheduler.JobInfo> backgroundInfoProvider;

  private final Provider<BGReportJobScheduler.JobInfo> networkInfoProvider;

  public SDKModule_ProvidesBGReportJobSchedulerFactory(SDKModule module,
      Provider<Context> contextProvider,
      Provider<BGReportJobScheduler.JobInfo> backgroundInfoProvider,
      Provider<BGReportJobScheduler.JobInfo> networkInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backgroundInfoProvider = backgroundInfoProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  public static SDKModule_ProvidesBGReportJobSchedulerFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<BGReportJobScheduler.JobInfo> backgroundInfoProvider,
      Provider<BGReportJobScheduler.JobInfo> networkInfoProvider) {
    return new SDKModule_ProvidesBGReportJobSchedulerFactory(module, contextProvider, backgroundInfoProvider, networkInfoProvider);
  }

  public static BGReportJobScheduler providesBGReportJobScheduler(SDKModule module, Context context,
      BGReportJobScheduler.JobInfo backgroundInfo, BGReportJobScheduler.JobInfo networkInfo) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesBGReportJobScheduler(context, backgroundInfo, networkInfo));
  }

  @Override
  public BGReportJobScheduler get() {
    // The Context is resolved first, then the background JobInfo, then the network JobInfo.
    return providesBGReportJobScheduler(module, contextProvider.get(), backgroundInfoProvider.get(), networkInfoProvider.get());
  }
}
