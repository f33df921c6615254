/*
 * Reports the app's standby bucket from UsageStatsManager together with the manager's class name,
 * which the SerializedName annotation stores under "class". fromContext resolves the application
 * context and the current SDK level, and fromContextAndSdk does the work. It returns null for a
 * null context, an SDK below 28, a missing service or a SecurityException.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.DevMetrics;
import OKL.ReportModel;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.FieldFilter;

public abstract class UsageStatsReport extends ReportModel {

    @SerializedName("class")
    public abstract String getSourceClass();

    public abstract int getAppStandbyBucket();

    // Returns null on error or Build.Version.SDK_INT < 28 (Api Level 28, Android 9)
    public static UsageStatsReport fromContext(Context context, FieldFilter filter) {
        return context == null
                ? null
                : fromContextAndSdk(
                        context.getApplicationContext(),
                        Build.VERSION.SDK_INT
                );
    }

    public static TypeAdapter<UsageStatsReport> typeAdapter(Gson gson) {
        return new UsageStatsReport2.UsageStatsReportAdapter(gson);
    }

    static UsageStatsReport fromContextAndSdk(Context context, int sdk) {
        // The version is a parameter here rather than read inside, so the gate depends only on the
        // value passed in. For example, 27 returns null before any service lookup.
        if (sdk < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            return usm != null ? UsageStatsReport
                    .create(usm.getClass().getName(), usm.getAppStandbyBucket())
                    : null;
        } catch (SecurityException e) {
            // A SecurityException from the service call is logged through DevMetrics and turned
            // into a null report.
            DevMetrics.logException(e);
            return null;
        }
    }

    static UsageStatsReport create(String sourceClass, int appStandbyBucket) {
        return new UsageStatsReport2(sourceClass, appStandbyBucket);
    }
}
