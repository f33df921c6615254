/*
 * Wraps SDKModuleCommon's TelephonyCollector method as a Dagger Factory. get() resolves a Context
 * and passes it with the module to the static helper, which calls the module and fails on a null
 * result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSubscriptionManagerReportFactoryFactory implements Factory<TelephonyCollector> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesSubscriptionManagerReportFactoryFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyCollector get() {
    // Runs the module method anew on every call, and this class keeps no reference to the returned
    // collector.
    return providesSubscriptionManagerReportFactory(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesSubscriptionManagerReportFactoryFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesSubscriptionManagerReportFactoryFactory(module, contextProvider);
  }

  public static TelephonyCollector providesSubscriptionManagerReportFactory(
      SDKModuleCommon instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null TelephonyCollector.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionManagerReportFactory(context));
  }
}
