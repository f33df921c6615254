package com.dranenor.speedtest.sdk.internal;

/**
 * Provides ease-of-use functions for http api requests.
 */
public interface HttpRequest {
    void setUrl(String url);

    void addHeader(String key, String val);

    void get();

    /**
     * post sends data with the given type string; get sends no body.
     */
    void post(String data, String type);
}
