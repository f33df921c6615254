/*
 * Looks up installed package versions to label the web engine, falling back from the WebView
 * package to Chrome and then to a bare name.
 */
@file:JvmName("Utils")
@file:JvmMultifileClass

package com.jalririx.ts.http_web_test

import android.content.Context
import android.content.pm.PackageManager

const val CHROME_PACKAGE = "com.android.chrome"
const val WEB_VIEW_PACKAGE = "com.google.android.webview"

fun getPackageVersion(context: Context, packageName: String): String? {
    // runCatching turns any lookup failure, such as a package that is not installed, into null
    // instead of an exception.
    return runCatching { context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName }.getOrNull()
}

/**
 * If WebView is missing and Chrome reports 120.0, the result is "Chrome=120.0".
 */
fun getWebViewVersion(context: Context): String {
    return getPackageVersion(context, WEB_VIEW_PACKAGE)?.let { "WebView=$it" }
        ?: getPackageVersion(context, CHROME_PACKAGE)?.let { "Chrome=$it" }
        ?: "Chrome"
}
