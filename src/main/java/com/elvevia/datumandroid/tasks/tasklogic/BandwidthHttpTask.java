package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.net.URL;
import java.util.Hashtable;

import org.chromium.net.CronetEngine;

/**
 * Abstract class representing an HTTP-based bandwidth test. Not expected to be instantiated as actual test.
 */
public abstract class BandwidthHttpTask extends BandwidthTask
{
    protected CronetEngine cronetEngine;
    /**
     * This table is shared by Cronet callback threads, so updates are made under its lock.
     */
    private Hashtable<String, Integer> negotiatedProtocols = new Hashtable<>();

    /** Chunk size specified for network traffic, provided in KBytes by task Bundle parameters. */
    protected int chunkSize;

    /** Constructor - will pass supplied Bundle of parameters to BandwidthTask/Task superclass. */
    public BandwidthHttpTask(Bundle parameters) {
        super(parameters, BandwidthTaskType.DETERMINATE_DURATION_SAMPLING);

        // The chunkSize parameter is given in KB; for example, 64 becomes 65536 bytes.
        this.chunkSize = getIntTaskParameter("chunkSize") * 1024;

        if ( this.chunkSize <= 0 ) {
            // Problem: this implies there was a failure importing chunk size.  This can happen when chunkSize isn't specified
            // and so proceed with a default of 1K and who cares about the inaccuracies this will cause.
            this.chunkSize = 1024;
        }
    }

    protected void addNegotiatedProtocol(String protocol) {
        if(protocol != null && !protocol.isEmpty()) {
            synchronized (negotiatedProtocols) {
                Integer number = negotiatedProtocols.get(protocol);
                // A protocol seen for the first time starts at 1; otherwise its count goes up by
                // one.
                number = 1 + (number == null ? 0 : number);
                negotiatedProtocols.put(protocol, number);
            }
        }
    }

    @Override
    protected void onTestStarting() {
        if(taskConfiguration.isQUIC()) {
            URL url = null;
            try {
                url = new URL(defaultRemotePath);
                // If the URL is malformed, the exception is swallowed and url stays null, so
                // no engine is created below.
                portNumber =  url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
            } catch (Exception e) {
            }
            // only the default media server address is used for the QUIC test
            if (url != null) {
                cronetEngine = super.createCronetEngine(url.getHost(), portNumber, taskConfiguration.getQuicVer());
            }
        }
        // The Cronet engine must exist before the base class starts the streams, because they use
        // it right away.
        super.onTestStarting();
    }

    @Override
    protected void onTestFinishing() {
        // The base class finishes first, so the streams stop before the engine they use is shut
        // down.
        super.onTestFinishing();

        if(cronetEngine != null) cronetEngine.shutdown();
    }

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

        // Bidirectional tasks show only a status line and no throughput fields.
        if ( this.isBidirectional() ) {
            String formattedScoreString =
                    startedAfterWarmup || warmingPeriodMs <= 0
                            ? "Bandwidth score: " + MetricUtils.formatThroughput(score)
                            : "Warming up";

            bundle.putString("task_status_message", formattedScoreString);
        } else {
            bundle.putString("task_name", taskParameters.getString("name"));
            bundle.putString("task_type", taskParameters.getString("type"));

            if ( canceledByUser ) {
                bundle.putString("task_status_message", "Cancelling...");
            } else {
                if (!startedAfterWarmup && warmingPeriodMs > 0) {
                    bundle.putString("task_status_message", "Warming up");
                }

                bundle.putDouble("instantaneous_throughput", score);
                bundle.putDouble("mean_throughput", score);
                bundle.putString("mean_throughput_label", "Bandwidth Score");
                //the denominator unite is millisecond, not second.
                int progress = (int)(getElapsedMillis() * 100.0 / (warmingPeriodMs + durationMs));
                if(progress < 0)
                    progress = 0;
                if(progress > 100)
                    progress = 100;
                bundle.putInt("task_progress", progress);
            }
        }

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

        final double elapsedTimeInSeconds = getElapsedTimeAsSeconds();

        // The score is divided by 1000 for these result fields, while Advanced_Result below gets
        // the raw values.
        resultBundle.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatDouble(score / 1000.0));
        resultBundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatDouble(elapsedTimeInSeconds));
        resultBundle.putString(SummaryDataElement.TotalBytes.name(), "" + totalBytesTransferred.get());
        resultBundle.putString(SummaryDataElement.BandwidthScore.name(), StringUtils.formatDouble(score / 1000.0));
        resultBundle.putString(SummaryDataElement.MinScore.name(), StringUtils.formatDouble(minScore / 1000.0));
        resultBundle.putString(SummaryDataElement.MaxScore.name(), StringUtils.formatDouble(maxScore / 1000.0));
        resultBundle.putString(SummaryDataElement.MeanThroughput.name(), StringUtils.formatDouble(meanThroughput / 1000.0));

        final String taskTypeName = taskParameters.getString("type");
        // Stream counts are reported only for the HTTP and HTTPS uplink task types.
        if (("BANDWIDTH_UPLINK_HTTP".equals(taskTypeName) || "BANDWIDTH_UPLINK_HTTPS".equals(taskTypeName))) {
            resultBundle.putString(SummaryDataElement.EndStreamCount.name(), "" + endStreamCount);
            resultBundle.putString(SummaryDataElement.MaximumStreamCount.name(), "" + maxStreamCount);
        }
        resultBundle.putString(SummaryDataElement.NumberOfConnectionAttempts.name(), "" + numberOfConnectionAttempts.get());
        resultBundle.putString(SummaryDataElement.NumberOfConnectionSuccesses.name(), "" + numberOfConncectionSuccesses.get());
        resultBundle.putString(SummaryDataElement.PortNumber.name(), "" + portNumber);

        resultBundle.putString("Advanced_Result", MetricUtils.formatScoreMeanThroughput(score, meanThroughput));
        if (totalBytesTransferred.get() <= 0 && exceptionToReport != null)
          resultBundle.putStringArray("Exception_Stacktrace", exceptionToStringArray(exceptionToReport));
        if(!negotiatedProtocols.isEmpty()) {
            String protocols = null;
            for(String key : negotiatedProtocols.keySet()){
                // Each protocol is written as name*count and joined with '|', for example
                // "h3*4|h2*1". The order follows Hashtable iteration and is not fixed.
                String protocol = key + "*" + negotiatedProtocols.get(key).intValue();
                if(protocols == null)
                    protocols = protocol;
                else
                    protocols = protocols + "|" + protocol;
            }
            resultBundle.putString(SummaryDataElement.Protocol.name(), protocols);
        }

        return resultBundle;
    }
}
