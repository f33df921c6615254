/*
 * Read accessors shared by a PreFetch message and its builder: presence checks and values for url,
 * a nested ResponseWrapper response, ttl, softTtl and etag.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PreFetchOrBuilder
        extends MessageOrBuilder {
    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasResponse();

    ResponseWrapper getResponse();

    ResponseWrapperOrBuilder getResponseOrBuilder();

    boolean hasTtl();

    long getTtl();

    boolean hasSoftTtl();

    long getSoftTtl();

    boolean hasEtag();

    String getEtag();

    ByteString getEtagBytes();
}
