/*
 * Supplies BGReportCreatePolicy to the graph. It reads a Clock and a PolicyFactory from their
 * providers and hands both to SDKModuleCommon.providesBGReportCreatePolicy. Each get() repeats the
 * whole chain, with no caching here.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.Clock;
import OKL.PolicyFactory;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBGReportCreatePolicyFactory implements Factory<BGReportCreatePolicy> {
  private final SDKModuleCommon module;

  private final Provider<Clock> clockProvider;

  private final Provider<PolicyFactory> policyActionsFactoryProvider;

  public SDKModuleCommon_ProvidesBGReportCreatePolicyFactory(
      SDKModuleCommon module,
      Provider<Clock> clockProvider,
      Provider<PolicyFactory> policyActionsFactoryProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.policyActionsFactoryProvider = policyActionsFactoryProvider;
  }

  @Override
  public BGReportCreatePolicy get() {
    // The Clock is fetched before the PolicyFactory, matching the parameter order of the static
    // provides method, and both providers are queried anew on each call.
    return providesBGReportCreatePolicy(
        module, clockProvider.get(), policyActionsFactoryProvider.get());
  }

  public static SDKModuleCommon_ProvidesBGReportCreatePolicyFactory create(
      SDKModuleCommon module,
      Provider<Clock> clockProvider,
      Provider<PolicyFactory> policyActionsFactoryProvider) {
    return new SDKModuleCommon_ProvidesBGReportCreatePolicyFactory(
        module, clockProvider, policyActionsFactoryProvider);
  }

  /**
   * Usable directly when the caller already holds a clock and a policy factory. A null returned by
   * the module raises NullPointerException rather than being injected.
   */
  public static BGReportCreatePolicy providesBGReportCreatePolicy(
      SDKModuleCommon instance, Clock clock, PolicyFactory policyFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBGReportCreatePolicy(clock, policyFactory));
  }
}
