package com.dranenor.speedtest.sdk.internal

import okhttp3.OkHttpClient

/**
 * Every request shares the one client, so they share its connection pool and dispatcher.
 */
class OkHttpRequestFactoryImpl(private val client: OkHttpClient) : OkHttpRequestFactory {
    /**
     * Each call builds a new request object; only the client is shared between them.
     */
    override fun createRequest(guid: String, handler: HttpRequestHandler?): OkHttpRequest =
        OkHttpRequestImpl(guid, handler, client)
}
