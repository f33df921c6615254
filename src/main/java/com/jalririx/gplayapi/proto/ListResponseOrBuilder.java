/*
 * Read-only accessors for a message with two repeated lists, buckets and items, each exposed as a
 * whole list, by index, by count and as OrBuilder views.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ListResponseOrBuilder extends MessageOrBuilder {
    List<Bucket> getBucketList();

    Bucket getBucket(int index);

    int getBucketCount();

    List<? extends BucketOrBuilder> getBucketOrBuilderList();

    BucketOrBuilder getBucketOrBuilder(int index);

    List<Item> getItemList();

    Item getItem(int index);

    int getItemCount();

    List<? extends ItemOrBuilder> getItemOrBuilderList();

    ItemOrBuilder getItemOrBuilder(int index);
}
