/*
 * Read-only accessors shared by a message and its builder: an optional image, label and learn-more
 * HTML link, each with a presence check.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface RatedOrBuilder extends MessageOrBuilder {

    Image getImage();

    ImageOrBuilder getImageOrBuilder();

    String getLabel();

    ByteString getLabelBytes();

    String getLearnMoreHtmlLink();

    ByteString getLearnMoreHtmlLinkBytes();

    boolean hasImage();

    boolean hasLabel();

    boolean hasLearnMoreHtmlLink();
}
