/*
 * Dagger factory that builds a TSReportManager from an injected Context, pulling the Context from
 * the provider each time get is called.
 */
package com.jalririx.ts.reporting.ts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSReportManager_Factory implements Factory<TSReportManager> {
  private final Provider<Context> contextProvider;

  public TSReportManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TSReportManager get() {
    // Each call builds a new manager rather than reusing a previous one.
    return newInstance(contextProvider.get());
  }

  public static TSReportManager_Factory create(Provider<Context> contextProvider) {
    return new TSReportManager_Factory(contextProvider);
  }

  public static TSReportManager newInstance(Context context) {
    return new TSReportManager(context);
  }
}
