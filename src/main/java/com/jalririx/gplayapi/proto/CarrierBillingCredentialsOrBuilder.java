/*
 * Read-only view of carrier billing credentials: an optional text value and an optional numeric
 * expiration, each with a presence check.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CarrierBillingCredentialsOrBuilder extends
        MessageOrBuilder {

    
    boolean hasValue();
    
    String getValue();
    
    ByteString
    getValueBytes();

    
    boolean hasExpiration();
    
    long getExpiration();
}
