/*
 * Builds RealtimeDataManager objects for Dagger by holding one Provider for each of its five
 * constructor dependencies. The static create method wraps the providers in a factory. Each later
 * get call asks every provider for a value, in a fixed order, and passes the values to
 * newInstance, which calls the constructor directly. Code that already has the dependencies at
 * hand can call newInstance on its own and skip the providers.
 */
package com.elvevia.datumandroid.rttm;

import android.content.Context;

import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;
import com.jalririx.ts.core.utils.wifiUtils.VendorService;
import com.jalririx.ts.reporting.converters.XMLReportConverter;
import com.jalririx.ts.reporting.ts.TSReportManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimeDataManager_Factory implements Factory<RealtimeDataManager> {
  /**
   * Providers are kept unresolved, so dependencies are looked up at each get call rather than when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VendorService> vendorServiceProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<XMLReportConverter> xmlReportConverterProvider;

  private final Provider<TSReportManager> reportManagerProvider;

  public RealtimeDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<VendorService> vendorServiceProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<XMLReportConverter> xmlReportConverterProvider,
      Provider<TSReportManager> reportManagerProvider) {
    this.contextProvider = contextProvider;
    this.vendorServiceProvider = vendorServiceProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.xmlReportConverterProvider = xmlReportConverterProvider;
    this.reportManagerProvider = reportManagerProvider;
  }

  @Override
  public RealtimeDataManager get() {
    // Every call builds a new RealtimeDataManager; whether the five dependencies are shared
    // between calls depends only on how the given providers are scoped.
    return newInstance(
        contextProvider.get(),
        vendorServiceProvider.get(),
        deviceInfoHelperProvider.get(),
        xmlReportConverterProvider.get(),
        reportManagerProvider.get());
  }

  public static RealtimeDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<VendorService> vendorServiceProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<XMLReportConverter> xmlReportConverterProvider,
      Provider<TSReportManager> reportManagerProvider) {
    return new RealtimeDataManager_Factory(
        contextProvider,
        vendorServiceProvider,
        deviceInfoHelperProvider,
        xmlReportConverterProvider,
        reportManagerProvider);
  }

  /**
   * Argument order here must match the RealtimeDataManager constructor, and get passes its
   * resolved values in this same order.
   */
  public static RealtimeDataManager newInstance(
      Context context,
      VendorService vendorService,
      DeviceInfoHelper deviceInfoHelper,
      XMLReportConverter xmlReportConverter,
      TSReportManager reportManager) {
    return new RealtimeDataManager(
        context, vendorService, deviceInfoHelper, xmlReportConverter, reportManager);
  }
}
