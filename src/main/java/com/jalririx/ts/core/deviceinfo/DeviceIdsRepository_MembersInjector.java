/*
 * Implements Dagger's MembersInjector for DeviceIdsRepository by assigning its `userManager` field
 * from a Provider. injectMembers asks the provider for a UserManager on every call, so the
 * provider's scope decides whether instances are shared.
 */
package com.jalririx.ts.core.deviceinfo;

import com.jalririx.ts.core.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceIdsRepository_MembersInjector implements MembersInjector<DeviceIdsRepository> {
  private final Provider<UserManager> userManagerProvider;

  public DeviceIdsRepository_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DeviceIdsRepository> create(
      Provider<UserManager> userManagerProvider) {
    return new DeviceIdsRepository_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(DeviceIdsRepository instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static so a caller can inject a given UserManager directly. It writes the package-private
   * field, which requires this class to live in the same package.
   */
  public static void injectUserManager(DeviceIdsRepository instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
