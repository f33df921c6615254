/*
 * Supplies the JobInfo that the SDKModule's providesNetworkBGReportJobInfo returns; it needs no
 * dependencies beyond the module.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler.JobInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesNetworkBGReportJobInfoFactory implements Factory<JobInfo> {
  private final SDKModule module;

  public SDKModule_ProvidesNetworkBGReportJobInfoFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public JobInfo get() {
    // Each call goes back to the module; this class keeps no result.
    return providesNetworkBGReportJobInfo(module);
  }

  public static SDKModule_ProvidesNetworkBGReportJobInfoFactory create(SDKModule module) {
    return new SDKModule_ProvidesNetworkBGReportJobInfoFactory(module);
  }

  public static JobInfo providesNetworkBGReportJobInfo(SDKModule instance) {
    // A null JobInfo from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkBGReportJobInfo());
  }
}
