/*
 * Read accessors shared by a details-response message and its builder, so callers can inspect
 * either one without building it. Each singular field pairs a getter with a has-check, and string
 * fields also expose their raw bytes. Discovery badges form a repeated list.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface DetailsResponseOrBuilder extends MessageOrBuilder {
    String getAnalyticsCookie();

    ByteString getAnalyticsCookieBytes();

    String getDetailsStreamUrl();

    ByteString getDetailsStreamUrlBytes();

    /**
     * The index must be below getDiscoveryBadgeCount(). Repeated fields have no has-check, so an
     * empty list means absent.
     */
    DiscoveryBadge getDiscoveryBadge(int index);

    int getDiscoveryBadgeCount();

    List<DiscoveryBadge> getDiscoveryBadgeList();

    DiscoveryBadgeOrBuilder getDiscoveryBadgeOrBuilder(int index);

    List<? extends DiscoveryBadgeOrBuilder> getDiscoveryBadgeOrBuilderList();

    boolean getEnableReviews();

    Features getFeatures();

    FeaturesOrBuilder getFeaturesOrBuilder();

    String getFooterHtml();

    ByteString getFooterHtmlBytes();

    Item getItem();

    ItemOrBuilder getItemOrBuilder();

    String getPostAcquireDetailsStreamUrl();

    ByteString getPostAcquireDetailsStreamUrlBytes();

    /**
     * This cookie is exposed only as raw bytes, with no string form, unlike the analytics cookie.
     */
    ByteString getServerLogsCookie();

    Review getUserReview();

    ReviewOrBuilder getUserReviewOrBuilder();

    String getUserReviewUrl();

    ByteString getUserReviewUrlBytes();

    boolean hasAnalyticsCookie();

    boolean hasDetailsStreamUrl();

    boolean hasEnableReviews();

    boolean hasFeatures();

    boolean hasFooterHtml();

    boolean hasItem();

    boolean hasPostAcquireDetailsStreamUrl();

    boolean hasServerLogsCookie();

    boolean hasUserReview();

    boolean hasUserReviewUrl();
}
