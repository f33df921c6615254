/*
 * Supplies PreferenceBackupManager for Dagger from a Context provider and a PreferenceBackupAgent
 * provider. The agent passed in is the one whose local-file backup dataChanged starts on the io
 * scheduler before it forwards the call to the platform BackupManager.
 */
package com.jalririx.ts.core.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceBackupManager_Factory implements Factory<PreferenceBackupManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceBackupAgent> backupAgentProvider;

  public PreferenceBackupManager_Factory(Provider<Context> contextProvider,
      Provider<PreferenceBackupAgent> backupAgentProvider) {
    this.contextProvider = contextProvider;
    this.backupAgentProvider = backupAgentProvider;
  }

  @Override
  public PreferenceBackupManager get() {
    // Asks both providers on each call, so every manager built here gets whatever agent the agent
    // provider returns then.
    return newInstance(contextProvider.get(), backupAgentProvider.get());
  }

  public static PreferenceBackupManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceBackupAgent> backupAgentProvider) {
    return new PreferenceBackupManager_Factory(contextProvider, backupAgentProvider);
  }

  public static PreferenceBackupManager newInstance(Context context,
      PreferenceBackupAgent backupAgent) {
    return new PreferenceBackupManager(context, backupAgent);
  }
}
