/*
 * Assembles a TelephonyReporter for Dagger from a Context, a PermissionsChecker, a
 * SignalStrengthMonitor and a ServiceStateReportFactory. The four providers are held unresolved
 * until get() is called. get() then resolves all four in parameter order and hands them, with the
 * module, to the static helper. That helper calls SDKModuleCommon and throws NullPointerException
 * if the module returns null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PermissionsChecker;
import OKL.ServiceStateReportFactory;
import OKL.SignalStrengthMonitor;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesTelephonyManagerReportFactoryFactory implements Factory<TelephonyReporter> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private final Provider<SignalStrengthMonitor> signalStrengthMonitorProvider;

  private final Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider;

  public SDKModuleCommon_ProvidesTelephonyManagerReportFactoryFactory(SDKModuleCommon module,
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
  public TelephonyReporter get() {
    // Each call resolves all four providers again before the module method runs, so no result from
    // an earlier call is reused by this class.
    return providesTelephonyManagerReportFactory(module, contextProvider.get(), permissionCheckerProvider.get(), signalStrengthMonitorProvider.get(), serviceStateReportFactoryProvider.get());
  }

  public static SDKModuleCommon_ProvidesTelephonyManagerReportFactoryFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionCheckerProvider,
      Provider<SignalStrengthMonitor> signalStrengthMonitorProvider,
      Provider<ServiceStateReportFactory> serviceStateReportFactoryProvider) {
    return new SDKModuleCommon_ProvidesTelephonyManagerReportFactoryFactory(module, contextProvider, permissionCheckerProvider, signalStrengthMonitorProvider, serviceStateReportFactoryProvider);
  }

  /**
   * Despite the Provider suffix on its parameter names, this method receives already resolved
   * instances. Code outside Dagger can call it directly with objects it builds itself.
   */
  public static TelephonyReporter providesTelephonyManagerReportFactory(SDKModuleCommon instance,
      Context context, PermissionsChecker permissionCheckerProvider,
      SignalStrengthMonitor signalStrengthMonitorProvider,
      ServiceStateReportFactory serviceStateReportFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesTelephonyManagerReportFactory(context, permissionCheckerProvider, signalStrengthMonitorProvider, serviceStateReportFactoryProvider));
  }
}
