/*
 * Read-only view shared by a message and its builder. It exposes two optional flags, each with a
 * has/get pair where has tells an unset value apart from false. It also exposes two repeated
 * Instrument fields, each offered as a whole list, by index, as a count, and as OrBuilder views
 * that may be live builders.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface CheckInstrumentResponseOrBuilder extends
        MessageOrBuilder {

    boolean hasUserHasValidInstrument();
    boolean getUserHasValidInstrument();

    /**
     * Index arguments run from 0 to getInstrumentCount() minus one; the same holds for the
     * eligible list below.
     */
    List<Instrument> getInstrumentList();
    Instrument getInstrument(int index);
    int getInstrumentCount();
    List<? extends InstrumentOrBuilder> getInstrumentOrBuilderList();
    InstrumentOrBuilder getInstrumentOrBuilder(
            int index);

    boolean hasCheckoutTokenRequired();
    boolean getCheckoutTokenRequired();

    List<Instrument> getEligibleInstrumentList();
    Instrument getEligibleInstrument(int index);
    int getEligibleInstrumentCount();
    List<? extends InstrumentOrBuilder> getEligibleInstrumentOrBuilderList();
    InstrumentOrBuilder getEligibleInstrumentOrBuilder(
            int index);
}
