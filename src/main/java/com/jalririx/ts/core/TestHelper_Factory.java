/*
 * Dagger factory for TestHelper. A single factory lives in a holder class, and each get returns a
 * new TestHelper.
 */
package com.jalririx.ts.core;

import dagger.internal.Factory;

public final class TestHelper_Factory implements Factory<TestHelper> {
  @Override
  public TestHelper get() {
    return newInstance();
  }

  public static TestHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestHelper newInstance() {
    return new TestHelper();
  }

  private static final class InstanceHolder {
    private static final TestHelper_Factory INSTANCE = new TestHelper_Factory();
  }
}
