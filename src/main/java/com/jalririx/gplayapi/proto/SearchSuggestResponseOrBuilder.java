/*
 * Read-only accessors for a repeated list of suggestion entries: the whole list, a count, by
 * index, or as message-or-builder views.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface SearchSuggestResponseOrBuilder extends MessageOrBuilder {

    List<SearchSuggestEntry> getEntryList();

    SearchSuggestEntry getEntry(int index);

    int getEntryCount();

    List<? extends SearchSuggestEntryOrBuilder> getEntryOrBuilderList();

    SearchSuggestEntryOrBuilder getEntryOrBuilder(int index);
}
