/*
 * Supplies a StatusTimestamp by passing a DeviceLockedStatusReceiver, resolved from its provider,
 * to SDKModule.providesDeviceLockedStatusTimestamp. The timestamp therefore depends on whatever
 * receiver that provider supplies. Each get() re-resolves the receiver and calls the module again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import devicestate.DeviceLockedStatusReceiver;
import devicestate.StatusTimestamp;

public final class SDKModule_ProvidesDeviceLockedStatusTimestampFactory implements Factory<StatusTimestamp> {
  private final SDKModule module;

  private final Provider<DeviceLockedStatusReceiver> receiverProvider;

  public SDKModule_ProvidesDeviceLockedStatusTimestampFactory(SDKModule module,
      Provider<DeviceLockedStatusReceiver> receiverProvider) {
    this.module = module;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public StatusTimestamp get() {
    // The receiver is looked up at call time, not when the factory is built.
    return providesDeviceLockedStatusTimestamp(module, receiverProvider.get());
  }

  public static SDKModule_ProvidesDeviceLockedStatusTimestampFactory create(SDKModule module,
      Provider<DeviceLockedStatusReceiver> receiverProvider) {
    return new SDKModule_ProvidesDeviceLockedStatusTimestampFactory(module, receiverProvider);
  }

  public static StatusTimestamp providesDeviceLockedStatusTimestamp(SDKModule instance,
      DeviceLockedStatusReceiver receiver) {
    // A null result from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceLockedStatusTimestamp(receiver));
  }
}
