/*
 * Supplies a CurrentLocationManager that SDKModule builds from a Context, an Executor and a
 * PermissionsChecker. get resolves the three providers in that order on every call and passes the
 * values to the static helper. The helper throws a NullPointerException if the module returns
 * null. The factory keeps no instance of its own.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import permissions.PermissionsChecker;

import core.CurrentLocationManager;

public final class SDKModule_ProvidesCurrentLocationManagerFactory implements Factory<CurrentLocationManager> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * Executor handed to the module under the mainThreadExecutor name; this class never runs tasks
   * on it.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public SDKModule_ProvidesCurrentLocationManagerFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public CurrentLocationManager get() {
    // The context is resolved first, then the executor, then the permissions checker. A failure in
    // one provider skips the providers after it.
    return providesCurrentLocationManager(module, contextProvider.get(), mainThreadExecutorProvider.get(), permissionsCheckerProvider.get());
  }

  public static SDKModule_ProvidesCurrentLocationManagerFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new SDKModule_ProvidesCurrentLocationManagerFactory(module, contextProvider, mainThreadExecutorProvider, permissionsCheckerProvider);
  }

  public static CurrentLocationManager providesCurrentLocationManager(SDKModule instance,
      Context context, Executor mainThreadExecutor, PermissionsChecker permissionsChecker) {
    // Rejects a null CurrentLocationManager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCurrentLocationManager(context, mainThreadExecutor, permissionsChecker));
  }
}
