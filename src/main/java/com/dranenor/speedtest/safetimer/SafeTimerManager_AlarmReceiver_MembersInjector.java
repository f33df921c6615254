package com.dranenor.speedtest.safetimer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected safeTimerManager on SafeTimerManager.AlarmReceiver. The field is
 * package-private so this class, in the same package, can assign it directly.
 */
public final class SafeTimerManager_AlarmReceiver_MembersInjector implements MembersInjector<SafeTimerManager.AlarmReceiver> {
  /**
   * A provider, so the manager is fetched each time a receiver is injected, not when the injector
   * is made.
   */
  private final Provider<SafeTimerManager> safeTimerManagerProvider;

  public SafeTimerManager_AlarmReceiver_MembersInjector(Provider<SafeTimerManager> safeTimerManagerProvider) {
    this.safeTimerManagerProvider = safeTimerManagerProvider;
  }

  /**
   * The factory the component uses to obtain this injector.
   */
  public static MembersInjector<SafeTimerManager.AlarmReceiver> create(
      Provider<SafeTimerManager> safeTimerManagerProvider) {
    return new SafeTimerManager_AlarmReceiver_MembersInjector(safeTimerManagerProvider);
  }

  @Override
  public void injectMembers(SafeTimerManager.AlarmReceiver instance) {
    // Each receiver is filled with whatever the provider hands out at that moment.
    injectSafeTimerManager(instance, safeTimerManagerProvider.get());
  }

  /**
   * Assigns the manager directly; onReceive injects before its first use of the field.
   */
  public static void injectSafeTimerManager(SafeTimerManager.AlarmReceiver instance, SafeTimerManager safeTimerManager) {
    // A direct field write, so the field cannot be private.
    instance.safeTimerManager = safeTimerManager;
  }
}
