/*
 * Runs an FTP upload throughput test against the media server on a worker thread, following the
 * same structure as FtpDownloadTask. The constructor loads the configuration and builds the
 * thread, startTesting starts it, and performAbort interrupts it. The worker opens the control and
 * data connections, then writes zero-filled buffers until the requested byte count has been sent,
 * the task is aborted or the timeout passes. Its finally block always calls wrapUpTesting, which
 * closes the connections, works out the rate and broadcasts the results bundle. Unlike the
 * download, a zero rate is always reported as aborted, and a pass needs a rate strictly above the
 * target.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.FtpUploadTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.jalririx.umx.task.MediaServerDisabledException;

public class FtpUploadTask extends MediaServerBasedTask {
    /**
     * Built once in the constructor; a Java thread can be started only once, so each instance runs
     * one upload.
     */
    Thread uploadThread;
    com.jalririx.ftp_test.FtpConnection controlConnection, dataConnection;
    double dataTransferElapsedTime = 0;
    boolean closedConnection = false;
    private FtpUploadTaskConfig taskConfiguration;

    public FtpUploadTask(Bundle parameters) {
        super(parameters);
        // A missing key defaults to true; any value other than "true", in any case, gives false.
        if (parameters.containsKey("markAbortedOnTimeout")) {
            this.markAbortedOnTimeout = parameters.getString("markAbortedOnTimeout").equalsIgnoreCase("true") ? true : false;
        } else {
            this.markAbortedOnTimeout = true;
        }

        taskConfiguration = new FtpUploadTaskConfig();
        taskConfiguration.importFrom(parameters);
        closedConnection = false;
        configureTest();
    }

    /**
     * Closes the data connection before the control connection, each in its own try, so one
     * failure does not stop the other close.
     */
    private void closeConnection() {
        if (closedConnection)
            return;

        // Set first, so a second call returns even if the first call's close threw.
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

        // Has no effect if the thread has not started or has finished; the write loop stops on
        // isAborted().
        if (uploadThread != null && uploadThread.isAlive()) {
            uploadThread.interrupt();
        }
    }

    private void configureTest() {

        forcedTimeout = false;
        uploadThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Timing starts before the server check and connection setup, so the rate includes
                // setup time.
                startTrackingElapsedTime();
                try {
                    setAbortedLocation("001");
                    setCheckpoint(10);
                    forcedTimeout = false;
                    taskStatus = "Establishing control connection";

                    // A disabled server records a failure with its location and reason, then
                    // throws so the catch and finally blocks still run.
                    if (!isMediaServerEnabled()) {
                        failedWithLocationReasonResult("000",
                                "03",
                                mediaserverVersionInfo.getDisabledReason());
                        throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
                    }
                    String remotePath = selectRemotePath();

                    FtpClient ftpObj = new FtpClient();
                    try {
                        controlConnection = ftpObj.getControlConnection(remotePath, mediaserverDns, taskParameters,
                                getStreamID(),
                                taskConfiguration.getCtrConnectTimeout(true),
                                taskConfiguration.getCtrSoTimeout(true));
                    } catch (Exception e) {
                        // Replaces the checkpoint with the stage FtpClient reports as failing
                        // before rethrowing.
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
                    // Parsed only after both connections are open, so a missing or non-numeric
                    // "uploadBytes" fails after connecting and still reaches wrap-up, which closes
                    // them.
                    totalBytes = Long.parseLong(taskParameters.getString("uploadBytes"));

                    int writeCount;
                    int bufferSize = Constants.TCP_SEND_BUFFER_SIZE;
                    // A new Java byte array is zero-filled, so the upload sends only zero bytes.
                    byte[] writeBuffer = new byte[bufferSize];

                    setAbortedLocation("004");
                    setCheckpoint(3);
                    taskStatus = null;
                    while (bytesSent < totalBytes && isAborted() == false) {

                        // The last write is cut to what is still owed; for example, with an
                        // 8192-byte buffer and 3000 bytes left, writeSize is 3000.
                        int writeSize = (int) Math.min(bufferSize, totalBytes - bytesSent);
                        writeCount = -1;
                        try {
                            {
                                // Each write is flushed. writeCount is set only after both the
                                // write and the flush succeed, so a failed write adds nothing to
                                // bytesSent.
                                dataConnection.oStream.write(writeBuffer, 0, writeSize);
                                dataConnection.oStream.flush();
                                writeCount = writeSize;
                            }
                        }catch (Exception exc) {
                            // A failure after the timeout has passed is left to the timeout check.
                            // Otherwise a NullPointerException is reported as a timeout and other
                            // exceptions get their own reason code.
                            if (!isTaskTimedOut(taskConfiguration)) {

                                setAborted(true);
                                if (exc instanceof NullPointerException) {
                                    setAbortedReason("01");
                                    setTaskResultMessage("Timed Out");
                                } else {
                                    setAbortedReason(Task.convertExceptionToAbortedReasonCode(exc));
                                    setTaskResultMessage(normalizeExceptionMsg(exc,
                                            "An exception occurred while uploading data",
                                            null, getCheckpoint()));
                                }
                            }
                        }

                        if (writeCount > 0) {
                            bytesSent += writeCount;
                            // Samples are recorded only before wrap-up, because
                            // generateResultsBundle locks the statistics.
                            if (!wrappedUp)
                                taskStatistics.addInstaneousValue(writeCount,
                                        getTaskCurrentTimeMillis(),
                                        getTaskStartTimeMillis(), null);
                        }

                        // Only forcedTimeout is set here; wrapUpTesting decides whether the
                        // timeout counts as an abort.
                        if (isTaskTimedOut(taskConfiguration)) {

                            forcedTimeout = true;
                            break;
                        }
                    }
                    setCheckpoint(4);

                    // A final flush after the loop; a null data connection here lands in the
                    // NullPointerException handler.
                    dataConnection.oStream.flush();
                    Log.d(LOGTAG, "oStream Flush");
                } catch (NullPointerException nullExc) {
                    nullExc.printStackTrace();
                    stopTrackingElapsedTime();
                    if (!isAborted()) {
                        setAborted(true);
                        // Sets forcedTimeout as well, so when markAbortedOnTimeout is false,
                        // wrapUpTesting clears this abort.
                        forcedTimeout = true;
                        setAbortedReason("01");
                        setTaskResultMessage("Timed Out");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    stopTrackingElapsedTime();
                    // The first abort reason recorded is kept; later exceptions do not overwrite
                    // it.
                    if (!isAborted()) {

                        aborted = true;
                        setAbortedReason(Task.convertExceptionToAbortedReasonCode(e));
                        setTaskResultMessage(normalizeExceptionMsg(e, null,
                                null, getCheckpoint()));
                    }
                } finally {
                    // Runs on every exit path, so a result is always broadcast.
                    wrapUpTesting();
                }
            }
        });
    }

    @Override
    public void startTesting() {
        uploadThread.start();
    }

    @Override
    public void wrapUpTesting() {
        // The wrappedUp guard limits the broadcast to one per task.
        if (wrappedUp)
            return;
        wrappedUp = true;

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
        // Bytes times 8 divided by milliseconds gives kbps; for example, 500,000 bytes in 4000 ms
        // gives 4,000,000 / 4000 = 1000 kbps. Zero elapsed time gives infinity or NaN, which is
        // reset to 0.
        measured_kbps = (bytesSent * 8f) / (getElapsedMillis());
        if (Double.isInfinite(measured_kbps) || Double.isNaN(measured_kbps))
            measured_kbps = 0.0f;
        // A rate exactly equal to the target does not pass.
        pass = measured_kbps > target_kbps;
        // Any zero rate marks the task aborted, even after a timeout that was not marked aborted.
        // The stall message is used only when no message has been set yet.
        if (measured_kbps == 0.0f) {
            if (getTaskResultMessage().length() == 0)
                setTaskResultMessage("0 kbps. Connection stalled for unknown reasons.");

            setAborted(true);
        }

        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);

        return;
    }

    @Override
    public Bundle generateResultsBundle() {

        // Locked before the superclass builds the bundle, so no new samples arrive while it is
        // read.
        taskStatistics.setLocked(true);

        Bundle resultBundle = super.generateResultsBundle();

        resultBundle.putString(SummaryDataElement.ElapsedTime.name(), ""
                + this.getElapsedSeconds());

        resultBundle.putString(SummaryDataElement.UpstreamTransferredBytes.name(),
                String.valueOf(this.bytesSent));

        resultBundle.putString(SummaryDataElement.UpstreamMeanThroughput.name(),
                "" + this.measured_kbps);
        
        // Aborted runs report "--" and the result type "aborted".
        resultBundle.putString("Simple_Result", isAborted() ? "--"  : ("" + this.measured_kbps));
        resultBundle.putString("Result_Type", isAborted() ? "aborted" : "kbps");
        resultBundle.putString("Advanced_Result", MetricUtils.formatThroughput(this.measured_kbps));
        return resultBundle;
    }

    @Override
    public Bundle getDisplayableMetrics() {

        // Progress is the larger of the byte share and the elapsed share of the "timeout"
        // parameter, taken in milliseconds.
        int bytesTransferredPercentage = (int) (totalBytes > 0 ? (bytesSent * 100) / totalBytes : 0);
        int targetTimePercentage = (int) (getElapsedMillis() * 100.0 / Double.parseDouble(taskParameters
                .getString("timeout")));
        // The running mean also fills the instantaneous field; no per-interval rate is kept.
        double mean_kbps = (getElapsedMillis() == 0) ? 0 : (((bytesSent * 8.0))
                / getElapsedMillis()); // bytes per millisecond == kilobits per second
        
		// A null status, set once the write loop begins, shows the byte count instead of a stage
		// message.
		String statusText = (taskStatus == null) ? "Uploaded " + bytesSent + " bytes" : taskStatus;;
		
		Bundle displayableMetricBundle = new Bundle();
		
		displayableMetricBundle.putString("task_name", taskParameters.getString("name"));
		displayableMetricBundle.putString("task_type", taskParameters.getString("type"));
		displayableMetricBundle.putInt("task_progress", Math.max(bytesTransferredPercentage, targetTimePercentage));
		displayableMetricBundle.putLong("bytes_transferred", bytesSent);
		displayableMetricBundle.putDouble("instantaneous_throughput", mean_kbps);
		displayableMetricBundle.putDouble("mean_throughput", mean_kbps);
		displayableMetricBundle.putString("task_status_message", statusText);
		

        return displayableMetricBundle;
    }
}
