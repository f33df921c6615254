/*
 * Supplies SpeedtestVpnStatus directly from SDKModule, with no dependencies. get and the static
 * helper both call the module and reject a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesSpeedtestVpnStatusProviderFactory implements Factory<SpeedtestVpnStatus> {
  private final SDKModule module;

  public SDKModule_ProvidesSpeedtestVpnStatusProviderFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public SpeedtestVpnStatus get() {
    return providesSpeedtestVpnStatusProvider(module);
  }

  public static SDKModule_ProvidesSpeedtestVpnStatusProviderFactory create(SDKModule module) {
    return new SDKModule_ProvidesSpeedtestVpnStatusProviderFactory(module);
  }

  /**
   * The module method runs on every call; checkNotNullFromProvides throws NullPointerException if
   * it returns null.
   */
  public static SpeedtestVpnStatus providesSpeedtestVpnStatusProvider(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestVpnStatusProvider());
  }
}
