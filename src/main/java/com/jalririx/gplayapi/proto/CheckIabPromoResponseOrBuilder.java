/*
 * Read-only message view with no fields of its own.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

public interface CheckIabPromoResponseOrBuilder extends
        MessageOrBuilder {
}
