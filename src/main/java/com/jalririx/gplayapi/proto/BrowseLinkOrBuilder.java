/*
 * Read accessors for one browse link: name, data URL, a raw server logs cookie and an icon image,
 * each with a has-method that tells a set field from one left unset.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface BrowseLinkOrBuilder extends MessageOrBuilder {
    String getName();

    ByteString getNameBytes();

    boolean hasName();

    String getDataUrl();

    ByteString getDataUrlBytes();

    boolean hasDataUrl();

    ByteString getServerLogsCookie();

    boolean hasServerLogsCookie();

    Image getIcon();

    ImageOrBuilder getIconOrBuilder();

    boolean hasIcon();
}
