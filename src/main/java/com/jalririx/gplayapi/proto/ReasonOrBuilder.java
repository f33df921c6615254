/*
 * Read-only accessors shared by a message and its builder: an optional HTML description and four
 * optional nested messages (a dismissal and three reason kinds). Each nested getter has an
 * OrBuilder twin, and the description also comes as raw bytes.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ReasonOrBuilder extends MessageOrBuilder {

    String getDescriptionHtml();

    ByteString getDescriptionHtmlBytes();

    Dismissal getDismissal();

    DismissalOrBuilder getDismissalOrBuilder();

    ReasonPlusOne getReasonPlusOne();

    ReasonPlusOneOrBuilder getReasonPlusOneOrBuilder();

    ReasonReview getReasonReview();

    ReasonReviewOrBuilder getReasonReviewOrBuilder();

    ReasonUserAction getReasonUserAction();

    ReasonUserActionOrBuilder getReasonUserActionOrBuilder();

    boolean hasDescriptionHtml();

    boolean hasDismissal();

    boolean hasReasonPlusOne();

    boolean hasReasonReview();

    boolean hasReasonUserAction();
}
