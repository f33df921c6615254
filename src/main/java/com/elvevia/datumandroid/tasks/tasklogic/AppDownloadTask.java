package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

/**
 * Downloads an app from the Google Play store (GOOGLE_PLAYSTORE_APP_DOWNLOAD). The store, its sign-in and the
 * store API messages (com.jalririx.gplayapi, outside the build) can't be had here: this plain stand-in keeps the
 * runner's calls and ends the task as failed, saying the store can't be reached.
 */
public class AppDownloadTask extends Task {

    private Handler mHandler;
    private WebView mWebView;

    public AppDownloadTask(Bundle params) {
        super(params);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void startTesting() {
        startTrackingElapsedTime();
        setTaskResultMessage("Google Play store not reachable");
        wrapUpTesting();
    }

    @Override
    public void performAbort() {
        wrapUpTesting();
    }

    @Override
    public void wrapUpTesting() {
        super.wrapUpTesting();
        if (wrappedUp)
            return;

        wrappedUp = true;
        taskInitiated = true;
        stopTrackingElapsedTime();
        pass = false;

        Intent taskCompleteIntent = new Intent("!3_action_notify_task_complete");
        taskCompleteIntent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(taskCompleteIntent);
    }
}
