/*
 * Runs an FTP download throughput test against the media server on a worker thread and reports the
 * outcome as a broadcast intent. The constructor loads the configuration and builds the thread
 * through configureTest. startTesting starts the thread, and performAbort interrupts it. The
 * worker opens a control connection and then a data connection through FtpClient. It then reads
 * until the requested byte count has arrived, the task is aborted or the task timeout passes. Its
 * finally block always calls wrapUpTesting, which closes both connections, works out measured_kbps
 * against the target and broadcasts the results bundle; getDisplayableMetrics reads bytesReceived
 * and taskStatus for progress.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.FtpDownloadTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.jalririx.umx.task.MediaServerDisabledException;

public class FtpDownloadTask extends MediaServerBasedTask {
    /**
     * Built once in the constructor, and a Java thread can be started only once, so each task
     * instance runs at most one download.
     */
    Thread downloadThread;
    com.jalririx.ftp_test.FtpConnection controlConnection, dataConnection;
    float dataTransferElapsedTime = 0;
    /**
     * Makes closeConnection run its body at most once.
     */
    boolean closedConnection = false;
    /**
     * Supplies the control and data connect and socket timeouts, and the settings used by the task
     * timeout checks.
     */
    private FtpDownloadTaskConfig taskConfiguration = new FtpDownloadTaskConfig();

    public FtpDownloadTask(Bundle parameters) {
        super(parameters);
        taskConfiguration.importFrom(parameters);
        // A missing key defaults to true; any value other than "true", in any case, gives false.
        // wrapUpTesting uses this flag to decide whether a forced timeout is reported as an abort.
        if (parameters.containsKey("markAbortedOnTimeout")) {
            this.markAbortedOnTimeout = parameters.getString("markAbortedOnTimeout").equalsIgnoreCase("true") ? true : false;
        } else {
            this.markAbortedOnTimeout = true;
        }
        closedConnection = false;
        // Only builds the worker thread; nothing touches the network until startTesting.
        configureTest();
    }

    /**
     * Closes the data connection before the control connection, each in its own try, so a failure
     * closing one still lets the other close. A reference is cleared only after its close
     * succeeds.
     */
    private void closeConnection() {
        if (closedConnection)
            return;

        // Set before closing, so a second call returns at once even if the first call's close
        // threw.
        closedConnection = true;

        try {
            if (dataConnection != null) {
                dataConnection.close();
                dataConnection = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (controlConnection != null) {
                controlConnection.close();
                controlConnection = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void performAbort() {

        // Does nothing if the thread was never started or has finished; the read loop itself stops
        // on isAborted().
        if (downloadThread != null && downloadThread.isAlive()) {
            downloadThread.interrupt();
        }
    }

    private void configureTest() {

        forcedTimeout = false;
        downloadThread = new Thread(new Runnable() {

            @Override
            public void run() {

                forcedTimeout = false;
                try {

                    FtpClient ftpObj = new FtpClient();

                    // The abort location and checkpoint record which stage was reached, so a later
                    // failure reports the stage it came from.
                    setAbortedLocation("001");
                    setCheckpoint(10);
                    // A missing or non-numeric "downloadBytes" throws here and ends in the generic
                    // catch below.
                    totalBytes = Long.parseLong(taskParameters.getString("downloadBytes"));
                    String ftpPath = selectRemotePath();
                    // Timing starts before the connections are opened, so the measured rate
                    // includes control and data connection setup time.
                    startTrackingElapsedTime();
                    taskStatus = "Establishing control connection";

                    // Records the failure with its location, reason code and the server's disabled
                    // reason, then throws so that the catch and finally blocks still run.
                    if(!isMediaServerEnabled()) {
                    	failedWithLocationReasonResult("000", 
                    								   "03",
                    								   mediaserverVersionInfo.getDisabledReason());
                    	throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
                    }
                    
                    try {
                        controlConnection = ftpObj.getControlConnection(ftpPath, mediaserverDns, taskParameters, getStreamID(),
                                taskConfiguration.getCtrConnectTimeout(true),
                                taskConfiguration.getCtrSoTimeout(true));
                    } catch (Exception e) {
                        // Replaces the checkpoint with the stage FtpClient reports as failing,
                        // then rethrows to the outer handlers.
                        setCheckpoint(ftpObj.getLocationFailed());
                        throw e;
                    }
                    if (!taskInitiated) {
                        taskInitiated = true;
                    }
                    taskStatus = "Establishing data connection";

                    setAbortedLocation("002");
                    setCheckpoint(0);
                    try {

                        dataConnection = ftpObj.getDataConnection(controlConnection, taskParameters,
                                taskConfiguration.getTcpConnectTimeout(),
                                taskConfiguration.getTcpSoTimeout());
                    } catch (Exception e) {
                        setCheckpoint(ftpObj.getLocationFailed());
                        throw e;
                    }

                    int readCount;
                    int bufferSize = Constants.TCP_RECV_BUFFER_SIZE;
                    byte[] readBuffer = new byte[bufferSize];

                    setAbortedLocation("003");
                    setCheckpoint(2);
                    // A null status makes getDisplayableMetrics show the byte count instead of a
                    // stage message.
                    taskStatus = null;
                    while (bytesReceived < totalBytes && isAborted() == false) {

                        int mySoTimeout = getUpdatedSoTimeout(taskConfiguration); // recalculate the SoTimeout to ensure that
                        // the TCP does not hang beyond the session timeout
                        if (mySoTimeout > 0) // only positive timeouts are applied
                            dataConnection.socketRef.setSoTimeout(mySoTimeout);

                        readCount = -1;
                        int readSize = -1;
                        // The read never asks for more than is still owed; for example, with a
                        // 65536-byte buffer and 10000 bytes left, readSize is 10000, so
                        // bytesReceived never passes totalBytes.
                        long bytesRemaining = totalBytes - bytesReceived;
                        if (bytesRemaining < bufferSize)
                            readSize = (int) bytesRemaining;
                        else
                            readSize = bufferSize;

                        try {
                            // At end of stream read returns -1. Nothing is added then, and the
                            // loop keeps going until the timeout check breaks it.
                            readCount = dataConnection.iStream.read(readBuffer, 0, readSize);
                        } catch (Exception e) {
                            // A failure once the timeout has passed is not recorded as an abort,
                            // because the timeout check below handles it. Otherwise a
                            // NullPointerException is reported as a timeout and any other
                            // exception is mapped to its own reason code.
                            if (!isTaskTimedOut(taskConfiguration)) {
                                aborted = true;
                                if (e instanceof NullPointerException) {
                                    setAbortedReason("01");
                                    setTaskResultMessage("Timed Out");
                                } else {
                                    setAbortedReason(Task.convertExceptionToAbortedReasonCode(e));
                                    setTaskResultMessage(normalizeExceptionMsg(e, "Failed to read buffer",
                                            null, getCheckpoint()));
                                }
                            }
                        }
                        if (readCount > 0) {
                            // Samples are added only before wrap-up, because generateResultsBundle
                            // locks the statistics.
                            if (!wrappedUp)
                                taskStatistics.addInstaneousValue(readCount, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
                            bytesReceived += readCount;
                        }

                        // The loop does not set the outcome itself; forcedTimeout tells
                        // wrapUpTesting to apply markAbortedOnTimeout.
                        if (isTaskTimedOut(taskConfiguration)) {
                            forcedTimeout = true;
                            break;
                        }
                    }
                    setCheckpoint(4);
                } catch (NullPointerException nullExc) {
                    nullExc.printStackTrace();
                    stopTrackingElapsedTime();
                    // An abort already recorded keeps its reason; otherwise a NullPointerException
                    // is reported as a timeout.
                    if (!isAborted()) {

                        setAborted(true);
                        setAbortedReason("01");
                        setTaskResultMessage("Timed Out");
                    }

                } catch (Exception e) {
                    Log.d(LOGTAG, taskParameters.getString("name"));
                    e.printStackTrace();
                    stopTrackingElapsedTime();
                    // Any other failure gets a reason code and a message that includes the current
                    // checkpoint, unless an earlier abort reason is already set.
                    if (!isAborted()) {

                        aborted = true;
                        setAbortedReason(Task.convertExceptionToAbortedReasonCode(e));
                        setTaskResultMessage(normalizeExceptionMsg(e, null,
                                null, getCheckpoint()));
                    }
                } finally {
                    // Runs on every exit path, so results are broadcast even after a failure.
                    wrapUpTesting();
                }
            }
        });
    }

    @Override
    public void startTesting() {
        downloadThread.start();
    }

    @Override
    public void wrapUpTesting() {

        // The wrappedUp guard makes a second call return at once, so the result is broadcast only
        // once.
        if (wrappedUp)
            return;
        wrappedUp = true;

        // Timing stops before the rate is computed, so the rate uses the time up to wrap-up.
        super.stopTrackingElapsedTime();
        super.wrapUpTesting();
        closeConnection();

        if (forcedTimeout) {

            taskStatus = "Timed Out";
            if (markAbortedOnTimeout) {

                setAborted(true);
                setTaskResultMessage("Timed Out");
                setAbortedReason("01");
            } else {

                setAborted(false);
                setTaskResultMessage(null);
            }
        }

        dataTransferElapsedTime = this.getElapsedSeconds();
        target_kbps = Float.parseFloat(taskParameters.getString("target"));
        // Bits divided by milliseconds gives kbps; for example, 1,250,000 bytes in 10 s gives
        // 10,000,000 / 10,000 = 1000 kbps. A zero elapsed time produces infinity or NaN, which is
        // reset to 0.
        measured_kbps = (bytesReceived * 8f) / (dataTransferElapsedTime * 1000f);
        if (Double.isInfinite(measured_kbps) || Double.isNaN(measured_kbps))
            measured_kbps = 0.0f;
        pass = measured_kbps >= target_kbps;
        // A zero rate with no abort already recorded becomes an abort with reason "98".
        if (measured_kbps == 0 && !isAborted()) {
            setAbortedReason("98");
            setTaskResultMessage("Connection hung. No exception occurred.");
            setAborted(true);
        }
        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
        return;
    }

    @Override
    public Bundle generateResultsBundle() {

        // Locked before the superclass builds the bundle, so the worker adds no more samples while
        // the results are read.
        taskStatistics.setLocked(true);

        Bundle resultBundle = super.generateResultsBundle();

        resultBundle.putString(SummaryDataElement.ElapsedTime.name(),
                            	"" + this.getElapsedSeconds());

        resultBundle.putString(SummaryDataElement.DownstreamTransferredBytes.name(),
    							"" + this.bytesReceived);

        resultBundle.putString(SummaryDataElement.DownstreamMeanThroughput.name(),
        						"" + this.measured_kbps);
        
        // Aborted runs show "--" and the result type "aborted" instead of a rate.
        resultBundle.putString("Simple_Result", isAborted() ? "--"  : ("" + this.measured_kbps));
        resultBundle.putString("Result_Type", isAborted() ? "aborted" : "kbps");
        resultBundle.putString("Advanced_Result", MetricUtils.formatThroughput(this.measured_kbps));
        return resultBundle;
    }

    @Override
    public Bundle getDisplayableMetrics() {

        // Progress is the larger of the byte share and the time share of the timeout. For example,
        // 30% of the bytes after 6000 of 10000 timeout milliseconds gives 60.
        int bytesTransferredPercentage = (int) (totalBytes > 0 ? (bytesReceived * 100) / totalBytes : 0);
        int targetTimePercentage = (int) (getElapsedMillis() * 100.0 / Double.parseDouble(taskParameters.getString("timeout")));
        // Both throughput fields get this running mean; no separate instantaneous rate is
        // computed.
        double mean_kbps = (getElapsedMillis() == 0) ? 0 : (((bytesReceived * 8.0))
                / getElapsedMillis()); // bytes per millisecond == kilobits per second
        String statusText = (taskStatus == null) ? "Downloaded " + bytesReceived + " bytes" : taskStatus;

        Bundle displayableMetricBundle = new Bundle();

        displayableMetricBundle.putString("task_name", taskParameters.getString("name"));
        displayableMetricBundle.putString("task_type", taskParameters.getString("type"));
        displayableMetricBundle.putInt("task_progress", Math.max(bytesTransferredPercentage, targetTimePercentage));
        displayableMetricBundle.putLong("bytes_transferred", bytesReceived);
        displayableMetricBundle.putDouble("instantaneous_throughput", mean_kbps);
        displayableMetricBundle.putDouble("mean_throughput", mean_kbps);
        displayableMetricBundle.putString("task_status_message", statusText);

        return displayableMetricBundle;
    }
}
