/*
 * Supplies a ConsumerReportBuilderDelegate from SDKModule.providesConsumerReportBuilderDelegate,
 * which takes no arguments, so the module is the factory's only state. Each get calls that method
 * anew, and a null result is turned into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesConsumerReportBuilderDelegateFactory implements Factory<ConsumerReportBuilderDelegate> {
  private final SDKModule module;

  public SDKModule_ProvidesConsumerReportBuilderDelegateFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public ConsumerReportBuilderDelegate get() {
    // No caching happens here, so each call can produce a different delegate unless the module
    // method reuses one.
    return providesConsumerReportBuilderDelegate(module);
  }

  public static SDKModule_ProvidesConsumerReportBuilderDelegateFactory create(SDKModule module) {
    return new SDKModule_ProvidesConsumerReportBuilderDelegateFactory(module);
  }

  public static ConsumerReportBuilderDelegate providesConsumerReportBuilderDelegate(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerReportBuilderDelegate());
  }
}
