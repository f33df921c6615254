/*
 * Supplies a time.Clock from SDKModule; get() calls the static helper, which asks the module and
 * throws if it returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.Clock;

public final class SDKModule_ProvidesClockFactory implements Factory<Clock> {
  private final SDKModule module;

  public SDKModule_ProvidesClockFactory(SDKModule module) {
    this.module = module;
  }

  public static SDKModule_ProvidesClockFactory create(SDKModule module) {
    return new SDKModule_ProvidesClockFactory(module);
  }

  /**
   * Returns the same Clock type that the create-policy factory takes through its clockProvider
   * input.
   */
  public static Clock providesClock(final SDKModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesClock());
  }

  @Override
  public Clock get() {
    return providesClock(module);
  }
}
