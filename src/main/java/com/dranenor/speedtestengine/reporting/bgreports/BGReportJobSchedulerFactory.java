package com.dranenor.speedtestengine.reporting.bgreports;

import android.content.Context;

/**
 * Makes the job scheduler for the background reports from the network (upload) job and the
 * background (collection) job the module named.
 */
public final class BGReportJobSchedulerFactory {

    private BGReportJobSchedulerFactory() {
    }

    public static BGReportJobScheduler createJobScheduler(Context context,
                                                          BGReportJobScheduler.BGReportJobInfo networkInfo,
                                                          BGReportJobScheduler.BGReportJobInfo backgroundInfo) {
        // Only the application context is kept, so the long-lived scheduler does not hold on to
        // the caller's activity or service.
        return new BGReportJobScheduler(context.getApplicationContext(), networkInfo, backgroundInfo);
    }
}
