/*
 * Read-only access to a response's repeated bulk details entries, shared by the built message and
 * its builder.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BulkDetailsResponseOrBuilder
        extends MessageOrBuilder {

    List<BulkDetailsEntry>
    getEntryList();

    
    /**
     * Valid indexes run from zero to getEntryCount() minus one.
     */
    BulkDetailsEntry getEntry(int index);

    
    int getEntryCount();

    
    List<?extends BulkDetailsEntryOrBuilder>
    getEntryOrBuilderList();

    
    BulkDetailsEntryOrBuilder getEntryOrBuilder(
            int index);
}
