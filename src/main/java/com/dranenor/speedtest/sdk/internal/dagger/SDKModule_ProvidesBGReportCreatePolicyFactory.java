/*
 * Supplies a BGReportCreatePolicy that SDKModule makes from a Clock and a PolicyActionsFactory.
 * The providers are stored at construction and resolved only inside get(), which forwards to the
 * static helper that calls the module and rejects null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.policy.PolicyActionsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import time.Clock;

public final class SDKModule_ProvidesBGReportCreatePolicyFactory implements Factory<BGReportCreatePolicy> {
  private final SDKModule module;

  private final Provider<Clock> clockProvider;

  private final Provider<PolicyActionsFactory> policyActionsFactoryProvider;

  public SDKModule_ProvidesBGReportCreatePolicyFactory(SDKModule module,
      Provider<Clock> clockProvider,
      Provider<PolicyActionsFactory> policyActionsFactoryProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.policyActionsFactoryProvider = policyActionsFactoryProvider;
  }

  public static SDKModule_ProvidesBGReportCreatePolicyFactory create(SDKModule module,
      Provider<Clock> clockProvider, Provider<PolicyActionsFactory> policyActionsFactoryProvider) {
    return new SDKModule_ProvidesBGReportCreatePolicyFactory(module, clockProvider, policyActionsFactoryProvider);
  }

  /**
   * Usable without a factory instance when the Clock and PolicyActionsFactory are already in hand;
   * throws a NullPointerException if the module returns null.
   */
  public static BGReportCreatePolicy providesBGReportCreatePolicy(final SDKModule module,
      Clock clock, PolicyActionsFactory policyActionsFactory) {
    return Preconditions.checkNotNullFromProvides(module.providesBGReportCreatePolicy(clock, policyActionsFactory));
  }

  @Override
  public BGReportCreatePolicy get() {
    // The Clock is resolved before the PolicyActionsFactory, matching the parameter order of the
    // module method.
    return providesBGReportCreatePolicy(module, clockProvider.get(), policyActionsFactoryProvider.get());
  }
}
