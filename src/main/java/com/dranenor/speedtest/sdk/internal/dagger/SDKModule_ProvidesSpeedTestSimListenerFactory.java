/*
 * Adapts a SimListener into a SpeedTestSimListener by way of
 * SDKModule.providesSpeedTestSimListener. get fetches the SimListener from its provider and routes
 * it through the static helper, which throws when the module returns null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.SimListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import settings.SpeedTestSimListener;

public final class SDKModule_ProvidesSpeedTestSimListenerFactory implements Factory<SpeedTestSimListener> {
  private final SDKModule module;

  /**
   * Provider of the input listener, of the type SDKModule_ProvidesSimListenerFactory supplies.
   */
  private final Provider<SimListener> simListenerProvider;

  public SDKModule_ProvidesSpeedTestSimListenerFactory(SDKModule module,
      Provider<SimListener> simListenerProvider) {
    this.module = module;
    this.simListenerProvider = simListenerProvider;
  }

  @Override
  public SpeedTestSimListener get() {
    return providesSpeedTestSimListener(module, simListenerProvider.get());
  }

  public static SDKModule_ProvidesSpeedTestSimListenerFactory create(SDKModule module,
      Provider<SimListener> simListenerProvider) {
    return new SDKModule_ProvidesSpeedTestSimListenerFactory(module, simListenerProvider);
  }

  /**
   * Callable without providers when a SimListener is already available; checkNotNullFromProvides
   * turns a null module result into NullPointerException.
   */
  public static SpeedTestSimListener providesSpeedTestSimListener(SDKModule instance,
      SimListener simListener) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedTestSimListener(simListener));
  }
}
