/*
 * Injects dependencies into a DatumAndroidFragmentActivity for Dagger, holding one provider for
 * each dependency. injectMembers first sets the base class's dispatching injector through
 * TaskBaseFragmentActivity_MembersInjector and then the startTestUseCase field. Both providers are
 * queried on every call, so each binding's scope decides whether the instances are shared.
 */
package com.elvevia.datumandroid.datumui;

import com.jalririx.ts.test_runner.StartTestUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DatumAndroidFragmentActivity_MembersInjector
    implements MembersInjector<DatumAndroidFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<StartTestUseCase> startTestUseCaseProvider;

  public DatumAndroidFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<StartTestUseCase> startTestUseCaseProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.startTestUseCaseProvider = startTestUseCaseProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<DatumAndroidFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<StartTestUseCase> startTestUseCaseProvider) {
    return new DatumAndroidFragmentActivity_MembersInjector(dispatchingAndroidInjectorProvider, startTestUseCaseProvider);
  }

  @Override
  public void injectMembers(DatumAndroidFragmentActivity instance) {
    TaskBaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectStartTestUseCase(instance, startTestUseCaseProvider.get());
  }

  public static void injectStartTestUseCase(DatumAndroidFragmentActivity instance,
      StartTestUseCase startTestUseCase) {
    // Writes the field directly, so it must be visible from this package.
    instance.startTestUseCase = startTestUseCase;
  }
}
