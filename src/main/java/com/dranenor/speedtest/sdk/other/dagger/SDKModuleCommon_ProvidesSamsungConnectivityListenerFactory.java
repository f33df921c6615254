/*
 * Supplies a SamsungConnectivityListener to the dependency graph by handing a Context, a Clock and
 * a DeviceSpecificConnectivityListenerPolicy to
 * SDKModuleCommon.providesSamsungConnectivityListener. Each get() call asks all three providers
 * for a value and passes them, with the held module, to the static helper, which rejects a null
 * result. The class holds only its constructor arguments and caches nothing. Whether one listener
 * instance is shared therefore depends on how this factory is wrapped by whoever uses it.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SamsungConnectivityListener;
import OKL.Clock;
import OKL.DeviceSpecificConnectivityListenerPolicy;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSamsungConnectivityListenerFactory implements Factory<SamsungConnectivityListener> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DeviceSpecificConnectivityListenerPolicy> deviceSpecificConnectivityListenerPolicyProvider;

  public SDKModuleCommon_ProvidesSamsungConnectivityListenerFactory(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<DeviceSpecificConnectivityListenerPolicy> deviceSpecificConnectivityListenerPolicyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.deviceSpecificConnectivityListenerPolicyProvider = deviceSpecificConnectivityListenerPolicyProvider;
  }

  @Override
  public SamsungConnectivityListener get() {
    // Provider values are requested again on every call, in parameter order: context, clock, then
    // policy. Two get() calls therefore run the module method twice.
    return providesSamsungConnectivityListener(module, contextProvider.get(), clockProvider.get(), deviceSpecificConnectivityListenerPolicyProvider.get());
  }

  /**
   * Equivalent to the constructor. No argument is checked here, so a null provider only fails
   * later, when get() dereferences it.
   */
  public static SDKModuleCommon_ProvidesSamsungConnectivityListenerFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<DeviceSpecificConnectivityListenerPolicy> deviceSpecificConnectivityListenerPolicyProvider) {
    return new SDKModuleCommon_ProvidesSamsungConnectivityListenerFactory(module, contextProvider, clockProvider, deviceSpecificConnectivityListenerPolicyProvider);
  }

  /**
   * Usable without a factory instance. Preconditions.checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so a caller never receives null from this
   * path.
   */
  public static SamsungConnectivityListener providesSamsungConnectivityListener(
      SDKModuleCommon instance, Context context, Clock clock,
      DeviceSpecificConnectivityListenerPolicy deviceSpecificConnectivityListenerPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.providesSamsungConnectivityListener(context, clock, deviceSpecificConnectivityListenerPolicy));
  }
}
