/*
 * Read-only accessors implemented by both BillingConfig and its Builder, so callers can read a
 * built message or one still being built.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

public interface BillingConfigOrBuilder extends MessageOrBuilder {
    CarrierBillingConfig getCarrierBillingConfig();

    CarrierBillingConfigOrBuilder getCarrierBillingConfigOrBuilder();

    int getMaxIabApiVersion();

    boolean hasCarrierBillingConfig();

    boolean hasMaxIabApiVersion();
}
