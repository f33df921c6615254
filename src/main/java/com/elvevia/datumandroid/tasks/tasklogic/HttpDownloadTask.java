package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.HttpDownloadTaskConfig;
import com.elvevia.datumandroid.tasks.result.HttpDownloadTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.EOFException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.ByteBuffer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public class HttpDownloadTask extends MediaServerBasedTask {


    public HttpDownloadTask(Bundle bundle) {
        super(bundle, true);

        // A missing key means timeouts are marked as aborted. A present key counts as true only
        // for a case-insensitive "true".
        if (bundle.containsKey("markAbortedOnTimeout")) {
            markAbortedOnTimeout = bundle.getString("markAbortedOnTimeout").equalsIgnoreCase("true");
        } else {
            markAbortedOnTimeout = true;
        }

        // "downloadBytes" is required; a missing or non-numeric value makes the constructor throw.
        totalBytes = Long.parseLong(bundle.getString("downloadBytes"));
        bytesReceived = 0;
        timeToFirstByte = 0D;
        forcedTimeout = false;

        taskConfiguration = new HttpDownloadTaskConfig();
        taskConfiguration.importFrom(bundle);

        this.taskResult = new HttpDownloadTaskResult();

    }

    @Override
    public void startTesting() {
        // Cleared on every start so a protocol negotiated in an earlier run is not reported in
        // this run's results.
        negotiatedProtocol = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runResumableTestNow();
            }
        }).start();
    }

    @Override
    public Bundle getDisplayableMetrics() {
        // The division is done in long arithmetic before the cast, so 100 * bytesReceived cannot
        // overflow an int first. For example, 250000 of 1000000 bytes gives 25. A totalBytes of
        // zero or less reports 0 instead of dividing by zero.
        int byteProgress = (int) (totalBytes > 0 ? (100 * bytesReceived / totalBytes) : 0);
        // Progress against the time budget. The "timeout" parameter must be present and numeric,
        // or this throws. The larger of byte progress and time progress is shown, so a slow
        // transfer still advances toward 100.
        int timeProgress = (int) (100.0 * getElapsedMillis() / Double.parseDouble(taskParameters.getString("timeout")));
        // Bytes times 8 divided by milliseconds gives kbps: 500000 bytes in 1000 ms is 4000 kbps.
        // A zero elapsed time reports 0 instead of dividing by zero.
        double nowKbps = (getElapsedMillis() == 0.0f) ? 0.0 : (8.0 * bytesReceived / getElapsedMillis());

        String task_status_message = (taskStatus == null) ? ("Downloaded " + bytesReceived + " bytes") : taskStatus;
        Bundle bundle = new Bundle();
        bundle.putDouble("instantaneous_throughput", nowKbps);
        bundle.putString("task_name", taskParameters.getString("name"));
        bundle.putString("task_type", taskParameters.getString("type"));
        bundle.putInt("task_progress", Math.max(byteProgress, timeProgress));
        bundle.putLong("bytes_transferred", bytesReceived);
        bundle.putDouble("mean_throughput", nowKbps);
        bundle.putString("task_status_message", task_status_message);

        return bundle;
    }//getDisplayableMetrics


    /*
     * Runs the specified HTTP Download Task.
     */
    @Override
    protected int runTestNow() {

        // Return codes from this method and the transfer methods: 1 is a failure that is not
        // resumed, 2 means timed out or all bytes received, and 3 means the run ended early and
        // may be resumed.
        if (!super.isMediaServerEnabled()) {
            taskResult.failedWithLocationReasonResult("000", "03", mediaserverVersionInfo.getDisabledReason());
            return 1;
        }

        // Check the timeout.  If this is a re-run, then the timeout will be expired,
        // -- but, if this is a re-run, it might actually be the first run for a handover,
        // because the timeout might be inherited from the previous task.
        forcedTimeout = super.isTaskTimedOut(taskConfiguration);
        if (forcedTimeout)
            return 2;

        // The QUIC path builds its URL with requireQuic and retries on a wrong-protocol response.
        // The TCP path reads the stream directly.
        return (taskConfiguration.isQUIC()) ? runTestQUIC() : runTestTcp();
    }

    /**
     * Runs the HTTP Download Test over TCP
     */
    private int runTestTcp() {
        URL url = null;
        try {
            // If the URL cannot be built, url stays null and portNumber is not set. The
            // openConnection call below then throws, and the outer catch records the failure.
            url = new URL(assembleUrl(false));
            portNumber = (url.getPort() > 0) ? url.getPort() : url.getDefaultPort();
        } catch (Exception e) {
        }

        taskResult.setAborted(false);
        getDataTaskResult().setLastDataTime(0);
        lastDataTime = 0;
        taskResult.setCheckPoint(1);

        // Set shouldResume to true so that if the task times out or is otherwise aborted,
        // it will be resumed.  If the failure is severe enough that the task shouldn't be resumed,
        // the shouldResume flag will be set to false.
        shouldResume = true;

        HttpURLConnection urlConnection = null;
        try {
            try {
                taskStatus = "Connecting to Media Server";
                urlConnection = (HttpURLConnection) url.openConnection();

                // For HTTPS, verify the certificate against the media server host name.
                if (urlConnection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) urlConnection).setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // The session is checked against the media server DNS name rather than
                            // the host in the URL, because the request is addressed through that
                            // name in the Host header.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(getMediaserverDns(), session);
                        }
                    });
                }

                urlConnection.setConnectTimeout(taskConfiguration.getTcpConnectTimeout());
                urlConnection.setReadTimeout(taskConfiguration.getTcpReadTimeout());
                urlConnection.setRequestMethod("GET");
                // Add the HTTP header to ensure that it connects to the media server.
                urlConnection.setRequestProperty("Host", getMediaserverDns());

                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.setRequestProperty("Connection", "Close");

                // if the transfer is being resumed

                if (bytesReceived > 0) {
                    // When resuming, only the bytes not yet received are requested, for example
                    // "bytes=40000-" after 40000 bytes. The partial-content status 206 is accepted
                    // as well as 200.
                    urlConnection.setRequestProperty("Range", "bytes=" + bytesReceived + "-");
                }

                urlConnection.setUseCaches(false);
                urlConnection.connect();
                taskResult.setCheckPoint(2);

                if (urlConnection.getResponseCode() == 200 || urlConnection.getResponseCode() == 206) {

                    taskInitiated = true;
                    mDefaultNetworkChanged = false;

                    // Read the data from the server.  We will read until one of the following is reached:
                    //  * The test is aborted
                    //  * The transfer is complete
                    //  * The total time for the task exceeds its timeout period
                    InputStream stream = urlConnection.getInputStream();
                    byte[] buf = new byte[Constants.TCP_RECV_BUFFER_SIZE];
                    int len;

                    taskStatus = null;

                    // Stops on abort, or once the expected byte count is reached, even if the
                    // server would send more.
                    while (!aborted && !taskResult.isAborted() && (bytesReceived < totalBytes)) {
                        // Set the read timeout to respect the overall timeout.
                        final int timeLeftMillis = super.getUpdatedReadTimeout(taskConfiguration);
                        // The read timeout is shrunk to the time left in the overall budget, so a
                        // blocking read cannot outlast the task timeout. A non-positive value
                        // leaves the previous timeout in place.
                        if (timeLeftMillis > 0) {
                            urlConnection.setReadTimeout(timeLeftMillis);
                        }

                        // Read the stream, but protect against an IOException
                        len = -1;
                        try {
                            len = stream.read(buf);
                            if (len < 0) {
                                throw new EOFException("Connection closed before all data was received");
                            }
                        } catch (Exception e) {
                            // A read failure caused by the task timeout is not recorded as an
                            // error. A socket timeout also turns off resuming, so the task is not
                            // retried.
                            if (!super.isTaskTimedOut(taskConfiguration)) {
                                taskResult.failedWithLocationReasonResult("003", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, "Failed to read buffer", null, taskResult.getCheckPoint()));
                                if (e instanceof SocketTimeoutException) {
                                    shouldResume = false;
                                }
                            }
                        }

                        // Process any data that we may have read
                        if (len > 0) {
                            // First-byte time is taken only while nothing has been received, so a
                            // resumed transfer keeps the time from its first run.
                            if (bytesReceived <= 0) {
                                timeToFirstByte = getElapsedMillis();
                            }
                            bytesReceived += len;
                            lastDataTime = getCurrentSysTimeNtp();

                            // Statistics stop being recorded once wrap-up has started, which also
                            // locks them for the results.
                            if (!wrappedUp) {
                                taskStatistics.addInstaneousValue(len, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
                            }
                        }

                        // Now that we have processed the data, see if we have timed out
                        // or experienced a network handover.
                        if (super.isTaskTimedOut(taskConfiguration)) {
                            forcedTimeout = true;
                            break;
                        } else if (taskConfiguration.isResumableTask() && taskConfiguration.isForceHandover() && mDefaultNetworkChanged) {
                            break;
                        } else if (len < 0) {
                            break;
                        }
                    }

                    taskResult.setCheckPoint(4);
                    try {
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (!aborted) {
                        if (forcedTimeout) {
                            taskStatus = "Timed Out";
                        }
                    }
                } else {
                    taskResult.failedWithLocationReasonResult("021", "03", "Connection established - bad response code: " + urlConnection.getResponseMessage());
                    taskStatus = "Connection established - bad response code: " + urlConnection.getResponseMessage();

                }

            } catch (Exception e) {
                // A user cancel is not recorded as a failure.
                if (!canceledByUser) {
                    taskResult.failedWithLocationReasonResult("002", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, "Exception while establishing test connection", null, taskResult.getCheckPoint()));
                    if (e instanceof SocketTimeoutException) {
                        shouldResume = false;
                    }
                }
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        getDataTaskResult().setBytesTransferred(bytesReceived);
        getDataTaskResult().setLastDataTime(lastDataTime);

        // Completion and timeout both return 2. Whether a timeout counts as aborted is decided
        // later in wrapUpTesting.
        if (forcedTimeout || (bytesReceived >= totalBytes)) {
            return 2;
        } else {
            return shouldResume ? 3 : 1;
        }
    }

    /**
     * Runs the HTTP Download Test over QUIC
     */
    private int runTestQUIC() {
        URL url = null;
        try {
            url = new URL(assembleUrl(true));
            portNumber = (url.getPort() > 0) ? url.getPort() : url.getDefaultPort();
        } catch (Exception e) {
        }

        lastDataTime = 0;
        taskResult.setAborted(false);
        getDataTaskResult().setLastDataTime(0);

        // Initialize QUIC and set vars for retry
        CronetEngine engine = super.createCronetEngine(url.getHost(), portNumber, taskConfiguration.getQuicVer());
        tryingQuic = 0;
        // Each pass is one attempt. A pass that does not set mayRetryQuic ends the loop after one
        // iteration.
        while (tryingQuic < taskConfiguration.getQuicRetryCount()) {
            mayRetryQuic = false;
            taskResult.setCheckPoint(1);

            // Set shouldResume to true so that if the task times out or is otherwise aborted,
            // it will be resumed.  If the failure is severe enough that the task shouldn't be resumed,
            // the shouldResume flag will be set to false.
            shouldResume = true;

            UrlRequest urlRequest = null;
            try {
                // Initial connection
                taskStatus = "Connecting to Media Server";

                // Marked done by the callback when the request finishes, fails or is canceled
                final UmxDataSink myDataSink = new UmxDataSink();

                // Build request, include resume header if we are resuming
                UrlRequest.Builder requestBuilder = engine.newUrlRequestBuilder(url.toString(), new UrlRequest.Callback() {
                    @Override
                    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
                        request.followRedirect();
                    }

                    @Override
                    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
                        // The HTTP status is read from info before the null check below, so that
                        // check never guards this line.
                        final boolean successful = info.getHttpStatusCode() == 200 || info.getHttpStatusCode() == 206;
                        if (successful) {
                            taskInitiated = true;
                            mDefaultNetworkChanged = false;
                            if (info != null) {
                                negotiatedProtocol = info.getNegotiatedProtocol();
                            }
                        } else if (info.getHttpStatusCode() == Constants.CODE_WRONG_PROTOCOL) {
                            // We received a response over the wrong protocol
                            // We'll log a message and will retry this test maybe
                            if (tryingQuic >= taskConfiguration.getQuicRetryCount() - 1) {
                                // We won´t retry this test, so let´s report it
                                taskResult.failedWithWrongProtocol();
                                shouldResume = false;
                            } else {
                                // Let´s mark as short and retry later
                                mayRetryQuic = true;
                            }

                            Log.i("QUIC", "Wrong protocol: " + info.getNegotiatedProtocol() + ", will retry: " + mayRetryQuic);
                        } else {
                            // We haven´t started and received bad response
                            taskResult.failedWithLocationReasonResult("021", "03", "Connection established - bad response code: " + info.getHttpStatusCode());
                            taskStatus = "Connection established - bad response code: " + info.getHttpStatusCode();
                        }

                        // Start reading a successful response; otherwise end the request
                        if (successful) {
                            request.read(ByteBuffer.allocateDirect(65536));
                        } else {
                            request.cancel();
                        }
                    }

                    @Override
                    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer buffer) {
                        // Read
                        int len = buffer.position();
                        // Process the data that we have read
                        if (bytesReceived <= 0) {
                            timeToFirstByte = getElapsedMillis();
                        }
                        bytesReceived += len;
                        lastDataTime = getCurrentSysTimeNtp();

                        if (!wrappedUp) {
                            taskStatistics.addInstaneousValue(len, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
                        }

                        // The buffer must be cleared before it is reused, or the next read would
                        // have no room and the position would count old data.
                        buffer.clear();
                        // Read the next chunk
                        request.read(buffer);
                        taskStatus = null;
                    }

                    @Override
                    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
                        myDataSink.setDone(true);
                    }

                    @Override
                    public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException e) {
                        // As on TCP, a failure caused by the task timeout is not recorded, and a
                        // socket-timeout cause turns off resuming.
                        if (!isTaskTimedOut(taskConfiguration)) {
                            taskResult.failedWithLocationReasonResult("003", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, "Failed to read buffer", null, taskResult.getCheckPoint()));
                            if (e.getCause() instanceof SocketTimeoutException) {
                                shouldResume = false;
                            }
                        }
                        // Every terminal callback must mark the sink done, or the polling loop
                        // below never exits.
                        myDataSink.setDone(true);
                    }

                    @Override
                    public void onCanceled(UrlRequest request, UrlResponseInfo info) {
                        myDataSink.setDone(true);
                    }
                }, super.createCronetCallbackExecutorService()).setPriority(UrlRequest.Builder.REQUEST_PRIORITY_HIGHEST).disableCache();


                if (bytesReceived > 0) {
                    requestBuilder.addHeader("Range", "bytes=" + bytesReceived + "-");
                }

                requestBuilder.addHeader("Host", getMediaserverDns());

                urlRequest = requestBuilder.build();
                // Starting
                urlRequest.start();

                // Test abort and timeout
                boolean signalled = false;
                // The callbacks run on the executor while this thread polls. Cancel is sent at
                // most once (signalled), and the loop then waits for onCanceled to mark the sink
                // done.
                while (!myDataSink.isDone()) {

                    // Poll the request state every 50 ms
                    SystemClock.sleep(50);

                    // Test abort
                    if (aborted) {
                        if (!signalled) {
                            urlRequest.cancel();
                            signalled = true;
                        }
                    }

                    // Test timeout
                    else if (isTaskTimedOut(taskConfiguration)) {
                        forcedTimeout = true;
                        if (!signalled) {
                            urlRequest.cancel();
                            signalled = true;
                        }
                    }

                    // Test handover
                    else if (taskConfiguration.isResumableTask() && taskConfiguration.isForceHandover() && mDefaultNetworkChanged && !signalled) {
                        urlRequest.cancel();
                        signalled = true;
                    }
                }

            } catch (Exception e) {
                if (!canceledByUser) {
                    taskResult.failedWithLocationReasonResult("002", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, "Exception while establishing test connection", null, taskResult.getCheckPoint()));
                    if (e instanceof SocketTimeoutException) {
                        shouldResume = false;
                    }
                }
                // Cancels a request that is still running, so it does not keep delivering data
                // after this attempt has ended.
                if (urlRequest != null && !urlRequest.isDone()) {
                    urlRequest.cancel();
                }
            }

            // Check status of the request and try a new protocol, if we´ve not reached the retry limit
            if (mayRetryQuic) {
                tryingQuic++;
            } else {
                break;
            }
        }

        // Short pause before shutting down the CronetEngine
        SystemClock.sleep(200);
        engine.shutdown();

        getDataTaskResult().setBytesTransferred(bytesReceived);
        getDataTaskResult().setLastDataTime(lastDataTime);

        if (forcedTimeout || (bytesReceived >= totalBytes)) {
            return 2;
        } else {
            return shouldResume ? 3 : 1;
        }
    }

    /**
     * Sets the timeout, aborted and pass state of the task and broadcasts the results.
     * <p>
     * If the number of bytes transferred were not the expected number, but the task was NOT timed out,
     * then the task is marked as aborted.
     */
    @Override
    public void wrapUpTesting() {
        // Wrap-up may be reached more than once. Only the first call updates the result and
        // broadcasts it.
        if (wrappedUp) {
            return;
        }

        wrappedUp = true;
        super.wrapUpTesting();
        if (forcedTimeout) {
            taskStatus = "Timed Out";

            // If we are supposed to mark the task as aborted, then we do so.
            // Otherwise we just clear the result message for an overall pass
            if (markAbortedOnTimeout) {
                setAborted(true);
                setAbortedReason("01");
                setTaskResultMessage("Timed Out");
            } else {
                setAborted(false);
                setTaskResultMessage(null);
            }
        }

        target_kbps = Float.parseFloat(taskParameters.getString("target"));
        // Gives kbps as bytes times 8 over milliseconds. A zero elapsed time produces NaN or
        // infinity, which the check below turns into 0.
        measured_kbps = (bytesReceived * 8.0f) / getElapsedMillis();
        if (Double.isInfinite(measured_kbps) || Double.isNaN(measured_kbps)) {
            measured_kbps = 0f;
        }

        // A short transfer is marked aborted with reason 98 only if nothing else aborted it and
        // markAbortedOnTimeout is set. When timeouts are not marked as aborted, a short transfer
        // can still pass.
        if (!isAborted() && markAbortedOnTimeout && (bytesReceived < totalBytes)) {
            setAborted(true);
            setAbortedReason("98");
            setTaskResultMessage("Connection hung. No exception occurred. Did not receive expected number of bytes: " + bytesReceived + "/" + totalBytes + " bytes " + " " + measured_kbps + " kbps");
        }

        // The throughput must be strictly greater than the target; an equal value fails.
        pass = (measured_kbps > target_kbps);

        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    /**
     * For HTTP Download tasks, include any relevant metrics in the results bundle.
     *
     * @return Bundle with the task results.
     */
    @Override
    public Bundle generateResultsBundle() {

        // Locked first so the statistics cannot change while the parent builds the results from
        // them.
        taskStatistics.setLocked(true);
        Bundle resultsBundle = super.generateResultsBundle();
        resultsBundle.putString(Task.SummaryDataElement.ElapsedTime.name(), "" + getElapsedSeconds());
        resultsBundle.putString(Task.SummaryDataElement.DownstreamTransferredBytes.name(), "" + bytesReceived);
        resultsBundle.putString(SummaryDataElement.DownstreamMeanThroughput.name(), StringUtils.formatDouble(measured_kbps));
        resultsBundle.putString(SummaryDataElement.PortNumber.name(), portNumber + "");
        if (negotiatedProtocol != null) {
            resultsBundle.putString(SummaryDataElement.Protocol.name(), negotiatedProtocol);
        }

        // Aborted tasks show "--" instead of a throughput value.
        resultsBundle.putString("Simple_Result", (isAborted() ? "--" : "" + measured_kbps));
        resultsBundle.putString("Result_Type", (isAborted() ? "aborted" : "kbps"));
        resultsBundle.putString("Advanced_Result", MetricUtils.formatThroughput(measured_kbps));
        resultsBundle.putString(SummaryDataElement.TimeToFirstByte.name(), "" + timeToFirstByte);

        if (exceptionToReport != null) {
            resultsBundle.putStringArray("Exception_Stacktrace", exceptionToStringArray(exceptionToReport));
        }

        return resultsBundle;
    }

    private String assembleUrl(boolean isQuic) {
        // QUIC always uses the default path with requireQuic=true, while TCP uses whichever path
        // selectRemotePath returns. Both expect the path to already carry a query string, since
        // only "&" parameters are appended.
        String url = (isQuic) ? (defaultRemotePath + "&requireQuic=true") : selectRemotePath();
        url += ("&streamID=" + getStreamID());
        long fixedRate = ((HttpDownloadTaskConfig) taskConfiguration).getFixedRateKbps();

        // A fixed rate of zero or less adds no rate parameter to the URL.
        if (fixedRate > 0) {
            url += ("&targetRateKbps=" + fixedRate);
        }

        return url;
    }

    // Members.
    private String negotiatedProtocol;
    private long lastDataTime;
    private boolean shouldResume;
    private boolean mayRetryQuic;
    private int tryingQuic;
}
