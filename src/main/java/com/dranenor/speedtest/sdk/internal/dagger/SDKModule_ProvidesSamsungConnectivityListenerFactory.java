/*
 * Supplies a connectivity listener to Dagger by handing a context, a clock and a device-specific
 * connectivity policy to SDKModule's matching provides method. The component builds this factory
 * through create with three providers. Each get call asks every provider for its value, in the
 * order context, clock, policy, and passes the three to the static helper. The helper calls the
 * module and rejects a null result, so a module method that returns null fails at injection time
 * instead of later.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import connectivity.SamsungConnectivityListener;

import clock.Clock;

import connectivitypolicy.DeviceSpecificConnectivityListenerPolicy;

public final class SDKModule_ProvidesSamsungConnectivityListenerFactory implements Factory<SamsungConnectivityListener> {
  /**
   * Module whose provides method does the actual construction; this factory only gathers the
   * arguments for it.
   */
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DeviceSpecificConnectivityListenerPolicy> deviceSpecificConnectivityListenerPolicyProvider;

  public SDKModule_ProvidesSamsungConnectivityListenerFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<DeviceSpecificConnectivityListenerPolicy> deviceSpecificConnectivityListenerPolicyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.deviceSpecificConnectivityListenerPolicyProvider = deviceSpecificConnectivityListenerPolicyProvider;
  }

  @Override
  public SamsungConnectivityListener get() {
    // Nothing is cached here: providers are queried on every call, so any single-instance
    // behaviour must come from the providers or the component.
    return providesSamsungConnectivityListener(module, contextProvider.get(), clockProvider.get(), deviceSpecificConnectivityListenerPolicyProvider.get());
  }

  public static SDKModule_ProvidesSamsungConnectivityListenerFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<DeviceSpecificConnectivityListenerPolicy> deviceSpecificConnectivityListenerPolicyProvider) {
    return new SDKModule_ProvidesSamsungConnectivityListenerFactory(module, contextProvider, clockProvider, deviceSpecificConnectivityListenerPolicyProvider);
  }

  /**
   * Static route that skips the providers, for callers that already hold the three values;
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static SamsungConnectivityListener providesSamsungConnectivityListener(SDKModule instance,
      Context context, Clock clock,
      DeviceSpecificConnectivityListenerPolicy deviceSpecificConnectivityListenerPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.providesSamsungConnectivityListener(context, clock, deviceSpecificConnectivityListenerPolicy));
  }
}
