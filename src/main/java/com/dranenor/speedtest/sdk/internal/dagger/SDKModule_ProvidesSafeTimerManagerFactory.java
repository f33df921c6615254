/*
 * Supplies a SafeTimerManager by resolving a Context, a Clock and an IdleMonitor, in that order,
 * at get time and passing them to the module's providesSafeTimerManager. The static
 * providesSafeTimerManager makes that call and throws NullPointerException if the module returns
 * null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.safetimer.SafeTimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import idle.IdleMonitor;
import time.Clock;

public final class SDKModule_ProvidesSafeTimerManagerFactory implements Factory<SafeTimerManager> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Clock and IdleMonitor arrive through providers, so passing different providers to create
   * changes which time source and idle monitor the manager gets, with no change to this class.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<IdleMonitor> idleMonitorProvider;

  public SDKModule_ProvidesSafeTimerManagerFactory(SDKModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<IdleMonitor> idleMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.idleMonitorProvider = idleMonitorProvider;
  }

  @Override
  public SafeTimerManager get() {
    return providesSafeTimerManager(module, contextProvider.get(), clockProvider.get(), idleMonitorProvider.get());
  }

  public static SDKModule_ProvidesSafeTimerManagerFactory create(SDKModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<IdleMonitor> idleMonitorProvider) {
    return new SDKModule_ProvidesSafeTimerManagerFactory(module, contextProvider, clockProvider, idleMonitorProvider);
  }

  /**
   * Applies the same null check as get, for callers that already hold the three values.
   */
  public static SafeTimerManager providesSafeTimerManager(SDKModule instance, Context context,
      Clock clock, IdleMonitor idleMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSafeTimerManager(context, clock, idleMonitor));
  }
}
