/*
 * Supplies a LocationRequestFactory to Dagger from three location-policy collaborators. The
 * constructor or create stores the module with providers for GetLastKnownLocation,
 * UpdateCurrentLocation and UpdateLocationConfigTransformer. get() resolves them in that order and
 * passes them to the static helper, which calls SDKModule.providesLocationEndpoint. A null from
 * the module raises NullPointerException, so dependents get either a LocationRequestFactory or an
 * exception.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.policy.GetLastKnownLocation;
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequestFactory;
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateCurrentLocation;
import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateLocationConfigTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provided type is LocationRequestFactory even though the module method is named
 * providesLocationEndpoint; Dagger keys the binding by the type, not the method name.
 */
public final class SDKModule_ProvidesLocationEndpointFactory implements Factory<LocationRequestFactory> {
	private final SDKModule module;

	private final Provider<GetLastKnownLocation> getLastKnownLocationProvider;

	private final Provider<UpdateCurrentLocation> updateCurrentLocationProvider;

	private final Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider;

	public SDKModule_ProvidesLocationEndpointFactory(SDKModule module,
			Provider<GetLastKnownLocation> getLastKnownLocationProvider,
			Provider<UpdateCurrentLocation> updateCurrentLocationProvider,
			Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider) {
		this.module = module;
		this.getLastKnownLocationProvider = getLastKnownLocationProvider;
		this.updateCurrentLocationProvider = updateCurrentLocationProvider;
		this.updateLocationConfigTransformerProvider = updateLocationConfigTransformerProvider;
	}

	@Override
	public LocationRequestFactory get() {
		// Resolution follows the parameter order; if one provider throws, the providers after it
		// are not asked and the module method does not run.
		return providesLocationEndpoint(module, getLastKnownLocationProvider.get(), updateCurrentLocationProvider.get(), updateLocationConfigTransformerProvider.get());
	}

	public static SDKModule_ProvidesLocationEndpointFactory create(SDKModule module,
			Provider<GetLastKnownLocation> getLastKnownLocationProvider,
			Provider<UpdateCurrentLocation> updateCurrentLocationProvider,
			Provider<UpdateLocationConfigTransformer> updateLocationConfigTransformerProvider) {
		return new SDKModule_ProvidesLocationEndpointFactory(module, getLastKnownLocationProvider, updateCurrentLocationProvider, updateLocationConfigTransformerProvider);
	}

	/**
	 * The order of the three arguments must match the module method's signature.
	 */
	public static LocationRequestFactory providesLocationEndpoint(SDKModule instance,
			GetLastKnownLocation getLastKnownLocation,
			UpdateCurrentLocation updateCurrentLocation,
			UpdateLocationConfigTransformer updateLocationConfigTransformer) {
		return Preconditions.checkNotNullFromProvides(instance.providesLocationEndpoint(getLastKnownLocation, updateCurrentLocation, updateLocationConfigTransformer));
	}
}
