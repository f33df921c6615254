/*
 * A WebView subclass that loads a test page for an HttpTestExecutor and reports progress, page
 * events and network metrics to a WebViewViewModel. Callers must call setupConfig before init.
 * init looks up the executor, posts setupWebView, then gets a ViewModel if none was set, and then
 * posts the LiveData subscription, all on the main thread. setupWebView applies the config and
 * installs one of two clients. A plain WebViewClient is used when no HTTP version is preferred.
 * Otherwise a CronetWebViewClient subclass computes time to first byte, connect time, downloaded
 * size, status and protocol when the page finishes. destroy tears the view down and clears the
 * shared fields, so callbacks that run later find a null viewModel.
 */
package com.jalririx.ts.http_web_test.web_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.jalririx.ts.http_web_test.HttpTestExecutor;
import com.jalririx.ts.http_web_test.HttpTestExecutorsHolder;
import com.jalririx.ts.http_web_test.HttpVersion;
import com.jalririx.ts.http_web_test.HttpWebBrowserConfig;
import com.jalririx.ts.http_web_test.web_view.cronet.CronetWebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

public class HttpWebBrowserViewWrapper extends WebView {

    private static final String TAG = "HttpWebBrowserViewWrapper";

    /**
     * Either injected through setViewModel or found from the view tree in init. It is set to null
     * in destroy.
     */
    private WebViewViewModel viewModel;
    private String testId;
    private HttpWebBrowserConfig config;
    /**
     * Kept so destroy can reach the Cronet client and release it.
     */
    private WebViewClient webViewClientCallBack;
    private HttpTestExecutor testExecutor;

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        // Filters out repeated progress values, so the ViewModel sees each percentage once per
        // change.
        private int lastProgress = 0;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (lastProgress == newProgress) {
                return;
            }
            lastProgress = newProgress;
            viewModel.onProgressChanged(newProgress);
            // At 100 percent, either script injection is scheduled after 500 ms, or a null JS
            // result is reported at once so the ViewModel is not left waiting.
            if (newProgress == 100) {
                if (config != null && config.getInjectJavascript()) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> doJScriptInject(view), 500, TimeUnit.MILLISECONDS);
                } else if (viewModel != null) {
                    viewModel.onJsValueCallback(null);
                }
            }
        }
    };

    /**
     * doJScriptInject turns JavaScript on unconditionally, so this callback restores the
     * configured setting before it hands the script result to the ViewModel.
     */
    private final ValueCallback<String> jsValueCallback = s -> {
        getSettings().setJavaScriptEnabled(config.getEnableJavascript());
        if (viewModel != null) {
            viewModel.onJsValueCallback(s);
        }
    };

    public void setViewModel(WebViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public HttpWebBrowserViewWrapper(Context context) {
        super(context);
    }

    public HttpWebBrowserViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpWebBrowserViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HttpWebBrowserViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * setupConfig must run first, because setupWebView dereferences config. A null config throws
     * inside its try, and the exception is only printed, which leaves the default clients in
     * place.
     */
    public void init() {
        Log.e(TAG, "init() " + this);
        testExecutor = HttpTestExecutorsHolder.Companion
                .getInstance()
                .getExecutorByTestId(testId);

        // Posted before the subscription, so the clients are installed before an observed URL can
        // reach loadUrl.
        AndroidSchedulers.mainThread().scheduleDirect(this::setupWebView);

        // The ViewModel lookup runs synchronously here, so the subscription posted below already
        // sees the result. Without a ViewTree owner, viewModel stays null.
        if (viewModel == null) {
            ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(this);
            if (viewModelStoreOwner != null) {
                ViewModelProvider provider = new ViewModelProvider(viewModelStoreOwner);
                viewModel = provider.get(WebViewViewModel.class);
            }
        }

        AndroidSchedulers.mainThread().scheduleDirect(this::subscribeToLiveData);
    }

    public void setupConfig(String testId, HttpWebBrowserConfig config) {
        this.testId = testId;
        this.config = config;
    }

    /**
     * Posts setup of the executor found in init, so it only has the right executor after init has
     * run.
     */
    public void setup() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (viewModel != null) {
                viewModel.setup(testExecutor);
            }
        });
    }

    private void doJScriptInject(WebView view) {
        if (viewModel == null) {
            Log.e(getClass().getSimpleName(), "WebView was destroyed");
            return;
        }

        // The ViewModel supplies the script; an empty or null script skips injection and leaves
        // jsValueCallback unused.
        String js = viewModel.onDoJsInject();

        if (TextUtils.isEmpty(js)) {
            return;
        }

        view.getSettings().setJavaScriptEnabled(true);
        view.evaluateJavascript(js, jsValueCallback);
    }

    private void subscribeToLiveData() {
        // Only subscribes when attached. getContext must be a LifecycleOwner here, or the cast
        // throws.
        if (isAttachedToWindow()) {
            viewModel.getLoadUrl().observe(((LifecycleOwner) getContext()), url -> {
                if (viewModel != null) {
                    viewModel.addLog(TAG, "Url is ready to be shown: " + url);
                    // Each new URL is loaded with the cache cleared, so the measured load is not
                    // served from an earlier run.
                    clearCache(true);
                    viewModel.onLoadUrlStarted();
                    loadUrl(url);
                }
            });
            viewModel.getCloseScreen().observe(((LifecycleOwner) getContext()), closeRequest -> {
                if (viewModel != null) {
                    viewModel.addLog(TAG, "Close request is received");
                }
            });
        }
    }

    private void setupWebView() {
        try {
            clearSslPreferences();
            clearCache(true);
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            getSettings().setJavaScriptEnabled(config.getEnableJavascript());
            CookieManager.getInstance().setAcceptCookie(config.getAllowCookies());
            if (config.getUserAgentString() != null) {
                getSettings().setUserAgentString(config.getUserAgentString());
            }
            // Cookies are removed only when the target URL already has some. removeAllCookie then
            // clears cookies for every site, not just that URL.
            if (config.getClearCookies()) {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());
                final String cookieString = CookieManager.getInstance().getCookie(config.getUrl());
                Log.d(TAG, "Before Cookies: " + cookieString);
                if (cookieString != null) {
                    CookieManager.getInstance().removeAllCookie();
                    cookieSyncManager.sync();
                    Log.d(TAG, "After Cookies: " + CookieManager.getInstance().getCookie(config.getUrl()));
                }
            }
            if (config.getHttpPreferredVersion() == null) {
                // Without a preferred HTTP version, WebView's own network stack loads the page and
                // no Cronet metrics are gathered.
                webViewClientCallBack = new WebViewClient() {
                    // Redirect tracking: a start clears loadingFinished, and a URL override during
                    // a load sets redirect. Trace for A redirecting to B: start(A), override(B)
                    // sets redirect, finish(A) resets redirect and skips super, start(B), then
                    // finish(B) completes.
                    boolean loadingFinished = true;
                    boolean redirect = false;

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        view.setVisibility(VISIBLE);
                        loadingFinished = false;
                        if (viewModel != null) {
                            viewModel.onPageStarted();
                        }
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (!loadingFinished) {
                            redirect = true;
                        }
                        // False lets the WebView follow the URL itself; the override is used only
                        // to record the redirect.
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (!redirect) {
                            loadingFinished = true;
                        }

                        if (loadingFinished && !redirect) {
                            super.onPageFinished(view, url);
                        } else {
                            redirect = false;
                        }

                        // In this client the ViewModel hears every onPageFinished, redirect hops
                        // included.
                        if (viewModel != null) {
                            viewModel.onPageFinished();
                        }
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        if (viewModel != null) {
                            viewModel.onLoadResource(url);
                        }
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        if (viewModel != null) {
                            viewModel.onReceivedHttpError(request, errorResponse);
                        }
                    }
                };
            } else {
                // The preferred HTTP version name and the target URL go to the Cronet client,
                // which collects the request and response results read in proceedPage.
                webViewClientCallBack = new CronetWebViewClient(getContext(), config.getHttpPreferredVersion().name(), config.getUrl()) {
                    boolean loadingFinished = true;
                    boolean redirect = false;

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        view.setVisibility(VISIBLE);
                        loadingFinished = false;
                        if (viewModel != null) {
                            viewModel.onPageStarted();
                        }
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (!redirect) {
                            loadingFinished = true;
                        }

                        // Here the metrics and onPageFinished are reported only for the final page
                        // of a redirect chain, through proceedPage.
                        if (loadingFinished && !redirect) {
                            proceedPage(view, url);
                        } else {
                            redirect = false;
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (!loadingFinished) {
                            redirect = true;
                        }
                        return false;
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        if (viewModel != null) {
                            viewModel.onReceivedHttpError(request, errorResponse);
                        }
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        if (viewModel != null) {
                            viewModel.onLoadResource(url);
                        }
                    }

                    private void proceedPage(WebView view, String url) {
                        if (viewModel != null) {
                            viewModel.onPageFinished();
                        }
                        long timeToFirstByte = 0;
                        long connectTime = 0;
                        long downloadedSize = 0;
                        List<Pair<UrlResponseInfo, Long>> body = null;
                        // The results are copied before they are read, so the loops below work on
                        // a snapshot.
                        if (getResponseResults() != null) {
                            body = new ArrayList<>(getResponseResults());
                        }
                        // The protocol defaults to HTTP_1 and is read only from the first
                        // response. A value containing h3 or quic gives HTTP_3. The h2 test runs
                        // after it, so a value containing both h2 and h3 ends as HTTP_2.
                        String cronetProtocolResult = HttpVersion.HTTP_1.name();
                        if (body != null) {
                            Pair<UrlResponseInfo, Long> firstResponse = body.isEmpty() ? null : body.get(0);
                            if (firstResponse != null) {
                                int httpStatusCode = firstResponse.first.getHttpStatusCode();
                                // Only a non-200 status of the first response is passed on; a 200
                                // reports nothing here.
                                if (httpStatusCode != 200 && viewModel != null) {
                                    viewModel.cronetHttpCodeReady(httpStatusCode);
                                }
                                String negotiatedProtocol = firstResponse.first.getNegotiatedProtocol();
                                if (!negotiatedProtocol.equals("http/1.1")) {
                                    if (negotiatedProtocol.contains("h3") || negotiatedProtocol.contains("quic")) {
                                        cronetProtocolResult = HttpVersion.HTTP_3.name();
                                    }

                                    if (negotiatedProtocol.contains("h2")) {
                                        cronetProtocolResult = HttpVersion.HTTP_2.name();
                                    }
                                }
                            }

                            // Downloaded size adds the received bytes of every response: 1000,
                            // 2500 and 0 give 3500.
                            for (Pair<UrlResponseInfo, Long> urlResponseInfoThrowablePair : body) {
                                downloadedSize += urlResponseInfoThrowablePair.first.getReceivedByteCount();
                            }
                            if (viewModel != null) {
                                viewModel.downloadedSizeReady(downloadedSize);
                            }
                        }

                        if (getRequestResults() != null) {
                            // Zero means unset. The loop keeps the earliest connect start and the
                            // latest connect end over all requests.
                            long firstConnectTime = 0;
                            long lastResponseTime = 0;
                            List<RequestFinishedInfo> requestFinishedInfos = new ArrayList<>(getRequestResults());
                            for (RequestFinishedInfo finishedInfo : requestFinishedInfos) {
                                if (finishedInfo.getMetrics().getConnectStart() != null) {
                                    if (firstConnectTime == 0 || firstConnectTime > finishedInfo.getMetrics().getConnectStart().getTime()) {
                                        firstConnectTime = finishedInfo.getMetrics().getConnectStart().getTime();
                                    }
                                }
                                if (finishedInfo.getMetrics().getConnectEnd() != null) {
                                    if (lastResponseTime == 0 || lastResponseTime < finishedInfo.getMetrics().getConnectEnd().getTime()) {
                                        lastResponseTime = finishedInfo.getMetrics().getConnectEnd().getTime();
                                    }
                                }
                            }
                            requestFinishedInfos = new ArrayList<>(getRequestResults());
                            for (RequestFinishedInfo requestFinishedInfo : requestFinishedInfos) {
                                final RequestFinishedInfo.Metrics metrics = requestFinishedInfo.getMetrics();
                                if (metrics != null) {
                                    Pair<UrlResponseInfo, Long> pair = null;
                                    for (Pair<UrlResponseInfo, Long> urlResponseInfoThrowablePair : body != null ? body : new ArrayList<Pair<UrlResponseInfo, Long>>()) {
                                        if (requestFinishedInfo.getUrl() != null && urlResponseInfoThrowablePair.first.getUrl() != null && requestFinishedInfo.getUrl().equals(urlResponseInfoThrowablePair.first.getUrl())) {
                                            pair = urlResponseInfoThrowablePair;
                                        }
                                    }
                                    // Time to first byte comes from the first request with a
                                    // non-null TTFB. Because zero counts as unset, a TTFB of 0
                                    // lets a later request replace it.
                                    if (metrics.getTtfbMs() != null && timeToFirstByte == 0) {
                                        timeToFirstByte = metrics.getTtfbMs();
                                    }
                                    if (metrics.getRequestEnd() != null && metrics.getRequestStart() != null && metrics.getConnectEnd() != null) {
                                        long totalTime = metrics.getRequestEnd().getTime();
                                        long lastResponseEndTime = metrics.getConnectEnd().getTime();
                                    }
                                    if (metrics.getResponseStart() != null && metrics.getConnectStart() != null) {
                                        // Connect time spans from the earliest connect start to
                                        // the latest connect end found above: starts at 100 and
                                        // 150 and ends at 180 and 240 give 240 - 100 = 140 ms. It
                                        // stays 0 when no request has both a response start and a
                                        // connect start.
                                        connectTime = lastResponseTime - firstConnectTime;
                                    }

                                    if (metrics.getRequestStart() != null && metrics.getRequestEnd() != null && pair != null) {
                                        long requestEndTime = metrics.getRequestEnd().getTime();
                                        long requestStartTime = metrics.getRequestStart().getTime();
                                    }
                                }
                            }
                        }
                        if (viewModel != null) {
                            viewModel.cronetResultReady(timeToFirstByte, connectTime);
                            viewModel.protocolResultsReady(cronetProtocolResult);
                        }
                        // The metrics are reported before super runs, so the ViewModel gets them
                        // before the base class finishes the page.
                        super.onPageFinished(view, url);
                    }
                };
            }

            this.setWebViewClient(webViewClientCallBack);
            // The chrome client is shared by both paths, so progress and script injection work
            // with either network stack.
            this.setWebChromeClient(webChromeClient);
            this.getSettings().setDomStorageEnabled(true);
            this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        Log.e(TAG, "destroy() " + this);
        try {
            this.stopLoading();
            this.clearHistory();
            this.clearCache(true);
            this.freeMemory();
            this.removeAllViews();
            this.clearHistory();
            // The reflective call has its own catch, so a failure there is only printed and the
            // rest of the teardown still runs.
            try {
                Method method = Class.forName("android.webkit.WebView").getMethod("freeMemory");
                method.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A preferred version means the Cronet client was installed, so that client is cast
            // and told to release its resources.
            if (config != null && config.getHttpPreferredVersion() != null && webViewClientCallBack != null) {
                try {
                    ((CronetWebViewClient) webViewClientCallBack).destroy();
                } catch (ClassCastException ex) {
                    ex.printStackTrace();
                }
            }
            // The observers were registered with the context as owner, so the same owner is used
            // to remove them. The context must be a LifecycleOwner.
            if (viewModel != null) {
                viewModel.getLoadUrl().removeObservers(((LifecycleOwner) getContext()));
                viewModel.getCloseScreen().removeObservers(((LifecycleOwner) getContext()));
                viewModel.onTestCanceled();
                viewModel.onCleared();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared after the try, even if teardown threw, so a delayed injection or a late callback
        // finds a null viewModel and stops.
        viewModel = null;
        webViewClientCallBack = null;
        testExecutor = null;
        super.destroy();
    }
}
