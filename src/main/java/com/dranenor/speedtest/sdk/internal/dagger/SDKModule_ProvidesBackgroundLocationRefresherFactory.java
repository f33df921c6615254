/*
 * Supplies a CurrentLocationManager.BackgroundLocationRefresher that SDKModule makes from a
 * CurrentLocationManager. get() resolves the manager provider and hands the result to the static
 * helper, which calls the module and throws on a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import device.CurrentLocationManager;

public final class SDKModule_ProvidesBackgroundLocationRefresherFactory implements Factory<CurrentLocationManager.BackgroundLocationRefresher> {
  private final SDKModule module;

  /**
   * Held as a provider, so the CurrentLocationManager is only created or fetched when get() runs,
   * not when this factory is built.
   */
  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  public SDKModule_ProvidesBackgroundLocationRefresherFactory(SDKModule module,
      Provider<CurrentLocationManager> currentLocationManagerProvider) {
    this.module = module;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
  }

  public static SDKModule_ProvidesBackgroundLocationRefresherFactory create(SDKModule module,
      Provider<CurrentLocationManager> currentLocationManagerProvider) {
    return new SDKModule_ProvidesBackgroundLocationRefresherFactory(module, currentLocationManagerProvider);
  }

  public static CurrentLocationManager.BackgroundLocationRefresher providesBackgroundLocationRefresher(
      final SDKModule module, CurrentLocationManager currentLocationManager) {
    // The module receives the resolved manager as its only argument.
    return Preconditions.checkNotNullFromProvides(module.providesBackgroundLocationRefresher(currentLocationManager));
  }

  @Override
  public CurrentLocationManager.BackgroundLocationRefresher get() {
    return providesBackgroundLocationRefresher(module, currentLocationManagerProvider.get());
  }
}
