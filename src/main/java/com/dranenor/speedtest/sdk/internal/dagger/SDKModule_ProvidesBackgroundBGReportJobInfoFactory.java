/*
 * Supplies the background BGReportJobScheduler.JobInfo from SDKModule with no other inputs; get()
 * forwards to the static helper, which throws if the module returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesBackgroundBGReportJobInfoFactory implements Factory<BGReportJobScheduler.JobInfo> {
  private final SDKModule module;

  public SDKModule_ProvidesBackgroundBGReportJobInfoFactory(SDKModule module) {
    this.module = module;
  }

  public static SDKModule_ProvidesBackgroundBGReportJobInfoFactory create(SDKModule module) {
    return new SDKModule_ProvidesBackgroundBGReportJobInfoFactory(module);
  }

  /**
   * The result has the same JobInfo type as the network job info, so only the binding keeps the
   * two apart.
   */
  public static BGReportJobScheduler.JobInfo providesBackgroundBGReportJobInfo(SDKModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesBackgroundBGReportJobInfo());
  }

  @Override
  public BGReportJobScheduler.JobInfo get() {
    return providesBackgroundBGReportJobInfo(module);
  }
}
