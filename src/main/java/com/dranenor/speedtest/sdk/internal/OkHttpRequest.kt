package com.dranenor.speedtest.sdk.internal

import okhttp3.Call
import okhttp3.OkHttpClient

interface OkHttpRequest : HttpRequest {
    fun getClient(): OkHttpClient

    fun setClient(okHttpClient: OkHttpClient)

    /**
     * Null until a request has created a call.
     */
    fun getCall(): Call?

    fun get(callableLifecycle: CallableLifecycle?)

    /**
     * Receives notice when a call is created
     */
    interface CallableLifecycle {
        /**
         * Called when the callable is created
         */
        fun onCallableCreated(call : Call?)
    }
}
