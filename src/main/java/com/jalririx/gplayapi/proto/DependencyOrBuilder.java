/*
 * Read accessors shared by a dependency message and its builder, with each field paired with a
 * presence check.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface DependencyOrBuilder extends MessageOrBuilder {
    String getPackageName();

    ByteString getPackageNameBytes();

    int getUnknown4();

    int getVersion();

    boolean hasPackageName();

    boolean hasUnknown4();

    boolean hasVersion();
}
