/*
 * Builds TestManager for Dagger in two steps: the constructor receives Context, TestRepository,
 * TestScheduler, LocationHandler, UserManager and the StartTestUseCase provider, and only
 * afterwards is licenseHandler set through TestManager_MembersInjector. Because the constructor
 * already starts TestManager's subscriptions, those are live for a moment before licenseHandler is
 * assigned. create stores the providers once, and each get call builds a new instance.
 */
package com.jalririx.ts.test_runner;

import android.content.Context;

import com.jalririx.ts.core.LicenseHandler;
import com.jalririx.ts.core.location.LocationHandler;
import com.jalririx.ts.core.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestManager_Factory implements Factory<TestManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TestRepository> testRepositoryProvider;

  private final Provider<TestScheduler> testSchedulerProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StartTestUseCase> startTestUseCaseProvider;

  private final Provider<LicenseHandler> licenseHandlerProvider;

  public TestManager_Factory(Provider<Context> contextProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<TestScheduler> testSchedulerProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StartTestUseCase> startTestUseCaseProvider,
      Provider<LicenseHandler> licenseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.testRepositoryProvider = testRepositoryProvider;
    this.testSchedulerProvider = testSchedulerProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.startTestUseCaseProvider = startTestUseCaseProvider;
    this.licenseHandlerProvider = licenseHandlerProvider;
  }

  @Override
  public TestManager get() {
    // The StartTestUseCase provider is passed on unresolved, so TestManager looks it up each time
    // a test or session starts, while the other dependencies are resolved here once per instance.
    TestManager instance = newInstance(contextProvider.get(), testRepositoryProvider.get(), testSchedulerProvider.get(), locationHandlerProvider.get(), userManagerProvider.get(), startTestUseCaseProvider);
    // licenseHandler is not a constructor parameter, so it can only be set after the instance
    // exists, using the static helper with the handler already resolved.
    TestManager_MembersInjector.injectLicenseHandler(instance, licenseHandlerProvider.get());
    return instance;
  }

  public static TestManager_Factory create(Provider<Context> contextProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<TestScheduler> testSchedulerProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StartTestUseCase> startTestUseCaseProvider,
      Provider<LicenseHandler> licenseHandlerProvider) {
    return new TestManager_Factory(contextProvider, testRepositoryProvider, testSchedulerProvider, locationHandlerProvider, userManagerProvider, startTestUseCaseProvider, licenseHandlerProvider);
  }

  /**
   * Builds without the license handler; a TestManager created only through newInstance has
   * licenseHandler unset until something injects it.
   */
  public static TestManager newInstance(Context context, TestRepository testRepository,
      TestScheduler testScheduler, LocationHandler locationHandler, UserManager userManager,
      Provider<StartTestUseCase> startTestUseCaseProvider) {
    return new TestManager(context, testRepository, testScheduler, locationHandler, userManager, startTestUseCaseProvider);
  }
}
