/*
 * Hands out the PlaybackController returned by SDKModuleCommon.providesSpeedtestVpnStatusProvider,
 * a method that takes no injected inputs.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PlaybackController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesSpeedtestVpnStatusProviderFactory implements Factory<PlaybackController> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesSpeedtestVpnStatusProviderFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public PlaybackController get() {
    // Every call goes back to the module, and this class caches nothing.
    return providesSpeedtestVpnStatusProvider(module);
  }

  public static SDKModuleCommon_ProvidesSpeedtestVpnStatusProviderFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesSpeedtestVpnStatusProviderFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException via
   * Preconditions.checkNotNullFromProvides.
   */
  public static PlaybackController providesSpeedtestVpnStatusProvider(SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestVpnStatusProvider());
  }
}
