/*
 * Supplies UserLocalDataSource instances to Dagger by pulling both preference stores from their
 * providers and passing them to the constructor. The factory only keeps the two providers. Whether
 * each get call sees the same store objects depends on how those providers are scoped.
 */
package com.jalririx.ts.core.user.data_source;

import com.jalririx.ts.core.preference.LongTermPreferenceManager;
import com.jalririx.ts.core.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LongTermPreferenceManager> longTermPreferenceManagerProvider;

  public UserLocalDataSource_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LongTermPreferenceManager> longTermPreferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.longTermPreferenceManagerProvider = longTermPreferenceManagerProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Order matters: the short-term store is the first argument and the long-term store the
    // second, matching the constructor.
    return newInstance(preferenceManagerProvider.get(), longTermPreferenceManagerProvider.get());
  }

  public static UserLocalDataSource_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LongTermPreferenceManager> longTermPreferenceManagerProvider) {
    return new UserLocalDataSource_Factory(preferenceManagerProvider, longTermPreferenceManagerProvider);
  }

  /**
   * Builds an instance directly from ready stores, skipping the providers.
   */
  public static UserLocalDataSource newInstance(PreferenceManager preferenceManager,
      LongTermPreferenceManager longTermPreferenceManager) {
    return new UserLocalDataSource(preferenceManager, longTermPreferenceManager);
  }
}
