/*
 * Supplies PreferenceBackupAgent for Dagger through the constructor that takes a Context and opens
 * the "LongTerm" preferences with it.
 */
package com.jalririx.ts.core.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceBackupAgent_Factory implements Factory<PreferenceBackupAgent> {
  private final Provider<Context> contextProvider;

  public PreferenceBackupAgent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceBackupAgent get() {
    // Each call builds a new agent from the Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static PreferenceBackupAgent_Factory create(Provider<android.content.Context> contextProvider) {
    return new PreferenceBackupAgent_Factory(contextProvider);
  }

  public static PreferenceBackupAgent newInstance(android.content.Context context) {
    return new PreferenceBackupAgent(context);
  }
}
