package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig;
import com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig.Credentials;
import com.elvevia.datumandroid.tasks.result.AppDownloadTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MathUtil;
import com.jalririx.gplayapi.exceptions.AuthException;
import com.jalririx.gplayapi.network.Headers;
import com.jalririx.gplayapi.network.Params;
import com.jalririx.gplayapi.network.PlayHttpClient;
import com.jalririx.gplayapi.network.PlayResponse;
import com.jalririx.umx.utils.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Downloads an app from the app store (GOOGLE_PLAYSTORE_APP_DOWNLOAD): pings the store host (TCP connects),
 * signs in with the task's store credentials (or reuses the token UmxRuntime keeps for them), asks the store
 * for the download of the app (AppDownloadTaskConfig.getAppPacketId) and downloads it, measuring the time to
 * first byte, the bytes and the throughput. The store answers as "key=value" lines. Its address is
 * STORE_SERVER, or the system property STORE_SERVER_PROPERTY where that is set.
 */
public class AppDownloadTask extends MediaServerBasedTask {

    public static final String STORE_SERVER = "https://store.vendor.example";
    // A setting that points the task at another store (e.g. one on this machine)
    public static final String STORE_SERVER_PROPERTY = "appstore.server";

    private Handler mHandler;
    private WebView mWebView;

    private final String storeServer;
    private String downloadUrl;
    private volatile HttpURLConnection connection;
    private long lastDataTime;
    private boolean shouldResume;

    public AppDownloadTask(Bundle params) {
        super(params);
        AppDownloadTaskConfig config = new AppDownloadTaskConfig();
        config.importFrom(params);
        // The credentials come from the task's <Credentials email=".." password=".."/> element.
        if (config.getCredentials() == null) {
            config.setCredentials(credentialsFrom(params));
        }
        taskConfiguration = config;
        // May be 0 or less here; requestDownload then takes the size from the store's answer
        // instead.
        totalBytes = config.getTotalBytes();
        markAbortedOnTimeout = config.isMarkAbortedOnTimeout();

        taskResult = new AppDownloadTaskResult(config.getTaskId(), config.getTaskType(), config.getTaskName(), config.getTaskTarget(), config.getIpVersion());
        taskResult.setTestMethod(config.getTestMethod());

        // Read once, when the task is built, so changing the property affects only tasks created
        // afterwards.
        storeServer = System.getProperty(STORE_SERVER_PROPERTY, STORE_SERVER);
    }

    /**
     * Uses the first bundle value under a key starting "credentials_", in keySet order. With none
     * it returns null, and requestDownload then fails for missing credentials.
     */
    private static Credentials credentialsFrom(Bundle params) {
        for (String key : params.keySet()) {
            Object element = params.get(key);
            if (key.startsWith("credentials_") && element instanceof Bundle) {
                Credentials credentials = new Credentials();
                credentials.setEmail(((Bundle) element).getString("email"));
                credentials.setPassword(((Bundle) element).getString("password"));
                return credentials;
            }
        }
        return null;
    }

    private AppDownloadTaskConfig getThisTaskConfig() {
        return (AppDownloadTaskConfig) taskConfiguration;
    }

    private AppDownloadTaskResult getThisTaskResult() {
        return (AppDownloadTaskResult) taskResult;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    /**
     * Testing runs on a background thread so the caller returns at once. The pings, the sign-in and the
     * store's answer come before the download, whose elapsed time runResumableTestNow tracks alone.
     */
    @Override
    public void startTesting() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                lookupStoreHost();
                pingStore();
                // Skipped when the task was aborted during the pings or the request failed;
                // wrapUpTesting then finalizes whatever the result holds.
                if (!aborted && requestDownload()) {
                    runResumableTestNow();
                } else {
                    wrapUpTesting();
                }
            }
        }).start();
    }

    private void lookupStoreHost() {
        String host = NetworkUtils.extractDns(storeServer);
        InetAddress address = NetworkUtils.getInetAddress(host, taskConfiguration.getIpVersion());
        setMediaserverDns(host);
        setMediaserverIpAddress(NetworkUtils.dnsLookup(address));
        setMediaserverInetAddress(address);
    }

    /**
     * Times pingCount TCP connects to the store's port, each allowed pingTimeout ms. With no answer at all
     * the code is PING_RC_TIMED_OUT when every ping timed out, else PING_RC_NA.
     */
    private void pingStore() {
        AppDownloadTaskConfig config = getThisTaskConfig();
        AppDownloadTaskResult result = getThisTaskResult();
        InetAddress address = getMediaserverInetAddress();
        // With no resolved address no ping is tried, and the code is PING_RC_NA rather than a
        // timeout.
        if (address == null) {
            result.setPingResultCode(AppDownloadTaskResult.PING_RC_NA);
            return;
        }

        taskStatus = "Pinging " + getMediaserverDns();
        int port;
        try {
            URL url = new URL(storeServer);
            port = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
        } catch (IOException e) {
            // MalformedURLException is an IOException, so an unparsable address also falls back to
            // 443.
            port = 443;
        }

        int received = 0;
        // Stays true unless some ping fails other than by timeout. It is also true when no ping
        // ran at all (zero pings, or aborted first), which gives PING_RC_TIMED_OUT.
        boolean allTimedOut = true;
        double sum = 0, min = 0, max = 0;
        for (int i = 0; i < config.getTotalPings() && !aborted; i++) {
            Socket socket = new Socket();
            try {
                long start = System.nanoTime();
                socket.connect(new InetSocketAddress(address, port), config.getPingTimeout());
                double rtt = (System.nanoTime() - start) / NANOS_IN_MILLI;
                // The first success seeds min and max, so their initial 0 values never count.
                min = received == 0 ? rtt : Math.min(min, rtt);
                max = received == 0 ? rtt : Math.max(max, rtt);
                sum += rtt;
                received++;
            } catch (SocketTimeoutException e) {
                // counted as a timed-out ping
            } catch (IOException e) {
                // Any other failure, such as a refused connect, rules out PING_RC_TIMED_OUT when
                // nothing succeeds.
                allTimedOut = false;
            } finally {
                try {
                    socket.close();
                } catch (IOException ignore) {
                }
            }
        }

        if (received > 0) {
            // The mean covers successful pings only. If 3 of 5 pings answered in 10, 20 and 30 ms,
            // the rtt is 20 ms.
            result.setRtt(sum / received);
            result.setMinRtt(min);
            result.setMaxRtt(max);
            result.setPingResultCode(AppDownloadTaskResult.PING_RC_OK);
        } else {
            result.setPingResultCode(allTimedOut ? AppDownloadTaskResult.PING_RC_TIMED_OUT : AppDownloadTaskResult.PING_RC_NA);
        }
    }

    /**
     * Signs in (unless UmxRuntime keeps a token for the e-mail) and asks the store for the app's download.
     * False, with the failure recorded in the result, when either step fails.
     */
    private boolean requestDownload() {
        Credentials credentials = getThisTaskConfig().getCredentials();
        // Checked before any network call; a missing password is not checked here.
        if (credentials == null || credentials.getEmail() == null || credentials.getEmail().isEmpty()) {
            taskResult.failedWithLocationReasonResult("000", "03", "No store credentials");
            return false;
        }

        try {
            String token = null;
            boolean signedIn = false;
            Credentials kept = UmxRuntime.getInstance().getAppStoreCredentials(credentials.getEmail());
            if (kept != null) {
                token = kept.getAasToken();
            }
            // A kept token that is the text "null" counts as missing, just like null or empty.
            if (token == null || token.isEmpty() || "null".equals(token)) {
                taskStatus = "Signing in to the store";
                token = signIn(credentials);
                // The token is kept before it is ever used. signedIn then stops the retry below,
                // so a fresh token that is refused fails at once.
                UmxRuntime.getInstance().setAppStoreCredentials(credentials.getEmail(), new Credentials(credentials.getEmail(), token));
                signedIn = true;
            }

            taskStatus = "Requesting " + getThisTaskConfig().getAppPacketId();
            Headers headers = new Headers();
            headers.put("Authorization", "Bearer " + token);
            Params params = new Params();
            params.put("doc", getThisTaskConfig().getAppPacketId());
            PlayResponse response = new PlayHttpClient().get(storeServer + "/delivery", headers, params);
            // Retried only once, and only when a kept token was used and the store answered with a
            // refusal. A null response goes straight to checked and becomes an IOException.
            if (response != null && !response.isSuccessful() && !signedIn) {
                // The kept token was refused: sign in again, keep the new token and ask once more
                taskStatus = "Signing in to the store";
                token = signIn(credentials);
                UmxRuntime.getInstance().setAppStoreCredentials(credentials.getEmail(), new Credentials(credentials.getEmail(), token));
                headers.put("Authorization", "Bearer " + token);
                taskStatus = "Requesting " + getThisTaskConfig().getAppPacketId();
                response = new PlayHttpClient().get(storeServer + "/delivery", headers, params);
            }
            // A refusal ends in an AuthException (location "021") and no answer ends in an
            // IOException (location "002"); both are caught below.
            downloadUrl = valueOf(checked(response, "Download request"), "url");
            if (downloadUrl == null) {
                throw new AuthException("Download request: no download URL");
            }
            // The configured byte count wins. The store's "size" is used only when none was set,
            // with 0 as the fallback.
            if (totalBytes <= 0) {
                totalBytes = MathUtil.parseLongValue(valueOf(response, "size"), 0);
            }
            return true;
        } catch (AuthException e) {
            taskResult.failedWithLocationReasonResult("021", "03", normalizeExceptionMsg(e, null, null, CHECKPOINT_UNKNOWN));
        } catch (IOException e) {
            taskResult.failedWithLocationReasonResult("002", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, null, null, CHECKPOINT_CTR_CREATE_CONNECTION));
        }
        return false;
    }

    private String signIn(Credentials credentials) throws IOException, AuthException {
        Params form = new Params();
        form.put("Email", URLEncoder.encode(credentials.getEmail(), "UTF-8"));
        // A null password is sent as an empty value rather than failing here.
        form.put("Passwd", URLEncoder.encode(credentials.getPassword() == null ? "" : credentials.getPassword(), "UTF-8"));
        Headers headers = new Headers();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        PlayResponse response = new PlayHttpClient().post(storeServer + "/auth", headers, form.toString().getBytes(StandardCharsets.UTF_8));
        // Only the "Token=" line is read; a missing or empty token is an AuthException.
        String token = valueOf(checked(response, "Sign-in"), "Token");
        if (token == null || token.isEmpty()) {
            throw new AuthException("Sign-in: no token");
        }
        return token;
    }

    /**
     * PlayHttpClient answers null when the store could not be reached at all.
     */
    private PlayResponse checked(PlayResponse response, String step) throws IOException, AuthException {
        if (response == null) {
            throw new IOException(step + ": no answer from the store " + getMediaserverDns());
        }
        if (!response.isSuccessful()) {
            throw new AuthException(step + " refused: " + response);
        }
        return response;
    }

    private static String valueOf(PlayResponse response, String key) {
        // The first line starting with "key=" wins, and its value is trimmed, which also drops a
        // trailing carriage return: "size= 1048576" gives "1048576". The "=" keeps "url" from
        // matching a "urls=" line.
        for (String line : response.toString().split("\n")) {
            if (line.startsWith(key + "=")) {
                return line.substring(key.length() + 1).trim();
            }
        }
        return null;
    }

    /**
     * Downloads the app; a resumed session asks for the bytes still missing. Returns SESSION_RESULT_FINISHED
     * when the download ended or timed out, else SESSION_RESULT_NEED_RESUME or SESSION_RESULT_FAILED.
     */
    @Override
    protected int runTestNow() {
        AppDownloadTaskConfig config = getThisTaskConfig();
        // Reset for every session; only a SocketTimeoutException below turns a failed session from
        // a resume into a failure.
        shouldResume = true;
        setCheckpoint(CHECKPOINT_CREATE_CONNECTION);
        getThisTaskResult().setAppDownloadStartTime(getCurrentSysTimeNtp());
        HttpURLConnection con = null;
        try {
            taskStatus = "Downloading " + config.getAppPacketId();
            URL url = new URL(downloadUrl);
            portNumber = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
            con = (HttpURLConnection) url.openConnection();
            // Published through the volatile field so that performAbort, on another thread, can
            // disconnect this connection.
            connection = con;
            con.setConnectTimeout(config.getTcpConnectTimeout());
            con.setReadTimeout(config.getTcpReadTimeout());
            con.setUseCaches(false);
            // A resumed session asks only for the missing bytes: after 500000 bytes the header is
            // "bytes=500000-".
            if (bytesReceived > 0) {
                con.setRequestProperty("Range", "bytes=" + bytesReceived + "-");
            }
            dataTestDidStart();

            setCheckpoint(CHECKPOINT_READ_RESPONSE);
            int code = con.getResponseCode();
            // Both 200 and 206 are accepted; any other code fails the session without a resume.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                taskResult.failedWithLocationReasonResult("021", "03", "Connection established - bad response code: " + code);
                return finishSession(SESSION_RESULT_FAILED);
            }
            taskInitiated = true;

            setCheckpoint(CHECKPOINT_READ);
            InputStream in = con.getInputStream();
            byte[] buffer = new byte[Constants.TCP_RECV_BUFFER_SIZE];
            int len;
            while (!aborted && (len = in.read(buffer)) > 0) {
                // True only while no byte has arrived in any session, so a resume after data keeps
                // the first measurement.
                if (bytesReceived <= 0) {
                    timeToFirstByte = getElapsedMillis();
                    getThisTaskResult().setTime2FirstByte(timeToFirstByte);
                    // Cleared so that the displayed status switches to the byte count.
                    taskStatus = null;
                }
                bytesReceived += len;
                lastDataTime = getCurrentSysTimeNtp();
                // No samples are added after wrap-up, so the finalized statistics stay unchanged.
                if (!wrappedUp) {
                    taskStatistics.addInstaneousValue(len, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
                }
                // Checked once per chunk, so the timeout is noticed only when data arrives or a
                // read fails.
                if (isTaskTimedOut(taskConfiguration)) {
                    forcedTimeout = true;
                    break;
                }
            }
            in.close();
        } catch (Exception e) {
            // An exception caused by an abort (performAbort disconnects) or arriving after the
            // task timeout is not a failure. The session still finishes, and is marked timed out
            // unless it was aborted.
            if (!aborted && !isTaskTimedOut(taskConfiguration)) {
                // Location "003" once any byte has arrived, "002" when the failure came before any
                // data.
                taskResult.failedWithLocationReasonResult(bytesReceived > 0 ? "003" : "002", convertExceptionToAbortedReasonCode(e),
                        normalizeExceptionMsg(e, bytesReceived > 0 ? "Failed to read buffer" : "Exception while establishing test connection", null, getCheckpoint()));
                // A connect or read timeout fails the session instead of asking for a resume; any
                // other exception resumes.
                if (e instanceof SocketTimeoutException) {
                    shouldResume = false;
                }
                return finishSession(shouldResume ? SESSION_RESULT_NEED_RESUME : SESSION_RESULT_FAILED);
            }
            forcedTimeout = !aborted;
        } finally {
            // Also runs on every return path, and clears the field so that a later performAbort
            // leaves the closed connection alone.
            dataTestDidFinish();
            if (con != null) {
                con.disconnect();
            }
            connection = null;
        }
        return finishSession(SESSION_RESULT_FINISHED);
    }

    /**
     * Copies the counters into the result at the end of every session, so a resumed or failed
     * session still reports its progress.
     */
    private int finishSession(int sessionResult) {
        getDataTaskResult().setBytesTransferred(bytesReceived);
        getDataTaskResult().setLastDataTime(lastDataTime);
        return sessionResult;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        float elapsed = getElapsedMillis();
        // Bytes per millisecond times 8 gives kbit/s: 250000 bytes in 2000 ms give 1000 kbps. Both
        // the instantaneous and the mean value below are this same figure.
        double kbps = elapsed > 0 ? 8.0 * bytesReceived / elapsed : 0;
        // Whole percent, capped at 100, and 0 while the size is unknown: 300 of 1200 bytes give
        // 25.
        int progress = (int) (totalBytes > 0 ? Math.min(100, 100 * bytesReceived / totalBytes) : 0);
        getThisTaskResult().setBytesTransferred(bytesReceived);

        Bundle bundle = new Bundle();
        getDisplayableMetrics(bundle);
        bundle.putString(DISPLAYABLE_TASK_NAME, taskParameters.getString("name"));
        bundle.putString(DISPLAYABLE_TASK_TYPE, taskParameters.getString("type"));
        bundle.putInt(DISPLAYABLE_TASK_PROGRESS, progress);
        bundle.putLong(DISPLAYABLE_BYTES_TRANSFERRED, bytesReceived);
        bundle.putDouble(DISPLAYABLE_INSTANTANEOUS_THROUGHPUT, kbps);
        bundle.putDouble(DISPLAYABLE_MEAN_THROUGHPUT, kbps);
        bundle.putString(DISPLAYABLE_TASK_STATUS_MESSAGE, taskStatus == null ? "Downloaded " + bytesReceived + " bytes" : taskStatus);
        bundle.putSerializable(KEY_TASK_RESULT, taskResult);
        return bundle;
    }

    /**
     * The cancel is recorded in the result at once, before the wrap-up can finalize it.
     */
    @Override
    public void userCancelTask() {
        super.userCancelTask();
        taskResult.failedWithLocationReasonResult(getAbortedLocation(), getAbortedReason(), getTaskResultMessage());
    }

    /**
     * Stops the download in progress.
     */
    @Override
    public void performAbort() {
        super.performAbort();
        // Read once into a local, since runTestNow may clear the field between the null check and
        // the disconnect.
        HttpURLConnection con = connection;
        if (con != null) {
            con.disconnect();
        }
    }

    /**
     * Finalizes the result once and broadcasts the task's completion; the runner reads the result object.
     */
    @Override
    public void wrapUpTesting() {
        // A second wrap-up would record the failures again and broadcast completion twice.
        if (wrappedUp) {
            return;
        }
        wrappedUp = true;
        super.wrapUpTesting();
        stopTrackingElapsedTime();

        // A timeout counts as a failure only when markAbortedOnTimeout is set; otherwise only the
        // status shows it.
        if (forcedTimeout) {
            taskStatus = "Timed Out";
            if (markAbortedOnTimeout) {
                taskResult.failedWithLocationReasonResult("003", "01", "Timed Out");
            }
        } else if (!taskResult.isAborted() && markAbortedOnTimeout && downloadUrl != null && bytesReceived < totalBytes) {
            // Reached only when a download URL was obtained and a positive size was expected; with
            // totalBytes at 0 a short download is never flagged.
            taskResult.failedWithLocationReasonResult("003", "98", "Connection hung. No exception occurred. Did not receive expected number of bytes: " + bytesReceived + "/" + totalBytes + " bytes");
        }

        finalizeResults();
        // Read after finalizeResults so that pass reflects the failures recorded above.
        pass = taskResult.isPass();

        // Sent last, once the result is final.
        Intent intent = new Intent("!3_action_notify_task_complete");
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    @Override
    protected void finalizeResults() {
        super.finalizeResults();

        AppDownloadTaskResult result = getThisTaskResult();
        result.setBytesTransferred(bytesReceived);
        result.setLastDataTime(lastDataTime);
        result.setMediaServerName(getMediaserverDns());
        result.setMediaServerIp(getMediaServerIpAddress());
        result.setMediaServerVersion(getMediaserverVersion());
        result.finalizeResults();
    }
}
