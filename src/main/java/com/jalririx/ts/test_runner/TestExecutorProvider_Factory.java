/*
 * Supplies TestExecutorProvider instances to Dagger: create keeps the TestExecutorFactory
 * provider, and each get call resolves that provider and builds a new TestExecutorProvider through
 * newInstance.
 */
package com.jalririx.ts.test_runner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestExecutorProvider_Factory implements Factory<TestExecutorProvider> {
  private final Provider<TestExecutorFactory> testExecutorFactoryProvider;

  public TestExecutorProvider_Factory(Provider<TestExecutorFactory> testExecutorFactoryProvider) {
    this.testExecutorFactoryProvider = testExecutorFactoryProvider;
  }

  @Override
  public TestExecutorProvider get() {
    // The factory dependency is looked up on every call rather than held, so each result gets
    // whatever the provider returns at that moment.
    return newInstance(testExecutorFactoryProvider.get());
  }

  public static TestExecutorProvider_Factory create(
      Provider<TestExecutorFactory> testExecutorFactoryProvider) {
    return new TestExecutorProvider_Factory(testExecutorFactoryProvider);
  }

  public static TestExecutorProvider newInstance(TestExecutorFactory testExecutorFactory) {
    return new TestExecutorProvider(testExecutorFactory);
  }
}
