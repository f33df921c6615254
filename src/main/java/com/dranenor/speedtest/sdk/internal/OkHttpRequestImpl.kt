/*
 * Wraps OkHttp to send asynchronous GET and POST requests and report each outcome to an optional
 * HttpRequestHandler, tagged with this object's guid. Callers set the URL and headers on the
 * shared request builder first, then call get or post, which build the request, store the new Call
 * and enqueue it. Each result is turned into an HttpResponse, and network or body-read errors
 * become a failure response with REQUEST_EXCEPTION_CODE. Handler callbacks run on OkHttp's
 * callback threads, not the caller's thread.
 */
package com.dranenor.speedtest.sdk.internal

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpRequestImpl(
    val guid: String,
    val handler: HttpRequestHandler?,
    var okHttpClient: OkHttpClient,
) : OkHttpRequest {

    /**
     * Builder shared by setUrl, addHeader, get and post, so headers added earlier stay on every
     * request built later from this object.
     */
    val request: Request.Builder = Request.Builder()
    /**
     * Replaced on each get or post, so getCall returns only the most recent call.
     */
    var internalCall: Call? = null

    private fun createExceptionResponse(exception: IOException): HttpResponse {
        val exceptionMessage = exception.message ?: "Unknown exception"
        return HttpResponse(
            false,
            HttpResponse.REQUEST_EXCEPTION_CODE,
            exceptionMessage,
            "text/plain"
        )
    }

    override fun addHeader(type: String, value: String) {
        request.addHeader(type, value)
    }

    /**
     * Reading the body with string() consumes it and can throw IOException, which the callers
     * catch. The content type keeps only the top-level type, so "application/json" gives
     * "application", and a missing body gives empty data and type.
     */
    fun createHttpResponseSafe(response: Response): HttpResponse {
        val body = response.body
        val data: String = body?.string() ?: ""
        val success = response.isSuccessful
        val statusCode = response.code
        val contentType: String = body?.contentType()?.type ?: ""

        return HttpResponse(
            success,
            statusCode,
            data,
            contentType
        )
    }

    override fun get() {
        get(null)
    }

    override fun getCall(): Call? {
        return internalCall
    }

    override fun getClient(): OkHttpClient {
        return okHttpClient
    }

    override fun post(body: String, contentType: String) {
        // If contentType cannot be parsed, the body is sent with no media type.
        val request: Request = request.post(body.toRequestBody(contentType.toMediaTypeOrNull())).build()
        internalCall = okHttpClient.newCall(request)
        internalCall?.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                handler?.onFailure(guid, createExceptionResponse(e))
            }

            override fun onResponse(call: Call, response: Response) {
                val resp = try {
                    createHttpResponseSafe(response)
                } catch (e: IOException) {
                    handler?.onFailure(guid, createExceptionResponse(e))
                    return
                }
                // Unlike get, any response whose body reads without error goes to onSuccess,
                // whatever its status code.
                handler?.onSuccess(guid, resp)
            }
        })
    }

    override fun setClient(okHttpClient: OkHttpClient) {
        this.okHttpClient = okHttpClient
    }

    override fun setUrl(url: String) {
        request.url(url)
    }

    override fun get(callableLifecycle: OkHttpRequest.CallableLifecycle?) {
        val request: Request = request.build()
        internalCall = okHttpClient.newCall(request)
        // The lifecycle receives the call before it is enqueued, so it holds the call before any
        // callback can fire.
        callableLifecycle?.onCallableCreated(internalCall)
        internalCall?.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                handler?.onFailure(guid, createExceptionResponse(e))
            }

            override fun onResponse(call: Call, response: Response) {
                val resp = try {
                    createHttpResponseSafe(response)
                } catch (e: IOException) {
                    handler?.onFailure(guid, createExceptionResponse(e))
                    return
                }

                // A 4xx or 5xx response still carries its parsed body and status, but it goes to
                // onFailure.
                if (response.isSuccessful) {
                    handler?.onSuccess(guid, resp)
                } else {
                    handler?.onFailure(guid, resp)
                }
            }
        })
    }
}
