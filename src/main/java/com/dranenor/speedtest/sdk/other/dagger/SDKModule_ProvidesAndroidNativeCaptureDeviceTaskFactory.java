/*
 * Builds the AndroidCaptureDeviceTask for Dagger from ten dependencies, among them report
 * managers, a native report queue, settings, a motion monitor, version sources, a Context and a
 * FieldFilter. The constructor and create() only store the eleven references, and no dependency is
 * resolved until get(). get() resolves all ten providers in declaration order and passes them to
 * the static helper, which calls SDKModule and throws NullPointerException if the module returns
 * null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVersionManager;
import OKL.SharedPrefsSettings;
import OKL.SignificantMotionMonitor;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl;
import com.dranenor.speedtest.sdk.internal.SdkVersionDataSource;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.FieldFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory implements Factory<AndroidCaptureDeviceTask> {
  private final SDKModule module;

  private final Provider<BGReportManager> bgrManagerProvider;

  /**
   * Supplies the SharedPrefsSettings that the module receives as its settingsDb argument.
   */
  private final Provider<SharedPrefsSettings> settingsDbProvider;

  private final Provider<SignificantMotionMonitor> significantMotionMonitorProvider;

  private final Provider<ReportManagerImpl> reportManagerProvider;

  private final Provider<NativeReportQueueManagerImpl> nativeReportQueueManagerProvider;

  private final Provider<FailedPartialConfigProviderImpl> failedPartialConfigProviderImplProvider;

  /**
   * The Context is resolved seventh, between the failed partial config provider and the app
   * version manager.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<SdkVersionDataSource> sdkVersionProvider;

  /**
   * Yields a FieldFilter that goes last to the module method, as its reportDenyList argument.
   */
  private final Provider<FieldFilter> reportDenyListProvider;

  public SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory(SDKModule module,
      Provider<BGReportManager> bgrManagerProvider,
      Provider<SharedPrefsSettings> settingsDbProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<NativeReportQueueManagerImpl> nativeReportQueueManagerProvider,
      Provider<FailedPartialConfigProviderImpl> failedPartialConfigProviderImplProvider,
      Provider<Context> contextProvider, Provider<AppVersionManager> appVersionManagerProvider,
      Provider<SdkVersionDataSource> sdkVersionProvider,
      Provider<FieldFilter> reportDenyListProvider) {
    this.module = module;
    this.bgrManagerProvider = bgrManagerProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.significantMotionMonitorProvider = significantMotionMonitorProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.nativeReportQueueManagerProvider = nativeReportQueueManagerProvider;
    this.failedPartialConfigProviderImplProvider = failedPartialConfigProviderImplProvider;
    this.contextProvider = contextProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.sdkVersionProvider = sdkVersionProvider;
    this.reportDenyListProvider = reportDenyListProvider;
  }

  @Override
  public AndroidCaptureDeviceTask get() {
    // Arguments are evaluated left to right, so the providers are asked in the listed order, from
    // bgrManagerProvider through reportDenyListProvider. If one throws, the later ones are never
    // asked and no task is built.
    return providesAndroidNativeCaptureDeviceTask(module, bgrManagerProvider.get(), settingsDbProvider.get(), significantMotionMonitorProvider.get(), reportManagerProvider.get(), nativeReportQueueManagerProvider.get(), failedPartialConfigProviderImplProvider.get(), contextProvider.get(), appVersionManagerProvider.get(), sdkVersionProvider.get(), reportDenyListProvider.get());
  }

  /**
   * Takes the same eleven arguments as the constructor, in the same order. Every provider here has
   * a distinct type parameter, so passing two of them in swapped positions fails to compile rather
   * than silently miswiring the task.
   */
  public static SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory create(SDKModule module,
      Provider<BGReportManager> bgrManagerProvider,
      Provider<SharedPrefsSettings> settingsDbProvider,
      Provider<SignificantMotionMonitor> significantMotionMonitorProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<NativeReportQueueManagerImpl> nativeReportQueueManagerProvider,
      Provider<FailedPartialConfigProviderImpl> failedPartialConfigProviderImplProvider,
      Provider<Context> contextProvider, Provider<AppVersionManager> appVersionManagerProvider,
      Provider<SdkVersionDataSource> sdkVersionProvider,
      Provider<FieldFilter> reportDenyListProvider) {
    return new SDKModule_ProvidesAndroidNativeCaptureDeviceTaskFactory(module, bgrManagerProvider, settingsDbProvider, significantMotionMonitorProvider, reportManagerProvider, nativeReportQueueManagerProvider, failedPartialConfigProviderImplProvider, contextProvider, appVersionManagerProvider, sdkVersionProvider, reportDenyListProvider);
  }

  /**
   * Callable without Dagger, for example in tests, by passing already built objects. The module
   * receives them in the same order, and a null result surfaces here as NullPointerException.
   */
  public static AndroidCaptureDeviceTask providesAndroidNativeCaptureDeviceTask(SDKModule instance,
      BGReportManager bgrManager, SharedPrefsSettings settingsDb,
      SignificantMotionMonitor significantMotionMonitor, ReportManagerImpl reportManager,
      NativeReportQueueManagerImpl nativeReportQueueManager,
      FailedPartialConfigProviderImpl failedPartialConfigProviderImpl, Context context,
      AppVersionManager appVersionManager, SdkVersionDataSource sdkVersion,
      FieldFilter reportDenyList) {
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidNativeCaptureDeviceTask(bgrManager, settingsDb, significantMotionMonitor, reportManager, nativeReportQueueManager, failedPartialConfigProviderImpl, context, appVersionManager, sdkVersion, reportDenyList));
  }
}
