/*
 * Builds a BGReportTriggerManager from a BGReportManager, a PermissionsChecker, a
 * SignificantMotionMonitor and a LocationMonitor. The providers are captured at construction and
 * resolved only in get(), which passes them in that order to the static helper. The helper calls
 * SDKModule.providesBGReportTriggerManager and throws if it returns null. BGReportManager is also
 * the output type of SDKModule_ProvidesBGReportManagerFactory.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.BGReportTriggerManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;

import sensors.SignificantMotionMonitor;

public final class SDKModule_ProvidesBGReportTriggerManagerFactory implements Factory<BGReportTriggerManager> {
  private final SDKModule module;

  private final Provider<BGReportManager> bgReportManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<SignificantMotionMonitor> significantMotionMonitorProvider;

  /**
   * Typed as a plain LocationMonitor; which implementation arrives depends on the graph's binding
   * for that type, not on this class.
   */
  private final Provider<LocationMonitor> passiveLocationMonitorProvider;

  public SDKModule_ProvidesBGReportTriggerManagerFactory(SDKModule module,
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

  public static SDKModule_ProvidesBGReportTriggerManagerFactory create(SDKModule module,
      Provider<BGReportManager> bgReportManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<LocationMonitor> passiveLocationMonitorProvider) {
    return new SDKModule_ProvidesBGReportTriggerManagerFactory(module, bgReportManagerProvider, permissionsCheckerProvider, significantMotionMonitorProvider, passiveLocationMonitorProvider);
  }

  public static BGReportTriggerManager providesBGReportTriggerManager(
      SDKModule module, BGReportManager bgReportManager,
      PermissionsChecker permissionsChecker,
      SignificantMotionMonitor significantMotionMonitor,
      LocationMonitor passiveLocationMonitor) {
    // Turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesBGReportTriggerManager(bgReportManager, permissionsChecker, significantMotionMonitor, passiveLocationMonitor));
  }

  @Override
  public BGReportTriggerManager get() {
    // Each get() resolves all four providers again before calling the module, so this class caches
    // no trigger manager.
    return providesBGReportTriggerManager(module, bgReportManagerProvider.get(), permissionsCheckerProvider.get(), significantMotionMonitorProvider.get(), passiveLocationMonitorProvider.get());
  }
}
