/*
 * Measures upload bandwidth by repeatedly POSTing generated bytes to a media server until the base
 * class's stream state says stop. It sends either a hand-built HTTP/1.1 multipart request over a
 * plain or TLS socket, or a Cronet request that asks for QUIC. Each loop pass polls
 * getStreamState: 0 runs one upload, 2 pauses and 1 ends the loop. After each finite upload the
 * measured rate in Mbit/s sizes the next request to last about one second, while the big-file
 * option uses a fixed large length. Bytes, connection attempts, successes and failures are
 * reported through base class counters and abnormallyFinished.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BandwidthHttpUplinkTaskConfig;
import com.elvevia.datumandroid.tasks.result.BandwidthHttpUplinkTaskResult;
import com.jalririx.umx.task.MediaServerDisabledException;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * Each instance runs one upload stream; performTest picks the transport from the configuration.
 */
public class BandwidthHttpUplinkTask extends BandwidthHttpTask {

    private static final double TargetUploadLength = 1;

    /**
     * Set by the TLS handshake listener, which may run on another thread, and polled by the TCP
     * loop; volatile makes the write visible to the polling thread.
     */
    private volatile boolean handshakeCompleted;


    /**
     * Replaces the configuration and result with uplink-specific types; the casts to
     * BandwidthHttpUplinkTaskConfig later in the class depend on this.
     */
    public BandwidthHttpUplinkTask(Bundle taskParameters) {

        super(taskParameters);

        this.taskConfiguration = new BandwidthHttpUplinkTaskConfig();

        this.taskConfiguration.importFrom(taskParameters);

        this.taskResult = new BandwidthHttpUplinkTaskResult();

    }


    /**
     * Dispatches on the configured transport: the Cronet path when QUIC is enabled, the socket
     * path otherwise.
     */
    @Override
    protected void performTest(final String debugTag) {

        if (this.taskConfiguration.isQUIC()) {

            this.performTestQUIC(debugTag);

        } else {

            this.performTestTcp(debugTag);

        }

    }

    /**
     * Keeps one socket open across uploads while the state stays 0 and sends a new keep-alive POST
     * on each pass. A connect failure closes and clears the socket so the next pass reconnects,
     * and a pause drops it.
     */
    private void performTestTcp(final String debugTag) {

        // Control

        int streamState;

        // Both streams are taken from the current socket and replaced whenever a new socket is
        // opened.
        OutputStream outputStream = null;

        InputStreamReader inputStreamReader = null;

        // Connection

        Socket          connectionSocket = null;
        URL             url              = null;

        // Random generator

        Random                  rand                = new Random();

        // Send buffer, with spare room so each write can start at a random offset

        int                     bufferSize          = Constants.TCP_SEND_BUFFER_SIZE + 16384;
        // The extra 16384 bytes let each write start at any offset from 0 to 16383 and still read
        // TCP_SEND_BUFFER_SIZE bytes inside the array.
        byte                    buf[]               = new byte[bufferSize];

        // Other

        boolean                 infinite            = ((BandwidthHttpUplinkTaskConfig) this.taskConfiguration).isBigFileEnabled();
        // Seed rate in Mbit/s: the send buffer size split across the initial parallelism, times
        // 8e-06 bits per byte. Dividing by 8e-06 later turns this back into exactly one share of
        // the buffer for the first upload.
        double                  measuredThroughput  = Constants.TCP_SEND_BUFFER_SIZE / initialParallelism * 8e-06;
        long                    targetLength;

        // Filled once; later writes only vary the starting offset.
        rand.nextBytes(buf);

        // Stream state: 0 = run, 2 = pause (drop the connection), 1 = stop

        streamState = super.getStreamState(debugTag);

        while (streamState != 1) {

            if (streamState == 0) {

                if (connectionSocket == null) {

                    try {

                        if (!isMediaServerEnabled()) {

                            throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());

                        }

                        // The remote path is chosen anew for each new socket; the same URL is
                        // reused for every POST on that socket.
                        url = new URL(selectRemotePath());

                        // A URL without an explicit port reports -1, so the scheme's default port
                        // is used instead.
                        portNumber = (url.getPort() <= 0 ? url.getDefaultPort() : url.getPort());

                        // Open a TLS socket when secure, a plain one otherwise

                        connectionSocket = null;

                        if (isSecure()) {

                            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();

                            connectionSocket = factory.createSocket();

                        }

                        if (connectionSocket == null) {

                            connectionSocket = new Socket();

                        }

                        // The socket is created unconnected so that the configured connect timeout
                        // applies to both plain and TLS sockets.
                        connectionSocket.connect(new InetSocketAddress(url.getHost(), portNumber), this.taskConfiguration.getTcpConnectTimeout());

                        connectionSocket.setSoTimeout(this.taskConfiguration.getTcpSoTimeout());

                        // Make sure handshake is complete

                        if (connectionSocket instanceof SSLSocket) {

                            final SSLSocket sslSocket = (SSLSocket)connectionSocket;

                            // Cleared before the listener is registered so that a flag left over
                            // from an earlier socket cannot end the wait early.
                            this.handshakeCompleted = false;

                            sslSocket.addHandshakeCompletedListener(new HandshakeCompletedListener() {

                                @Override
                                public void handshakeCompleted(HandshakeCompletedEvent handshakeCompletedEvent) {

                                    BandwidthHttpUplinkTask.this.handshakeCompleted = true;

                                }
                            });

                            sslSocket.startHandshake();

                            // Polls every 100 ms and gives up once the task should stop. The
                            // hostname check below then runs either way.
                            while (!this.handshakeCompleted) {

                                SystemClock.sleep(100);

                                if (!super.shouldKeepRunning(debugTag)) {

                                    break;

                                }
                            }

                            // Connect was successful, verify against the mediaserver DNS

                            SSLSession session = sslSocket.getSession();

                            // The certificate is checked against the media server DNS name rather
                            // than the host in the URL, since the Host header carries that same
                            // name.
                            boolean verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(this.getMediaserverDns(), session);

                            if (!verified) {

                                throw new SSLPeerUnverifiedException("Hostname " + session.getPeerHost() + " not verified");

                            }

                        }

                        outputStream     = connectionSocket.getOutputStream();

                        inputStreamReader = new InputStreamReader(connectionSocket.getInputStream());

                    } catch (Exception e) {

                        // Score 1 marks a setup failure. The socket is closed and cleared so the
                        // next pass with state 0 tries to connect again.
                        super.abnormallyFinished(debugTag, e, 1);

                        if (connectionSocket != null) {

                            try {

                                connectionSocket.close();

                            } catch (Exception closeException) {
                            }

                            connectionSocket = null;

                        }

                    }

                }

                // Skipped when setup failed, so a failed connect just loops back to poll the
                // stream state.
                if ((connectionSocket != null) && (connectionSocket.isConnected())) {

                    // Generate the header components

                    if (infinite) {

                        targetLength = 214748364800L;

                    } else {

                        // Bytes that one second at the last measured rate would carry. For
                        // example, 16 Mbit/s gives 16 / 8e-06 = 2,000,000 bytes.
                        targetLength = (long)(measuredThroughput / 8e-06);

                    }

                    // Floor of 1024 bytes, so a very slow or zero measured rate still sends a
                    // usable body.
                    if (targetLength < 1024) {

                        targetLength = 1024;

                    }

                    // Error score reported on failure: 3 while sending, 5 while reading the response

                    int errorScore = 3;

                    // A time-plus-random suffix makes each request URL unique.
                    String timeStamp = "t=" + SystemClock.elapsedRealtime() + "_" + new Random().nextInt(65535);

                    String vars = "streamID=" + this.getStreamID() + "&bandwidth=true&" + timeStamp;

                    String boundaryStr1 = "--*****";
                    String boundaryStr2 = "--*****--";

                    String fileName = "test.bin";

                    String contentType = "text/plain";

                    long numBytesSentThisTask;

                    long singleWrite;

                    // Send out the header

                    try {

                        // Counted once per POST, not once per socket.
                        super.incNumberOfConnectionAttempts();

                        // Timing starts before the headers are written, so header and response
                        // time are included in the rate.
                        long connectionStartTime = SystemClock.elapsedRealtime();

                        // has to be formed by hand because we are uploading data

                        String urlPath = url.getPath();

                        String httpRequestString = "POST " + urlPath + "?" + vars + " HTTP/1.1\r\n";

                        outputStream.write(httpRequestString.getBytes());

                        // The body is sent straight after the headers without waiting for an
                        // interim response; the response parser below tolerates one.
                        outputStream.write("Expect: 100-continue\r\n".getBytes());

                        // Uses the media server DNS name, matching the TLS hostname check, not the
                        // host from the URL.
                        String hostString = "HOST: " + super.getMediaserverDns() + "\r\n";

                        outputStream.write(hostString.getBytes());

                        String encoderequestString = "Accept-Encoding: identity\r\n";

                        outputStream.write(encoderequestString.getBytes());

                        String contentTypeString = "Content-Type: multipart/form-data; boundary=*****\r\n";

                        outputStream.write(contentTypeString.getBytes());

                        String useragentrequestString = "User-Agent: UmetrixData\r\n";

                        outputStream.write(useragentrequestString.getBytes());

                        String connectionrequestString = "Connection: Keep-Alive\r\n";

                        outputStream.write(connectionrequestString.getBytes());

                        String cacherequestString = "Cache-Control: no-cache\r\n";

                        outputStream.write(cacherequestString.getBytes());

                        // Multipart preamble (104 bytes) plus closing boundary (11 bytes)

                        String contentLength = "Content-Length: " + (targetLength + 104 + 11) + "\r\n\r\n";

                        outputStream.write(contentLength.getBytes());

                        outputStream.flush();

                        // Posted data format

                        String formData = boundaryStr1 + "\r\n";

                        formData = formData + "Content-Disposition: form-data; name=\"upfile\";filename=\"" + fileName + "\"\r\n";

                        formData = formData + "Content-type: " + contentType + "\r\n\r\n";

                        outputStream.write(formData.getBytes());

                        outputStream.flush();

                        // Only body bytes are counted; the request line and headers are not.
                        super.incTotalBytesTransferred(104);

                        // Send out file contents

                        numBytesSentThisTask = 0;

                        // Also ends early when the task is told to stop, which leaves
                        // numBytesSentThisTask short of the target.
                        while ((numBytesSentThisTask < targetLength) && (super.shouldKeepRunning(debugTag))) {

                            singleWrite = (targetLength - numBytesSentThisTask);

                            if (singleWrite > Constants.TCP_SEND_BUFFER_SIZE) {

                                singleWrite = Constants.TCP_SEND_BUFFER_SIZE;

                            }

                            // A fresh random offset on each write keeps consecutive chunks from
                            // being identical. Each write is at most TCP_SEND_BUFFER_SIZE bytes.
                            outputStream.write(buf, rand.nextInt(16384), (int)singleWrite);

                            outputStream.flush();

                            super.incTotalBytesTransferred(singleWrite);

                            numBytesSentThisTask += singleWrite;

                        }

                        // Finalize the request

                        String content1bodyRequestString = "\r\n" + boundaryStr2;

                        outputStream.write(content1bodyRequestString.getBytes());

                        outputStream.flush();

                        // String length equals the byte count here because the boundary is ASCII.
                        super.incTotalBytesTransferred(content1bodyRequestString.length());

                        // Update some stats

                        if (numBytesSentThisTask > 0) {

                            // A POST counts as a success once any payload byte has been sent,
                            // before the response is known.
                            super.incNumberOfConnectionSuccesses();

                        }

                        // Wait for response

                        if (numBytesSentThisTask >= targetLength) {

                            char[] buffer = new char[1024];

                            int    expectedContentLength = -1;
                            int    statusCode = 0;
                            int    numRead;
                            int    numReadOverall;
                            String chunkBuf;
                            String[] lines;

                            errorScore = 5;

                            // Reads accumulate in one 1024-char buffer. Once it is full, the
                            // requested length is zero, the read returns 0 and the loop ends.
                            numRead = inputStreamReader.read(buffer, 0, 1024);

                            numReadOverall = 0;

                            while (numRead > 0) {

                                numReadOverall += numRead;

                                // Headers are reparsed from the start of the buffer on every read
                                // until a Content-Length has been seen.
                                if (expectedContentLength < 0) {

                                    chunkBuf = new String(buffer, 0, numReadOverall);

                                    // Splitting on the line feed leaves a trailing carriage return
                                    // on each line; trim removes it from the length value.
                                    lines = chunkBuf.split("\n");

                                    for (String line : lines) {
                                        // Every status line overwrites statusCode, so an interim
                                        // "HTTP/1.1 100 Continue" followed by "HTTP/1.1 200 OK"
                                        // ends with 200. With "HTTP/1.1 200 OK", iStart is 9 and
                                        // iEnd is 12.
                                        if (line.startsWith("HTTP/1.")) {
                                            int iStart = line.indexOf(" ") + 1;
                                            int iEnd = line.indexOf(" ", iStart);
                                            statusCode = Integer.parseInt(line.substring(iStart, iEnd));
                                        } else if (line.startsWith("Content-Length")) {
                                            int iColon = line.indexOf(":");
                                            if (iColon > 0) {
                                                expectedContentLength = Integer.parseInt(line.substring(iColon + 1).trim());
                                            }
                                        }
                                    }
                                }

                                // An empty body means the headers alone complete the response.
                                if (expectedContentLength == 0) {

                                    break;

                                }

                                if (expectedContentLength > 0) {

                                    int hdrEnd = (new String(buffer, 0, numReadOverall).indexOf("\r\n\r\n"));

                                    // Stops once the whole body is buffered. For example, with
                                    // headers ending at index 100 and Content-Length 5, 109 chars
                                    // read are enough: 109 - 100 - 4 = 5.
                                    if ((hdrEnd > 0) && (numReadOverall - hdrEnd - 4 >= expectedContentLength)) {

                                        break;

                                    }

                                }

                                numRead = inputStreamReader.read(buffer, numReadOverall, 1024 - numReadOverall);

                            }

                            // Drain

                            long uploadTime = (SystemClock.elapsedRealtime() - connectionStartTime);

                            if (!infinite) {

                                // Payload bits over elapsed milliseconds gives kbit/s, and
                                // dividing by 1000 gives Mbit/s. For example, 2,000,000 bytes in
                                // 1000 ms gives 16 Mbit/s. Big-file runs keep the seed rate.
                                measuredThroughput = 1.0 * targetLength * 8.0 / uploadTime / 1000.0;

                            }

                            // OK?

                            if (statusCode == HttpURLConnection.HTTP_OK) {

                            } else {

                                // A non-200 final status is reported with no exception and score
                                // 0.
                                super.abnormallyFinished(debugTag, null, 0);

                            }

                        }

                    } catch (Exception e) {

                        // Reports 3 if the failure came while sending and 5 once reading the
                        // response had begun.
                        super.abnormallyFinished(debugTag, e, errorScore);

                    }

                }

            } else if (streamState == 2) {

                // A pause drops the connection, so resuming opens a new socket and, for TLS, a new
                // handshake.
                if (connectionSocket != null) {

                    try {

                        connectionSocket.close();

                    } catch (Exception e) {
                    }

                    connectionSocket = null;

                }

                // Short sleep so the paused loop does not spin while it polls the stream state.
                SystemClock.sleep(20L);

            }

            // Continue

            streamState = super.getStreamState(debugTag);

        }

        // Releases the socket still open when the stream is told to stop.
        if (connectionSocket != null) {

            try {

                connectionSocket.close();

            } catch (Exception e) {
            }

        }

    }

    /**
     * Runs one Cronet POST per pass while the state is 0. The upload data provider supplies the
     * body and is also the shared done flag and error slot between the callbacks and this polling
     * thread.
     */
    private void performTestQUIC(final String debugTag) {

        // Task

        int streamState;

        // Control

        boolean infinite = ((BandwidthHttpUplinkTaskConfig) this.taskConfiguration).isBigFileEnabled();
        // Same seed as the socket path, so the first upload is one share of the send buffer.
        double  measuredThroughput  = Constants.TCP_SEND_BUFFER_SIZE / initialParallelism * 8e-06;

        // Stream state: 0 = run, 2 = pause, 1 = stop

        streamState = super.getStreamState(debugTag);

        while (streamState != 1) {

            if (streamState == 0) {

                UrlRequest request = null;

                try {

                    // Unlike the socket path, the attempt is counted before the server check, so a
                    // disabled server still counts as an attempt.
                    super.incNumberOfConnectionAttempts();

                    if (!isMediaServerEnabled()) {

                        throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());

                    }

                    // Work out the length of the data we are going to upload

                    long targetLength;

                    if (infinite) {

                        targetLength = 214748364800L;

                    } else {

                        // Same one-second sizing as the socket path, with the same 1024-byte
                        // floor.
                        targetLength = (long)(measuredThroughput / 8e-06);

                    }

                    if (targetLength < 1024) {

                        targetLength = 1024;

                    }

                    final UmxDataProvider uploadProvider = new UmxDataProvider(targetLength, Constants.TCP_SEND_BUFFER_SIZE, false, 0);

                    // Build the URL request

                    long startTime = SystemClock.elapsedRealtime();

                    // Always uses the default remote path, with requireQuic=true appended to the
                    // query.
                    String url = defaultRemotePath + "?streamID=" + this.getStreamID() + "&bandwidth=true&t=" + SystemClock.elapsedRealtime() + "_" + new Random().nextInt(65535) + "&requireQuic=true";

                    UrlRequest.Builder requestBuilder = cronetEngine.newUrlRequestBuilder(url, new UrlRequest.Callback() {
                        @Override
                        public void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo info, String newLocationUrl) {

                            // Redirects are followed without checks, so the final response can
                            // come from another URL.
                            urlRequest.followRedirect();

                        }

                        @Override
                        public void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo info) {

                            Log.i(LOGTAG, "Negotiated protocol: " + info.getNegotiatedProtocol());
                            // Records the protocol Cronet actually used, which may not be QUIC.
                            addNegotiatedProtocol(info.getNegotiatedProtocol());

                            if (info.getHttpStatusCode() == HttpURLConnection.HTTP_OK) {

                                incNumberOfConnectionSuccesses();

                            } else {

                                // A non-200 status sets the error and ends the wait; the response
                                // body is still drained by the read below.
                                uploadProvider.setErrMsg("Connection established - bad response code: " + info.getHttpStatusCode());

                                uploadProvider.setDone(true);

                            }

                            // Begins draining the response into a 64 KiB direct buffer;
                            // onReadCompleted keeps the read chain going until Cronet reports an
                            // outcome.
                            urlRequest.read(ByteBuffer.allocateDirect(65536));

                        }

                        @Override
                        public void onReadCompleted(UrlRequest urlRequest, UrlResponseInfo info, ByteBuffer byteBuffer) {

                            // After a read, the position is the number of response bytes just
                            // written into the buffer; these are added to the same total as the
                            // upload bytes.
                            int len = byteBuffer.position();

                            incTotalBytesTransferred(len);

                            ((Buffer) byteBuffer).clear();

                            // The cleared buffer is reused for each further read.
                            urlRequest.read(byteBuffer);

                        }

                        @Override
                        public void onSucceeded(UrlRequest urlRequest, UrlResponseInfo info) {

                            // Each terminal callback (success, failure or cancel) sets done, which
                            // is what ends the polling loop below.
                            uploadProvider.setDone(true);

                        }

                        @Override
                        public void onFailed(UrlRequest urlRequest, UrlResponseInfo info, CronetException e) {

                            uploadProvider.setErrMsg("Failed to upload data: " + e.getLocalizedMessage());

                            uploadProvider.setDone(true);

                        }

                        @Override
                        public void onCanceled(UrlRequest urlRequest, UrlResponseInfo info) {

                            uploadProvider.setDone(true);

                        }
                    }, this.createCronetCallbackExecutorService())
                            .setPriority(UrlRequest.Builder.REQUEST_PRIORITY_HIGHEST)
                            .disableCache();

                    requestBuilder.addHeader("Host", this.getMediaserverDns());
                    requestBuilder.addHeader("Content-Type", uploadProvider.getContentType());
                    // Content length comes from the provider, so the header and the body it
                    // streams agree.
                    requestBuilder.addHeader("Content-Length", "" + uploadProvider.getContentLength());
                    requestBuilder.addHeader("Expect", "100-continue");
                    requestBuilder.setHttpMethod("POST");
                    // Each call to createCronetCallbackExecutorService supplies the executor for
                    // that use: one for request callbacks, one for upload callbacks.
                    requestBuilder.setUploadDataProvider(uploadProvider, this.createCronetCallbackExecutorService());

                    request = requestBuilder.build();

                    // Send out the request and retrieve data

                    request.start();

                    // Wait for the process to complete

                    long deltaTransfered;
                    long bytesSnapshot = 0;

                    boolean stopRequested = false;

                    // Polls every 20 ms. Upload progress is counted here from the provider's byte
                    // count rather than in the callbacks.
                    while (!uploadProvider.isDone()) {

                        SystemClock.sleep(20L);

                        // Was test canceled

                        if ((!super.shouldKeepRunning(debugTag))) {

                            // Cancels only once; the loop then waits for onCanceled to set done.
                            if (!stopRequested) {

                                request.cancel();

                                stopRequested = true;

                            }

                        } else {

                            // Adds only the bytes sent since the last poll. For example, snapshots
                            // of 0 then 65536 bytes sent add 65536, and the snapshot moves to
                            // 65536.
                            deltaTransfered = uploadProvider.getBytesSent() - bytesSnapshot;

                            if (deltaTransfered > 0) {

                                incTotalBytesTransferred(deltaTransfered);

                            }

                            bytesSnapshot += deltaTransfered;

                        }

                    }

                    // Done

                    long uploadTime = (SystemClock.elapsedRealtime() - startTime);

                    if (!infinite) {

                        measuredThroughput = 1.0 * targetLength * 8.0 / uploadTime / 1000.0;

                    }

                    // Status

                    if (uploadProvider.getErrMsg() != null) {

                        throw new RuntimeException(uploadProvider.getErrMsg());

                    }

                } catch (Exception e) {

                    // Every QUIC failure is reported with score 0.
                    super.abnormallyFinished(debugTag, e, 0);

                } finally {

                    // Cancels a request left running when an exception skipped the wait loop.
                    if ((request != null) && (!request.isDone())) {

                        request.cancel();

                    }

                }

            } else if (streamState == 2) {

                // A pause has no connection to drop here; each new pass builds a new request.
                SystemClock.sleep(20L);

            }

            // Continue

            streamState = super.getStreamState(debugTag);

        }

    }

}
