package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BandwidthHttpDownlinkTaskConfig;
import com.elvevia.datumandroid.tasks.result.BandwidthHttpDownlinkTaskResult;
import com.jalririx.umx.task.MediaServerDisabledException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * Logic concrete class for execution of BANDWIDTH_DOWNLINK_HTTP task.
 */
public class BandwidthHttpDownlinkTask extends BandwidthHttpTask
{
    /** Constructor - will pass supplied Bundle of parameters to BandwidthHttpTask/BandwidthTask/Task superclass. */
    public BandwidthHttpDownlinkTask(Bundle parameters) {
        super(parameters);
        taskConfiguration = new BandwidthHttpDownlinkTaskConfig();
        taskConfiguration.importFrom(parameters);
        taskResult = new BandwidthHttpDownlinkTaskResult();
    }


    protected void performTest(final String streamID) {
        // QUIC runs go through Cronet; all other runs use HttpURLConnection over TCP.
        if(taskConfiguration.isQUIC()) {
            performTestQUIC(streamID);
        } else {
            performTestTcp(streamID);
        }
    }
    private void performTestTcp(final String streamID) {
        int pollStreamState;

        HttpURLConnection connection = null;

        // Loop of I/O until request times out...
        while ( (pollStreamState = super.getStreamState(streamID)) != 1 ) {
            if(pollStreamState == 0) {
                int httpsLocationFailed = 1;

                // The time and random suffix make each URL unique, so caches between client and
                // server cannot answer the request.
                final String urlString = selectRemotePath() + "&streamID=" + getStreamID() + "&bandwidth=true&t=" + SystemClock.elapsedRealtime() + "_" + new Random().nextInt(0xFFFF);

                try {
                    super.incNumberOfConnectionAttempts();

                    if (! isMediaServerEnabled()) {
                        throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
                    }

                    // Create a URL and connect to it...
                    URL url = new URL(urlString);
                    // When the URL has no explicit port, the scheme's default port is recorded,
                    // for example 443 for https.
                    portNumber =  url.getPort() > 0 ? url.getPort() : url.getDefaultPort();

                    connection = (HttpURLConnection) url.openConnection();

                    // The connection may go to an IP address (e.g. behind a CDN), so the certificate
                    // is verified against the media server's DNS name instead of the connected host.
                    if (connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)connection).setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(getMediaserverDns(), session);
                            }
                        });
                    }

                    connection.setConnectTimeout(taskConfiguration.getTcpConnectTimeout());
                    connection.setReadTimeout(taskConfiguration.getTcpReadTimeout());
                    connection.setRequestMethod("GET");
                    // The Host header is forced to the media server DNS name, because the URL may
                    // point at an address that serves several hosts.
                    connection.setRequestProperty("Host", getMediaserverDns());
                    connection.setUseCaches(false);

                    connection.connect();

                    // Location 5 marks a failure after connecting but while reading the response
                    // code.
                    httpsLocationFailed=5;
                    if (connection.getResponseCode() != 200) {
                        throw new RuntimeException("Connection established - bad response code");
                    }
                    // getContentLengthLong() requires API level 24

                    long totalBytesToTransfer;
                    // On older APIs the expected size comes from the task config, not from the
                    // response headers.
                    if (Build.VERSION.SDK_INT >= 24)
                        totalBytesToTransfer = connection.getContentLengthLong();
                    else
                        totalBytesToTransfer = ((BandwidthHttpDownlinkTaskConfig)taskConfiguration).getTotalBytes();

                    // Get the input stream...
                    httpsLocationFailed=2;
                    InputStream responseStream = connection.getInputStream();

                    byte[] readBuffer = new byte[Constants.TCP_RECV_BUFFER_SIZE];

                    int byteReadCount = responseStream.read(readBuffer);
                    long cumulativeCount = 0;

                    while (byteReadCount > 0 && super.shouldKeepRunning(streamID)) {
                        super.incTotalBytesTransferred(byteReadCount);
                        cumulativeCount += byteReadCount;
                        // Reading stops once the expected byte count is reached. If the content
                        // length is unknown (-1), reading continues until the stream ends.
                        if(totalBytesToTransfer > 0 && cumulativeCount >= totalBytesToTransfer) break;
                        byteReadCount = responseStream.read(readBuffer);
                    }
                    httpsLocationFailed=4;
                    // Close the input stream...
                    responseStream.close();
                    // A connection counts as a success only if at least one byte arrived, not
                    // merely because it returned status 200.
                    if(cumulativeCount > 0) {
                        super.incNumberOfConnectionSuccesses();
                    }

                } catch (Exception e) {
                    super.abnormallyFinished(streamID, e, httpsLocationFailed);
                } finally {
                    // Each download disconnects, so the next pass opens a new connection.
                    if(connection != null) connection.disconnect();
                    connection = null;
                }

            } else if(pollStreamState == 2){
                // A paused stream drops its open connection.
                if(connection != null) {
                    connection.disconnect();
                    connection = null;
                }
                // Unusual code path.  If the task has received an order to pause on the main polling thread
                // because a higher priority task is scheduled, then the input stream won't be given an explicit
                // offer for time to sleep so let's give it a sleep anyway to prevent the following loop from
                // spinning 100% each thread that needs to be paused within the BandwidthTask.
                SystemClock.sleep(20);
            }

        } // while
    }

    private void performTestQUIC(final String streamID) {
        int pollStreamState;

        // Loop of I/O until request times out...
        while (true) {
            pollStreamState = super.getStreamState(streamID);
            if (pollStreamState == 1)
                break;

            if(pollStreamState == 0) {
                // QUIC failures always report location 0; no finer stage is tracked.
                int httpsLocationFailed = 0;

                UrlRequest urlRequest = null;
                try {
                    super.incNumberOfConnectionAttempts();

                    if (!isMediaServerEnabled()) {
                        throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
                    }

                    final UmxDataSink myDataSink = new UmxDataSink();
                    // This uses defaultRemotePath rather than selectRemotePath because the Cronet
                    // engine was built for the default server's host and port.
                    final String urlString = defaultRemotePath + "&streamID=" + getStreamID() + "&bandwidth=true" + "&t=" + SystemClock.elapsedRealtime() + "_" + new Random().nextInt(0xFFFF) + "&requireQuic=true";

                    UrlRequest.Builder builder = cronetEngine.newUrlRequestBuilder(
                            urlString,
                            new UrlRequest.Callback() {
                                @Override
                                public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
                                    request.followRedirect();
                                }

                                @Override
                                public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
                                    // Calling request.read here kicks off downloading the response body.
                                    Log.i(LOGTAG, "Negotiated protocol: " + info.getNegotiatedProtocol());
                                    addNegotiatedProtocol(info.getNegotiatedProtocol());
                                    if (info.getHttpStatusCode() == 200) {
                                        incNumberOfConnectionSuccesses();
                                    } else {
                                        myDataSink.setErrMsg("Connection established - bad response code: " + info.getHttpStatusCode());
                                    }
                                    // Reading has to be requested explicitly; Cronet delivers no
                                    // body data until read is called. An error response's body is not
                                    // read: the request is cancelled instead.
                                    if (info.getHttpStatusCode() == 200) {
                                        request.read(ByteBuffer.allocateDirect(65536));
                                    } else {
                                        request.cancel();
                                    }
                                }

                                @Override
                                public void onReadCompleted(UrlRequest request,
                                                            UrlResponseInfo info,
                                                            ByteBuffer byteBuffer) {
                                    // Count the received data and keep reading by re-using the same ByteBuffer.
                                    int len = byteBuffer.position();
                                    incTotalBytesTransferred(len);
                                    // The buffer is cleared so the next read fills it from
                                    // position 0 and position() again gives the bytes just read.
                                    byteBuffer.clear();
                                    request.read(byteBuffer);
                                }

                                @Override
                                public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
                                    myDataSink.setDone(true);
                                }

                                @Override
                                public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
                                    myDataSink.setErrMsg("Failed to download data: " + error.getLocalizedMessage());
                                    myDataSink.setDone(true);
                                }

                                @Override
                                public void onCanceled(UrlRequest request, UrlResponseInfo info) {
                                    myDataSink.setDone(true);
                                }
                            },
                            super.createCronetCallbackExecutorService()
                    ).setPriority(UrlRequest.Builder.REQUEST_PRIORITY_HIGHEST).disableCache();

                    builder.addHeader("Host", getMediaserverDns());

                    urlRequest = builder.build();
                    urlRequest.start();

                    boolean requestRanWroungDuration = false;
                    // This thread polls every 20 ms while Cronet delivers callbacks on its
                    // executor; the request ends only through success, failure or cancel.
                    while (!myDataSink.isDone()) {
                        SystemClock.sleep(20);
                        // Cancel the request once the test should stop, but only once
                        if (!super.shouldKeepRunning(streamID) && !requestRanWroungDuration){
                            urlRequest.cancel();
                            requestRanWroungDuration = true;
                        }
                    }

                    // A non-200 status cancels the request; it is reported as a failure once the
                    // request finishes.
                    if (myDataSink.getErrMsg() != null) {
                        throw new RuntimeException(myDataSink.getErrMsg());
                    }
                } catch (Exception e) {
                    super.abnormallyFinished(streamID, e, httpsLocationFailed);
                } finally {
                    // If an exception is thrown while waiting, the request is cancelled here so it
                    // does not keep running after this pass.
                    if (urlRequest != null && !urlRequest.isDone())
                        urlRequest.cancel();
                }
            }
            else if(pollStreamState == 2){
                // Unusual code path.  If the task has received an order to pause on the main polling thread
                // because a higher priority task is scheduled, then the input stream won't be given an explicit
                // offer for time to sleep so let's give it a sleep anyway to prevent the following loop from
                // spinning 100% each thread that needs to be paused within the BandwidthTask.

                SystemClock.sleep(20);
            }
        }
    }
}
