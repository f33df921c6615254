package com.dranenor.speedtest.sdk.internal;

import java.nio.ByteBuffer;

/* This class is used to share the ResultFetchHandler interface with the Native Layer: a stored result's JSON, or an error's */
public interface ResultFetchHandler {
    /**
     * Reading either buffer advances its position, so read each only once or duplicate it.
     */
    void onResultFetchComplete(ByteBuffer result, ByteBuffer error);
}
