/*
 * Builds a TelephonyManagerReportFactory through the SDKModule method that takes a Context, a
 * PermissionsChecker, a SignalStrengthMonitor and a ServiceStateReportFactory. The constructor and
 * create() only store the module and the four providers. get() resolves each provider once, in the
 * listed order, and passes the results to the static helper. That helper delegates to the module
 * and turns a null return into a NullPointerException, so callers never receive null. No result is
 * kept, so each get() yields whatever the module method returns on that call.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import monitoring.SignalStrengthMonitor;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import permissions.PermissionsChecker;

public final class SDKModule_ProvidesTelephonyManagerReportFactoryFactory implements Factory<TelephonyManagerReportFactory> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  public SDKModule_ProvidesTelephonyManagerReportFactoryFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.signalStrengthMonitorProvider = signalStrengthMonitorProvider;
    this.serviceStateReportFactoryProvider = serviceStateReportFactoryProvider;
  }

  @Override
  public TelephonyManagerReportFactory get() {
    // Argument order must match the module method's parameters: context, permissions checker,
    // signal strength monitor, then service state report factory.
    return providesTelephonyManagerReportFactory(module, contextProvider.get(), permissionCheckerProvider.get(), signalStrengthMonitorProvider.get(), serviceStateReportFactoryProvider.get());
  }

  public static SDKModule_ProvidesTelephonyManagerReportFactoryFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    return new SDKModule_ProvidesTelephonyManagerReportFactoryFactory(module, contextProvider, permissionCheckerProvider, signalStrengthMonitorProvider, serviceStateReportFactoryProvider);
  }

  /**
   * Static entry used by get(). It can also be called on its own when the caller already holds all
   * four dependencies, and it adds only the null check.
   */
  public static TelephonyManagerReportFactory providesTelephonyManagerReportFactory(SDKModule instance,
      Context context, PermissionsChecker permissionCheckerProvider,
      SignalStrengthMonitor signalStrengthMonitorProvider,
      ServiceStateReportFactory serviceStateReportFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesTelephonyManagerReportFactory(context, permissionCheckerProvider, signalStrengthMonitorProvider, serviceStateReportFactoryProvider));
  }
}
