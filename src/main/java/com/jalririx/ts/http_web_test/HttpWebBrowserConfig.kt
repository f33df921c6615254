/*
 * Holds the settings for one HTTP web test. The logging and timing fields come from Config, and
 * the browser and check options all have defaults, so only six values must be passed: the five
 * Config fields and innerTimeout.
 */
package com.jalririx.ts.http_web_test

import com.jalririx.ts.core.enums.HttpMethod
import com.jalririx.ts.core.test.Config

/**
 * As a data class it compares and copies by value. timeout and executeWebView are var, so the
 * holder can change them after construction. Each instance gets its own new overrideDNS list from
 * the default.
 */
data class HttpWebBrowserConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,

    val innerTimeout: Long,

    val url: String = "",
    val userAgentString: String? = null,
    val httpMethod: HttpMethod? = null,
    val overrideDNS: MutableList<String> = mutableListOf(),
    val httpPreferredVersion: HttpVersion? = null,
    val displayMode: DisplayMode = DisplayMode.Portrait,
    val disableURLCheck: Boolean = false,
    val allowCookies: Boolean = false,
    val clearCookies: Boolean = false,
    val enableJavascript: Boolean = false,
    val doNotTerminateTask: Boolean = false,
    val enableRedirect: Boolean = false,
    val executeCurl: Boolean = false,
    val executeDns: Boolean = false,
    val executePreflightCheck: Boolean = false,
    var executeWebView: Boolean = false,
    val injectJavascript: Boolean = false,
) : Config
