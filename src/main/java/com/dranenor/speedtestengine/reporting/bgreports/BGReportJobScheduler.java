package com.dranenor.speedtestengine.reporting.bgreports;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import OKL.DevMetrics;

import timber.log.Timber;

/**
 * Schedules the two background report jobs with the platform JobScheduler: the network connect
 * (upload) job and the background report job. Each runs periodically at the interval the report
 * config gives for it, the connect job only while a network is connected.
 *
 * The scheduler is made with the job info of each role; a request with the generic CONNECT or
 * BGREPORT id, or with the id of a role's own job info, schedules that role's job.
 */
public class BGReportJobScheduler {

    /**
     * The report jobs. The SDK's module sets the job class of the SDK_ entries before the
     * scheduler is made.
     */
    public enum BGReportJobInfo {
        CONNECT(7101),
        BGREPORT(7102),
        SDK_CONNECT(7103),
        SDK_BGREPORT(7104);

        public final int jobId;
        public String jobClass;

        BGReportJobInfo(int jobId) {
            this.jobId = jobId;
        }
    }

    /**
     * The job types that the SDK's service manager schedules and cancels by id.
     */
    public enum JobType {
        SDK_CONNECT(BGReportJobInfo.SDK_CONNECT),
        SDK_BGREPORT(BGReportJobInfo.SDK_BGREPORT);

        private final BGReportJobInfo info;

        JobType(BGReportJobInfo info) {
            this.info = info;
        }

        public int id() {
            return info.jobId;
        }
    }

    private final Context context;
    private final BGReportJobInfo networkInfo;
    private final BGReportJobInfo backgroundInfo;

    public BGReportJobScheduler(Context context, BGReportJobInfo networkInfo, BGReportJobInfo backgroundInfo) {
        this.context = context;
        this.networkInfo = networkInfo;
        this.backgroundInfo = backgroundInfo;
    }

    /**
     * Schedules the job of the role the id names with the config's interval, replacing a pending
     * one with the same id.
     */
    public void schedule(BgReportConfig config, int jobId) {
        BGReportJobInfo info = resolve(jobId);
        if (info == null) {
            DevMetrics.report(new IllegalArgumentException("Unknown report job id " + jobId));
            return;
        }
        // jobClass is set from outside on the shared enum constant. Without it no ComponentName
        // can be built, so the request is reported and dropped.
        if (info.jobClass == null) {
            DevMetrics.report(new IllegalStateException("No job class set for " + info));
            return;
        }
        // The role is chosen by identity with networkInfo. If both roles were given the same job
        // info, every id resolves to the network role and gets the network interval and
        // constraint.
        boolean network = info == networkInfo;
        long interval = network ? config.getNetworkConnectIntervalMillis() : config.getIntervalMillis();
        // The platform rejects periods below JobInfo.getMinPeriodMillis(), so a shorter config
        // interval is raised to that minimum. The log still shows the config value.
        JobInfo.Builder builder = new JobInfo.Builder(info.jobId, new ComponentName(context, info.jobClass))
                .setPeriodic(Math.max(interval, JobInfo.getMinPeriodMillis()));
        if (network) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        // The platform replaces a pending job with the same id. The result code is only logged,
        // never acted on.
        int result = jobScheduler().schedule(builder.build());
        Timber.d("Scheduled report job %s id=%s interval=%s result=%s", info, info.jobId, interval, result);
    }

    /**
     * Scheduling a job without a report config leaves nothing for it to run: the pending job of
     * that role is cancelled.
     */
    public void schedule(int jobId) {
        BGReportJobInfo info = resolve(jobId);
        // A known id cancels the role's own job id; for example, CONNECT (7101) cancels 7103 when
        // networkInfo is SDK_CONNECT. An unknown id is cancelled as given.
        cancel(info == null ? jobId : info.jobId);
    }

    public void cancel(int jobId) {
        jobScheduler().cancel(jobId);
        Timber.d("Cancelled report job id=%s", jobId);
    }

    private BGReportJobInfo resolve(int jobId) {
        // The generic CONNECT and BGREPORT ids are accepted alongside the role's own id, so both
        // numbering schemes reach the same job.
        if (jobId == BGReportJobInfo.CONNECT.jobId || jobId == networkInfo.jobId) {
            return networkInfo;
        } else if (jobId == BGReportJobInfo.BGREPORT.jobId || jobId == backgroundInfo.jobId) {
            return backgroundInfo;
        }
        return null;
    }

    private JobScheduler jobScheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
