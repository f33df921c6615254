/*
 * Drives a WebView test screen from an HttpTestExecutor. setup must run first: it either
 * subscribes to the executor's stream of URLs or, when there is no executor or stream, asks the
 * screen to close at once. Each URL, delivered on the main thread, refreshes the status text,
 * resets progress and emits a load event for the screen; when the stream ends, fails or is
 * disposed, the screen is told to close. WebView callbacks are relayed to the current WebViewTest
 * and dropped while there is none.
 */
package com.jalririx.ts.http_web_test.web_view;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.jalririx.ts.core.base.SingleLiveEvent;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.http_web_test.HttpTestExecutor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class WebViewViewModel extends ViewModel {

    private static final String TAG = WebViewViewModel.class.getSimpleName();

    /**
     * Holds the execution subscription; onCleared clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private HttpTestExecutor testExecutor;
    private HttpTestExecutor.WebViewTest webViewTest;
    /**
     * Set only by the doFinally action; after that, onTestCanceled writes just its first log
     * entry.
     */
    private boolean isTestFinished;

    private final ObservableField<String> currentStatus = new ObservableField<>();
    private final ObservableInt currentProgress = new ObservableInt(0);
    private final SingleLiveEvent<String> loadUrl = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> closeScreen = new SingleLiveEvent<>();

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void setup(HttpTestExecutor testExecutor) {
        this.testExecutor = testExecutor;
        if (testExecutor != null && testExecutor.getTestExecuteSubject() != null) {
            addLog(TAG, "subscribeToTestExecution()");
            subscribeToTestExecution();
        } else {
            addLog(TAG, "Test executor for test is null");
            closeScreen.setValue(true);
        }
    }

    /**
     * The test is re-read from the executor for every URL, so callbacks go to whichever test it
     * reports at that moment; a null test closes the screen but leaves the subscription open for
     * later URLs.
     */
    private void subscribeToTestExecution() {
        getCompositeDisposable().add(testExecutor.getTestExecuteSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    addLog(TAG, "Test is finished");
                    isTestFinished = true;
                    closeScreen.setValue(true);
                })
                .subscribe(url -> {
                    webViewTest = testExecutor.getWebViewTest();
                    if (webViewTest == null) {
                        addLog(TAG, "webViewTest instance is null");
                        closeScreen.setValue(true);
                    } else {
                        currentStatus.set("Loading: " + url);
                        // Progress starts again at 0 for each URL; onProgressChanged raises it as
                        // the WebView reports loading.
                        currentProgress.set(0);
                        loadUrl.setValue(url);
                    }
                })
        );
    }

    /**
     * Writes to the executor's log when it has one; otherwise falls back to Log.d under this
     * class's TAG, so the tag argument is ignored there.
     */
    public void addLog(String tag, String msg) {
        if (testExecutor != null && testExecutor.getLog() != null) {
            testExecutor.getLog().add(tag, msg, 3);
        } else {
            Log.d(TAG, msg);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here triggers the doFinally action before the references below are dropped;
        // once webViewTest is null, every relay method does nothing.
        compositeDisposable.clear();
        testExecutor = null;
        webViewTest = null;
    }

    public void onProgressChanged(int progress) {
        currentProgress.set(progress);
    }

    public void onPageStarted() {
        if (webViewTest != null) {
            webViewTest.onPageStarted();
        }
    }

    public void onPageFinished() {
        if (webViewTest != null) {
            webViewTest.onPageFinished();
        }
    }

    public void protocolResultsReady(String results) {
        if (webViewTest != null) {
            webViewTest.protocolResultsReady(results);
        }
    }

    public void onReceivedHttpError(WebResourceRequest request, WebResourceResponse errorResponse) {
        if (webViewTest != null) {
            webViewTest.onReceivedHttpError(request, errorResponse);
        }
    }

    public void onJsValueCallback(String value) {
        if (webViewTest != null) {
            webViewTest.onJsValueCallback(value);
        }
    }

    public String onDoJsInject() {
        // Without a current test this returns an empty string instead of asking the test for
        // script text.
        return webViewTest == null ? "" : webViewTest.onDoJsInject();
    }

    public void onTestCanceled() {
        addLog(TAG,"onTestCanceled()");
        // The second entry is written only while an executor is set and the stream has not
        // finished.
        if (testExecutor != null && !isTestFinished) {
            addLog(TAG,"onTestCanceled(): sent test stop request");
        }
    }

    public SingleLiveEvent<Boolean> getCloseScreen() {
        return closeScreen;
    }

    public SingleLiveEvent<String> getLoadUrl() {
        return loadUrl;
    }

    public ObservableField<String> getCurrentStatus() {
        return currentStatus;
    }

    public ObservableInt getCurrentProgress() {
        return currentProgress;
    }

    public void downloadedSizeReady(long dataSize) {
        if (webViewTest != null) {
            webViewTest.downloadedSizeReady(dataSize);
        }
    }

    public void cronetHttpCodeReady(int httpCode) {
        if (webViewTest != null) {
            webViewTest.croneHttpCodeReady(httpCode);
        }
    }

    public void onLoadResource(String url) {
        if (webViewTest != null) {
            webViewTest.onLoadResource(url);
        }
    }

    public void onLoadUrlStarted() {
        if (webViewTest != null) {
            webViewTest.onLoadUrlStarted();
        }
    }

    public void cronetResultReady(long ttfb, long tcpTime) {
        if (webViewTest != null) {
            webViewTest.cronetResultReady(ttfb, tcpTime);
        }
    }
}
