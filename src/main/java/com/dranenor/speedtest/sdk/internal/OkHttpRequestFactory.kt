package com.dranenor.speedtest.sdk.internal

/**
 * Makes the HTTP requests the engine asks for; each reports back to its handler under its guid.
 */
interface OkHttpRequestFactory {
    /**
     * handler is nullable; the guid is what ties a response back to its request.
     */
    fun createRequest(guid: String, handler: HttpRequestHandler?): OkHttpRequest
}
