/*
 * Supplies the ConnectedNetworkFactory binding by calling the module's
 * providesConnectivityChangeCoordinator_ConnectedNetworkFactory with a Context and a
 * TelephonyNetworkTypeOverride. get() resolves both providers in that order, and the static helper
 * throws on a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ConnectedNetworkFactory;
import OKL.TelephonyNetworkTypeOverride;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory implements Factory<ConnectedNetworkFactory> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * The ConnectivityMonitor binding takes the same TelephonyNetworkTypeOverride type. Whether both
   * receive one shared instance depends on how that binding is scoped.
   */
  private final Provider<TelephonyNetworkTypeOverride> networkTypeOverrideProvider;

  public SDKModuleCommon_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<TelephonyNetworkTypeOverride> networkTypeOverrideProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkTypeOverrideProvider = networkTypeOverrideProvider;
  }

  /**
   * Nothing is cached: every call resolves both providers and calls the module method again.
   */
  @Override
  public ConnectedNetworkFactory get() {
    return providesConnectivityChangeCoordinator_ConnectedNetworkFactory(module, contextProvider.get(), networkTypeOverrideProvider.get());
  }

  public static SDKModuleCommon_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider,
      Provider<TelephonyNetworkTypeOverride> networkTypeOverrideProvider) {
    return new SDKModuleCommon_ProvidesConnectivityChangeCoordinator_ConnectedNetworkFactoryFactory(module, contextProvider, networkTypeOverrideProvider);
  }

  public static ConnectedNetworkFactory providesConnectivityChangeCoordinator_ConnectedNetworkFactory(
      SDKModuleCommon instance, Context context,
      TelephonyNetworkTypeOverride networkTypeOverride) {
    // Entry point for callers that already hold the Context and the override. Throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityChangeCoordinator_ConnectedNetworkFactory(context, networkTypeOverride));
  }
}
