/*
 * Dagger members injector that fills the testManager and testExecutorProvider fields of a
 * FragmentCompatibleTaskRunnerService. injectMembers takes one object from each provider and hands
 * it to the matching static setter, which assigns the field directly.
 */
package com.elvevia.datumandroid.tasks.services;

import com.jalririx.ts.test_runner.TestExecutorProvider;
import com.jalririx.ts.test_runner.TestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCompatibleTaskRunnerService_MembersInjector implements MembersInjector<FragmentCompatibleTaskRunnerService> {
  private final Provider<TestManager> testManagerProvider;

  private final Provider<TestExecutorProvider> testExecutorProvider;

  public FragmentCompatibleTaskRunnerService_MembersInjector(Provider<TestManager> testManagerProvider, Provider<TestExecutorProvider> testExecutorProvider) {
    this.testManagerProvider = testManagerProvider;
    this.testExecutorProvider = testExecutorProvider;
  }

  public static MembersInjector<FragmentCompatibleTaskRunnerService> create(Provider<TestManager> testManagerProvider, Provider<TestExecutorProvider> testExecutorProvider) {
    return new FragmentCompatibleTaskRunnerService_MembersInjector(testManagerProvider, testExecutorProvider);
  }

  @Override
  public void injectMembers(FragmentCompatibleTaskRunnerService instance) {
    // Each call asks both providers again, so whether the service gets a shared or a new object
    // depends on how the providers are bound.
    injectTestManager(instance, testManagerProvider.get());
    injectTestExecutorProvider(instance, testExecutorProvider.get());
  }

  /**
   * The static setters write the fields with no other step, so those fields must be visible from
   * this package.
   */
  public static void injectTestManager(FragmentCompatibleTaskRunnerService instance, TestManager testManager) {
    instance.testManager = testManager;
  }

  public static void injectTestExecutorProvider(FragmentCompatibleTaskRunnerService instance,
      TestExecutorProvider testExecutorProvider) {
    instance.testExecutorProvider = testExecutorProvider;
  }
}
