/*
 * Supplies the ReportTriggerManager, combining a BGReportManager with a PermissionsChecker, a
 * SignificantMotionMonitor and a LocationMonitor. get() resolves all four providers in that order
 * and passes them to SDKModuleCommon via the static providesBGReportTriggerManager, which throws
 * NullPointerException on a null result. Because the BGReportManager comes from a provider, asking
 * for a trigger manager can cause the whole manager chain to be built first.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsChecker;
import OKL.SignificantMotionMonitor;

import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.ReportTriggerManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBGReportTriggerManagerFactory
    implements Factory<ReportTriggerManager> {
  private final SDKModuleCommon module;

  /**
   * Resolved first in get(). If this provider builds a new manager per call, each trigger manager
   * gets its own.
   */
  private final Provider<BGReportManager> bgReportManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<SignificantMotionMonitor> significantMotionMonitorProvider;

  /**
   * Any LocationMonitor bound for this provider is accepted, and it reaches the module as the
   * fourth argument.
   */
  private final Provider<LocationMonitor> passiveLocationMonitorProvider;

  public SDKModuleCommon_ProvidesBGReportTriggerManagerFactory(
      SDKModuleCommon module,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<LocationMonitor> passiveLocationMonitorProvider) {
    this.module = module;
    this.bgReportManagerProvider = bgReportManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.significantMotionMonitorProvider = significantMotionMonitorProvider;
    this.passiveLocationMonitorProvider = passiveLocationMonitorProvider;
  }

  @Override
  public ReportTriggerManager get() {
    // Each get() queries every provider and calls the module again, so singleton behaviour must
    // come from scoping outside this factory.
    return providesBGReportTriggerManager(
        module,
        bgReportManagerProvider.get(),
        permissionsCheckerProvider.get(),
        significantMotionMonitorProvider.get(),
        passiveLocationMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesBGReportTriggerManagerFactory create(
      SDKModuleCommon module,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<LocationMonitor> passiveLocationMonitorProvider) {
    return new SDKModuleCommon_ProvidesBGReportTriggerManagerFactory(
        module,
        bgReportManagerProvider,
        permissionsCheckerProvider,
        significantMotionMonitorProvider,
        passiveLocationMonitorProvider);
  }

  /**
   * Lets callers that hold the four objects build the trigger manager without providers.
   */
  public static ReportTriggerManager providesBGReportTriggerManager(
      SDKModuleCommon instance,
      BGReportManager bgReportManager,
      PermissionsChecker permissionsChecker,
      SignificantMotionMonitor significantMotionMonitor,
      LocationMonitor passiveLocationMonitor) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBGReportTriggerManager(
            bgReportManager,
            permissionsChecker,
            significantMotionMonitor,
            passiveLocationMonitor));
  }
}
