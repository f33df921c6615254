/*
 * Wraps a SimListener into a SpeedTestSimListener through
 * SDKModuleCommon.providesSpeedTestSimListener. It sits after
 * SDKModuleCommon_ProvidesSimListenerFactory in the chain ServiceStateMonitor, SimListener,
 * SpeedTestSimListener. A null result raises NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SpeedTestSimListener;

import com.dranenor.speedtest.sdk.internal.SimListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSpeedTestSimListenerFactory implements Factory<SpeedTestSimListener> {
  private final SDKModuleCommon module;

  /**
   * Supplies a SimListener of the type SDKModuleCommon_ProvidesSimListenerFactory produces. It is
   * resolved on every get().
   */
  private final Provider<SimListener> simListenerProvider;

  public SDKModuleCommon_ProvidesSpeedTestSimListenerFactory(SDKModuleCommon module,
      Provider<SimListener> simListenerProvider) {
    this.module = module;
    this.simListenerProvider = simListenerProvider;
  }

  @Override
  public SpeedTestSimListener get() {
    return providesSpeedTestSimListener(module, simListenerProvider.get());
  }

  public static SDKModuleCommon_ProvidesSpeedTestSimListenerFactory create(SDKModuleCommon module,
      Provider<SimListener> simListenerProvider) {
    return new SDKModuleCommon_ProvidesSpeedTestSimListenerFactory(module, simListenerProvider);
  }

  /**
   * Forwards the module's result after the non-null check, without changing it.
   */
  public static SpeedTestSimListener providesSpeedTestSimListener(SDKModuleCommon instance,
      SimListener simListener) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedTestSimListener(simListener));
  }
}
