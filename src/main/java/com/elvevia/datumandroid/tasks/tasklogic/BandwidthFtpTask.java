package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

/**
 * Abstract class representing an FTP-based bandwidth test. Not expected to be instantiated as actual test.
 */
public abstract class BandwidthFtpTask extends BandwidthTask
{
    /** Constructor - will pass supplied Bundle of parameters to BandwidthTask/Task superclass. */
    public BandwidthFtpTask(Bundle parameters) { super(parameters, BandwidthTaskType.DETERMINATE_DURATION_SAMPLING); }

    /**
     * Return a Bundle of metrics that need to be continually provided to the Activity layer
     * for display and updating.
     *
     * @return Bundle containing metrics to be displayed and updated.
     */
    @Override
    public Bundle getDisplayableMetrics()
    {
        Bundle bundle = new Bundle();

        bundle.putLong("bytes_transferred", totalBytesTransferred.get());
        // The FTP task reports the running score as both instantaneous and mean throughput, so the
        // two display values are always equal here.
        bundle.putDouble("instantaneous_throughput", score);
        bundle.putString("task_name", taskParameters.getString("name"));
        bundle.putString("task_type", taskParameters.getString("type"));
        bundle.putDouble("mean_throughput", score);
        bundle.putString("mean_throughput_label", "Bandwidth Score");

        return bundle;
    }

    /**
     * Generate results for the task as key-value pair entries in a Bundle.
     *
     * @return  Bundle of results related to this task's execution.
     */
    @Override
    public Bundle generateResultsBundle()
    {
        Bundle resultBundle = super.generateResultsBundle();

        // measuredTime is the duration over which data was measured which, in the case of this
        // task, is the currentDuration minus the warmup period.
        final float measuredTime = getElapsedSeconds() - (float) super.getWarmupPeriodAsSeconds();
        // Clamp to zero so a task that ends during warmup reports 0 seconds rather than a negative
        // elapsed time.
        final float elapsedTimeInSeconds = (measuredTime < 0) ? 0 : measuredTime;

        // Unlike the HTTP tasks, the score is written unscaled here, with no division by 1000.
        resultBundle.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatDouble(score));
        resultBundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatDouble(elapsedTimeInSeconds));
        resultBundle.putString(SummaryDataElement.TotalBytes.name(), "" + totalBytesTransferred.get());
        resultBundle.putString(SummaryDataElement.BandwidthScore.name(), StringUtils.formatDouble(score));
        resultBundle.putString(SummaryDataElement.MinScore.name(), StringUtils.formatDouble(minScore));
        resultBundle.putString(SummaryDataElement.MaxScore.name(), StringUtils.formatDouble(maxScore));
        resultBundle.putString(SummaryDataElement.MeanThroughput.name(), StringUtils.formatDouble(meanThroughput));
        resultBundle.putString(SummaryDataElement.EndStreamCount.name(), "" + endStreamCount);
        resultBundle.putString(SummaryDataElement.MaximumStreamCount.name(), "" + maxStreamCount);
        resultBundle.putString(SummaryDataElement.NumberOfConnectionAttempts.name(), "" + numberOfConnectionAttempts.get());
        resultBundle.putString(SummaryDataElement.NumberOfConnectionSuccesses.name(), "" + numberOfConncectionSuccesses.get());
        resultBundle.putString("Advanced_Result", MetricUtils.formatThroughput(score));
        // The stack trace is attached only when nothing was transferred, so a stream error after
        // some data moved does not mark the whole result as failed.
        if (totalBytesTransferred.get() <= 0 && exceptionToReport != null)
          resultBundle.putStringArray("Exception_Stacktrace", exceptionToStringArray(exceptionToReport));

        return resultBundle;
    }
}
