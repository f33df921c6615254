/*
 * Read-only accessors for a billing profile option message and its builder: nested status and
 * top-up info messages, two strings, and an int type, each with a has method reporting presence.
 * Both string fields are also exposed as raw ByteString.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface BillingProfileOptionOrBuilder extends MessageOrBuilder {
    CarrierBillingInstrumentStatus getCarrierBillingInstrumentStatus();

    CarrierBillingInstrumentStatusOrBuilder getCarrierBillingInstrumentStatusOrBuilder();

    String getDisplayTitle();

    ByteString getDisplayTitleBytes();

    String getExternalInstrumentId();

    ByteString getExternalInstrumentIdBytes();

    TopupInfo getTopupInfo();

    TopupInfoOrBuilder getTopupInfoOrBuilder();

    int getType();

    boolean hasCarrierBillingInstrumentStatus();

    boolean hasDisplayTitle();

    boolean hasExternalInstrumentId();

    boolean hasTopupInfo();

    boolean hasType();
}
