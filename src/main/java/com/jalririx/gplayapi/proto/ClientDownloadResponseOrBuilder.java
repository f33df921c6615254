/*
 * Read-only accessors shared by a client download response and its builder: a verdict code, a byte
 * token and a nested MoreInfo message, each with a presence check.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ClientDownloadResponseOrBuilder extends MessageOrBuilder {
    ClientDownloadResponse.MoreInfo getMoreInfo();

    ClientDownloadResponse.MoreInfoOrBuilder getMoreInfoOrBuilder();

    ByteString getToken();

    int getVerdict();

    boolean hasMoreInfo();

    boolean hasToken();

    boolean hasVerdict();
}
