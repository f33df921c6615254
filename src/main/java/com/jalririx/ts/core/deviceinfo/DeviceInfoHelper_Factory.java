/*
 * Implements Dagger's Factory for DeviceInfoHelper by pulling a DeviceIdsRepository and a
 * TelephonyManager from their providers and passing them to the injected constructor. Instances
 * come from the create method, and newInstance offers the same construction with dependencies
 * supplied directly.
 */
package com.jalririx.ts.core.deviceinfo;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoHelper_Factory implements Factory<DeviceInfoHelper> {
  private final Provider<DeviceIdsRepository> deviceIdsRepositoryProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public DeviceInfoHelper_Factory(
      Provider<DeviceIdsRepository> deviceIdsRepositoryProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.deviceIdsRepositoryProvider = deviceIdsRepositoryProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    // Both providers are asked again on every call, so each get() builds a new helper unless an
    // outer scope caches it.
    return newInstance(deviceIdsRepositoryProvider.get(), telephonyManagerProvider.get());
  }

  public static DeviceInfoHelper_Factory create(
      Provider<DeviceIdsRepository> deviceIdsRepositoryProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new DeviceInfoHelper_Factory(deviceIdsRepositoryProvider, telephonyManagerProvider);
  }

  /**
   * Lets callers build a helper with dependencies they already hold, without going through
   * providers.
   */
  public static DeviceInfoHelper newInstance(
      DeviceIdsRepository deviceIdsRepository, TelephonyManager telephonyManager) {
    return new DeviceInfoHelper(deviceIdsRepository, telephonyManager);
  }
}
