/*
 * Supplies a DeviceLockedStatusReceiver by resolving a KeyguardManager and a Context from their
 * providers and passing both to SDKModule.providesDeviceLockedStatusBroadcastReceiver. Each get()
 * resolves both providers again and calls the module method anew, with nothing cached in this
 * class.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import devicestate.DeviceLockedStatusReceiver;

public final class SDKModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory implements Factory<DeviceLockedStatusReceiver> {
  private final SDKModule module;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory(SDKModule module,
      Provider<KeyguardManager> keyguardManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLockedStatusReceiver get() {
    // The keyguard manager is resolved before the context, matching the order of the module
    // method's parameters.
    return providesDeviceLockedStatusBroadcastReceiver(module, keyguardManagerProvider.get(), contextProvider.get());
  }

  public static SDKModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory create(
      SDKModule module, Provider<KeyguardManager> keyguardManagerProvider,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory(module, keyguardManagerProvider, contextProvider);
  }

  public static DeviceLockedStatusReceiver providesDeviceLockedStatusBroadcastReceiver(
      SDKModule instance, KeyguardManager keyguardManager, Context context) {
    // Throws NullPointerException if the module method returns null, so get() never yields a null
    // receiver.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceLockedStatusBroadcastReceiver(keyguardManager, context));
  }
}
