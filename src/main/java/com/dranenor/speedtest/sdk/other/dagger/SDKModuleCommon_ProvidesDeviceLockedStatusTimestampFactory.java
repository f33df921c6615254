/*
 * Turns a ScreenStateReceiver, the type the broadcast-receiver factory yields, into a Flag through
 * the module's providesDeviceLockedStatusTimestamp, resolving the receiver anew on each get().
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.Flag;
import OKL.ScreenStateReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesDeviceLockedStatusTimestampFactory implements Factory<Flag> {
  private final SDKModuleCommon module;

  /**
   * Source of the receiver, asked once per get() call.
   */
  private final Provider<ScreenStateReceiver> receiverProvider;

  public SDKModuleCommon_ProvidesDeviceLockedStatusTimestampFactory(SDKModuleCommon module,
      Provider<ScreenStateReceiver> receiverProvider) {
    this.module = module;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public Flag get() {
    return providesDeviceLockedStatusTimestamp(module, receiverProvider.get());
  }

  public static SDKModuleCommon_ProvidesDeviceLockedStatusTimestampFactory create(
      SDKModuleCommon module, Provider<ScreenStateReceiver> receiverProvider) {
    return new SDKModuleCommon_ProvidesDeviceLockedStatusTimestampFactory(module, receiverProvider);
  }

  public static Flag providesDeviceLockedStatusTimestamp(SDKModuleCommon instance,
      ScreenStateReceiver receiver) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing Flag fails here rather than later where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceLockedStatusTimestamp(receiver));
  }
}
