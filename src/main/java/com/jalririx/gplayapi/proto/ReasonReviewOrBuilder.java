/*
 * Read-only accessors for the single optional review, shared by message and builder.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ReasonReviewOrBuilder extends MessageOrBuilder {

    Review getReview();

    ReviewOrBuilder getReviewOrBuilder();

    boolean hasReview();
}
