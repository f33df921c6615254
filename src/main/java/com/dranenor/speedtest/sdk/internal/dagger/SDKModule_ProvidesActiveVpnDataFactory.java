/*
 * Returns ActiveVpnData from SDKModule.providesActiveVpnData, which takes no inputs; each get
 * calls the module again and fails with NullPointerException if it returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.ActiveVpnData;

public final class SDKModule_ProvidesActiveVpnDataFactory implements Factory<ActiveVpnData> {
  private final SDKModule module;

  public SDKModule_ProvidesActiveVpnDataFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public ActiveVpnData get() {
    // No providers are involved, so the module reference is the only state used.
    return providesActiveVpnData(module);
  }

  public static SDKModule_ProvidesActiveVpnDataFactory create(SDKModule module) {
    return new SDKModule_ProvidesActiveVpnDataFactory(module);
  }

  public static ActiveVpnData providesActiveVpnData(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActiveVpnData());
  }
}
