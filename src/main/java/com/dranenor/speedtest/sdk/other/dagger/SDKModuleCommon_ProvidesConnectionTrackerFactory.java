/*
 * Supplies a ConnectionTracker by handing the module a Context, an AppVisibilityMonitor, an
 * ExecutorService and a ServiceStateReportFactory. get() resolves the four providers and calls
 * providesConnectionTracker, which forwards them to the module and rejects a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppVisibilityMonitor;
import OKL.ServiceStateReportFactory;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.ConnectionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesConnectionTrackerFactory implements Factory<ConnectionTracker> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  /**
   * The ExecutorService it yields is passed unchanged to the module; this class submits no work to
   * it.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  public SDKModuleCommon_ProvidesConnectionTrackerFactory(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
    this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
  }

  /**
   * Resolves the context, visibility monitor, executor and report factory in that order on every
   * call. No result is kept, so each call reaches the module method again.
   */
  @Override
  public ConnectionTracker get() {
    return providesConnectionTracker(module, contextProvider.get(), appVisibilityMonitorProvider.get(), serialBackgroundWorkerProvider.get(), serviceStateReportFactoryProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get().
   */
  public static SDKModuleCommon_ProvidesConnectionTrackerFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    return new SDKModuleCommon_ProvidesConnectionTrackerFactory(module, contextProvider, appVisibilityMonitorProvider, serialBackgroundWorkerProvider, serviceStateReportFactoryProvider);
  }

  public static ConnectionTracker providesConnectionTracker(SDKModuleCommon instance,
      Context context, AppVisibilityMonitor appVisibilityMonitor,
      ExecutorService serialBackgroundWorker,
      ServiceStateReportFactory serviceStateReportFactory) {
    // Throws NullPointerException when the module method returns null, so consumers of
    // ConnectionTracker never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectionTracker(context, appVisibilityMonitor, serialBackgroundWorker, serviceStateReportFactory));
  }
}
