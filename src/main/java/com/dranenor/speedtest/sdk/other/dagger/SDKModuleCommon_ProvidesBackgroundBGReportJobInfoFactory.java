/*
 * Supplies the BGReportJobInfo that SDKModuleCommon labels as background, needing nothing but the
 * module itself. get() delegates to the static provides method, which rejects null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler.BGReportJobInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesBackgroundBGReportJobInfoFactory
    implements Factory<BGReportJobInfo> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesBackgroundBGReportJobInfoFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public BGReportJobInfo get() {
    return providesBackgroundBGReportJobInfo(module);
  }

  public static SDKModuleCommon_ProvidesBackgroundBGReportJobInfoFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesBackgroundBGReportJobInfoFactory(module);
  }

  /**
   * This result has the same type as the network job info, so the scheduler factory tells the two
   * apart only by which provider it is given.
   */
  public static BGReportJobInfo providesBackgroundBGReportJobInfo(SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBackgroundBGReportJobInfo());
  }
}
