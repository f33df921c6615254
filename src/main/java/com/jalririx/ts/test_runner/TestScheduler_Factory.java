package com.jalririx.ts.test_runner;

import dagger.internal.Factory;

public final class TestScheduler_Factory implements Factory<TestScheduler> {
  @Override
  public TestScheduler get() {
    return newInstance();
  }

  /**
   * Stateless, so one shared factory serves all; each get() still makes a new TestScheduler.
   */
  public static TestScheduler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestScheduler newInstance() {
    return new TestScheduler();
  }

  private static final class InstanceHolder {
    private static final TestScheduler_Factory INSTANCE = new TestScheduler_Factory();
  }
}
