/*
 * Dagger factory binding the nested BGReportJobScheduler.BGReportJobInfo type, obtained from
 * SDKModuleCommon.providesNetworkBGReportJobInfo with no dependencies besides the module.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesNetworkBGReportJobInfoFactory implements Factory<BGReportJobScheduler.BGReportJobInfo> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesNetworkBGReportJobInfoFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public BGReportJobScheduler.BGReportJobInfo get() {
    // No caching: each get() asks the module anew.
    return providesNetworkBGReportJobInfo(module);
  }

  public static SDKModuleCommon_ProvidesNetworkBGReportJobInfoFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesNetworkBGReportJobInfoFactory(module);
  }

  public static BGReportJobScheduler.BGReportJobInfo providesNetworkBGReportJobInfo(SDKModuleCommon instance) {
    // Throws a NullPointerException if the module returns null, so callers of get() never receive
    // a null job info.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkBGReportJobInfo());
  }
}
