/*
 * Supplies a PeriodicNotifierService straight from the module, which needs no other dependency.
 * Each get() call asks the module again.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.PeriodicNotifierService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesPeriodicNotifierFactory
    implements Factory<PeriodicNotifierService> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesPeriodicNotifierFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public PeriodicNotifierService get() {
    return providesPeriodicNotifier(module);
  }

  public static SDKModuleCommon_ProvidesPeriodicNotifierFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesPeriodicNotifierFactory(module);
  }

  public static PeriodicNotifierService providesPeriodicNotifier(SDKModuleCommon instance) {
    // A null result from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPeriodicNotifier());
  }
}
