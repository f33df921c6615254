/*
 * Supplies a CurrentLocationManager built from a Context, an Executor and a PermissionsChecker.
 * get() resolves the three providers in that order, and the static helper forwards them to the
 * module, failing on a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.CurrentLocationManager;
import OKL.PermissionsChecker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesCurrentLocationManagerFactory implements Factory<CurrentLocationManager> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  /**
   * The Executor is passed through untouched. This class runs nothing on it, so the thread it uses
   * is decided by the Executor's own binding.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModuleCommon_ProvidesCurrentLocationManagerFactory(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  /**
   * Each call resolves all three providers again and reaches the module again; nothing is cached
   * here.
   */
  @Override
  public CurrentLocationManager get() {
    return providesCurrentLocationManager(module, contextProvider.get(), mainThreadExecutorProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModuleCommon_ProvidesCurrentLocationManagerFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModuleCommon_ProvidesCurrentLocationManagerFactory(module, contextProvider, mainThreadExecutorProvider, permissionsCheckerProvider);
  }

  public static CurrentLocationManager providesCurrentLocationManager(SDKModuleCommon instance,
      Context context, Executor mainThreadExecutor,
      PermissionsChecker permissionsChecker) {
    // A null manager from the module becomes a NullPointerException, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesCurrentLocationManager(context, mainThreadExecutor, permissionsChecker));
  }
}
