/*
 * Dagger factory that assembles a LocationEndpoint from three dependencies: a ResultSource, a
 * LocationRequester and an UpdateLocationConfigTransformer. Each get() resolves all three from
 * their providers and passes them, in that order, to SDKModuleCommon.providesLocationEndpoint via
 * the static helper, which null-checks the result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.LocationEndpoint;
import OKL.ResultSource;
import OKL.UpdateLocationConfigTransformer;

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesLocationEndpointFactory implements Factory<LocationEndpoint> {
  private final SDKModuleCommon module;

  /**
   * Supplies the ResultSource passed as the module method's first argument, getLastKnownLocation.
   */
  private final Provider<ResultSource> getLastKnownLocationProvider;

  /**
   * Supplies the LocationRequester passed as the second argument, updateCurrentLocation.
   */
  private final Provider<LocationRequester> updateCurrentLocationProvider;

  private final Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider;

  public SDKModuleCommon_ProvidesLocationEndpointFactory(SDKModuleCommon module,
      Provider<ResultSource> getLastKnownLocationProvider,
      Provider<LocationRequester> updateCurrentLocationProvider,
      Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider) {
    this.module = module;
    this.getLastKnownLocationProvider = getLastKnownLocationProvider;
    this.updateCurrentLocationProvider = updateCurrentLocationProvider;
    this.updateLocationConfigTransformerProvider = updateLocationConfigTransformerProvider;
  }

  @Override
  public LocationEndpoint get() {
    // The three providers are queried left to right on every call; if one of them throws, the
    // module method is not reached and no endpoint is built.
    return providesLocationEndpoint(module, getLastKnownLocationProvider.get(), updateCurrentLocationProvider.get(), updateLocationConfigTransformerProvider.get());
  }

  public static SDKModuleCommon_ProvidesLocationEndpointFactory create(SDKModuleCommon module,
      Provider<ResultSource> getLastKnownLocationProvider,
      Provider<LocationRequester> updateCurrentLocationProvider,
      Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider) {
    return new SDKModuleCommon_ProvidesLocationEndpointFactory(module, getLastKnownLocationProvider, updateCurrentLocationProvider, updateLocationConfigTransformerProvider);
  }

  public static LocationEndpoint providesLocationEndpoint(SDKModuleCommon instance,
      ResultSource getLastKnownLocation, LocationRequester updateCurrentLocation,
      UpdateLocationConfigTransformer updateLocationConfigTransformer) {
    // Argument order must match the module method's parameter order; a null return raises a
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationEndpoint(getLastKnownLocation, updateCurrentLocation, updateLocationConfigTransformer));
  }
}
