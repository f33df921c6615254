/*
 * Dagger factory for ResultHelper: create hands out one shared factory held by a lazily loaded
 * holder class, while get and newInstance build a new helper on each call.
 */
package com.jalririx.ts.core.result;

import dagger.internal.Factory;

public final class ResultHelper_Factory implements Factory<ResultHelper> {
  @Override
  public ResultHelper get() {
    return newInstance();
  }

  public static ResultHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResultHelper newInstance() {
    return new ResultHelper();
  }

  private static final class InstanceHolder {
    private static final ResultHelper_Factory INSTANCE = new ResultHelper_Factory();
  }
}
