/*
 * Dagger Factory that builds a TestExecutorFactory. get constructs it with a Context from the
 * provider, then sets its DeviceInfoHelper field through the members injector, so every instance
 * it returns has both dependencies. newInstance skips that field step.
 */
package com.jalririx.ts.test_runner;

import android.content.Context;

import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestExecutorFactory_Factory implements Factory<TestExecutorFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  public TestExecutorFactory_Factory(Provider<Context> contextProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
  }

  @Override
  public TestExecutorFactory get() {
    TestExecutorFactory instance = newInstance(contextProvider.get());
    // This must follow construction because the helper is a field and not a constructor argument.
    TestExecutorFactory_MembersInjector.injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    return instance;
  }

  public static TestExecutorFactory_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider) {
    return new TestExecutorFactory_Factory(contextProvider, deviceInfoHelperProvider);
  }

  public static TestExecutorFactory newInstance(Context context) {
    return new TestExecutorFactory(context);
  }
}
