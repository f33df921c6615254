/*
 * Supplies the BGReportJobScheduler by combining a Context with two BGReportJobInfo values, one
 * labelled background and one labelled network. get() reads all three providers and forwards them
 * to SDKModuleCommon through the static provides method, which turns a null result into a
 * NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler.BGReportJobInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBGReportJobSchedulerFactory
    implements Factory<BGReportJobScheduler> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * Both job-info providers have the same type, so only their position tells them apart. The
   * background one is always passed before the network one.
   */
  private final Provider<BGReportJobInfo> backgroundInfoProvider;

  private final Provider<BGReportJobInfo> networkInfoProvider;

  public SDKModuleCommon_ProvidesBGReportJobSchedulerFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<BGReportJobInfo> backgroundInfoProvider,
      Provider<BGReportJobInfo> networkInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backgroundInfoProvider = backgroundInfoProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  @Override
  public BGReportJobScheduler get() {
    // Swapping the last two arguments here or in create would still compile, yet it would hand the
    // module the infos in reversed roles.
    return providesBGReportJobScheduler(
        module, contextProvider.get(), backgroundInfoProvider.get(), networkInfoProvider.get());
  }

  public static SDKModuleCommon_ProvidesBGReportJobSchedulerFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<BGReportJobInfo> backgroundInfoProvider,
      Provider<BGReportJobInfo> networkInfoProvider) {
    return new SDKModuleCommon_ProvidesBGReportJobSchedulerFactory(
        module, contextProvider, backgroundInfoProvider, networkInfoProvider);
  }

  public static BGReportJobScheduler providesBGReportJobScheduler(
      SDKModuleCommon instance,
      Context context,
      BGReportJobInfo backgroundInfo,
      BGReportJobInfo networkInfo) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBGReportJobScheduler(context, backgroundInfo, networkInfo));
  }
}
