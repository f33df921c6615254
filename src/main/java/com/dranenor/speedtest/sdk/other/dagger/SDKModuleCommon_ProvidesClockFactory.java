/*
 * Supplies the Clock that other factories here, such as the create-policy one, take from a
 * provider. Each get() calls SDKModuleCommon.providesClock and rejects a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesClockFactory implements Factory<Clock> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesClockFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return providesClock(module);
  }

  public static SDKModuleCommon_ProvidesClockFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesClockFactory(module);
  }

  public static Clock providesClock(SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesClock());
  }
}
