/*
 * Read view shared by the message and its Builder, adding nothing to MessageOrBuilder.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AcceptTosResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AcceptTosResponse)
    MessageOrBuilder {
}
