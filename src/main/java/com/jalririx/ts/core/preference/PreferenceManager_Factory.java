/*
 * Supplies PreferenceManager, which keeps its values in the "Default" preference file, for Dagger.
 * get pulls a Context and a PreferenceBackupManager from the providers and hands them to
 * newInstance, which calls the package-private constructor.
 */
package com.jalririx.ts.core.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceBackupManager> backupManagerProvider;

  public PreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<PreferenceBackupManager> backupManagerProvider) {
    this.contextProvider = contextProvider;
    this.backupManagerProvider = backupManagerProvider;
  }

  @Override
  public PreferenceManager get() {
    // No instance is kept here, so each call constructs a fresh manager whose null caches load
    // from the file on first read.
    return newInstance(contextProvider.get(), backupManagerProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceBackupManager> backupManagerProvider) {
    return new PreferenceManager_Factory(contextProvider, backupManagerProvider);
  }

  public static PreferenceManager newInstance(Context context, PreferenceBackupManager backupManager) {
    return new PreferenceManager(context, backupManager);
  }
}
