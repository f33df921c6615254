// Stand-in for a Cronet engine, which is not served (cronet-embedded and cronet-fallback are not in
// the registry here, and play-services-cronet needs Play services at run time): a CronetProvider,
// registered through the CronetProviderClassName string resource that cronet-api looks up, whose
// engine runs UrlRequests over HttpURLConnection. Only what the HTTP tasks use is implemented:
// GET and POST with headers, an UploadDataProvider body, reading the response into the caller's
// ByteBuffers, and cancel.
package com.elvevia.stubs.cronet;

import android.content.Context;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.CronetEngine;
import org.chromium.net.CronetException;
import org.chromium.net.CronetProvider;
import org.chromium.net.ExperimentalBidirectionalStream;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.ICronetEngineBuilder;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandlerFactory;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class UrlConnectionCronetProvider extends CronetProvider {

    public UrlConnectionCronetProvider(Context context) {
        super(context);
    }

    @Override
    public CronetEngine.Builder createBuilder() {
        return new ExperimentalCronetEngine.Builder(new EngineBuilder());
    }

    @Override
    public String getName() {
        return CronetProvider.PROVIDER_NAME_APP_PACKAGED;
    }

    @Override
    public String getVersion() {
        return "113.5672.61";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    static class EngineBuilder extends ICronetEngineBuilder {
        private String userAgent = "Cronet";

        /**
         * Pins are dropped and never checked in this stub, unlike Cronet, which fails a request
         * whose certificate chain matches no pin for the host.
         */
        @Override
        public ICronetEngineBuilder addPublicKeyPins(String host, Set<byte[]> pins, boolean includeSubdomains, Date expiration) {
            return this;
        }

        @Override
        public ICronetEngineBuilder addQuicHint(String host, int port, int alternatePort) {
            return this;
        }

        @Override
        public ICronetEngineBuilder enableHttp2(boolean value) {
            return this;
        }

        @Override
        public ICronetEngineBuilder enableHttpCache(int cacheMode, long maxSize) {
            return this;
        }

        @Override
        public ICronetEngineBuilder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean value) {
            return this;
        }

        @Override
        public ICronetEngineBuilder enableQuic(boolean value) {
            return this;
        }

        @Override
        public ICronetEngineBuilder enableSdch(boolean value) {
            return this;
        }

        @Override
        public ICronetEngineBuilder setExperimentalOptions(String options) {
            return this;
        }

        @Override
        public ICronetEngineBuilder setLibraryLoader(CronetEngine.Builder.LibraryLoader loader) {
            return this;
        }

        @Override
        public ICronetEngineBuilder setStoragePath(String value) {
            return this;
        }

        @Override
        public ICronetEngineBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public String getDefaultUserAgent() {
            return "Cronet";
        }

        @Override
        public ExperimentalCronetEngine build() {
            return new Engine(userAgent);
        }
    }

    static class Engine extends ExperimentalCronetEngine {
        private final String userAgent;

        Engine(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
            return new RequestBuilder(url, callback, executor, userAgent);
        }

        /**
         * This stub throws here, while Cronet builds a working bidirectional stream.
         */
        @Override
        public ExperimentalBidirectionalStream.Builder newBidirectionalStreamBuilder(String url, BidirectionalStream.Callback callback, Executor executor) {
            throw new UnsupportedOperationException("bidirectional streams are not supported");
        }

        @Override
        public String getVersionString() {
            return "Cronet/113.5672.61@HttpURLConnection";
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void startNetLogToFile(String fileName, boolean logAll) {
        }

        @Override
        public void stopNetLog() {
        }

        @Override
        public byte[] getGlobalMetricsDeltas() {
            return new byte[0];
        }

        @Override
        public URLConnection openConnection(URL url) throws IOException {
            return url.openConnection();
        }

        @Override
        public URLStreamHandlerFactory createURLStreamHandlerFactory() {
            throw new UnsupportedOperationException("URL stream handlers are not supported");
        }
    }

    static class RequestBuilder extends ExperimentalUrlRequest.Builder {
        private final Request request;

        RequestBuilder(String url, UrlRequest.Callback callback, Executor executor, String userAgent) {
            request = new Request(url, callback, executor);
            request.headers.add(new AbstractMap.SimpleEntry<>("User-Agent", userAgent));
        }

        @Override
        public ExperimentalUrlRequest.Builder setHttpMethod(String method) {
            request.method = method;
            return this;
        }

        @Override
        public ExperimentalUrlRequest.Builder addHeader(String header, String value) {
            request.headers.add(new AbstractMap.SimpleEntry<>(header, value));
            return this;
        }

        @Override
        public ExperimentalUrlRequest.Builder disableCache() {
            return this;
        }

        @Override
        public ExperimentalUrlRequest.Builder setPriority(int priority) {
            return this;
        }

        @Override
        public ExperimentalUrlRequest.Builder setUploadDataProvider(UploadDataProvider provider, Executor executor) {
            request.uploadProvider = provider;
            request.uploadExecutor = executor;
            if (request.method == null) {
                request.method = "POST";
            }
            return this;
        }

        @Override
        public ExperimentalUrlRequest.Builder allowDirectExecutor() {
            return this;
        }

        @Override
        public ExperimentalUrlRequest build() {
            return request;
        }
    }

    static class Failure extends CronetException {
        Failure(String message, Throwable cause) {
            super(message, cause);
        }
    }

    static class Request extends ExperimentalUrlRequest {
        final String url;
        final UrlRequest.Callback callback;
        final Executor executor;
        final List<Map.Entry<String, String>> headers = new ArrayList<>();
        String method;
        UploadDataProvider uploadProvider;
        Executor uploadExecutor;
        private final ExecutorService io = Executors.newSingleThreadExecutor();
        private HttpURLConnection connection;
        private InputStream body;
        private Info info;
        private volatile boolean done;
        private volatile boolean canceled;

        Request(String url, UrlRequest.Callback callback, Executor executor) {
            this.url = url;
            this.callback = callback;
            this.executor = executor;
        }

        @Override
        public void start() {
            io.execute(() -> {
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setUseCaches(false);
                    connection.setRequestMethod(method == null ? "GET" : method);
                    for (Map.Entry<String, String> h : headers) {
                        connection.setRequestProperty(h.getKey(), h.getValue());
                    }
                    if (uploadProvider != null) {
                        upload();
                    }
                    int status = connection.getResponseCode();
                    info = new Info(url, status, connection.getResponseMessage(), connection.getHeaderFields());
                    body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    post(() -> callback.onResponseStarted(this, info));
                } catch (Exception e) {
                    fail(e);
                }
            });
        }

        /** Streams the provider's body into the connection, one read of the provider at a time. */
        private void upload() throws Exception {
            long length = uploadProvider.getLength();
            if (length >= 0) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
            UploadDataSink sink = new UploadDataSink() {
                @Override
                public void onReadSucceeded(boolean finalChunk) {
                    results.add(finalChunk);
                }

                @Override
                public void onReadError(Exception exception) {
                    results.add(exception);
                }

                @Override
                public void onRewindSucceeded() {
                    results.add(Boolean.FALSE);
                }

                @Override
                public void onRewindError(Exception exception) {
                    results.add(exception);
                }
            };
            ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
            byte[] chunk = new byte[buffer.capacity()];
            long sent = 0;
            while (!canceled && (length < 0 || sent < length)) {
                buffer.clear();
                uploadExecutor.execute(() -> {
                    try {
                        uploadProvider.read(sink, buffer);
                    } catch (Exception e) {
                        sink.onReadError(e);
                    }
                });
                Object result = results.take();
                if (result instanceof Exception) {
                    throw (Exception) result;
                }
                buffer.flip();
                int n = buffer.remaining();
                buffer.get(chunk, 0, n);
                out.write(chunk, 0, n);
                sent += n;
                if ((Boolean) result) {
                    break;
                }
            }
            out.close();
            uploadProvider.close();
        }

        /**
         * HttpURLConnection follows redirects itself, so onRedirectReceived never fires and this
         * call does nothing; Cronet stops at each redirect and waits for this call.
         */
        @Override
        public void followRedirect() {
        }

        @Override
        public void read(ByteBuffer buffer) {
            io.execute(() -> {
                try {
                    byte[] chunk = new byte[buffer.remaining()];
                    int n = body == null ? -1 : body.read(chunk);
                    if (n < 0) {
                        done = true;
                        connection.disconnect();
                        io.shutdown();
                        post(() -> callback.onSucceeded(this, info));
                        return;
                    }
                    buffer.put(chunk, 0, n);
                    info.received += n;
                    post(() -> callback.onReadCompleted(this, info, buffer));
                } catch (Exception e) {
                    fail(e);
                }
            });
        }

        @Override
        public void cancel() {
            if (done) {
                return;
            }
            canceled = true;
            done = true;
            if (connection != null) {
                connection.disconnect();
            }
            io.shutdownNow();
            executor.execute(() -> callback.onCanceled(this, info));
        }

        @Override
        public boolean isDone() {
            return done;
        }

        @Override
        public void getStatus(UrlRequest.StatusListener listener) {
            listener.onStatus(done ? UrlRequest.Status.INVALID : UrlRequest.Status.READING_RESPONSE);
        }

        private interface Step {
            void run() throws Exception;
        }

        private void post(Step step) {
            executor.execute(() -> {
                if (canceled) {
                    return;
                }
                try {
                    step.run();
                } catch (Exception e) {
                    fail(e);
                }
            });
        }

        private void fail(Exception e) {
            if (done) {
                return;
            }
            done = true;
            if (connection != null) {
                connection.disconnect();
            }
            io.shutdown();
            executor.execute(() -> callback.onFailed(this, info, new Failure(String.valueOf(e.getMessage()), e)));
        }
    }

    static class Info extends UrlResponseInfo {
        private final String url;
        private final int status;
        private final String statusText;
        private final Map<String, List<String>> headers;
        volatile long received;

        Info(String url, int status, String statusText, Map<String, List<String>> headers) {
            this.url = url;
            this.status = status;
            this.statusText = statusText;
            this.headers = headers;
        }

        @Override
        public String getUrl() {
            return url;
        }

        /**
         * Only the requested URL, even after redirects; Cronet lists every URL in the redirect
         * chain.
         */
        @Override
        public List<String> getUrlChain() {
            return Collections.singletonList(url);
        }

        @Override
        public int getHttpStatusCode() {
            return status;
        }

        @Override
        public String getHttpStatusText() {
            return statusText;
        }

        @Override
        public List<Map.Entry<String, String>> getAllHeadersAsList() {
            List<Map.Entry<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null) {
                    for (String v : e.getValue()) {
                        list.add(new AbstractMap.SimpleEntry<>(e.getKey(), v));
                    }
                }
            }
            return list;
        }

        /**
         * May include HttpURLConnection's null key for the status line, which Cronet's header map
         * does not have.
         */
        @Override
        public Map<String, List<String>> getAllHeaders() {
            return headers;
        }

        @Override
        public boolean wasCached() {
            return false;
        }

        /**
         * Fixed here, where Cronet reports the protocol actually negotiated, such as h2 or QUIC.
         */
        @Override
        public String getNegotiatedProtocol() {
            return "http/1.1";
        }

        @Override
        public String getProxyServer() {
            return null;
        }

        /**
         * Counts only body bytes after any transparent decompression; Cronet counts bytes taken
         * from the network, headers included.
         */
        @Override
        public long getReceivedByteCount() {
            return received;
        }
    }
}
