/*
 * Builds LongTermPreferenceManager for Dagger. create wraps the Context and
 * PreferenceBackupManager providers, and get pulls one value from each and passes them to
 * newInstance, which calls the package-private constructor.
 */
package com.jalririx.ts.core.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongTermPreferenceManager_Factory implements Factory<LongTermPreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceBackupManager> backupManagerProvider;

  public LongTermPreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<PreferenceBackupManager> backupManagerProvider) {
    this.contextProvider = contextProvider;
    this.backupManagerProvider = backupManagerProvider;
  }

  @Override
  public LongTermPreferenceManager get() {
    // Creates a new manager on every call, because this factory holds no instance and does no
    // caching of its own.
    return newInstance(contextProvider.get(), backupManagerProvider.get());
  }

  public static LongTermPreferenceManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceBackupManager> backupManagerProvider) {
    return new LongTermPreferenceManager_Factory(contextProvider, backupManagerProvider);
  }

  public static LongTermPreferenceManager newInstance(Context context,
      PreferenceBackupManager backupManager) {
    return new LongTermPreferenceManager(context, backupManager);
  }
}
