/*
 * Supplies Android system services and reporting and device objects, all derived from the one
 * Context that provideContext takes from the Application bound in the component builder. Every
 * provider but provideContext is unscoped, so each injection point gets a fresh lookup or a fresh
 * object; the factory classes in this package call these methods.
 */
package com.elvevia.datumandroid.di.module;

import android.app.Application;
import android.content.Context;
import android.content.RestrictionsManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.jalririx.ts.core.deviceinfo.DeviceIdsRepository;
import com.jalririx.ts.core.utils.wifiUtils.VendorService;
import com.jalririx.ts.core.utils.wifiUtils.VendorServiceFactory;
import com.jalririx.ts.reporting.ReportManager;
import com.jalririx.ts.reporting.ReportManagerImpl;
import com.jalririx.ts.reporting.ts.TSReportManager;
import com.jalririx.ts.reporting.uds.UDSReportManager;
import com.jalririx.ts.reporting.vta.VTAReportManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * getSystemService can return null when a service is absent, and the factory wrapping this
     * method then throws NullPointerException rather than inject null.
     */
    @Provides
    RestrictionsManager providesRestrictionsManager(Context context) {
        return (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
    }

    @Provides
    TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Unscoped, so the repository is loaded from file again on every injection.
     */
    @Provides
    DeviceIdsRepository provideDeviceIdsRepository(Context context) {
        return DeviceIdsRepository.loadFromFile(context);
    }

    @Provides
    VendorService provideVendorService(Context context) {
        return VendorServiceFactory.makeVendorService(context.getResources());
    }

    /**
     * Builds a new ReportManagerImpl over three managers per injection; only the TS manager
     * receives the Context.
     */
    @Provides
    ReportManager provideReportManager(Context context) {
        return new ReportManagerImpl(
                new UDSReportManager(),
                new TSReportManager(context),
                new VTAReportManager()
        );
    }

    /**
     * The only Singleton binding here; the Context returned is the Application itself, so it
     * outlives any activity.
     */
    @Provides
    @Singleton
    Context provideContext(Application application){
        return application;
    }
}
