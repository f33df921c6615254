/*
 * Dagger factory that builds a UserManager from a UserRepository provider and a
 * PreferenceBackupAgent provider.
 */
package com.jalririx.ts.core.user;

import com.jalririx.ts.core.preference.PreferenceBackupAgent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceBackupAgent> backupAgentProvider;

  public UserManager_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceBackupAgent> backupAgentProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.backupAgentProvider = backupAgentProvider;
  }

  @Override
  public UserManager get() {
    // Each call asks both providers again and constructs a new UserManager from what they return.
    return newInstance(userRepositoryProvider.get(), backupAgentProvider.get());
  }

  public static UserManager_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceBackupAgent> backupAgentProvider) {
    return new UserManager_Factory(userRepositoryProvider, backupAgentProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a UserManager without providers.
   */
  public static UserManager newInstance(UserRepository userRepository,
      PreferenceBackupAgent backupAgent) {
    return new UserManager(userRepository, backupAgent);
  }
}
