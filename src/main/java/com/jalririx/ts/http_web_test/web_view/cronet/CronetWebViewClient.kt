/*
 * Routes a WebView's resource loads through a Cronet engine configured for HTTP/1.1, HTTP/2 or
 * HTTP/3 and hands the fetched bytes back as WebResourceResponse objects. The constructor builds
 * the engine once and sets isRunning. shouldInterceptRequest then blocks on a Single from
 * loadResponse. That Single completes only when Cronet's request-finished listener fires on the
 * shared single-thread executor, after onSucceeded has converted the response and added a CORS
 * header. Response infos and finished-request infos accumulate in public lists for later
 * inspection until destroy() clears them and shuts the engine down.
 */
package com.jalririx.ts.http_web_test.web_view.cronet

import android.content.Context
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalririx.ts.core.utils.FileUtils
import com.jalririx.ts.http_web_test.HttpVersion
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.chromium.net.CronetEngine
import org.chromium.net.ExperimentalUrlRequest
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * context supplies both the engine builder and the cache directory; url is used only to take the
 * host for the QUIC hints; preferredHttpVersion is matched against HttpVersion enum names, and any
 * other string falls back to HTTP/1.1 only.
 */
open class CronetWebViewClient constructor(
    var context: Context?, preferredHttpVersion: String, url: String
) : WebViewClient() {

    private val tag = "CronetWebViewClient"
    private val charset = "charset="
    private val octetStream = "application/octet-stream"

    private val contentType = "Content-Type"
    private val pngContentType = "image/png"
    private val favicon = "/favicon.ico"

    private val cronetCacheFolderName = "cronet"

    /**
     * A per-instance folder under cacheDir/cronet, named by a random UUID; only the HTTP_3 branch
     * hands it to Cronet as storage path.
     */
    private lateinit var tempCacheFolder: File

    private val corsPair = Pair("Access-Control-Allow-Origin", "*")
    /**
     * Held as a nullable field so destroy() can clear and drop it; after that, responses without
     * headers get null instead.
     */
    private var corsHeaders: MutableMap<String, String>? =
        mutableMapOf(corsPair)

    private lateinit var cronetEngine: CronetEngine
    /**
     * One thread runs every Cronet callback and finished listener, so onSucceeded and
     * onRequestFinished for the same request never run concurrently.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    // store resp headers & protocols
    var responseResults: MutableList<android.util.Pair<UrlResponseInfo, Long>>? = mutableListOf()
    var requestResults: MutableList<RequestFinishedInfo>? = mutableListOf()
    /**
     * Callbacks are kept here until destroy() and are not read back anywhere in this class.
     */
    private var cronetCallbackList: MutableList<CronetCallback>? =
        Collections.synchronizedList(mutableListOf())

    /**
     * Stays false if the engine build throws, which makes shouldInterceptRequest skip interception
     * entirely.
     */
    private var isRunning = false

    init {
        prepareCacheFolder()
        try {
            val cronetBuilder = CronetEngine.Builder(context)

            // HTTP_3 also enables HTTP/2 so that origins without QUIC support can still negotiate
            // h2.
            if (preferredHttpVersion == HttpVersion.HTTP_3.name) {
                cronetBuilder.enableHttp2(true)
                cronetBuilder.enableQuic(true)
                // The cache is capped at 100 * 1024 bytes, and the hints map port 80 to alternate
                // port 8080 and 443 to 443 on the page's host; URL(url) throws on a malformed url,
                // which lands in the catch below.
                cronetBuilder.setStoragePath(tempCacheFolder.path).enableHttpCache(
                    3,
                    (100 * 1024).toLong()
                ).addQuicHint(URL(url).host, 80, 8080).addQuicHint(URL(url).host, 443, 443)
            } else if (preferredHttpVersion == HttpVersion.HTTP_2.name) {
                cronetBuilder.enableHttp2(true)
                cronetBuilder.enableQuic(false)
            } else {
                cronetBuilder.enableHttp2(false)
                cronetBuilder.enableQuic(false)
            }

            cronetEngine = cronetBuilder.build()
            isRunning = true
        } catch (e: Exception) {
            // On any failure cronetEngine stays uninitialised; the isRunning guard and the catch
            // in destroy() keep it from being touched.
            e.printStackTrace()
        }
    }

    private fun prepareCacheFolder() {
        val cronetCacheFolder =
            File(context?.cacheDir?.path + File.separator + cronetCacheFolderName)
        // Wipes every earlier instance's cache folder before creating this one's, so only the
        // newest client's cache survives.
        if (cronetCacheFolder.exists()) {
            if (cronetCacheFolder.isDirectory) {
                FileUtils.delete(cronetCacheFolder)
            }
        }

        tempCacheFolder =
            File(cronetCacheFolder.path + File.separator + UUID.randomUUID())

        if (!tempCacheFolder.exists()) {
            tempCacheFolder.mkdirs()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        return false
    }

    // blocks the calling thread until the Cronet request has finished
    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest
    ): WebResourceResponse? {
        // Runs on a WebView worker thread and waits for the Single; if the engine is not running
        // or the request does not succeed, null is returned so the WebView loads it itself.
        if (!isRunning) return null
        return try {
            // blockingGet rethrows whatever the Single reports through onError; the catch turns
            // that into null so the WebView falls back to its own loader.
            loadResponse(view, request.url.toString(), cronetEngine).blockingGet()
        } catch (e: Exception) {
            null
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    private fun loadResponse(
        view: WebView?, url: String, cronetEngine: CronetEngine
    ): Single<WebResourceResponse?> {
        return Single.create<WebResourceResponse?> { emitter ->
            Log.i(tag, "Loading url: $url")
            // Favicon requests are answered without touching the network, with a PNG-typed
            // response that has no body stream.
            if (url.endsWith(favicon)) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(
                        WebResourceResponse(pngContentType, null, null)
                    )
                }
            } else {
                var resp: WebResourceResponse? = null
                val cronetCallback =
                    object : CronetCallback() {
                        override fun onSucceeded(
                            request: UrlRequest?,
                            info: UrlResponseInfo?,
                            bodyBytes: ByteArray,
                            latencyNanos: Long
                        ) {
                            info?.let {
                                if (!emitter.isDisposed) {
                                    // The timestamp is wall-clock time at success, not request
                                    // latency.
                                    responseResults?.add(android.util.Pair(it, System.currentTimeMillis()))
                                    resp = okHttpResponseToWebResourceResponse(it, bodyBytes ?: byteArrayOf())
                                    // If the converted response has no header map, the shared
                                    // corsHeaders map is attached; otherwise the wildcard origin
                                    // header is added only when the map lacks that key.
                                    if (resp?.responseHeaders == null) resp?.responseHeaders =
                                        corsHeaders
                                    else {
                                        resp?.responseHeaders?.putIfAbsent(corsPair.first, corsPair.second)
                                    }
                                }
                            }
                        }
                    }

                // The synchronized list allows adds from several WebView worker threads at once.
                runBlocking {
                    cronetCallbackList?.add(cronetCallback)
                }

                // The cast is needed because setRequestFinishedListener exists only on the
                // experimental builder.
                val requestBuilder: ExperimentalUrlRequest.Builder =
                    cronetEngine.newUrlRequestBuilder(
                        url, cronetCallback, executor
                    ) as ExperimentalUrlRequest.Builder

                // Running on the same executor as the callback orders this listener after
                // onSucceeded has written resp.
                requestBuilder.setRequestFinishedListener(object :
                    RequestFinishedInfo.Listener(executor) {
                    override fun onRequestFinished(requestInfo: RequestFinishedInfo?) {
                        requestInfo?.let {
                            requestResults?.add(it)
                            resp?.let {
                                // The response is emitted only after the finished listener fires,
                                // so headers and body from onSucceeded are already stored; a
                                // failed or cancelled request leaves resp null and emits an error.
                                emitter.onSuccess(it)
                            } ?: run {
                                if (!emitter.isDisposed) {
                                    emitter.onError(IllegalStateException("Request finished without a response: $url"))
                                }
                            }
                        }
                    }
                })

                // After destroy() the engine is shut down, so no request is started and an error
                // is emitted to the blocking caller above.
                if (isRunning) {
                    requestBuilder.build().start()
                } else if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("Cronet engine is not running"))
                }
            }
        }
            .doOnSuccess {
                // Fires after each successful intercept, but not for favicon-free failures,
                // because errors skip doOnSuccess.
                onLoadResource(view, url)
            }
    }

    fun destroy() {
        // Flipped first so that in-flight loadResponse calls refuse to start new requests and emit
        // an error instead.
        isRunning = false
        context = null
        responseResults?.clear()
        responseResults = null

        requestResults?.clear()
        requestResults = null

        corsHeaders?.clear()
        cronetCallbackList?.clear()
        corsHeaders = null

        try {
            // Any exception is swallowed, including the uninitialised-property error when the
            // engine was never built.
            cronetEngine.shutdown()
        } catch (ex: Exception) {
        }
    }

    internal fun okHttpResponseToWebResourceResponse(resp: UrlResponseInfo, bytes: ByteArray): WebResourceResponse {
        // Only the first value under the exact key "Content-Type" is used.
        val contentType = resp.allHeaders[contentType]?.get(0)

        contentType?.let {
            // For "text/html; charset=utf-8" the split gives prefix "text/html" and "
            // charset=utf-8", whose part after "=" becomes the encoding "utf-8"; a value where
            // charset= is not preceded by ";" is passed whole as the MIME type.
            if (it.indexOf(charset) > 0) {
                val arrs = it.split(";").toTypedArray()
                val prefix = arrs[0]
                return if (arrs.size > 1) {
                    val postfix = arrs[1].split("=").toTypedArray()[1]
                    WebResourceResponse(prefix, postfix, ByteArrayInputStream(bytes))
                } else {
                    WebResourceResponse(it, null, ByteArrayInputStream(bytes))
                }
            } else {
                return WebResourceResponse(it, null, ByteArrayInputStream(bytes))
            }
        } ?: run {
            // With no Content-Type header the body is still returned, typed as a generic byte
            // stream with no encoding.
            return WebResourceResponse(octetStream, null, ByteArrayInputStream(bytes))
        }
    }
}
