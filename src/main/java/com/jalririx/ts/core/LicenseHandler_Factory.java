/*
 * Dagger factory for LicenseHandler. create hands out one shared factory held in a nested holder
 * class, which the JVM initialises on first use. Each get builds a new handler.
 */
package com.jalririx.ts.core;

import dagger.internal.Factory;

public final class LicenseHandler_Factory implements Factory<LicenseHandler> {
  @Override
  public LicenseHandler get() {
    return newInstance();
  }

  public static LicenseHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LicenseHandler newInstance() {
    return new LicenseHandler();
  }

  private static final class InstanceHolder {
    private static final LicenseHandler_Factory INSTANCE = new LicenseHandler_Factory();
  }
}
