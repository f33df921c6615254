/*
 * Abstract report on user type and advertising ID, with the Gson adapter supplied by UserReport's
 * nested adapter. fromAdvertisingId builds a UserReport from the stored user type and optional
 * ad-ID info.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;
import OKL.SettingsStore;
import OKL.SharedPrefsSettings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserInfo extends ReportModel {

    public abstract String getUserType();

    public abstract String getAdvertisingId();

    public abstract Boolean getLimitAdTracking();

    public static TypeAdapter<UserInfo> createAdapter(Gson gson) {
        return new UserReport.UserReportAdapter(gson);
    }

    /**
     * A null adIdInfo leaves both ad fields null. globalPrefs must be a SharedPrefsSettings,
     * because the cast below throws ClassCastException for any other SettingsStore.
     */
    public static UserInfo fromAdvertisingId(SettingsStore globalPrefs, AdvertisingIdClient.Info adIdInfo) {
        String adId = null;
        Boolean limitTracking = null;

        if (adIdInfo != null) {
            adId = adIdInfo.getId();
            limitTracking = adIdInfo.isLimitAdTrackingEnabled();
        }

        // falls back to "consumer" when no user type is stored
        final String userType = ((SharedPrefsSettings) globalPrefs).getStringSafe("user_type:String", "consumer");
        // Arguments go in the order user type, advertising ID, limit-tracking flag.
        return new UserReport(userType, adId, limitTracking);
    }
}
