/*
 * Supplies a ScreenStateReceiver to the dependency graph. On each get() it pulls a KeyguardManager
 * and a Context from their providers and hands both to the module's
 * providesDeviceLockedStatusBroadcastReceiver. The static create method is how the graph obtains
 * this factory. The static provides method lets callers that already hold the arguments skip the
 * providers.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ScreenStateReceiver;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesDeviceLockedStatusBroadcastReceiverFactory implements Factory<ScreenStateReceiver> {
  private final SDKModuleCommon module;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesDeviceLockedStatusBroadcastReceiverFactory(
      SDKModuleCommon module, Provider<KeyguardManager> keyguardManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenStateReceiver get() {
    // Java evaluates arguments left to right, so the KeyguardManager provider is resolved before
    // the Context provider. Nothing is cached here, so every call reaches the module again.
    return providesDeviceLockedStatusBroadcastReceiver(module, keyguardManagerProvider.get(), contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesDeviceLockedStatusBroadcastReceiverFactory create(
      SDKModuleCommon module, Provider<KeyguardManager> keyguardManagerProvider,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesDeviceLockedStatusBroadcastReceiverFactory(module, keyguardManagerProvider, contextProvider);
  }

  public static ScreenStateReceiver providesDeviceLockedStatusBroadcastReceiver(
      SDKModuleCommon instance, KeyguardManager keyguardManager, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceLockedStatusBroadcastReceiver(keyguardManager, context));
  }
}
