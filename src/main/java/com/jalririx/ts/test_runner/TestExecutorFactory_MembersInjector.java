/*
 * Fills the DeviceInfoHelper field of an existing TestExecutorFactory. injectMembers resolves the
 * provider on each call, and the static injectDeviceInfoHelper writes the package-private field
 * directly. That field access is why this class has to share the factory's package.
 */
package com.jalririx.ts.test_runner;

import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestExecutorFactory_MembersInjector implements MembersInjector<TestExecutorFactory> {
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  public TestExecutorFactory_MembersInjector(Provider<DeviceInfoHelper> deviceInfoHelperProvider) {
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
  }

  public static MembersInjector<TestExecutorFactory> create(
      Provider<DeviceInfoHelper> deviceInfoHelperProvider) {
    return new TestExecutorFactory_MembersInjector(deviceInfoHelperProvider);
  }

  @Override
  public void injectMembers(TestExecutorFactory instance) {
    injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
  }

  public static void injectDeviceInfoHelper(TestExecutorFactory instance,
      DeviceInfoHelper deviceInfoHelper) {
    instance.deviceInfoHelper = deviceInfoHelper;
  }
}
