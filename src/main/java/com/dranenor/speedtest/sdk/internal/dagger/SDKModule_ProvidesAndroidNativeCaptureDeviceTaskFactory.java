/*
 * Assembles an AndroidCaptureDeviceTask for the dependency graph from eight inputs, each reached
 * through its own provider. The constructor and create only store the providers. get resolves all
 * eight and passes them, in declaration order, to
 * SDKModule.providesAndroidNativeCaptureDeviceTask. The static
 * providesAndroidNativeCaptureDeviceTask lets a caller run the module method with values already
 * in hand, under the same null check.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import appversion.AppVersionManager;

import motion.SignificantMotionMonitor;

import data.SettingsDb2;

public final class SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory implements Factory<AndroidCaptureDeviceTask> {
  /**
   * The module whose method builds the task; the same instance serves every get.
   */
  private final SDKModule module;

  /**
   * Each provider field is read only in get, so nothing is resolved at construction, and each call
   * can receive different instances if a provider hands out new ones.
   */
  private final Provider<BGReportManager> bgrManagerProvider;

  private final Provider<SettingsDb2> settingsDbProvider;

  private final Provider<SignificantMotionMonitor> significantMotionMonitorProvider;

  private final Provider<ReportManagerImpl> reportManagerProvider;

  private final Provider<NativeReportQueueManagerImpl> nativeReportQueueManagerProvider;

  private final Provider<FailedPartialConfigProviderImpl> failedPartialConfigProviderImplProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  /**
   * Parameter order matches create and the module method.
   */
  public SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory(
      SDKModule module,
      Provider<BGReportManager> bgrManagerProvider,
      Provider<SettingsDb2> settingsDbProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<NativeReportQueueManagerImpl> nativeReportQueueManagerProvider,
      Provider<FailedPartialConfigProviderImpl> failedPartialConfigProviderImplProvider,
      Provider<Context> contextProvider,
      Provider<AppVersionManager> appVersionManagerProvider) {
    this.module = module;
    this.bgrManagerProvider = bgrManagerProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.significantMotionMonitorProvider = significantMotionMonitorProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.nativeReportQueueManagerProvider = nativeReportQueueManagerProvider;
    this.failedPartialConfigProviderImplProvider = failedPartialConfigProviderImplProvider;
    this.contextProvider = contextProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
  }

  @Override
  public AndroidCaptureDeviceTask get() {
    // The eight providers are read left to right before the module is called; if one throws, the
    // later ones are not read and no task is built. For example, a failing settingsDbProvider
    // means significantMotionMonitorProvider and the rest are never asked.
    return providesAndroidNativeCaptureDeviceTask(module, bgrManagerProvider.get(), settingsDbProvider.get(), significantMotionMonitorProvider.get(), reportManagerProvider.get(), nativeReportQueueManagerProvider.get(), failedPartialConfigProviderImplProvider.get(), contextProvider.get(), appVersionManagerProvider.get());
  }

  public static SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory create(SDKModule module,
      Provider<BGReportManager> bgrManagerProvider, Provider<SettingsDb2> settingsDbProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<NativeReportQueueManagerImpl> nativeReportQueueManagerProvider,
      Provider<FailedPartialConfigProviderImpl> failedPartialConfigProviderImplProvider,
      Provider<Context> contextProvider, Provider<AppVersionManager> appVersionManagerProvider) {
    // create forwards its arguments to the constructor unchanged, so both paths build an
    // equivalent factory.
    return new SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory(module, bgrManagerProvider, settingsDbProvider, significantMotionMonitorProvider, reportManagerProvider, nativeReportQueueManagerProvider, failedPartialConfigProviderImplProvider, contextProvider, appVersionManagerProvider);
  }

  public static AndroidCaptureDeviceTask providesAndroidNativeCaptureDeviceTask(SDKModule instance,
      BGReportManager bgrManager, SettingsDb2 settingsDb,
      SignificantMotionMonitor significantMotionMonitor, ReportManagerImpl reportManager,
      NativeReportQueueManagerImpl nativeReportQueueManager,
      FailedPartialConfigProviderImpl failedPartialConfigProviderImpl, Context context,
      AppVersionManager appVersionManager) {
    // Arguments reach the module method in the order they are declared; a null task from the
    // module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidNativeCaptureDeviceTask(bgrManager, settingsDb, significantMotionMonitor, reportManager, nativeReportQueueManager, failedPartialConfigProviderImpl, context, appVersionManager));
  }
}
