/*
 * Extends TestListener with start, finish and error hooks for each stage of an HTTP test:
 * preflight check, DNS, curl and WebView. Every method has an empty default body, so implementers
 * override only the events they need.
 */
package com.jalririx.ts.http_web_test

import com.jalririx.ts.core.test.TestListener

interface HttpTestListener : TestListener {

    fun onPreflightCheckStart() {

    }

    /**
     * Receives the return code and the pass result as separate values.
     */
    fun onPreflightCheckFinish(returnCode: Int, isPassed: Boolean) {

    }

    fun onPreflightCheckError(error: Throwable) {

    }

    fun onDnsStart() {

    }

    fun onDnsFinish() {

    }

    fun onDnsError(error: Throwable) {

    }

    fun onCurlStart() {

    }

    fun onCurlFinish() {

    }

    fun onCurlError(error: Throwable) {

    }

    fun onWebViewStart() {

    }

    fun onWebViewFinish() {

    }

    fun onWebViewError(error: Throwable) {

    }

    fun onWebViewPageLoadStarted() {

    }

    fun onWebViewPageLoadFinished() {

    }
}
