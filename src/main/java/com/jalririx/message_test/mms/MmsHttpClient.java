package com.jalririx.message_test.mms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.android.mms.service_alt.MmsConfigManager;
import com.jalririx.ts.core.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Sends an MMS PDU straight to a given MMSC over HTTP (through the carrier's WAP proxy when one
 * is set) and reports the outcome through the sent PendingIntent the way SmsManager does: the
 * MMSC's response PDU in SmsManager.EXTRA_MMS_DATA with RESULT_OK, else an MMS error code.
 */
public class MmsHttpClient {

    private static final String TAG = "MmsHttpClient";
    private static final String MMS_CONTENT_TYPE = "application/vnd.wap.mms-message";
    private static final int TIMEOUT_MS = 60_000;

    private final Context context;
    private final String uuid;
    private final int subId;

    public MmsHttpClient(Context context, String uuid, int subId, Object options) {
        this.context = context;
        this.uuid = uuid;
        this.subId = subId;
    }

    /** Loads the carrier MMS settings the PDU library reads. */
    public static void initMmsConfigManager(Context context) {
        MmsConfigManager.getInstance().init(context);
    }

    public void doHttp(String url, byte[] pdu, String method, boolean isProxySet, String proxyHost, int proxyPort,
                       PendingIntent sentIntent) {
        HttpURLConnection connection = null;
        // Starts as an HTTP failure, so a response outside 2xx is reported with this code.
        int result = SmsManager.MMS_ERROR_HTTP_FAILURE;
        Intent fillIn = new Intent();
        try {
            Proxy proxy = isProxySet
                    ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)) : Proxy.NO_PROXY;
            connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            // Connecting and reading may each take up to 60 seconds.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "*/*, " + MMS_CONTENT_TYPE);
            // A body is written only for a POST that has a PDU; other methods send none.
            if ("POST".equals(method) && pdu != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", MMS_CONTENT_TYPE);
                // Sends a Content-Length of exactly the PDU size and streams the body without
                // buffering it.
                connection.setFixedLengthStreamingMode(pdu.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(pdu);
                }
            }
            int code = connection.getResponseCode();
            Log.d(TAG, "doHttp(): [" + uuid + "] subId " + subId + " HTTP " + code);
            // Any 2xx code counts as success, for example 200 or 204.
            if (code / 100 == 2) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        response.write(buffer, 0, n);
                    }
                }
                fillIn.putExtra(SmsManager.EXTRA_MMS_DATA, response.toByteArray());
                result = Activity.RESULT_OK;
            }
        } catch (Exception e) {
            Log.e(TAG, "doHttp(): [" + uuid + "] " + e.getMessage());
            // Any exception, including a bad URL, proxy or timeout, is reported as an I/O error.
            result = SmsManager.MMS_ERROR_IO_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            // Runs after finally, so every call sends exactly one report, whatever the outcome.
            sentIntent.send(context, result, fillIn);
        } catch (PendingIntent.CanceledException ignored) {
            // the test no longer waits for this report
        }
    }
}
