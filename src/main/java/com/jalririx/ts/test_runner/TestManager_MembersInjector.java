/*
 * Assigns TestManager's package-visible licenseHandler field after construction; injectMembers
 * resolves the provider on each call, while the static injectLicenseHandler, which
 * TestManager_Factory uses, takes a handler that is already resolved.
 */
package com.jalririx.ts.test_runner;

import com.jalririx.ts.core.LicenseHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestManager_MembersInjector implements MembersInjector<TestManager> {
  private final Provider<LicenseHandler> licenseHandlerProvider;

  public TestManager_MembersInjector(Provider<LicenseHandler> licenseHandlerProvider) {
    this.licenseHandlerProvider = licenseHandlerProvider;
  }

  public static MembersInjector<TestManager> create(
      Provider<LicenseHandler> licenseHandlerProvider) {
    return new TestManager_MembersInjector(licenseHandlerProvider);
  }

  @Override
  public void injectMembers(TestManager instance) {
    injectLicenseHandler(instance, licenseHandlerProvider.get());
  }

  public static void injectLicenseHandler(TestManager instance, LicenseHandler licenseHandler) {
    instance.licenseHandler = licenseHandler;
  }
}
