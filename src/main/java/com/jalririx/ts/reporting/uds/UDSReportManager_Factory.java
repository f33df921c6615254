/*
 * Dagger factory for UDSReportManager: create returns one shared factory held lazily in a nested
 * holder class, while each get builds a new manager.
 */
package com.jalririx.ts.reporting.uds;

import dagger.internal.Factory;

public final class UDSReportManager_Factory implements Factory<UDSReportManager> {
  @Override
  public UDSReportManager get() {
    return newInstance();
  }

  public static UDSReportManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UDSReportManager newInstance() {
    return new UDSReportManager();
  }

  private static final class InstanceHolder {
    private static final UDSReportManager_Factory INSTANCE = new UDSReportManager_Factory();
  }
}
