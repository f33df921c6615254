/*
 * Read access shared by the download stats request and its builder: userDecision and token, each
 * with a presence check.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ClientDownloadStatsRequestOrBuilder extends MessageOrBuilder {
    ByteString getToken();

    int getUserDecision();

    boolean hasToken();

    boolean hasUserDecision();
}
