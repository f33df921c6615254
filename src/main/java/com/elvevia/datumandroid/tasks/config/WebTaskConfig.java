/*
 * Parses a web page test's settings from the task Bundle: the URL, cookie and JavaScript switches,
 * post-task delay, screen orientation, DNS override, HTTP version and method, and user agent.
 * Getters expose them, and isTerminateOnAbort combines the stored flag with the delay.
 */
package com.elvevia.datumandroid.tasks.config;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.http_web_test.HttpVersion;

public class WebTaskConfig extends BaseTaskConfig {
    private String url;
    private boolean useCookies;
    private boolean clearCookies;
    private boolean useJavascript;
    private long delayAfterTask;
    private int orientation;
    private boolean terminateOnAbort;
    private String overrideDns;
    private HttpVersion httpVersion;
    private HttpMethod httpMethod;
    private String userAgent;

    public String getUrl() {
        return url;
    }

    public boolean isUseCookies() {
        return useCookies;
    }

    public boolean isClearCookies() {
        return clearCookies;
    }

    public boolean isUseJavascript() {
        return useJavascript;
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);

        url = bundle.getString("url");
        // Cookies and JavaScript default to on, and clearing cookies defaults to off, when the
        // bundle gives no value.
        useCookies = super.getBooleanTaskParameter(bundle, "useCookies", true);
        clearCookies = super.getBooleanTaskParameter(bundle, "clearCookies", false);
        useJavascript = super.getBooleanTaskParameter(bundle, "useJavascript", true);
        delayAfterTask = super.getLongTaskParameter(bundle, "taskDuration");

        // Get display mode for landscape override task type
        String displayMode = bundle.getString("displayMode");
        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Case is ignored, so "Landscape" selects landscape; a missing or other value keeps
        // portrait.
        if (displayMode != null && "landscape".equalsIgnoreCase(displayMode)) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }

        // Only a value equal to "true" in any case turns termination off; a missing key leaves it
        // on.
        terminateOnAbort = !"True".equalsIgnoreCase(bundle.getString("doNotTerminate"));
        overrideDns = bundle.getString("overrideDns", "");

        // When "httpVer" is absent, findVersion is called with null.
        this.httpVersion = HttpVersion.Companion.findVersion(bundle.getString("httpVer", null));

        this.userAgent = bundle.getString("userAgent");

        // A missing "httpMethod" is looked up as "get".
        this.httpMethod = HttpMethod.Companion.findByKey(bundle.getString("httpMethod", "get"));
    }

    public long getDelayAfterTask() {
        return delayAfterTask;
    }


    public int getOrientation() {
        return orientation;
    }

    /**
     * Example: doNotTerminate "True" with a taskDuration of 0 still returns true, while with 5 it
     * returns false.
     */
    public boolean isTerminateOnAbort() {
        // Terminate unless the task says not to; always terminate when the task
        // has no delay after the page is fully loaded.
        return terminateOnAbort || delayAfterTask <= 0;
    }

    public String getOverrideDns() {
        return overrideDns;
    }

    public HttpVersion getHttpVersion() {
        return httpVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public HttpMethod getHttpMethod() {
        return this.httpMethod;
    }
}
