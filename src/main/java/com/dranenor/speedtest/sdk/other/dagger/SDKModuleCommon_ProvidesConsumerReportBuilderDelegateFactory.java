/*
 * Supplies a ConsumerReportBuilderDelegate from a module method that takes no dependencies, so the
 * only thing this factory needs is the module.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConsumerReportBuilderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesConsumerReportBuilderDelegateFactory implements Factory<ConsumerReportBuilderDelegate> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesConsumerReportBuilderDelegateFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public ConsumerReportBuilderDelegate get() {
    // Calls the module on every get() and stores nothing. A null result raises
    // NullPointerException in the static helper.
    return providesConsumerReportBuilderDelegate(module);
  }

  public static SDKModuleCommon_ProvidesConsumerReportBuilderDelegateFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesConsumerReportBuilderDelegateFactory(module);
  }

  public static ConsumerReportBuilderDelegate providesConsumerReportBuilderDelegate(
      SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerReportBuilderDelegate());
  }
}
