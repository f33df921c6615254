/*
 * Read-only view shared by a Link and its Builder, giving the three field values with their
 * presence checks, without building.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface LinkOrBuilder extends MessageOrBuilder {
    boolean hasUri();

    String getUri();

    ByteString getUriBytes();

    boolean hasResolvedLink();

    ResolvedLink getResolvedLink();

    ResolvedLinkOrBuilder getResolvedLinkOrBuilder();

    boolean hasUriBackend();

    int getUriBackend();
}
