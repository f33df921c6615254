/*
 * Supplies a SafeTimerManager that the module builds from a Context, a Clock and an
 * IdleStateSource. get() resolves the three providers in that order on each call and passes the
 * values to the static method. That method forwards them and throws NullPointerException if the
 * module returns null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.safetimer.SafeTimerManager;
import OKL.IdleStateSource;
import OKL.Clock;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSafeTimerManagerFactory
    implements Factory<SafeTimerManager> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Named idleMonitorProvider but typed IdleStateSource; its value is forwarded as idleMonitor,
   * the third module argument.
   */
  private final Provider<IdleStateSource> idleMonitorProvider;

  public SDKModuleCommon_ProvidesSafeTimerManagerFactory(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<Clock> clockProvider,
      Provider<IdleStateSource> idleMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.idleMonitorProvider = idleMonitorProvider;
  }

  @Override
  public SafeTimerManager get() {
    // The Clock comes through a provider rather than being created here, so the manager receives
    // whichever clock the binding supplies.
    return providesSafeTimerManager(
        module, contextProvider.get(), clockProvider.get(), idleMonitorProvider.get());
  }

  public static SDKModuleCommon_ProvidesSafeTimerManagerFactory create(
      SDKModuleCommon module,
      Provider<Context> contextProvider,
      Provider<Clock> clockProvider,
      Provider<IdleStateSource> idleMonitorProvider) {
    return new SDKModuleCommon_ProvidesSafeTimerManagerFactory(
        module, contextProvider, clockProvider, idleMonitorProvider);
  }

  public static SafeTimerManager providesSafeTimerManager(
      SDKModuleCommon instance,
      Context context,
      Clock clock,
      IdleStateSource idleMonitor) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSafeTimerManager(context, clock, idleMonitor));
  }
}
