/*
 * Read-only view of a carrier billing configuration: an identifier, a name, two endpoint URLs, an
 * API version and three flags, each optional.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public  interface CarrierBillingConfigOrBuilder extends
        MessageOrBuilder {

    
    /**
     * When a has-method returns false, the matching getter yields the field's default, so presence
     * checks tell an unset field from a default one.
     */
    boolean hasId();
    
    String getId();
    
    /**
     * Same text as getId(), as UTF-8 bytes.
     */
    ByteString
    getIdBytes();

    
    boolean hasName();
    
    String getName();
    
    ByteString
    getNameBytes();

    
    boolean hasCredentialsUrl();
    
    String getCredentialsUrl();
    
    ByteString
    getCredentialsUrlBytes();

    
    boolean hasProvisioningUrl();
    
    String getProvisioningUrl();
    
    ByteString
    getProvisioningUrlBytes();

    
    boolean hasApiVersion();
    
    int getApiVersion();

    
    boolean hasSendSubscriberIdWithCarrierBillingRequests();
    
    boolean getSendSubscriberIdWithCarrierBillingRequests();

    
    boolean hasPerTransactionCredentialsRequired();
    
    boolean getPerTransactionCredentialsRequired();

    
    boolean hasTosRequired();
    
    boolean getTosRequired();
}
