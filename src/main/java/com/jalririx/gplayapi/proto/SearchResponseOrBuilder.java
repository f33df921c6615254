/*
 * Read-only view of a search response message, shared by the message and its builder through
 * MessageOrBuilder. The repeated buckets, items and related searches each offer indexed, count,
 * list and OrBuilder access. Text fields come both as String and as raw ByteString, and optional
 * fields pair with has-methods.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface SearchResponseOrBuilder extends MessageOrBuilder {

    boolean getAggregateQuery();

    /**
     * Valid indices run from zero to getBucketCount() minus one.
     */
    Bucket getBucket(int i);

    int getBucketCount();

    List<Bucket> getBucketList();

    BucketOrBuilder getBucketOrBuilder(int i);

    List<? extends BucketOrBuilder> getBucketOrBuilderList();

    boolean getContainsSnow();

    boolean getFullPageReplaced();

    Item getItem(int i);

    int getItemCount();

    List<Item> getItemList();

    ItemOrBuilder getItemOrBuilder(int i);

    List<? extends ItemOrBuilder> getItemOrBuilderList();

    /**
     * Check hasNextPageUrl() first, since an unset field reads as its default value rather than
     * null.
     */
    String getNextPageUrl();

    ByteString getNextPageUrlBytes();

    String getOriginalQuery();

    ByteString getOriginalQueryBytes();

    RelatedSearch getRelatedSearch(int i);

    int getRelatedSearchCount();

    List<RelatedSearch> getRelatedSearchList();

    RelatedSearchOrBuilder getRelatedSearchOrBuilder(int i);

    List<? extends RelatedSearchOrBuilder> getRelatedSearchOrBuilderList();

    ByteString getServerLogsCookie();

    String getSuggestedQuery();

    ByteString getSuggestedQueryBytes();

    boolean hasAggregateQuery();

    boolean hasContainsSnow();

    boolean hasFullPageReplaced();

    boolean hasNextPageUrl();

    boolean hasOriginalQuery();

    boolean hasServerLogsCookie();

    boolean hasSuggestedQuery();
}
