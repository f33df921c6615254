/*
 * Read-only view of a billing profile, shared by the message and its builder: one optional
 * external instrument id, plus Instrument and BillingProfileOption entries, each readable as a
 * list, by index or by count.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BillingProfileOrBuilder extends MessageOrBuilder {
    String getSelectedExternalInstrumentId();

    ByteString getSelectedExternalInstrumentIdBytes();

    List<Instrument> getInstrumentList();

    /**
     * The index runs from 0 to getInstrumentCount() minus one.
     */
    Instrument getInstrument(int i);

    int getInstrumentCount();

    List<? extends InstrumentOrBuilder> getInstrumentOrBuilderList();

    InstrumentOrBuilder getInstrumentOrBuilder(int i);

    List<BillingProfileOption> getBillingProfileOptionList();

    BillingProfileOption getBillingProfileOption(int i);

    int getBillingProfileOptionCount();

    List<? extends BillingProfileOptionOrBuilder> getBillingProfileOptionOrBuilderList();

    BillingProfileOptionOrBuilder getBillingProfileOptionOrBuilder(int i);

    boolean hasSelectedExternalInstrumentId();
}
