/*
 * Read accessors shared by PlusPerson and its Builder: presence checks plus String and byte views
 * of the display name and profile image URL.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PlusPersonOrBuilder
        extends MessageOrBuilder {
    boolean hasDisplayName();

    String getDisplayName();

    ByteString getDisplayNameBytes();

    boolean hasProfileImageUrl();

    String getProfileImageUrl();

    ByteString getProfileImageUrlBytes();
}
