/*
 * Supplies a BatteryReport from SDKModule with no other inputs; get() calls the static helper,
 * which throws if the module returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.BatteryReport;

public final class SDKModule_ProvidesBatteryReportFactory implements Factory<BatteryReport> {
  private final SDKModule module;

  public SDKModule_ProvidesBatteryReportFactory(SDKModule module) {
    this.module = module;
  }

  public static SDKModule_ProvidesBatteryReportFactory create(SDKModule module) {
    return new SDKModule_ProvidesBatteryReportFactory(module);
  }

  /**
   * Can be called directly with a module when no factory instance is needed.
   */
  public static BatteryReport providesBatteryReport(final SDKModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesBatteryReport());
  }

  @Override
  public BatteryReport get() {
    return providesBatteryReport(module);
  }
}
