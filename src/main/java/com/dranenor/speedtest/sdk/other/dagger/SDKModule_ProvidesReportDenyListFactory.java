/*
 * Supplies the FieldFilter that SDKModule.providesReportDenyList returns, taking no inputs besides
 * the module. get() delegates to the static method, which calls the module again on every request
 * and rejects a null result with a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtestengine.reporting.FieldFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesReportDenyListFactory implements Factory<FieldFilter> {
  private final SDKModule module;

  public SDKModule_ProvidesReportDenyListFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public FieldFilter get() {
    return providesReportDenyList(module);
  }

  public static SDKModule_ProvidesReportDenyListFactory create(SDKModule module) {
    return new SDKModule_ProvidesReportDenyListFactory(module);
  }

  public static FieldFilter providesReportDenyList(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportDenyList());
  }
}
