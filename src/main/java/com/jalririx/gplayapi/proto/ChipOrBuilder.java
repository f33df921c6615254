/*
 * Read-only view shared by Chip and Chip.Builder. It exposes the title as text or raw bytes and
 * the optional SubStream, each with a has method for presence.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ChipOrBuilder extends
        MessageOrBuilder {
    boolean hasTitle();
    String getTitle();

    ByteString getTitleBytes();
    boolean hasStream();

    SubStream getStream();

    SubStreamOrBuilder getStreamOrBuilder();
}
