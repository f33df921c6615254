/*
 * Supplies an androidx WorkManager by passing a Context from the provider to
 * SDKModule.providesWorkManager on every get(), then null-checking the result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesWorkManagerFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return providesWorkManager(module, contextProvider.get());
  }

  public static SDKModule_ProvidesWorkManagerFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesWorkManagerFactory(module, contextProvider);
  }

  /**
   * A caller that already holds a Context can use this static method directly; it skips the
   * provider but keeps the null check, which throws a NullPointerException.
   */
  public static WorkManager providesWorkManager(SDKModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(context));
  }
}
