/*
 * Mutable settings holder whose defaults describe a web-browser task in portrait mode with cookies
 * and JavaScript on, zero timeout and duration, empty URL, DNS override, HTTP version and user
 * agent, and all four execute flags set.
 */
package com.jalririx.call_test

class SvdConfig(
    var logLevel: Int=10,
    var type: String = "WEBBROWSER_TASK",
    var displayMode: String ="Portrait",
    var useCookies:Boolean=true,
    var clearCookies:Boolean=false,
    var useJavascript:Boolean=true,
    var timeout : Long = 0L,
    var taskDuration:Long=0L,
    var url:String = "",
    var overrideDns:String = "",
    var httpVersion:String = "",
    var userAgent:String = "",
    var executeCurl:Boolean=true,
    var executeDns: Boolean=true,
    var executePreflightCheck:Boolean=true,
    var executeWebView:Boolean=true,
    var httpMethod:String = "",
)
