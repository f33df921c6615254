/*
 * Supplies a LocationProvider that SDKModuleCommon builds from a CurrentLocationManager. get()
 * fetches the manager from its provider and passes it through the static
 * providesBackgroundLocationRefresher, which turns a null result into a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.CurrentLocationManager;
import OKL.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBackgroundLocationRefresherFactory
    implements Factory<LocationProvider> {
  private final SDKModuleCommon module;

  /**
   * The only dependency besides the module. It is read on each get() and never in the constructor,
   * so the manager is not obtained until a LocationProvider is requested.
   */
  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  public SDKModuleCommon_ProvidesBackgroundLocationRefresherFactory(
      SDKModuleCommon module, Provider<CurrentLocationManager> currentLocationManagerProvider) {
    this.module = module;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
  }

  @Override
  public LocationProvider get() {
    return providesBackgroundLocationRefresher(
        module, currentLocationManagerProvider.get());
  }

  public static SDKModuleCommon_ProvidesBackgroundLocationRefresherFactory create(
      SDKModuleCommon module, Provider<CurrentLocationManager> currentLocationManagerProvider) {
    return new SDKModuleCommon_ProvidesBackgroundLocationRefresherFactory(
        module, currentLocationManagerProvider);
  }

  public static LocationProvider providesBackgroundLocationRefresher(
      SDKModuleCommon instance, CurrentLocationManager currentLocationManager) {
    // Callable directly with a manager already at hand, bypassing providers.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBackgroundLocationRefresher(currentLocationManager));
  }
}
