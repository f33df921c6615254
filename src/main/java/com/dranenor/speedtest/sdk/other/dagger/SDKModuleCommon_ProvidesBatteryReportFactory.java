/*
 * Supplies the BatteryReporter by calling SDKModuleCommon.providesBatteryReport on each get(),
 * with no other dependencies and no caching here.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.BatteryReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesBatteryReportFactory
    implements Factory<BatteryReporter> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesBatteryReportFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public BatteryReporter get() {
    return providesBatteryReport(module);
  }

  public static SDKModuleCommon_ProvidesBatteryReportFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesBatteryReportFactory(module);
  }

  public static BatteryReporter providesBatteryReport(SDKModuleCommon instance) {
    // Preconditions rejects a null reporter with NullPointerException, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesBatteryReport());
  }
}
