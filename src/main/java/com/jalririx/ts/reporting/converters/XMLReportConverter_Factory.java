/*
 * Supplies XMLReportConverter instances for Dagger: get pulls a TestHelper from the stored
 * provider and hands it to newInstance, which calls the injected constructor.
 */
package com.jalririx.ts.reporting.converters;

import com.jalririx.ts.core.TestHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XMLReportConverter_Factory implements Factory<XMLReportConverter> {
  private final Provider<TestHelper> testHelperProvider;

  public XMLReportConverter_Factory(Provider<TestHelper> testHelperProvider) {
    this.testHelperProvider = testHelperProvider;
  }

  @Override
  public XMLReportConverter get() {
    // No converter is cached, so each call yields a new one.
    return newInstance(testHelperProvider.get());
  }

  public static XMLReportConverter_Factory create(Provider<TestHelper> testHelperProvider) {
    return new XMLReportConverter_Factory(testHelperProvider);
  }

  public static XMLReportConverter newInstance(TestHelper testHelper) {
    return new XMLReportConverter(testHelper);
  }
}
