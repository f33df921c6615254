/*
 * Supplies a ConnectionTracker by passing a context, an app visibility monitor, a serial
 * background executor and a service state report factory to SDKModule.providesConnectionTracker.
 * Each value is taken from its own provider. get resolves the four providers in argument order on
 * every call and does not cache the tracker. The static providesConnectionTracker lets a caller
 * skip the providers and pass the values directly.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import appvisibility.AppVisibilityMonitor;

import com.dranenor.speedtest.sdk.internal.ConnectionTracker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModule_ProvidesConnectionTrackerFactory implements Factory<ConnectionTracker> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  /**
   * ExecutorService that is forwarded to the module under the serialBackgroundWorker name; this
   * class never submits work to it.
   */
  private final Provider<ExecutorService> serialBackgroundWorkerProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  public SDKModule_ProvidesConnectionTrackerFactory(SDKModule module,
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

  @Override
  public ConnectionTracker get() {
    // Every call asks each provider again. Whether the same tracker instance comes back depends on
    // how the module method and the providers are scoped, not on this class.
    return providesConnectionTracker(module, contextProvider.get(), appVisibilityMonitorProvider.get(), serialBackgroundWorkerProvider.get(), serviceStateReportFactoryProvider.get());
  }

  public static SDKModule_ProvidesConnectionTrackerFactory create(SDKModule module,
      Provider<Context> contextProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider,
      Provider<ExecutorService> serialBackgroundWorkerProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    return new SDKModule_ProvidesConnectionTrackerFactory(module, contextProvider, appVisibilityMonitorProvider, serialBackgroundWorkerProvider, serviceStateReportFactoryProvider);
  }

  public static ConnectionTracker providesConnectionTracker(SDKModule instance, Context context,
      AppVisibilityMonitor appVisibilityMonitor, ExecutorService serialBackgroundWorker,
      ServiceStateReportFactory serviceStateReportFactory) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the classes that inject the tracker.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectionTracker(context, appVisibilityMonitor, serialBackgroundWorker, serviceStateReportFactory));
  }
}
