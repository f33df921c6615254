/*
 * Read accessors for a billing profile reply: an int result, a nested BillingProfile and an HTML
 * user message, each with a has-method that shows whether it was set.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface BillingProfileResponseOrBuilder extends MessageOrBuilder {
    boolean hasResult();

    int getResult();

    boolean hasBillingProfile();

    BillingProfile getBillingProfile();

    BillingProfileOrBuilder getBillingProfileOrBuilder();

    boolean hasUserMessageHtml();

    String getUserMessageHtml();

    ByteString getUserMessageHtmlBytes();
}
