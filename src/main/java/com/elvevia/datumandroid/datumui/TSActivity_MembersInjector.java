/*
 * Fills TSActivity's injected fields from six Providers. The constructor and create only store the
 * providers. injectMembers then asks each provider for a value once per call and assigns it,
 * starting with the DispatchingAndroidInjector set through
 * TaskBaseFragmentActivity_MembersInjector. The test manager, test repository, E10 use case, user
 * manager and realtime data manager follow in that order. The static inject methods write straight
 * to TSActivity's package-visible fields, which needs this class to share TSActivity's package.
 */
package com.elvevia.datumandroid.datumui;

import com.elvevia.datumandroid.rttm.RealtimeDataManager;
import com.jalririx.ts.core.E10AuthorizationUseCase;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.ts.test_runner.TestRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TSActivity_MembersInjector implements MembersInjector<TSActivity> {
  /**
   * Supplies the injector set on the TaskBaseFragmentActivity part of the instance rather than on
   * a TSActivity field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<TestManager> testManagerProvider;

  private final Provider<TestRepository> testRepositoryProvider;

  private final Provider<E10AuthorizationUseCase> e10AuthorizationUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RealtimeDataManager> rttmManagerProvider;

  public TSActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<TestManager> testManagerProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<E10AuthorizationUseCase> e10AuthorizationUseCaseProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RealtimeDataManager> rttmManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.testManagerProvider = testManagerProvider;
    this.testRepositoryProvider = testRepositoryProvider;
    this.e10AuthorizationUseCaseProvider = e10AuthorizationUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.rttmManagerProvider = rttmManagerProvider;
  }

  /**
   * Static factory matching the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TSActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<TestManager> testManagerProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<E10AuthorizationUseCase> e10AuthorizationUseCaseProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RealtimeDataManager> rttmManagerProvider) {
    return new TSActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        testManagerProvider,
        testRepositoryProvider,
        e10AuthorizationUseCaseProvider,
        userManagerProvider,
        rttmManagerProvider);
  }

  @Override
  public void injectMembers(TSActivity instance) {
    // The base-class field is set first, then the TSActivity fields; whether each get() returns a
    // new or shared object depends on how that provider is bound.
    TaskBaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectTestManager(instance, testManagerProvider.get());
    injectTestRepository(instance, testRepositoryProvider.get());
    injectE10AuthorizationUseCase(instance, e10AuthorizationUseCaseProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectRttmManager(instance, rttmManagerProvider.get());
  }

  /**
   * Each static injector assigns a single field and can be called on its own with a ready value,
   * without any provider.
   */
  public static void injectTestManager(TSActivity instance, TestManager testManager) {
    instance.testManager = testManager;
  }

  public static void injectTestRepository(TSActivity instance, TestRepository testRepository) {
    instance.testRepository = testRepository;
  }

  public static void injectE10AuthorizationUseCase(TSActivity instance,
      E10AuthorizationUseCase e10AuthorizationUseCase) {
    instance.e10AuthorizationUseCase = e10AuthorizationUseCase;
  }

  public static void injectUserManager(TSActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectRttmManager(TSActivity instance, RealtimeDataManager rttmManager) {
    instance.rttmManager = rttmManager;
  }
}
