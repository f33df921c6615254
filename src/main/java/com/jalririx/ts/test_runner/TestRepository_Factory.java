/*
 * Dagger factory that builds a new TestRepository on every get call, while create always returns
 * one shared factory created lazily by its holder class.
 */
package com.jalririx.ts.test_runner;

import dagger.internal.Factory;

public final class TestRepository_Factory implements Factory<TestRepository> {
  @Override
  public TestRepository get() {
    return newInstance();
  }

  public static TestRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestRepository newInstance() {
    return new TestRepository();
  }

  private static final class InstanceHolder {
    private static final TestRepository_Factory INSTANCE = new TestRepository_Factory();
  }
}
