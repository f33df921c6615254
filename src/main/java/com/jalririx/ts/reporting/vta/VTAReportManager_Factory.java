/*
 * Dagger factory for VTAReportManager: create returns one shared factory held lazily in a nested
 * holder class, while each get builds a new manager.
 */
package com.jalririx.ts.reporting.vta;

import dagger.internal.Factory;

public final class VTAReportManager_Factory implements Factory<VTAReportManager> {
  @Override
  public VTAReportManager get() {
    return newInstance();
  }

  public static VTAReportManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VTAReportManager newInstance() {
    return new VTAReportManager();
  }

  private static final class InstanceHolder {
    private static final VTAReportManager_Factory INSTANCE = new VTAReportManager_Factory();
  }
}
