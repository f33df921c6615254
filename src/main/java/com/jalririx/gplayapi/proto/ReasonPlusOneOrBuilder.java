/*
 * Read-only accessors shared by a message and its builder: an optional localized HTML description,
 * with byte form and presence check, plus a repeated list of user profiles read by index, count or
 * whole list.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ReasonPlusOneOrBuilder extends MessageOrBuilder {

    String getLocalizedDescriptionHtml();

    ByteString getLocalizedDescriptionHtmlBytes();

    UserProfile getUserProfile(int i);

    int getUserProfileCount();

    List<UserProfile> getUserProfileList();

    UserProfileOrBuilder getUserProfileOrBuilder(int i);

    List<? extends UserProfileOrBuilder> getUserProfileOrBuilderList();

    boolean hasLocalizedDescriptionHtml();
}
