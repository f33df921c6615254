/*
 * Read access shared by message and builder: presence checks and bytes of both fields.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface GservicesSettingOrBuilder extends
        MessageOrBuilder {
    boolean hasName();

    ByteString getName();

    boolean hasValue();

    ByteString getValue();
}
